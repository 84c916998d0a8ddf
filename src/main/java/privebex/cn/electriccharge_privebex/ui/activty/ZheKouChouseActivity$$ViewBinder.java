/*
 * Binds the six views of ZheKouChouseActivity by id. Clicks on the four option TextViews are
 * routed to the activity's single onClick through ButterKnife's DebouncingOnClickListener, so
 * onClick tells them apart by view id. The two LinearLayout groups are only bound.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ZheKouChouseActivity$$ViewBinder<T extends ZheKouChouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout; the text
    // names both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.tv_zhekou_youhui_one, "field 'tvZhekouYouhuiOne' and method 'onClick'");
    target.tvZhekouYouhuiOne = finder.castView(view, R.id.tv_zhekou_youhui_one, "field 'tvZhekouYouhuiOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhekou_youhui_two, "field 'tvZhekouYouhuiTwo' and method 'onClick'");
    target.tvZhekouYouhuiTwo = finder.castView(view, R.id.tv_zhekou_youhui_two, "field 'tvZhekouYouhuiTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group containers take no click listener; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.ll_zhekou_youhui, "field 'llZhekouYouhui'");
    target.llZhekouYouhui = finder.castView(view, R.id.ll_zhekou_youhui, "field 'llZhekouYouhui'");
    view = finder.findRequiredView(source, R.id.tv_zhekou_shijian_one, "field 'tvZhekouShijianOne' and method 'onClick'");
    target.tvZhekouShijianOne = finder.castView(view, R.id.tv_zhekou_shijian_one, "field 'tvZhekouShijianOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhekou_shijian_two, "field 'tvZhekouShijianTwo' and method 'onClick'");
    target.tvZhekouShijianTwo = finder.castView(view, R.id.tv_zhekou_shijian_two, "field 'tvZhekouShijianTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhekou_shijian, "field 'llZhekouShijian'");
    target.llZhekouShijian = finder.castView(view, R.id.ll_zhekou_shijian, "field 'llZhekouShijian'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvZhekouYouhuiOne = null;
    target.tvZhekouYouhuiTwo = null;
    target.llZhekouYouhui = null;
    target.tvZhekouShijianOne = null;
    target.tvZhekouShijianTwo = null;
    target.llZhekouShijian = null;
  }
}
