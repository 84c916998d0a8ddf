/*
 * Binds four views of PileChargingActivity by resource id: bind looks each one up in source
 * through the ButterKnife finder, casts it to the field's type and stores it in the activity's
 * field, and unbind sets the same four fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.view.DonutProgress.DonutProgress;

public class PileChargingActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.PileChargingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source; the quoted field text only names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'donutProgress'");
    target.donutProgress = finder.castView(view, R.id.donut_progress, "field 'donutProgress'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.chongdian_biaopan_big_blue_iv, "field 'chongdianBiaopanBigBlueIv'");
    target.chongdianBiaopanBigBlueIv = finder.castView(view, R.id.chongdian_biaopan_big_blue_iv, "field 'chongdianBiaopanBigBlueIv'");
    view = finder.findRequiredView(source, R.id.tv_wendu, "field 'tvWendu'");
    target.tvWendu = finder.castView(view, R.id.tv_wendu, "field 'tvWendu'");
  }

  @Override
  public void unbind(T target) {
    target.donutProgress = null;
    target.tvType = null;
    target.chongdianBiaopanBigBlueIv = null;
    target.tvWendu = null;
  }
}
