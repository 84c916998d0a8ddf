/*
 * Connects WebActivity's webcontent field to the R.id.webcontent view when bound; findRequiredView
 * fails if the layout lacks that view. Clears the field again on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'");
    target.webcontent = finder.castView(view, R.id.webcontent, "field 'webcontent'");
  }

  @Override public void unbind(T target) {
    target.webcontent = null;
  }
}
