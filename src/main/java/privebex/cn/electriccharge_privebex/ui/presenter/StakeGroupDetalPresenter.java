/*
 * Backs the charging-group detail screen. It fetches the group detail, price data and notice list,
 * adds or cancels a group favour, and builds the more-data, car list, price detail and reminder
 * dialogs on the given Activity. Network methods post encoded params to an endpoint with a token
 * header, most also with an ip header, and pass the parsed result to the shared view field. Dialog
 * methods inflate a layout, show a Dialog in the AlarmDialog style and size its window from the
 * default display. Icon clicks in the more-data dialog go back to the view as string codes.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.GroupCarTypeListAdapter;
import privebex.cn.electriccharge_privebex.bean.GroupCarTypeListBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.StakeGroupDetalContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

/**
 * 充电群详情
 */

public class StakeGroupDetalPresenter extends BasePresenter implements StakeGroupDetalContract.Presenter {
    /**
     * Set by the constructor and cleared by onDestroyView. Only the getStarkGroupDetalData
     * callbacks test it for null; the other callbacks and the dialog listeners call it directly.
     */
    private StakeGroupDetalContract.View view;

    public StakeGroupDetalPresenter(StakeGroupDetalContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getStarkGroupDetalData(Context context, Map<String, String> params) {
        // Only this request and getStakePriceData show a loading indicator; the favour and notice
        // requests run without one.
        view.showLoading();

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getUrlGroupDetail())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        // Every hook of this callback returns early once the view is cleared, then
                        // dismisses loading before reporting.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showStarkGroupDetalData(new Gson().fromJson(response, StakeGroupDetalBean.class));
                    }
                });
    }

    @Override
    public void getGroupFavour(Context context, Map<String, String> params) {
        // Sends only the token header, while the detail request also sends the ip header. No
        // loading is shown here, yet the none and error hooks still call dissLoading.
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getGroupFavour())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // fastjson parses the body into a generic JSONObject rather than a bean,
                        // so the view reads the reply's fields by key.
                        view.showGroupFavour(JSONObject.parseObject(response));
                    }
                });
    }

    @Override
    public void getCancleGroupFavour(Context context, Map<String, String> params) {
        // Same flow as getGroupFavour against the cancel endpoint, but this request adds the ip
        // header. The reply is again passed on as a fastjson JSONObject.
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getCancelGroupFavour())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        view.showCancleGroupFavour(JSONObject.parseObject(response));
                    }
                });
    }

    @Override
    public void getMoreDataDialog(Activity activity) {
        // This local View shadows the view field. That is why the click listeners below reach the
        // screen through StakeGroupDetalPresenter.this.view.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_group_more_data_dialog, null);
        final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
        // The dialog is shown before its content and size are set; the window attributes are then
        // applied to the already visible dialog.
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width and height take the full display size. A 1080x1920 display gives a 1080x1920
        // dialog window.
        p.width = d.getWidth();
        p.height = d.getHeight();
        window.setAttributes(p);
        ImageView ivKefu = view.findViewById(R.id.group_more_data_dialog_kehu);
        ImageView ivFenXiang = view.findViewById(R.id.group_more_data_dialog_fenxiang);
        ImageView ivJiuCuo = view.findViewById(R.id.group_more_data_dialog_jiucuo);
        ImageView ivClose = view.findViewById(R.id.group_more_data_dialog_close);
        // Each of the first three icons reports its code to the view ("1", "2" and "3", in the
        // order declared) and then dismisses the dialog. The close icon only dismisses.
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must go through the outer instance, because both the local dialog view and the
                // onClick parameter are also named view.
                StakeGroupDetalPresenter.this.view.showMoreDataDialogDoType("1");
                builder.dismiss();
            }
        });
        ivFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StakeGroupDetalPresenter.this.view.showMoreDataDialogDoType("2");
                builder.dismiss();
            }
        });
        ivJiuCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StakeGroupDetalPresenter.this.view.showMoreDataDialogDoType("3");
                builder.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }

    @Override
    public void getCarListDialog(Activity activity, List<GroupCarTypeListBean> data) {
        // Same show-then-configure order as the more-data dialog. Only the width is forced to the
        // display width; the height keeps the window's default, and the gravity pins it to the
        // bottom edge.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_group_car_list_dialog, null);
        final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = d.getWidth();


        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.layout_group_car_list_dialog_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        // The horizontal layout manager puts the car type items in one scrolling row.
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        GroupCarTypeListAdapter carTypeListAdapter = new GroupCarTypeListAdapter(data, activity);
        recyclerView.setAdapter(carTypeListAdapter);

        ImageView ivClose = view.findViewById(R.id.group_car_list_dialog_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }

    @Override
    public void getStakePriceData(Context context, Map<String, String> params) {
        // Same endpoint, headers and callback steps as
        // StakePriceContractPresenter.getStakePriceData; the parsed StakePriceBean goes to
        // showStakePriceData.
        view.showLoading();

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getStakeprice())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        view.dissLoading();
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        view.dissLoading();
                        view.showStakePriceData(new Gson().fromJson(response, StakePriceBean.class));
                    }
                });
    }

    @Override
    public void getJiJiaDialog(Activity activity, StakePriceBean bean) {
        // Only the window size and gravity are set up here; nothing from the bean is bound to the
        // inflated layout. The bean and bean.getData() must be non-null, since their fields are
        // read below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_jijia_detal_dialog, null);
        final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Each dimension is 70% of the display, cut to int. A 1080x1920 display gives a 756x1344
        // window.
        layoutParams.width = (int) (d.getWidth() * 0.7);
        layoutParams.height = (int) (d.getHeight() * 0.7);
        // Gravity is BOTTOM only when getPricetype() and getServicepricetype() both equal "1". Any
        // other pair, including null values, centres the dialog, because "1".equals(null) is
        // false.
        if ("1".equals(bean.getData().getPricetype()) && "1".equals(bean.getData().getServicepricetype())) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        window.setAttributes(layoutParams);
    }

    @Override
    public void placeholderRemind(Activity activity) {
        // Unlike the other dialogs, the content view is attached before show() with MATCH_PARENT
        // layout params. Its minimum width is 80% of the display width, for example 864 on a
        // 1080-wide display.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_placeholde_remind, null);
        Display d = activity.getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        contentView.setMinimumWidth((int) (d.getWidth() * 0.8));

        final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
        builder.setContentView(contentView, new WindowManager.LayoutParams
                (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        builder.show();

        // The views are looked up through the dialog, which works only after setContentView.
        // findViewById returns null for any id the inflated layout lacks.
        TextView tvMsg = (TextView) builder.findViewById(R.id.tv_msg);
        ImageView ivCancle = (ImageView) builder.findViewById(R.id.btn_cancle);
        Button btnSure = (Button) builder.findViewById(R.id.btn_sure);
        // Listeners are attached only when all three views are found. The cancel icon and the sure
        // button both just dismiss the dialog; tvMsg only takes part in the check.
        if (tvMsg != null && ivCancle != null && btnSure != null) {
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
        }
    }

    @Override
    public void getNoticeList(Context context, Map<String, String> params) {
        // No loading indicator is used, so the none and error hooks have nothing to dismiss and
        // are left empty. Only an error-code message or a parsed NoticeListBean reaches the view.
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getNoticelist())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {

                    }

                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        view.noticeList(new Gson().fromJson(response, NoticeListBean.class));
                    }
                });
    }

}
