/*
 * Connects the views of ParkFeeNoPairDetailActivity's layout to its fields and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. The relative layout and the evaluate button also get click listeners
 * that forward to target.onViewClicked. unbind sets to null the same nine fields that bind filled.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ParkFeeNoPairDetailActivity$$ViewBinder<T extends ParkFeeNoPairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and also the method where a listener is attached; it
   * is only used to build the error raised when the view cannot be found or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id listed
    // here.
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_fee, "field 'tvActivityParkFeeDetailFee'");
    target.tvActivityParkFeeDetailFee = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_fee, "field 'tvActivityParkFeeDetailFee'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_stake_name, "field 'tvActivityParkFeeDetailStakeName'");
    target.tvActivityParkFeeDetailStakeName = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_stake_name, "field 'tvActivityParkFeeDetailStakeName'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_gun_name, "field 'tvActivityParkFeeDetailGunName'");
    target.tvActivityParkFeeDetailGunName = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_gun_name, "field 'tvActivityParkFeeDetailGunName'");
    // This view fills a field and also receives a listener, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_acitivty_park_fee_detail, "field 'rlAcitivtyParkFeeDetail' and method 'onViewClicked'");
    target.rlAcitivtyParkFeeDetail = finder.<RelativeLayout>castView(view, R.id.rl_acitivty_park_fee_detail, "field 'rlAcitivtyParkFeeDetail'");
    // DebouncingOnClickListener drops a second click arriving straight after the first, so a
    // double tap opens the station screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_start_time, "field 'tvActivityParkFeeDetailStartTime'");
    target.tvActivityParkFeeDetailStartTime = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_start_time, "field 'tvActivityParkFeeDetailStartTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_free, "field 'tvActivityParkFeeDetailFree'");
    target.tvActivityParkFeeDetailFree = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_free, "field 'tvActivityParkFeeDetailFree'");
    view = finder.findRequiredView(source, R.id.tv_activity_park_fee_detail_unit_price, "field 'tvActivityParkFeeDetailUnitPrice'");
    target.tvActivityParkFeeDetailUnitPrice = finder.<TextView>castView(view, R.id.tv_activity_park_fee_detail_unit_price, "field 'tvActivityParkFeeDetailUnitPrice'");
    // The evaluate button shares onViewClicked with the layout; the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_activity_park_fee_detail_evaluate, "field 'btnActivityParkFeeDetailEvaluate' and method 'onViewClicked'");
    target.btnActivityParkFeeDetailEvaluate = finder.<Button>castView(view, R.id.btn_activity_park_fee_detail_evaluate, "field 'btnActivityParkFeeDetailEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one view is looked up through R.id, while the others use R.id.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Nulling the fields lets the views be released and leaves the activity with nothing pointing at
   * a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.tvActivityParkFeeDetailFee = null;
    target.tvActivityParkFeeDetailStakeName = null;
    target.tvActivityParkFeeDetailGunName = null;
    target.rlAcitivtyParkFeeDetail = null;
    target.tvActivityParkFeeDetailStartTime = null;
    target.tvActivityParkFeeDetailFree = null;
    target.tvActivityParkFeeDetailUnitPrice = null;
    target.btnActivityParkFeeDetailEvaluate = null;
    target.tvContent = null;
  }
}
