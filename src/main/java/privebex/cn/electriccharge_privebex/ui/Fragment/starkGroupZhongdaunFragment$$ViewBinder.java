/*
 * Binds the count views, the two indicator views and the child container of the charge-tab
 * fragment. It also routes clicks on the two tab views to the fragment's onClick. Each view is
 * found by id with findRequiredView. The TextView and LinearLayout fields are cast to their types,
 * while the indicator fields are typed View and are assigned directly. Both click listeners use
 * ButterKnife's debouncing listener, which suppresses rapid repeat clicks. unbind clears only the
 * seven fields; it does not touch the listeners.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class starkGroupZhongdaunFragment$$ViewBinder<T extends starkGroupZhongdaunFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_quick_charge, "field 'myCollectChargingStationQuickCharge'");
    target.myCollectChargingStationQuickCharge = finder.castView(view, R.id.my_collect_charging_station_quick_charge, "field 'myCollectChargingStationQuickCharge'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_quick_charge_all, "field 'myCollectChargingStationQuickChargeAll'");
    target.myCollectChargingStationQuickChargeAll = finder.castView(view, R.id.my_collect_charging_station_quick_charge_all, "field 'myCollectChargingStationQuickChargeAll'");
    view = finder.findRequiredView(source, R.id.charging_station_quick_charge_one_iv, "field 'chargingStationQuickChargeOneIv'");
    // The field is declared as View, so the found view is stored without a cast.
    target.chargingStationQuickChargeOneIv = view;
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_slow_charge, "field 'myCollectChargingStationSlowCharge'");
    target.myCollectChargingStationSlowCharge = finder.castView(view, R.id.my_collect_charging_station_slow_charge, "field 'myCollectChargingStationSlowCharge'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_slow_charge_all, "field 'myCollectChargingStationSlowChargeAll'");
    target.myCollectChargingStationSlowChargeAll = finder.castView(view, R.id.my_collect_charging_station_slow_charge_all, "field 'myCollectChargingStationSlowChargeAll'");
    view = finder.findRequiredView(source, R.id.charging_station_quick_charge_two_iv, "field 'chargingStationQuickChargeTwoIv'");
    target.chargingStationQuickChargeTwoIv = view;
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    // Described as method 'onClick' because this view is used only to carry the listener and is
    // not stored in any field.
    view = finder.findRequiredView(source, R.id.charging_station_quick_charge_ll_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the fragment's onClick switches on its id to pick the tab.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charging_station_quick_charge_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same target method as the first tab; the two cases differ only by view id.
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the two clickable views were never stored, so there is nothing to
   * clear for them.
   */
  @Override
  public void unbind(T target) {
    target.myCollectChargingStationQuickCharge = null;
    target.myCollectChargingStationQuickChargeAll = null;
    target.chargingStationQuickChargeOneIv = null;
    target.myCollectChargingStationSlowCharge = null;
    target.myCollectChargingStationSlowChargeAll = null;
    target.chargingStationQuickChargeTwoIv = null;
    target.linearContent = null;
  }
}
