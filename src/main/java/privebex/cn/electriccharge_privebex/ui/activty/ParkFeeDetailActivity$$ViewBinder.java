/*
 * Binds the park-fee detail screen's layout to its activity: bind looks up each view by resource
 * id in the given source, casts it to the type of the matching field and stores it on the target,
 * then routes clicks on the station row to onViewClicked. unbind undoes only the field
 * assignments, nulling the twelve view references.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * The type parameter lets one binder serve ParkFeeDetailActivity or any subclass, since it only
 * writes fields declared on that class.
 */
public class ParkFeeDetailActivity$$ViewBinder<T extends ParkFeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; each found view is stored on the target before
    // the next lookup replaces it.
    View view;
    // findRequiredView throws, with the quoted field name in the message, when the id is missing
    // from the inflated layout, so a removed or renamed id fails here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_fee, "field 'tvActivityParkFeeDetailFee'");
    // castView converts the found view to the field's declared type; an id that points at a
    // different kind of widget fails here with the same description.
    target.tvActivityParkFeeDetailFee = finder.castView(view, R.id.tv_activity_park_fee_detail_fee, "field 'tvActivityParkFeeDetailFee'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_stake_name, "field 'tvActivityParkFeeDetailStakeName'");
    target.tvActivityParkFeeDetailStakeName = finder.castView(view, R.id.tv_activity_park_fee_detail_stake_name, "field 'tvActivityParkFeeDetailStakeName'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_gun_name, "field 'tvActivityParkFeeDetailGunName'");
    target.tvActivityParkFeeDetailGunName = finder.castView(view, R.id.tv_activity_park_fee_detail_gun_name, "field 'tvActivityParkFeeDetailGunName'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_start_time, "field 'tvActivityParkFeeDetailStartTime'");
    target.tvActivityParkFeeDetailStartTime = finder.castView(view, R.id.tv_activity_park_fee_detail_start_time, "field 'tvActivityParkFeeDetailStartTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_end_time, "field 'tvActivityParkFeeDetailEndTime'");
    target.tvActivityParkFeeDetailEndTime = finder.castView(view, R.id.tv_activity_park_fee_detail_end_time, "field 'tvActivityParkFeeDetailEndTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_duration, "field 'tvActivityParkFeeDetailDuration'");
    target.tvActivityParkFeeDetailDuration = finder.castView(view, R.id.tv_activity_park_fee_detail_duration, "field 'tvActivityParkFeeDetailDuration'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_unit_price, "field 'tvActivityParkFeeDetailUnitPrice'");
    target.tvActivityParkFeeDetailUnitPrice = finder.castView(view, R.id.tv_activity_park_fee_detail_unit_price, "field 'tvActivityParkFeeDetailUnitPrice'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_total_fee, "field 'tvActivityParkFeeDetailTotalFee'");
    target.tvActivityParkFeeDetailTotalFee = finder.castView(view, R.id.tv_activity_park_fee_detail_total_fee, "field 'tvActivityParkFeeDetailTotalFee'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_balance, "field 'tvActivityParkFeeDetailBalance'");
    target.tvActivityParkFeeDetailBalance = finder.castView(view, R.id.tv_activity_park_fee_detail_balance, "field 'tvActivityParkFeeDetailBalance'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_pay_fee, "field 'tvActivityParkFeeDetailPayFee'");
    target.tvActivityParkFeeDetailPayFee = finder.castView(view, R.id.tv_activity_park_fee_detail_pay_fee, "field 'tvActivityParkFeeDetailPayFee'");
    // The only Button field; the rest are TextViews, so a layout change to this id's widget type
    // must keep it a Button.
    view = finder.findRequiredView(source, R.id.btn_activity_park_fee_detail_evaluate, "field 'btnActivityParkFeeDetailEvaluate'");
    target.btnActivityParkFeeDetailEvaluate = finder.castView(view, R.id.btn_activity_park_fee_detail_evaluate, "field 'btnActivityParkFeeDetailEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_free_duration, "field 'tvActivityParkFreeDuration'");
    target.tvActivityParkFreeDuration = finder.castView(view, R.id.tv_activity_park_free_duration, "field 'tvActivityParkFreeDuration'");
    // The row is fetched just to attach a listener and is not kept in any field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_acitivty_park_fee_detail, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread next runs, so a
    // quick double tap on the row produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls each bound field so the activity keeps no view references after unbinding; the click
   * listener set on the row in bind is left in place.
   */
  @Override public void unbind(T target) {
    target.tvActivityParkFeeDetailFee = null;
    target.tvActivityParkFeeDetailStakeName = null;
    target.tvActivityParkFeeDetailGunName = null;
    target.tvActivityParkFeeDetailStartTime = null;
    target.tvActivityParkFeeDetailEndTime = null;
    target.tvActivityParkFeeDetailDuration = null;
    target.tvActivityParkFeeDetailUnitPrice = null;
    target.tvActivityParkFeeDetailTotalFee = null;
    target.tvActivityParkFeeDetailBalance = null;
    target.tvActivityParkFeeDetailPayFee = null;
    target.btnActivityParkFeeDetailEvaluate = null;
    target.tvActivityParkFreeDuration = null;
  }
}
