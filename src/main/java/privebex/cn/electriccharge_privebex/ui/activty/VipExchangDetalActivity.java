/*
 * Shows one redeemable item and lets the user spend points on it. initData reads couponId, name
 * and points from the launching intent and fills the title and button from them. The button is
 * enabled only when the stored balance covers the cost. It then requests the item's description
 * and validity period. The enabled button opens a confirm dialog whose confirm button posts the
 * exchange request, and on success VipExchangeSuccessActivity is started with the name and
 * validity text. The activity listens on the default EventBus and finishes on the "vip_exchange"
 * string event.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.VipDetalBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/*
兑换详情
* */
public class VipExchangDetalActivity extends ToobarBaseActivity {



    TextView vipExchageHowMouch;
    ImageView vipExchageIvOpen;
    RelativeLayout vipJieshaoZhankai;

    LinearLayout llVipJieshaoZhankai;

    Button loginButtonSumbit;
    TextView vipExchageTvOpen;
    TextView vipJieshaoMoney;
    TextView vipExchageTitle;
    /**
     * The defaults are empty strings, so the request map and screen text never receive null when
     * the intent lacks an extra.
     */
    String couponId = "";
    String name = "";
    String points = "";
    /**
     * ExpiryDay stays empty until the goods-info response succeeds. If an exchange succeeds before
     * that, the success screen gets the empty string.
     */
    String ExpiryDay = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_exchang_detal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the view fields and click listeners through this class's view binder.
        ButterKnife.bind(this);

        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);

        getToolbarTitle().setText("积分兑换");
        // The intent must be read first, because initView and both requests use name, points and
        // couponId.
        intIntent();
        initView();
        intDataInternet();
    }

    private void intIntent() {
        // Each extra is read only when present, so a missing extra keeps the empty default.
        if (getIntent().getStringExtra("couponId") != null) {
            couponId = getIntent().getStringExtra("couponId");
        }
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().getStringExtra("points") != null) {
            points = getIntent().getStringExtra("points");
        }
    }

    private void initView() {
        vipExchageTitle.setText(name);
        // This first text shows the cost. The goods-info response replaces it with the validity
        // text when it succeeds.
        vipExchageHowMouch.setText("  满" + points + "积分可兑换");
        try {
            // Compares the stored balance with the cost. For example, a balance of 120 and points
            // of 100 gives 20 ≥ 0, so the button reads "100积分兑换" and stays active. A balance of 80
            // gives -20, so the button is disabled. If either value is not an integer,
            // Integer.valueOf throws, the catch only logs it, and the button keeps its layout
            // state.
            if(Integer.valueOf(UseUtils.getPointsVal(this)) - Integer.valueOf(points)>=0){
                loginButtonSumbit.setText(points+"积分兑换");
                loginButtonSumbit.setTextColor(Color.parseColor("#FFFFFF"));
                loginButtonSumbit.setBackgroundResource(R.drawable.bg_corg_blue);
            }else{
                loginButtonSumbit.setText("积分不足");
                loginButtonSumbit.setTextColor(Color.parseColor("#4A4A4A"));
                loginButtonSumbit.setBackgroundResource(R.drawable.bg_vip_buzu);
                // Disabling the button keeps taps from reaching onClick, so the confirm dialog
                // cannot open when the balance is short.
                loginButtonSumbit.setClickable(false);
                loginButtonSumbit.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    * 积分兑换请求
    * */
    private void intDataexchange() {

        // The loading dialog is dismissed in both the response and the error callback.
        showLoadingProgressDialog("获取中");
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", couponId);
        // The exchange names the item and the current member. The params go through getEncodeMap,
        // and the token header is read from shared preferences.
        map.put("memberId", UseUtils.getUseID(this));

        OkHttpUtils//请求方式
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlexchange())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {


                        // getInfo unwraps the response before Gson parses it. Success means the
                        // exact SUCCESS_CODE; a null result code is treated as failure and shows
                        // msg.
                        Basebean basebean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), Basebean.class);
                        if (basebean.getResultCode() != null && basebean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {

                            // The success screen is started without finishing this one.
                            Intent intent = new Intent(VipExchangDetalActivity.this, VipExchangeSuccessActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("ExpiryDay", ExpiryDay);
                            startActivity(intent);


                        } else {

                            ToastUtils.showPostEvaluatToast(getApplicationContext(), basebean.getMsg().toString());
                        }
                        dissLoadingProgressDialog();

                    }

                    @Override
                    public void doErrorThings() {

                        dissLoadingProgressDialog();
                    }
                });


    }

    /*
  * 商品信息获取
  * */
    private void intDataInternet() {

        showLoadingProgressDialog("获取中");
        Map<String, String> map = new HashMap<>();
        // Item info needs only goodsId, so no member id or balance is sent.
        map.put("goodsId", couponId);

        OkHttpUtils//请求方式
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetGoodsInfo())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {


                        VipDetalBean bean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), VipDetalBean.class);
                        if (bean.getResultCode() != null && bean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {

                            // The remark is rendered as HTML into the collapsible description
                            // text.
                            vipJieshaoMoney.setText(Html.fromHtml(bean.getData().getRemark()));
                            vipExchageHowMouch.setText(" 兑换之日起" + bean.getData().getExpiryDay()+"天内有效");
                            // The same validity text is kept so the success screen can show it
                            // without another request.
                            ExpiryDay=" 兑换之日起" + bean.getData().getExpiryDay()+"天内有效";

                        } else {

                            ToastUtils.showShort(getApplicationContext(), bean.getMsg().toString());
                        }
                        dissLoadingProgressDialog();

                    }

                    @Override
                    public void doErrorThings() {

                        dissLoadingProgressDialog();
                    }
                });


    }

    /*
    * 执行兑换操作
    * */
    private void vipExchange() {


        // The confirm dialog's content is at least 80% of the display width. For example, a 1080
        // px wide display gives an 864 px minimum.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_vip_exchange, null);
        view.setMinimumWidth((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        final Dialog builder = new Dialog(this, R.style.AlarmDialog);
        builder.setContentView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        builder.show();
        TextView tvMsg = (TextView) builder.findViewById(R.id.tv_msg);
        ImageView btnCancle = (ImageView) builder.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) builder.findViewById(R.id.btn_sure);
        // Listeners are attached only when the layout holds all three views. Otherwise the dialog
        // opens with no handlers.
        if (null != tvMsg && null != btnCancle && null != btnSure) {


            btnCancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    builder.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then the exchange request is sent, so each
                    // confirm tap sends one request.
                    builder.dismiss();
                    intDataexchange();
                }
            });

        }

    }


    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.vip_jieshao_goto_zhankai:
                // Toggles the description panel. The arrow icon and label follow the new
                // visibility, "收起" when open and "展开" when closed.
                if (llVipJieshaoZhankai.getVisibility() == View.GONE) {

                    llVipJieshaoZhankai.setVisibility(View.VISIBLE);
                    vipExchageIvOpen.setImageResource(R.drawable.gray_up);
                    vipExchageTvOpen.setText("收起");
                } else {
                    llVipJieshaoZhankai.setVisibility(View.GONE);
                    vipExchageIvOpen.setImageResource(R.drawable.gray_down);
                    vipExchageTvOpen.setText("展开");
                }

                break;
            // initView disables this button when points are short, so this case is then never
            // reached.
            case R.id.login_button_sumbit:
                vipExchange();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 抓取susb中接收到的类型 使用ThreadMode.MAIN 保证线程是在UI主线程中操作
     *
     * @param str 要接收的类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String str) {
        // Only the exact string "vip_exchange" finishes this screen; other posted strings are
        // ignored.
        if (str.equals("vip_exchange")) {

            finish();

        }
    }

}
