/*
 * Wires the fragment's layout to its view fields and its single click handler for ButterKnife.
 * bind finds each required view by id in the inflated source, casts it into the matching field of
 * the target, and for tappable ids attaches a debouncing listener that forwards to the target's
 * onClick. unbind clears the same fields afterwards. The fragment calls bind through
 * ButterKnife.bind after inflating and unbind in onDestroyView, so the fields hold views only
 * between those two calls.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * Generic over T so a subclass of the fragment can reuse this binder. It writes the fragment's
 * package-private fields directly, which only works because both classes share this package.
 */
public class PersonerMyCenterFragment$$ViewBinder<T extends PersonerMyCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. Each setOnClickListener call attaches to the view
    // found just before it, so a lookup and its listener must stay together in this order.
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and puts this
    // description string in the error so the failing binding can be named.
    view = finder.findRequiredView(source, R.id.fragment_ll_info_phone, "field 'fragmentLlInfoPhone'");
    // castView casts to the declared field type, a TextView here. If the layout holds a different
    // view type under this id, the failure surfaces here with the description.
    target.fragmentLlInfoPhone = finder.castView(view, R.id.fragment_ll_info_phone, "field 'fragmentLlInfoPhone'");
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_money, "field 'tvFragmentPersonalHeadMoney'");
    target.tvFragmentPersonalHeadMoney = finder.castView(view, R.id.tv_fragment_personal_head_money, "field 'tvFragmentPersonalHeadMoney'");
    // The description names both a field and a method because this id is stored in a field and
    // also handles clicks.
    view = finder.findRequiredView(source, R.id.fragment_personal_head_money, "field 'ciFragmentPersonalHeadMoney' and method 'onClick'");
    target.ciFragmentPersonalHeadMoney = finder.castView(view, R.id.fragment_personal_head_money, "field 'ciFragmentPersonalHeadMoney'");
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners. After a click
    // it ignores further clicks on any debounced view until the main thread re-enables them, so a
    // double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_ka, "field 'tvFragmentPersonalHeadKa'");
    target.tvFragmentPersonalHeadKa = finder.castView(view, R.id.tv_fragment_personal_head_ka, "field 'tvFragmentPersonalHeadKa'");
    view = finder.findRequiredView(source, R.id.fragment_personal_head_Recharge_card, "field 'ciFragmentPersonalHeadRechargeCard' and method 'onClick'");
    target.ciFragmentPersonalHeadRechargeCard = finder.castView(view, R.id.fragment_personal_head_Recharge_card, "field 'ciFragmentPersonalHeadRechargeCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_vip, "field 'tvFragmentPersonalHeadVip'");
    target.tvFragmentPersonalHeadVip = finder.castView(view, R.id.tv_fragment_personal_head_vip, "field 'tvFragmentPersonalHeadVip'");
    view = finder.findRequiredView(source, R.id.fragment_personal_head_vip, "field 'ciFragmentPersonalHeadVip' and method 'onClick'");
    target.ciFragmentPersonalHeadVip = finder.castView(view, R.id.fragment_personal_head_vip, "field 'ciFragmentPersonalHeadVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although this is a plain TextView, it is still registered for clicks and forwarded to
    // onClick like the layout containers.
    view = finder.findRequiredView(source, R.id.tv_fragment_personal_head_youhua, "field 'tvFragmentPersonalHeadYouhua' and method 'onClick'");
    target.tvFragmentPersonalHeadYouhua = finder.castView(view, R.id.tv_fragment_personal_head_youhua, "field 'tvFragmentPersonalHeadYouhua'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ll_info_car, "field 'fragmentInfoCar'");
    target.fragmentInfoCar = finder.castView(view, R.id.fragment_ll_info_car, "field 'fragmentInfoCar'");
    view = finder.findRequiredView(source, R.id.fragment_personal_head_youhui, "field 'ciFragmentPersonalHeadYouhui' and method 'onClick'");
    target.ciFragmentPersonalHeadYouhui = finder.castView(view, R.id.fragment_personal_head_youhui, "field 'ciFragmentPersonalHeadYouhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fragment_person_gethead, "field 'layoutFragmentPersonGethead' and method 'onClick'");
    target.layoutFragmentPersonGethead = finder.castView(view, R.id.layout_fragment_person_gethead, "field 'layoutFragmentPersonGethead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onClick'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_vip, "field 'tvMineVip' and method 'onClick'");
    target.tvMineVip = finder.castView(view, R.id.tv_mine_vip, "field 'tvMineVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_person_my_message_unread_iv, "field 'fragPersonMyMessageUnreadIv'");
    target.fragPersonMyMessageUnreadIv = finder.castView(view, R.id.frag_person_my_message_unread_iv, "field 'fragPersonMyMessageUnreadIv'");
    view = finder.findRequiredView(source, R.id.tv_mine_pick_history, "field 'tvMinePickHistory' and method 'onClick'");
    target.tvMinePickHistory = finder.castView(view, R.id.tv_mine_pick_history, "field 'tvMinePickHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click. No field is assigned, so unbind has nothing to clear
    // for it or for the lookups that follow.
    view = finder.findRequiredView(source, R.id.ivbtn_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivbtn_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fragment_person_chouse_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_consumer_hotline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_mall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_problem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners are not removed and go away with the
   * discarded view tree.
   */
  @Override
  public void unbind(T target) {
    // These are the same fifteen fields that bind assigns. A field added to bind must also be
    // nulled here, or the fragment keeps holding its view after the view is destroyed.
    target.fragmentLlInfoPhone = null;
    target.tvFragmentPersonalHeadMoney = null;
    target.ciFragmentPersonalHeadMoney = null;
    target.tvFragmentPersonalHeadKa = null;
    target.ciFragmentPersonalHeadRechargeCard = null;
    target.tvFragmentPersonalHeadVip = null;
    target.ciFragmentPersonalHeadVip = null;
    target.tvFragmentPersonalHeadYouhua = null;
    target.fragmentInfoCar = null;
    target.ciFragmentPersonalHeadYouhui = null;
    target.layoutFragmentPersonGethead = null;
    target.ivActivity = null;
    target.tvMineVip = null;
    target.fragPersonMyMessageUnreadIv = null;
    target.tvMinePickHistory = null;
  }
}
