/*
 * Connects NearStationActivity to its layout. bind looks up twelve views by id and stores each in
 * the matching activity field. It then attaches debounced click listeners to the three header tabs
 * and the right toolbar icon. All four call the activity's single onClick, which tells them apart
 * by view id. unbind clears the twelve fields again. Every lookup uses findRequiredView, so the
 * layout must contain all sixteen ids.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class NearStationActivity$$ViewBinder<T extends NearStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadmore_list, "field 'loadmoreList'");
    target.loadmoreList = finder.castView(view, R.id.loadmore_list, "field 'loadmoreList'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_head_juli, "field 'tvNearstationHeadJuli'");
    target.tvNearstationHeadJuli = finder.castView(view, R.id.tv_nearstation_head_juli, "field 'tvNearstationHeadJuli'");
    view = finder.findRequiredView(source, R.id.iv_nearstation_head_juli, "field 'ivNearstationHeadJuli'");
    target.ivNearstationHeadJuli = finder.castView(view, R.id.iv_nearstation_head_juli, "field 'ivNearstationHeadJuli'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_head_jiage, "field 'tvNearstationHeadJiage'");
    target.tvNearstationHeadJiage = finder.castView(view, R.id.tv_nearstation_head_jiage, "field 'tvNearstationHeadJiage'");
    view = finder.findRequiredView(source, R.id.iv_nearstation_head_jiage, "field 'ivNearstationHeadJiage'");
    target.ivNearstationHeadJiage = finder.castView(view, R.id.iv_nearstation_head_jiage, "field 'ivNearstationHeadJiage'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_head_select, "field 'tvNearstationHeadSelect'");
    target.tvNearstationHeadSelect = finder.castView(view, R.id.tv_nearstation_head_select, "field 'tvNearstationHeadSelect'");
    view = finder.findRequiredView(source, R.id.iv_nearstation_head_select, "field 'ivNearstationHeadSelect'");
    target.ivNearstationHeadSelect = finder.castView(view, R.id.iv_nearstation_head_select, "field 'ivNearstationHeadSelect'");
    view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    view = finder.findRequiredView(source, R.id.login_bt_nest, "field 'loginBtNest'");
    target.loginBtNest = finder.castView(view, R.id.login_bt_nest, "field 'loginBtNest'");
    view = finder.findRequiredView(source, R.id.ll_login_bt_nest, "field 'llLoginBtNest'");
    target.llLoginBtNest = finder.castView(view, R.id.ll_login_bt_nest, "field 'llLoginBtNest'");
    // The three header tabs are bound only as click sources, not to fields. The activity restyles
    // them through the separate text and image views bound above.
    view = finder.findRequiredView(source, R.id.nearstation_head_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearstation_head_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearstation_head_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the right toolbar icon also go to onClick, which switches to map mode there and
    // closes the activity.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve field references are released. The click listeners attached in bind stay on
    // their views.
    target.loadmoreList = null;
    target.tvNearstationHeadJuli = null;
    target.ivNearstationHeadJuli = null;
    target.tvNearstationHeadJiage = null;
    target.ivNearstationHeadJiage = null;
    target.tvNearstationHeadSelect = null;
    target.ivNearstationHeadSelect = null;
    target.ivLayoutNoneTupian = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
    target.loginBtNest = null;
    target.llLoginBtNest = null;
  }
}
