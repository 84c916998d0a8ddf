/*
 * Looks up the four views the exchange screen needs in the given source, assigns them to the
 * activity's fields, and clears those fields again on unbind. Every lookup is required and each
 * view is cast to its field's type, so a layout missing one of these ids, or holding a view of the
 * wrong type, fails at bind time with the quoted field name in the error.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class VipExchangeActivity$$ViewBinder<T extends VipExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vipexchange_uesful_number, "field 'vipexchangeUesfulNumber'");
    target.vipexchangeUesfulNumber = finder.castView(view, R.id.vipexchange_uesful_number, "field 'vipexchangeUesfulNumber'");
    view = finder.findRequiredView(source, R.id.vipexchange_listview, "field 'vipexchangeListview'");
    target.vipexchangeListview = finder.castView(view, R.id.vipexchange_listview, "field 'vipexchangeListview'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
  }

  /**
   * Nulls every field set in bind, so the target no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.vipexchangeUesfulNumber = null;
    target.vipexchangeListview = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
