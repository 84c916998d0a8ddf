/*
 * Binds the five views the exchange record screen uses to the activity's fields: the list, the
 * pull-to-refresh container and the parts of the empty view. It clears them again on unbind. Every
 * lookup is required and each view is cast to its field's type, so a missing id or a wrong view
 * type fails during bind with the quoted field name in the message.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class VipExchangeRecordActivity$$ViewBinder<T extends VipExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    target.fragmentRepairOrderStickList = finder.castView(view, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
  }

  /**
   * Nulls each of the five fields bound above, so the activity drops its view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.fragmentRepairOrderStickList = null;
    target.xRefreshView = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
    target.ivLayoutNoneTupian = null;
  }
}
