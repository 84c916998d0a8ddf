/*
 * Attaches the two ListViews of SelectMyCarActivity through required lookups, lv_menu to lvMenu
 * and lv_home to lvHome. unbind clears both fields so the activity no longer holds the views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class SelectMyCarActivity$$ViewBinder<T extends SelectMyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lvMenu'");
    target.lvMenu = finder.castView(view, R.id.lv_menu, "field 'lvMenu'");
    view = finder.findRequiredView(source, R.id.lv_home, "field 'lvHome'");
    target.lvHome = finder.castView(view, R.id.lv_home, "field 'lvHome'");
  }

  @Override public void unbind(T target) {
    target.lvMenu = null;
    target.lvHome = null;
  }
}
