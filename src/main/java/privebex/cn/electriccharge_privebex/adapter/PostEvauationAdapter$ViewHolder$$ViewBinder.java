/*
 * Binds the single postev_grideview_item TextView of a PostEvauationAdapter.ViewHolder and clears
 * it again.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class PostEvauationAdapter$ViewHolder$$ViewBinder<T extends PostEvauationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.postev_grideview_item, "field 'postevGrideviewItem'");
    target.postevGrideviewItem = finder.castView(view, R.id.postev_grideview_item, "field 'postevGrideviewItem'");
  }

  @Override
  public void unbind(T target) {
    target.postevGrideviewItem = null;
  }
}
