/*
 * Shows the signed-in user's personal center. On each resume it asks PersonMyCenterPresenter for
 * profile data and for a promotional icon list. The presenter answers through showPersonData and
 * icon, which fill the bound views and keep the balance text and the first icon for later taps.
 * One onClick routes the tappable views to other screens, and the support-line call first goes
 * through a CALL_PHONE permission check. String events posted on EventBus repeat the profile
 * request while the view exists, because registration happens in onCreateView and unregistration
 * in onDestroyView.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.IconBean;
import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.RequestCallback;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.CouponActivity;
import privebex.cn.electriccharge_privebex.ui.activty.HistoryInvoiceActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyCarActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyCollectionActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyMessageListActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyOrderActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MySettingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyVipCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyWalletActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PersonInformationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RechargeCardActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SelectMyNewCarActivity;
import privebex.cn.electriccharge_privebex.ui.activty.VipCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.VipExchangeActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.ui.control.PersonMyCenterContract;
import privebex.cn.electriccharge_privebex.ui.presenter.PersonMyCenterPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.LocationUtils;
import privebex.cn.electriccharge_privebex.util.PermissionAddUtil;
import privebex.cn.electriccharge_privebex.util.PhoneUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 个人信息页面Fragment
 */

public class PersonerMyCenterFragment extends Fragment implements PersonMyCenterContract.View {
    /**
     * Balance text from the last showPersonData, handed to the wallet screen. It stays empty until
     * the first profile response arrives.
     */
    String HeadMoney = "";
    /**
     * Bound fields are filled by the generated ViewBinder during ButterKnife.bind and set to null
     * again in onDestroyView.
     */
    @Bind(R.id.fragment_ll_info_phone)
    TextView fragmentLlInfoPhone;
    @Bind(R.id.tv_fragment_personal_head_money)
    TextView tvFragmentPersonalHeadMoney;
    @Bind(R.id.fragment_personal_head_money)
    LinearLayout ciFragmentPersonalHeadMoney;
    @Bind(R.id.tv_fragment_personal_head_ka)
    TextView tvFragmentPersonalHeadKa;
    @Bind(R.id.fragment_personal_head_Recharge_card)
    LinearLayout ciFragmentPersonalHeadRechargeCard;
    @Bind(R.id.tv_fragment_personal_head_vip)
    TextView tvFragmentPersonalHeadVip;
    @Bind(R.id.fragment_personal_head_vip)
    LinearLayout ciFragmentPersonalHeadVip;
    @Bind(R.id.tv_fragment_personal_head_youhua)
    TextView tvFragmentPersonalHeadYouhua;
    @Bind(R.id.fragment_ll_info_car)
    TextView fragmentInfoCar;
    @Bind(R.id.fragment_personal_head_youhui)
    LinearLayout ciFragmentPersonalHeadYouhui;
    @Bind(R.id.layout_fragment_person_gethead)
    ImageView layoutFragmentPersonGethead;
    /**
     * Hidden in initView and shown only when icon() receives a non-empty picture URL.
     */
    @Bind(R.id.iv_activity)
    ImageView ivActivity;
    @Bind(R.id.tv_mine_vip)
    TextView tvMineVip;
    @Bind(R.id.frag_person_my_message_unread_iv)
    ImageView fragPersonMyMessageUnreadIv;
    @Bind(R.id.tv_mine_pick_history)
    TextView tvMinePickHistory;
    /**
     * Created in initView, which runs before onResume, so the requests in onResume and
     * MsgInfoEvent find it set.
     */
    private PersonMyCenterPresenter personMyCenterPresenter;
    /**
     * First entry of the most recent non-empty icon list, read when the activity image is tapped.
     * It is null until icon() receives data, and an empty later list leaves it unchanged.
     */
    private IconBean iconBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so ivActivity is already assigned when
        // initView hides it.
        initView();

    }

    private void initView() {
        ivActivity.setVisibility(View.GONE);
        // The presenter receives this fragment as its View and reports results through
        // showPersonData, icon and showErrMsg.
        personMyCenterPresenter = new PersonMyCenterPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_personer_mycenter_infomation, container, false);
        // Binding must happen before any bound field is used. The EventBus registration here is
        // paired with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are sent only when both the user id and the user type are non-empty. Otherwise
        // nothing is fetched and the views keep their layout defaults.
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity())) && !StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
            map.put("userId", UseUtils.getUseID(getActivity()));
            map.put("userType", UseUtils.getUseType(getActivity()));
            // sendMsgTime comes from preferences and defaults to "" when nothing is stored. The
            // cast expects a String to have been saved under this key.
            map.put("sendMsgTime", (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.urlSystemTime, ""));
            personMyCenterPresenter.getPersonData(getActivity(), map);

            Map<String, String> map2 = new HashMap<>();
            // The icon request uses a fixed iconType "1" and carries only the user id, not the
            // user type.
            map2.put("iconType", "1");
            map2.put("userId",UseUtils.getUseID(getActivity()));

            personMyCenterPresenter.getIconList(getActivity(), map2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. Unregistering right after stops further EventBus
        // deliveries, so no refresh is requested for a view that no longer exists.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * This id list must match the listeners in the ViewBinder. The id
     * tv_fragment_personal_head_youhua has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.fragment_personal_head_money, R.id.tv_fragment_personal_head_youhua, R.id.fragment_personal_head_Recharge_card, R.id.fragment_personal_head_vip, R.id.fragment_personal_head_youhui, R.id.layout_fragment_person_gethead, R.id.tv_mine_car, R.id.tv_mine_pick_history, R.id.tv_mine_order, R.id.tv_mine_collection, R.id.tv_mine_consumer_hotline, R.id.ivbtn_set, R.id.ivbtn_message, R.id.tv_mine_mall, R.id.tv_mine_problem, R.id.iv_activity, R.id.tv_mine_vip, R.id.layout_fragment_person_chouse_car})
    public void onClick(View view) {


        switch (view.getId()) {
            //充值余额
            case R.id.fragment_personal_head_money:


                // Passes HeadMoney, which is still "" if the profile has not loaded yet.
                Intent intent3 = new Intent(getActivity(), MyWalletActivity.class);
                intent3.putExtra("money", HeadMoney);
                startActivity(intent3);
                break;

            //订单
            case R.id.tv_mine_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            //充值卡
            case R.id.fragment_personal_head_Recharge_card:
                startActivity(new Intent(getActivity(), RechargeCardActivity.class));

                break;
            //vip
            case R.id.fragment_personal_head_vip:
                startActivity(new Intent(getActivity(), MyVipCenterActivity.class));

                break;
            //优惠劵
            case R.id.fragment_personal_head_youhui:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            //设置中心
            case R.id.ivbtn_set:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            //消息
            case R.id.ivbtn_message:
                startActivity(new Intent(getActivity(), MyMessageListActivity.class));
                break;

                //商城
            case R.id.tv_mine_mall:
                startActivity(new Intent(getActivity(), VipExchangeActivity.class));


                break;

            //我的收藏
            case R.id.tv_mine_collection:

                // Without a stored user id the tap does nothing.
                if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity()))) {

                    // When the cached longitude or latitude is missing, the list opens only if GPS
                    // is on. Otherwise a toast asks the user to enable location and the GPS
                    // settings open. The return skips the second start. With both coordinates
                    // cached, the list opens directly.
                    if (StringUtils.isEmpty(ACache.get(getActivity()).getAsString("long")) || StringUtils.isEmpty(ACache.get(getActivity()).getAsString("lat"))) {
                        if (LocationUtils.isGpsEnabled()) {
                            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                        } else {
                            ToastUtils.show(getActivity(), "我的收藏需要请先打开定位服务");
                            LocationUtils.openGpsSettings();
                        }
                        return;
                    }

                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                }

                break;

            //历史开票
            case R.id.tv_mine_pick_history:
                startActivity(new Intent(getActivity(), HistoryInvoiceActivity.class));
                break;

            //消费热线
            case R.id.tv_mine_consumer_hotline:


                // When the call permission is not granted, the call goes through
                // PermissionAddUtil tagged "PHONE"; permissionCallback dials only for that tag, so
                // both strings must stay the same.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The rationale text and the tag go to PermissionAddUtil, and the outcome
                    // arrives later in permissionCallback rather than here.
                    PermissionAddUtil.checkPermission(getActivity(), Arrays.asList(
                            Manifest.permission.CALL_PHONE),
                            getString(R.string.permission_phone), permissionCallback, "拨通客服电话需要使用通话权限！", "PHONE");
                } else {
                    // ACTION_CALL dials immediately without showing the dialer, which needs
                    // CALL_PHONE. That is why this path runs only after the permission check
                    // passes.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                    startActivity(intent);
                }


                break;


            //会员中心
            case R.id.tv_mine_vip:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));

                break;

            //常见问题
            case R.id.tv_mine_problem:

                Intent intent = new Intent(getActivity(), AdvertisingActivity.class);
                // The page address is the server address from NetworkPort followed by a fixed
                // path. The "content" extra carries the label text.
                intent.putExtra("url", NetworkPort.INSTANCE.getIp()+"/win-app/dist/#/issue");
                intent.putExtra("content", "常见问题");
                startActivity(intent);

                break;
            //点击头像
            case R.id.layout_fragment_person_gethead:
                startActivity(new Intent(getActivity(), PersonInformationActivity.class));
                break;
            case R.id.layout_fragment_person_chouse_car:
                startActivity(new Intent(getActivity(), SelectMyNewCarActivity.class));
                break;
            //我的车辆
            case R.id.tv_mine_car:
                startActivity(new Intent(getActivity(), MyCarActivity.class));
                break;

            case R.id.iv_activity:
                // Opens only when icon() has stored an entry with a non-empty jump URL. Otherwise
                // the tap is ignored.
                if (iconBean != null && !TextUtils.isEmpty(iconBean.getJumpUrl())) {
                    Intent intent2 = new Intent(getActivity(), WebActivity.class);
                    intent2.putExtra("url", iconBean.getJumpUrl());

                    intent2.putExtra("content", iconBean.getTitle());
                    startActivity(intent2);
                }
                break;

        }
    }

    @Override
    public void showErrMsg(String msg) {

        // Every presenter error is shown as a toast with the given text.
        ToastUtils.showPostEvaluatToast(getContext(), msg);
    }

    /**
     * The loading hooks are empty, so no progress indicator is shown during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showPersonData(AllUseInfoBean bean) {

        // The nickname is stored in preferences before the views are updated, so other screens can
        // read it.
        SharedPreferencesUtils.setParam(getActivity(), StatusCode.Nickname, bean.getData().getNickname());

        // User type "0" shows invoice history, the points block and the member center. Any other
        // type hides them: INVISIBLE keeps the two text rows' space, while GONE collapses the
        // points block.
        if (bean.getData().getUserType().equals("0")) {
            tvMinePickHistory.setVisibility(View.VISIBLE);
            ciFragmentPersonalHeadVip.setVisibility(View.VISIBLE);
            tvMineVip.setVisibility(View.VISIBLE);
        } else {
            tvMinePickHistory.setVisibility(View.INVISIBLE);
            ciFragmentPersonalHeadVip.setVisibility(View.GONE);
            tvMineVip.setVisibility(View.INVISIBLE);
        }
        //如果车型为空，显示请选择您的车型

        if (StringUtils.isEmpty(bean.getData().getCarTypeName())) {
            // An empty car type name shows a prompt asking the user to choose a car type.
            fragmentInfoCar.setText("请选择您的车型");
        } else {
            fragmentInfoCar.setText(bean.getData().getCarTypeName());
        }


        // With no nickname, the masked phone number is shown. A nickname whose
        // StringUtils.getStrLength is 12 or less appears as is. A longer one is cut by
        // StringUtils.substring with 12 and ends with "...", so a length of 12 stays whole while
        // 13 is shortened.
        if (StringUtils.isEmpty(bean.getData().getNickname())) {
            fragmentLlInfoPhone.setText(PhoneUtils.Phonehide(bean.getData().getPhone()));
        } else {
            if (StringUtils.getStrLength(bean.getData().getNickname()) <= 12) {
                fragmentLlInfoPhone.setText(bean.getData().getNickname());
            } else {

                fragmentLlInfoPhone.setText(StringUtils.substring(bean.getData().getNickname(), 12) + "...");
            }
        }

        //头像
        Glide.with(PersonerMyCenterFragment.this)
                .load(bean.getData().getHeadpic())
                .error(R.drawable.person_defect_no_eve_head)
                .into(layoutFragmentPersonGethead);

        // The balance is kept as a string for the wallet screen's intent extra.
        HeadMoney = bean.getData().getBalance() + "";
        tvFragmentPersonalHeadMoney.setText(bean.getData().getBalance());
        // Appending "" turns the counts into text. Calling setText with a bare int would be taken
        // as a string resource id.
        tvFragmentPersonalHeadKa.setText(bean.getData().getCardNum() + "");
        tvFragmentPersonalHeadVip.setText(bean.getData().getPointsVal() + "");
        tvFragmentPersonalHeadYouhua.setText(bean.getData().getCouponNum() + "");

        //消息
        if (Integer.valueOf(bean.getData().getUnReadNum()) > 0) {
            // The unread badge appears when the unread count string parses to more than 0, and is
            // hidden for 0.
            fragPersonMyMessageUnreadIv.setVisibility(View.VISIBLE);

        } else {
            fragPersonMyMessageUnreadIv.setVisibility(View.GONE);

        }

    }

    @Override
    public void icon(IconLlistBean iconBeen) {
        // Only the first list entry is used. A null or empty list hides the activity image.
        if (iconBeen.getData() != null && iconBeen.getData().size() > 0) {
            iconBean = iconBeen.getData().get(0);
            if (!TextUtils.isEmpty(iconBeen.getData().get(0).getPicUrl())) {

                // asBitmap decodes the picture as a static bitmap before putting it into
                // ivActivity.
                Glide.with(getActivity())
                        .load(iconBeen.getData().get(0).getPicUrl())
                        .asBitmap()
                        .into(ivActivity);
                ivActivity.setVisibility(View.VISIBLE);
            } else {
                ivActivity.setVisibility(View.GONE);
            }
        } else {
            ivActivity.setVisibility(View.GONE);
        }

    }

    /**
     * 收到推送或刷新事件时重新获取个人信息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String str) {
        // PushReceiver and MYFragmentRufushh both trigger the same profile request as onResume,
        // without the icon list. Any other string is ignored. Delivery happens on the main thread
        // whatever thread posted the event.
        if (StatusCode.PushReceiver.equals(str)) {
            Map<String, String> map = new HashMap<>();
            if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity())) && !StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
                map.put("userId", UseUtils.getUseID(getActivity()));
                map.put("userType", UseUtils.getUseType(getActivity()));
                map.put("sendMsgTime", (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.urlSystemTime, ""));
                personMyCenterPresenter.getPersonData(getActivity(), map);
            }
        } else if (StatusCode.MYFragmentRufushh.equals(str)) {
            Map<String, String> map = new HashMap<>();
            if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity())) && !StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
                map.put("userId", UseUtils.getUseID(getActivity()));
                map.put("userType", UseUtils.getUseType(getActivity()));
                map.put("sendMsgTime", (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.urlSystemTime, ""));
                personMyCenterPresenter.getPersonData(getActivity(), map);
            }
        }
    }

    /**
     * Handles the call permission result: only the tag "PHONE" dials, and
     * onError does nothing.
     */
    private RequestCallback permissionCallback = new RequestCallback() {
        @Override
        public void onSuccess(String is) {
            if ("PHONE".equals(is)) {
                // Dials the same number with the same intent as the path where the permission is
                // already granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                startActivity(intent);
            }
        }

        @Override
        public void onError() {

        }
    };
}
