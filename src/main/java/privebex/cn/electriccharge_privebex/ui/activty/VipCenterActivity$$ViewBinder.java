/*
 * Connects the views of the activity's layout to the matching fields of a VipCenterActivity. It
 * also routes clicks on four of those views to the activity's single onClick method. bind looks up
 * each id in source through the finder, casts the view to the field's type, stores it, and
 * attaches click listeners where a method is bound. unbind sets the same fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.CustomHorizontalProgresNoNum;
import privebex.cn.electriccharge_privebex.util.ScrollViewCustom;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * The type parameter accepts VipCenterActivity or any subclass, so a subclass with the same fields
 * and layout ids binds through this class too.
 */
public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each click listener is attached to it right
    // after its lookup and before it is reassigned, so every listener lands on the intended view.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent. The layout must therefore contain every id looked up in this method.
    view = finder.findRequiredView(source, R.id.vip_activity_my_info_icon, "field 'vipActivityMyInfoIcon'");
    // castView converts the found view to the field's declared type. The description string is
    // used in the error message if the view has a different type.
    target.vipActivityMyInfoIcon = finder.castView(view, R.id.vip_activity_my_info_icon, "field 'vipActivityMyInfoIcon'");
    view = finder.findRequiredView(source, R.id.vip_activity_my_info_phone, "field 'vipActivityMyInfoPhone'");
    target.vipActivityMyInfoPhone = finder.castView(view, R.id.vip_activity_my_info_phone, "field 'vipActivityMyInfoPhone'");
    view = finder.findRequiredView(source, R.id.vip_activity_my_info_tv, "field 'vipActivityMyInfoTv'");
    target.vipActivityMyInfoTv = finder.castView(view, R.id.vip_activity_my_info_tv, "field 'vipActivityMyInfoTv'");
    view = finder.findRequiredView(source, R.id.vip_activity_my_info_iv, "field 'vipActivityMyInfoIv'");
    target.vipActivityMyInfoIv = finder.castView(view, R.id.vip_activity_my_info_iv, "field 'vipActivityMyInfoIv'");
    view = finder.findRequiredView(source, R.id.horizontalProgress01, "field 'horizontalProgress01'");
    target.horizontalProgress01 = finder.castView(view, R.id.horizontalProgress01, "field 'horizontalProgress01'");
    view = finder.findRequiredView(source, R.id.horizontalProgress01_iv, "field 'horizontalProgress01Iv'");
    target.horizontalProgress01Iv = finder.castView(view, R.id.horizontalProgress01_iv, "field 'horizontalProgress01Iv'");
    view = finder.findRequiredView(source, R.id.horizontalProgress02, "field 'horizontalProgress02'");
    target.horizontalProgress02 = finder.castView(view, R.id.horizontalProgress02, "field 'horizontalProgress02'");
    view = finder.findRequiredView(source, R.id.horizontalProgress02_iv, "field 'horizontalProgress02Iv'");
    target.horizontalProgress02Iv = finder.castView(view, R.id.horizontalProgress02_iv, "field 'horizontalProgress02Iv'");
    view = finder.findRequiredView(source, R.id.horizontalProgress03, "field 'horizontalProgress03'");
    target.horizontalProgress03 = finder.castView(view, R.id.horizontalProgress03, "field 'horizontalProgress03'");
    view = finder.findRequiredView(source, R.id.horizontalProgress03_iv, "field 'horizontalProgress03Iv'");
    target.horizontalProgress03Iv = finder.castView(view, R.id.horizontalProgress03_iv, "field 'horizontalProgress03Iv'");
    view = finder.findRequiredView(source, R.id.horizontalProgress04, "field 'horizontalProgress04'");
    target.horizontalProgress04 = finder.castView(view, R.id.horizontalProgress04, "field 'horizontalProgress04'");
    view = finder.findRequiredView(source, R.id.horizontalProgress04_iv, "field 'horizontalProgress04Iv'");
    target.horizontalProgress04Iv = finder.castView(view, R.id.horizontalProgress04_iv, "field 'horizontalProgress04Iv'");
    view = finder.findRequiredView(source, R.id.horizontalProgress05, "field 'horizontalProgress05'");
    target.horizontalProgress05 = finder.castView(view, R.id.horizontalProgress05, "field 'horizontalProgress05'");
    view = finder.findRequiredView(source, R.id.horizontalProgress05_iv, "field 'horizontalProgress05Iv'");
    target.horizontalProgress05Iv = finder.castView(view, R.id.horizontalProgress05_iv, "field 'horizontalProgress05Iv'");
    // The horizontal scroll view is bound as the app's ScrollViewCustom, and the activity relies
    // on that type's scroll-stop callbacks.
    view = finder.findRequiredView(source, R.id.vip_HorizontalScrollView, "field 'vipHorizontalScrollView'");
    target.vipHorizontalScrollView = finder.castView(view, R.id.vip_HorizontalScrollView, "field 'vipHorizontalScrollView'");
    // The description names both the field and the method because this view gets a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.vipcenter_tequan, "field 'vipcenterTequan' and method 'onClick'");
    target.vipcenterTequan = finder.castView(view, R.id.vipcenter_tequan, "field 'vipcenterTequan'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one. It
    // passes accepted clicks to doClick, which hands the clicked view to the activity's onClick,
    // where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.vipcenter_shengri, "field 'vipcenterShengri' and method 'onClick'");
    target.vipcenterShengri = finder.castView(view, R.id.vipcenter_shengri, "field 'vipcenterShengri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.vipcenter_jianmian, "field 'vipcenterJianmian' and method 'onClick'");
    target.vipcenterJianmian = finder.castView(view, R.id.vipcenter_jianmian, "field 'vipcenterJianmian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vipPopView is declared as a plain View, so it is stored without a castView call.
    view = finder.findRequiredView(source, R.id.vip_pop_view, "field 'vipPopView'");
    target.vipPopView = view;
    // The toolbar's right-hand text view gets only a click listener and no field. It is looked up
    // in the same source, so the inflated activity view must include the toolbar.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every field that bind assigned. The click listeners stay attached to the views, and the
   * toolbar text view has no field, so there is nothing to clear for it.
   */
  @Override
  public void unbind(T target) {
    target.vipActivityMyInfoIcon = null;
    target.vipActivityMyInfoPhone = null;
    target.vipActivityMyInfoTv = null;
    target.vipActivityMyInfoIv = null;
    target.horizontalProgress01 = null;
    target.horizontalProgress01Iv = null;
    target.horizontalProgress02 = null;
    target.horizontalProgress02Iv = null;
    target.horizontalProgress03 = null;
    target.horizontalProgress03Iv = null;
    target.horizontalProgress04 = null;
    target.horizontalProgress04Iv = null;
    target.horizontalProgress05 = null;
    target.horizontalProgress05Iv = null;
    target.vipHorizontalScrollView = null;
    target.vipcenterTequan = null;
    target.vipcenterShengri = null;
    target.vipcenterJianmian = null;
    target.vipPopView = null;
  }
}
