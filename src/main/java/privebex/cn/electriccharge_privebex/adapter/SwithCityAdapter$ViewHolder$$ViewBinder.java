/*
 * Binds the city-grid text view of a SwithCityAdapter.ViewHolder through ButterKnife: bind finds
 * the required view by id in the source and casts it onto the holder's field, and unbind sets that
 * field back to null.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class SwithCityAdapter$ViewHolder$$ViewBinder<T extends SwithCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swith_city_gride_item, "field 'swithCityGrideItem'");
    target.swithCityGrideItem = finder.castView(view, R.id.swith_city_gride_item, "field 'swithCityGrideItem'");
  }

  @Override public void unbind(T target) {
    target.swithCityGrideItem = null;
  }
}
