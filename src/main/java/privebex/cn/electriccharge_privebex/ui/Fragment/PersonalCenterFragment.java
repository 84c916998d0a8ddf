/*
 * Shows the logged-in user's account summary (avatar, phone, balance, card and coupon counts,
 * points, car type and unread badges) and routes taps on its rows to other activities.
 * onCreateView inflates and binds the layout and registers with EventBus, onActivityCreated
 * captures the current user's id, and each onResume refreshes user info, posts a getUserInfo
 * request and repaints the header and message badge from local state. The request callback and two
 * EventBus handlers later overwrite the header texts, so these views are written from three
 * sources: stored user data, the server response and events. onDestroyView undoes the binding and
 * the registration together.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgBeanEvent;
import privebex.cn.electriccharge_privebex.bean.MsgMoneyEvent;
import privebex.cn.electriccharge_privebex.bean.MyUseInFo;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.activty.ActivityCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.CouponActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MessageCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyWalletActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyCollectActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyInfomationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyOrderActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyVipCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.OprateGuideActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RechargeCardActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SelectMyCarActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SettingsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.VipCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.LocationUtils;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

public class PersonalCenterFragment extends Fragment {
    /**
     * Assigned only in onActivityCreated; it stays null when no user was logged in at that moment,
     * and onResume does not refresh it.
     */
    String userid;
    /**
     * Balance text from the last successful response, passed to the wallet screen as the money
     * extra; it is null until such a response arrives.
     */
    String HeadMoney;

    @Bind(R.id.iv_activity_my_info_icon)
    CircleImageView ivActivityMyInfoIcon;
    @Bind(R.id.ci_fragment_personal_head_money)
    LinearLayout ciFragmentPersonalHeadMoney;
    @Bind(R.id.ci_fragment_personal_head_Recharge_card)
    LinearLayout ciFragmentPersonalHeadRechargeCard;
    @Bind(R.id.ci_fragment_personal_head_youhui)
    LinearLayout ciFragmentPersonalHeadYouhui;
    @Bind(R.id.layout_frag_person_item_botton_my_order)
    RelativeLayout layoutFragPersonItemBottonMyOrder;
    @Bind(R.id.layout_frag_person_item_botton_my_collection)
    RelativeLayout layoutFragPersonItemBottonMyCollection;
    @Bind(R.id.layout_frag_person_item_botton_my_message)
    RelativeLayout layoutFragPersonItemBottonMyMessage;
    @Bind(R.id.layout_frag_person_item_botton_my_question)
    RelativeLayout layoutFragPersonItemBottonMyQuestion;


    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.fragment_ll_info_phone)
    TextView fragment_ll_info_phone;
    @Bind(R.id.tv_fragment_personal_head_money)
    TextView tvFragmentPersonalHeadMoney;
    @Bind(R.id.tv_fragment_personal_head_ka)
    TextView tvFragmentPersonalHeadKa;
    @Bind(R.id.tv_fragment_personal_head_youhua)
    TextView tvFragmentPersonalHeadYouhua;
    @Bind(R.id.layout_frag_person_item_botton_my_message_bg)
    TextView layoutFragPersonItemBottonMyMessageBg;
    @Bind(R.id.fragment_ll_info_car)
    TextView fragmentLlInfoCar;
    View view;
    @Bind(R.id.tv_fragment_personal_head_vip)
    TextView tvFragmentPersonalHeadVip;
    @Bind(R.id.messagecenter_number)
    TextView messagecenterNumber;
    myApplication myApplication;
    /**
     * Both this builder and clickStringStatus are written only by getChooseID, which overwrites
     * them on each call.
     */
    StringBuilder sBuilderID;
    private String clickStringStatus = "";
    /**
     * Read-promotion map for the current user, reloaded from preferences on every response that
     * carries promotions; a promotion counts as read when its id maps to a non-empty value.
     */
    public Map<String, String> hashMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragement_person_item, container, false);
        ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView keeps the Subscribe handlers active
        // only while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws unless the application object is a myApplication; initHead reads the
        // stored user through this instance.
        myApplication = (privebex.cn.electriccharge_privebex.ui.activty.myApplication) getActivity().getApplication();
        // onActivityCreated runs before the first onResume, so userid is already set, or still
        // null, when intDataInternet first reads it.
        if (new User(getActivity()).getCurrentUser() != null) {
            userid = new User(getActivity()).getCurrentUser().getUUID();

        }

    }

    private void initBadgeView() {
        // The stored message value must be empty or a decimal integer, because Integer.valueOf
        // throws on anything else; for example 3 shows a badge reading 3, while an empty value or
        // 0 hides it.
        String info = (String) SharedPreferencesUtils.getParam(getActivity(), "message", "");
        if (!StringUtils.isEmpty(info) && Integer.valueOf(info) > 0) {
            layoutFragPersonItemBottonMyMessageBg.setVisibility(View.VISIBLE);
            layoutFragPersonItemBottonMyMessageBg.setText(info);
        } else {
            layoutFragPersonItemBottonMyMessageBg.setVisibility(View.GONE);
        }
    }

    private void initHead() {
        // Each value is written only when non-empty, so a blank avatar, phone or points value
        // leaves whatever the view already shows.
        if (new User(myApplication).getCurrentUser() != null) {
            if (!StringUtils.isEmpty(new User(myApplication).getCurrentUser().getHeadpic())){
                // When the load fails Glide shows the my_head drawable instead.
                Glide.with(this).load(
                        new User(myApplication).getCurrentUser().getHeadpic()).error(R.drawable.my_head)
                        .into(ivActivityMyInfoIcon);
            }

            if (!StringUtils.isEmpty(new User(myApplication).getCurrentUser().getPhone())) {
                fragment_ll_info_phone.setText(new User(myApplication).getCurrentUser().getPhone());
            }
            if (!StringUtils.isEmpty(new User(myApplication).getCurrentUser().getPointsVal())) {
                tvFragmentPersonalHeadVip.setText("");
                tvFragmentPersonalHeadVip.setText(new User(myApplication).getCurrentUser().getPointsVal());
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes user info only while a user is logged in.
        if (new User(getActivity()).getCurrentUser() != null) {
            // initHead below reads the stored user again after this call returns, while the
            // request uses userid captured in onActivityCreated rather than this UUID.
            UserManager.freshUserInfo(new User(getActivity()).getCurrentUser().getUUID(), getActivity());
        }
        // intDataInternet itself skips the request when no user or no user type is stored.
        intDataInternet(userid);
        initHead();

        initBadgeView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field through the generated binder, so a request callback that
        // arrives after this point meets null views, which the callback's NullPointerException
        // catch absorbs.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.iv_activity_my_info_icon, R.id.fragment_ll_info_phone, R.id.fragment_ll_info, R.id.fragment_ll_info_sysyse,
            R.id.ci_fragment_personal_head_money, R.id.ci_fragment_personal_head_Recharge_card, R.id.ci_fragment_personal_head_youhui
            , R.id.layout_frag_person_item_botton_my_order, R.id.layout_frag_person_item_botton_my_collection, R.id.layout_frag_person_item_botton_my_message,
            R.id.layout_frag_person_item_botton_hui_yuan,R.id.layout_frag_person_item_botton_my_xiaoxizhongxin, R.id.layout_frag_person_item_botton_my_question, R.id.linearLayout2, R.id.ci_fragment_personal_head_vip})
    public void onClick(View view) {
        // Every other clickable id from the annotation has its own case, and the avatar and the
        // phone text both open the profile screen; linearLayout2 has no case, falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_activity_my_info_icon:
                startActivity(new Intent(getActivity(), MyInfomationActivity.class));
                break;
            case R.id.fragment_ll_info:
                startActivity(new Intent(getActivity(), SelectMyCarActivity.class));
                break;
            case R.id.fragment_ll_info_phone:
                startActivity(new Intent(getActivity(), MyInfomationActivity.class));
                break;
            case R.id.fragment_ll_info_sysyse:  //设置
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;

            case R.id.ci_fragment_personal_head_money:
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                // HeadMoney is null until a response has succeeded, so the wallet may receive a
                // null money extra.
                intent.putExtra("money", HeadMoney);
                startActivity(intent);
                break;
            case R.id.ci_fragment_personal_head_Recharge_card:
                startActivity(new Intent(getActivity(), RechargeCardActivity.class));
                break;
            case R.id.ci_fragment_personal_head_youhui:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.ci_fragment_personal_head_vip:
                startActivity(new Intent(getActivity(), MyVipCenterActivity.class));

                break;
            case R.id.layout_frag_person_item_botton_my_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.layout_frag_person_item_botton_my_collection:
                // Taps while logged out do nothing. With cached long and lat values the list opens
                // at once; otherwise it opens only when GPS is on, and with GPS off the user gets
                // a toast and the GPS settings screen instead.
                if (new User(getActivity()).getCurrentUser() != null) {
                    if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("long")) && !StringUtils.isEmpty(ACache.get(getActivity()).getAsString("lat"))) {
                        startActivity(new Intent(getActivity(), MyCollectActivity.class));
                    } else {
                        boolean gpsEnabled = LocationUtils.isGpsEnabled();
                        if (gpsEnabled) {
                            startActivity(new Intent(getActivity(), MyCollectActivity.class));
                        } else {
                            ToastUtils.show(getActivity(), "我的收藏需要请先打开定位服务");
                            LocationUtils.openGpsSettings();
                        }
                    }

                }

                break;
            case R.id.layout_frag_person_item_botton_hui_yuan:

                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.layout_frag_person_item_botton_my_xiaoxizhongxin:

                startActivity(new Intent(getActivity(), ActivityCenterActivity.class));
                break;
            case R.id.layout_frag_person_item_botton_my_message:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.layout_frag_person_item_botton_my_question:
                startActivity(new Intent(getActivity(), OprateGuideActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * 网络请求 (获取个人信息)
     */


    private void intDataInternet(final String useid) {
        // userId goes into the map before the user check, but the request is sent only when a
        // stored user has a non-null user type; the map is encoded by MyOkHttputls.getEncodeMap
        // before posting.
        Map<String, String> map = new HashMap<>();
        map.put("userId", useid);
        if (new User(getActivity()).getCurrentUser() != null && new User(getActivity()).getCurrentUser().getUserType() != null) {
            map.put("userType", new User(getActivity()).getCurrentUser().getUserType());
            OkHttpUtils

                    .post()
                    .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                    .params(MyOkHttputls.getEncodeMap(map))
                    .url("https://app.evcharge.example:9001/phone/cloud/system/getUserInfo.p")
                    .tag(getActivity())
                    .build()
                    .execute(new MyBaseStringCallback(getActivity()) {
                        @Override
                        public void onMyResponse(String response) {
                            Gson gson = new Gson();
                            // Gson parses whatever MyOkHttputls.getInfo returns for the raw
                            // response text.
                            String info = MyOkHttputls.getInfo(response).toString();
                            MyUseInFo list = gson.fromJson(info, MyUseInFo.class);

                            // Only a response whose result code equals StatusCode.SUCCESS_CODE and
                            // which carries data changes anything; other responses leave the views
                            // as they were.
                            if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                                if (list.getData() != null) {
                                    // Set before the view writes, so the wallet extra is updated
                                    // even when the views below are already unbound and the catch
                                    // is hit.
                                    HeadMoney = list.getData().getBalance() + "";
                                    // The catch covers views nulled by unbind when the response
                                    // lands after onDestroyView, as well as null nested values in
                                    // the data.
                                    try {
                                        tvFragmentPersonalHeadMoney.setText(list.getData().getBalance() + "");
                                        tvFragmentPersonalHeadKa.setText(list.getData().getCardNum() + "");
                                        tvFragmentPersonalHeadYouhua.setText(list.getData().getCouponNum() + "");
                                        if (!StringUtils.isEmpty(list.getData().getCarTypeName())) {
                                            fragmentLlInfoCar.setText(list.getData().getCarTypeName());
                                        }
                                        if (list.getData().getPromotions() != null && list.getData().getPromotions().size() > 0) {
                                            // 已读活动记录，按用户ID保存
                                            hashMap = SharedPreferencesUtils.gettojsontoMap((String) SharedPreferencesUtils.getParam(getActivity(), useid, ""));
                                            if (hashMap == null) {
                                                hashMap = new HashMap<>();
                                            }
                                            // Counts promotions whose id has no non-empty value in
                                            // the map; for example promotions p1, p2 and p3 with
                                            // only p1 recorded give 2, so the badge is shown and
                                            // reads 2.
                                            int number = 0;
                                            for (int i = 0; i < list.getData().getPromotions().size(); i++) {
                                                if (StringUtils.isEmpty(hashMap.get(list.getData().getPromotions().get(i)))) {
                                                    number++;
                                                }
                                            }
                                            if (number > 0) {
                                                messagecenterNumber.setVisibility(View.VISIBLE);
                                            } else {
                                                messagecenterNumber.setVisibility(View.GONE);
                                            }
                                            messagecenterNumber.setText("");
                                            messagecenterNumber.setText("" + number);
                                        } else {
                                            // With no promotions the badge is hidden but its
                                            // previous text is kept.
                                            messagecenterNumber.setVisibility(View.GONE);
                                        }

                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }


                        }

                        @Override
                        public void doErrorThings() {
                            // A failure only shows a toast; the header keeps its previous values.
                            ToastUtils.show(getActivity(), "服务器开了小差，请稍后重试");
                        }
                    });
        }
    }



    //拼接活动ID，以逗号分隔
    public String getChooseID(MyUseInFo.DataBean data) {
        // Joins the promotion ids with commas: each id is appended with a trailing comma and the
        // last comma is then removed, so a and b give a,b. data and its promotion list must be
        // non-null; the emptiness check keeps deleteCharAt from being called at index -1 when the
        // list is empty.
        sBuilderID = new StringBuilder();
        String id;
        for (int i = 0; i < data.getPromotions().size(); i++) {
            String evaluation = data.getPromotions().get(i);
            sBuilderID.append(evaluation + ",");
        }
        if (StringUtils.isEmpty(sBuilderID)) {
            id = "";
        } else {
            clickStringStatus = sBuilderID.deleteCharAt(sBuilderID.length() - 1).toString();
            id = clickStringStatus;
        }
        return id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgMoneyEvent(MsgMoneyEvent event) {
        // The type string picks the view: 1 writes the balance, 2 the card count, 4 the car type
        // and 5 the points text; any other type changes nothing, and a null type throws. Type 1
        // updates only the text, not HeadMoney, so the wallet extra keeps the last balance from
        // the server.
        if (event.getMoneyType().equals("1")) {
            tvFragmentPersonalHeadMoney.setText(event.getMoneyMessage());
        } else if (event.getMoneyType().equals("2")) {
            tvFragmentPersonalHeadKa.setText(event.getMoneyMessage());
        } else if (event.getMoneyType().equals("4")) {
            fragmentLlInfoCar.setText(event.getMoneyMessage());
        } else if (event.getMoneyType().equals("5")) {
            tvFragmentPersonalHeadVip.setText("");
            tvFragmentPersonalHeadVip.setText(event.getMoneyMessage());
        } else if (event.getMoneyType().equals("5")) {
            messagecenterNumber.setText("");
            messagecenterNumber.setText(event.getMoneyMessage());
        }
    }


    //刷新消息数字
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgReadNumEvent(MsgBeanEvent event) {
        // Only events tagged MsgReadNum are handled; the three counts must be decimal integer
        // strings, and their sum drives the badge, for example 1, 0 and 2 show 3, while a sum of 0
        // hides it.
        if (event.getMsgRead().equals("MsgReadNum")) {
            int nun = Integer.valueOf(event.getFuwuReadNum()) + Integer.valueOf(event.getXitongReadNum()) + Integer.valueOf(event.getTuisonReadNum());
            if (nun > 0) {
                layoutFragPersonItemBottonMyMessageBg.setText("");
                layoutFragPersonItemBottonMyMessageBg.setVisibility(View.VISIBLE);
                layoutFragPersonItemBottonMyMessageBg.setText(nun + "");
            } else {
                layoutFragPersonItemBottonMyMessageBg.setVisibility(View.GONE);
            }

        }
    }


}
