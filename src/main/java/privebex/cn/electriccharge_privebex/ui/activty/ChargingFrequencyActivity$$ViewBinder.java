/*
 * Binds the four view fields of a ChargingFrequencyActivity by resource id: the line chart, the
 * detail list, the count text and the no-data text. It attaches no click listeners. Each lookup is
 * required, so binding fails if the layout lacks any of these ids.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class ChargingFrequencyActivity$$ViewBinder<T extends ChargingFrequencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lc_activity_charging_frequency, "field 'lcActivityChargingFrequency'");
    target.lcActivityChargingFrequency = finder.castView(view, R.id.lc_activity_charging_frequency, "field 'lcActivityChargingFrequency'");
    view = finder.findRequiredView(source, R.id.lv_activity_charging_frequency_detail, "field 'lvActivityChargingFrequencyDetail'");
    target.lvActivityChargingFrequencyDetail = finder.castView(view, R.id.lv_activity_charging_frequency_detail, "field 'lvActivityChargingFrequencyDetail'");
    view = finder.findRequiredView(source, R.id.tv_activity_charging_frequency, "field 'tvActivityChargingFrequency'");
    target.tvActivityChargingFrequency = finder.castView(view, R.id.tv_activity_charging_frequency, "field 'tvActivityChargingFrequency'");
    view = finder.findRequiredView(source, R.id.tvActivityChargingFrequency_no_data, "field 'tvActivityChargingFrequencyNoData'");
    target.tvActivityChargingFrequencyNoData = finder.castView(view, R.id.tvActivityChargingFrequency_no_data, "field 'tvActivityChargingFrequencyNoData'");
  }

  /**
   * Clears the same four fields that bind set, so that the finished activity holds no views.
   */
  @Override
  public void unbind(T target) {
    target.lcActivityChargingFrequency = null;
    target.lvActivityChargingFrequencyDetail = null;
    target.tvActivityChargingFrequency = null;
    target.tvActivityChargingFrequencyNoData = null;
  }
}
