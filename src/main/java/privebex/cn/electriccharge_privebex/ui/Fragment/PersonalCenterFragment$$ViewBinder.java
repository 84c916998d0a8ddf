/*
 * Wires the personal-center layout to its fragment: bind looks up 22 view ids in the inflated
 * tree, stores 17 of them in the fragment's fields and attaches click listeners to 15, each
 * forwarding to the fragment's single onClick, which dispatches on the view id. The fragment calls
 * bind through ButterKnife.bind right after inflating its layout, and unbind through
 * ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two calls.
 * The lookups run in three groups: views that are both fields and clickable, views that are only
 * fields, and views that are only clickable.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * The type parameter lets the same binder serve subclasses of the fragment, since every access
 * goes through target's package-visible fields and its onClick method.
 */
public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view tree, with source being the root view handed to ButterKnife.bind
   * and finder resolving ids against it. A required view missing from the layout aborts the whole
   * bind with an exception naming the field or method described, so every id here must exist in
   * fragement_person_item.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target and uses its own p0
    // argument, not this variable, so reassigning it later does not affect listeners already
    // attached.
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity_my_info_icon, "field 'ivActivityMyInfoIcon' and method 'onClick'");
    // The assignment fails if the layout's widget is not of the field's declared type, so changing
    // a widget type in the layout must be matched by the field type in the fragment.
    target.ivActivityMyInfoIcon = finder.castView(view, R.id.iv_activity_my_info_icon, "field 'ivActivityMyInfoIcon'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap starts the target activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the sources apart by p0's id,
        // so a new clickable view needs both a listener here and a case in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ci_fragment_personal_head_money, "field 'ciFragmentPersonalHeadMoney' and method 'onClick'");
    target.ciFragmentPersonalHeadMoney = finder.castView(view, R.id.ci_fragment_personal_head_money, "field 'ciFragmentPersonalHeadMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ci_fragment_personal_head_Recharge_card, "field 'ciFragmentPersonalHeadRechargeCard' and method 'onClick'");
    target.ciFragmentPersonalHeadRechargeCard = finder.castView(view, R.id.ci_fragment_personal_head_Recharge_card, "field 'ciFragmentPersonalHeadRechargeCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ci_fragment_personal_head_youhui, "field 'ciFragmentPersonalHeadYouhui' and method 'onClick'");
    target.ciFragmentPersonalHeadYouhui = finder.castView(view, R.id.ci_fragment_personal_head_youhui, "field 'ciFragmentPersonalHeadYouhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_order, "field 'layoutFragPersonItemBottonMyOrder' and method 'onClick'");
    target.layoutFragPersonItemBottonMyOrder = finder.castView(view, R.id.layout_frag_person_item_botton_my_order, "field 'layoutFragPersonItemBottonMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_collection, "field 'layoutFragPersonItemBottonMyCollection' and method 'onClick'");
    target.layoutFragPersonItemBottonMyCollection = finder.castView(view, R.id.layout_frag_person_item_botton_my_collection, "field 'layoutFragPersonItemBottonMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_message, "field 'layoutFragPersonItemBottonMyMessage' and method 'onClick'");
    target.layoutFragPersonItemBottonMyMessage = finder.castView(view, R.id.layout_frag_person_item_botton_my_message, "field 'layoutFragPersonItemBottonMyMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_question, "field 'layoutFragPersonItemBottonMyQuestion' and method 'onClick'");
    target.layoutFragPersonItemBottonMyQuestion = finder.castView(view, R.id.layout_frag_person_item_botton_my_question, "field 'layoutFragPersonItemBottonMyQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ll_info_phone, "field 'fragment_ll_info_phone' and method 'onClick'");
    target.fragment_ll_info_phone = finder.castView(view, R.id.fragment_ll_info_phone, "field 'fragment_ll_info_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through the messagecenter_number lookup, views are stored but get no listener; the
    // fragment only writes their text or visibility.
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_money, "field 'tvFragmentPersonalHeadMoney'");
    target.tvFragmentPersonalHeadMoney = finder.castView(view, R.id.tv_fragment_personal_head_money, "field 'tvFragmentPersonalHeadMoney'");
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_ka, "field 'tvFragmentPersonalHeadKa'");
    target.tvFragmentPersonalHeadKa = finder.castView(view, R.id.tv_fragment_personal_head_ka, "field 'tvFragmentPersonalHeadKa'");
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_youhua, "field 'tvFragmentPersonalHeadYouhua'");
    target.tvFragmentPersonalHeadYouhua = finder.castView(view, R.id.tv_fragment_personal_head_youhua, "field 'tvFragmentPersonalHeadYouhua'");
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_message_bg, "field 'layoutFragPersonItemBottonMyMessageBg'");
    target.layoutFragPersonItemBottonMyMessageBg = finder.castView(view, R.id.layout_frag_person_item_botton_my_message_bg, "field 'layoutFragPersonItemBottonMyMessageBg'");
    view = finder.findRequiredView(source, R.id.fragment_ll_info_car, "field 'fragmentLlInfoCar'");
    target.fragmentLlInfoCar = finder.castView(view, R.id.fragment_ll_info_car, "field 'fragmentLlInfoCar'");
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_vip, "field 'tvFragmentPersonalHeadVip'");
    target.tvFragmentPersonalHeadVip = finder.castView(view, R.id.tv_fragment_personal_head_vip, "field 'tvFragmentPersonalHeadVip'");
    view = finder.findRequiredView(source, R.id.messagecenter_number, "field 'messagecenterNumber'");
    target.messagecenterNumber = finder.castView(view, R.id.messagecenter_number, "field 'messagecenterNumber'");
    // The remaining five ids are clickable only: no field holds them, so unbind has nothing to
    // clear for them and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_hui_yuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_frag_person_item_botton_my_xiaoxizhongxin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ll_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ll_info_sysyse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ci_fragment_personal_head_vip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 17 fields bind assigned, in the same order, so code that runs afterwards,
   * such as a late network callback, finds these view fields null.
   */
  @Override
  public void unbind(T target) {
    target.ivActivityMyInfoIcon = null;
    target.ciFragmentPersonalHeadMoney = null;
    target.ciFragmentPersonalHeadRechargeCard = null;
    target.ciFragmentPersonalHeadYouhui = null;
    target.layoutFragPersonItemBottonMyOrder = null;
    target.layoutFragPersonItemBottonMyCollection = null;
    target.layoutFragPersonItemBottonMyMessage = null;
    target.layoutFragPersonItemBottonMyQuestion = null;
    target.linearLayout2 = null;
    target.fragment_ll_info_phone = null;
    target.tvFragmentPersonalHeadMoney = null;
    target.tvFragmentPersonalHeadKa = null;
    target.tvFragmentPersonalHeadYouhua = null;
    target.layoutFragPersonItemBottonMyMessageBg = null;
    target.fragmentLlInfoCar = null;
    target.tvFragmentPersonalHeadVip = null;
    target.messagecenterNumber = null;
  }
}
