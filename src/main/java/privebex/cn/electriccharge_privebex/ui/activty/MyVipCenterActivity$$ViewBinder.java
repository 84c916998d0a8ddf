/*
 * Connects the points account screen to its layout: bind finds each view by resource id, casts it
 * to the type of the matching activity field and stores it there. It also hooks three clickable
 * views to the activity's single onClick, which tells them apart by id. unbind clears every field
 * that bind filled, so the activity holds no views once it is released. bind must run after the
 * layout is inflated, because every lookup is required and fails if the view is absent.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * The type parameter lets one binder fill the points activity or any subclass of it, writing
 * straight into fields the activity declares with package access.
 */
public class MyVipCenterActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MyVipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each assignment it refers to the view just
    // found, so each listener below attaches to the view found on the line before it.
    View view;
    // findRequiredView throws when the id is not found under source, and the quoted text names the
    // field in that error; castView throws the same way, naming the field, when the view is not
    // the field's type.
    view = finder.findRequiredView(source, R.id.my_vip_message_tv_0, "field 'my_vip_message_tv_0'");
    target.my_vip_message_tv_0 = finder.castView(view, R.id.my_vip_message_tv_0, "field 'my_vip_message_tv_0'");
    // This view is both stored and clickable, so its description names the field and the method,
    // and the same view then receives the listener below.
    view = finder.findRequiredView(source, R.id.my_vip_change, "field 'myVipChange' and method 'onClick'");
    target.myVipChange = finder.castView(view, R.id.my_vip_change, "field 'myVipChange'");
    // The debouncing listener ignores clicks on any debounced view until a runnable it posts to
    // the main thread re-enables them, so a quick double tap opens the exchange screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_vip_point, "field 'myVipPoint'");
    target.myVipPoint = finder.castView(view, R.id.my_vip_point, "field 'myVipPoint'");
    view = finder.findRequiredView(source, R.id.my_vip_detal, "field 'myVipDetal' and method 'onClick'");
    target.myVipDetal = finder.castView(view, R.id.my_vip_detal, "field 'myVipDetal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_vip_dengji, "field 'myVipDengji'");
    target.myVipDengji = finder.castView(view, R.id.my_vip_dengji, "field 'myVipDengji'");
    view = finder.findRequiredView(source, R.id.my_vip_mianshu, "field 'myVipMianshu'");
    target.myVipMianshu = finder.castView(view, R.id.my_vip_mianshu, "field 'myVipMianshu'");
    view = finder.findRequiredView(source, R.id.my_vip_message_tv_1, "field 'myVipMessageTv1'");
    target.myVipMessageTv1 = finder.castView(view, R.id.my_vip_message_tv_1, "field 'myVipMessageTv1'");
    view = finder.findRequiredView(source, R.id.my_vip_message_miaoshu_tv_1, "field 'myVipMessageMiaoshuTv1'");
    target.myVipMessageMiaoshuTv1 = finder.castView(view, R.id.my_vip_message_miaoshu_tv_1, "field 'myVipMessageMiaoshuTv1'");
    // A plain View field needs no cast, so the view that was found is assigned directly.
    view = finder.findRequiredView(source, R.id.my_vip_message_view_2, "field 'myVipMessageView2'");
    target.myVipMessageView2 = view;
    view = finder.findRequiredView(source, R.id.my_vip_message_tv_2, "field 'myVipMessageTv2'");
    target.myVipMessageTv2 = finder.castView(view, R.id.my_vip_message_tv_2, "field 'myVipMessageTv2'");
    view = finder.findRequiredView(source, R.id.my_vip_message_miaoshu_tv_2, "field 'myVipMessageMiaoshuTv2'");
    target.myVipMessageMiaoshuTv2 = finder.castView(view, R.id.my_vip_message_miaoshu_tv_2, "field 'myVipMessageMiaoshuTv2'");
    view = finder.findRequiredView(source, R.id.my_vip_message_ll_2, "field 'myVipMessageLl2'");
    target.myVipMessageLl2 = finder.castView(view, R.id.my_vip_message_ll_2, "field 'myVipMessageLl2'");
    view = finder.findRequiredView(source, R.id.my_vip_message_tv_3, "field 'myVipMessageTv3'");
    target.myVipMessageTv3 = finder.castView(view, R.id.my_vip_message_tv_3, "field 'myVipMessageTv3'");
    view = finder.findRequiredView(source, R.id.my_vip_message_miaoshu_tv_3, "field 'myVipMessageMiaoshuTv3'");
    target.myVipMessageMiaoshuTv3 = finder.castView(view, R.id.my_vip_message_miaoshu_tv_3, "field 'myVipMessageMiaoshuTv3'");
    view = finder.findRequiredView(source, R.id.my_vip_message_view_4, "field 'myVipMessageView4'");
    target.myVipMessageView4 = view;
    view = finder.findRequiredView(source, R.id.my_vip_message_ll_3, "field 'myVipMessageLl3'");
    target.myVipMessageLl3 = finder.castView(view, R.id.my_vip_message_ll_3, "field 'myVipMessageLl3'");
    view = finder.findRequiredView(source, R.id.my_vip_message_tv_4, "field 'myVipMessageTv4'");
    target.myVipMessageTv4 = finder.castView(view, R.id.my_vip_message_tv_4, "field 'myVipMessageTv4'");
    view = finder.findRequiredView(source, R.id.my_vip_message_miaoshu_tv_4, "field 'myVipMessageMiaoshuTv4'");
    target.myVipMessageMiaoshuTv4 = finder.castView(view, R.id.my_vip_message_miaoshu_tv_4, "field 'myVipMessageMiaoshuTv4'");
    view = finder.findRequiredView(source, R.id.my_vip_message_ll_4, "field 'myVipMessageLl4'");
    target.myVipMessageLl4 = finder.castView(view, R.id.my_vip_message_ll_4, "field 'myVipMessageLl4'");
    view = finder.findRequiredView(source, R.id.my_vip_message_view_3, "field 'myVipMessageView3'");
    target.myVipMessageView3 = view;
    view = finder.findRequiredView(source, R.id.ll_respon_view, "field 'llResponView'");
    target.llResponView = finder.castView(view, R.id.ll_respon_view, "field 'llResponView'");
    // The toolbar's right text has no field here; it is looked up only so its clicks reach
    // onClick, which opens the points description page.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind filled them; the click listeners stay attached to
    // the views, and the toolbar view has no field to clear.
    target.my_vip_message_tv_0 = null;
    target.myVipChange = null;
    target.myVipPoint = null;
    target.myVipDetal = null;
    target.myVipDengji = null;
    target.myVipMianshu = null;
    target.myVipMessageTv1 = null;
    target.myVipMessageMiaoshuTv1 = null;
    target.myVipMessageView2 = null;
    target.myVipMessageTv2 = null;
    target.myVipMessageMiaoshuTv2 = null;
    target.myVipMessageLl2 = null;
    target.myVipMessageTv3 = null;
    target.myVipMessageMiaoshuTv3 = null;
    target.myVipMessageView4 = null;
    target.myVipMessageLl3 = null;
    target.myVipMessageTv4 = null;
    target.myVipMessageMiaoshuTv4 = null;
    target.myVipMessageLl4 = null;
    target.myVipMessageView3 = null;
    target.llResponView = null;
  }
}
