/*
 * Serves the settings screen with three server calls and two confirmation dialogs. The calls read
 * message settings, save message settings and check the app version. Each call shows loading and
 * posts the caller's map, encoded by MyOkHttputls.getEncodeMap, with the stored token header.
 * Every hook returns early once the view is detached, and otherwise hides loading. The settings
 * body goes to the view raw, the save body is dropped, and the version body is parsed into
 * VersionBean. The log-out and log-off dialogs share the builder field and call back into the view
 * on confirm.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.VersionBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MySettingContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MySettingPresenter extends BasePresenter implements MySettingContract.Presenter {
    /**
     * Cleared by onDestroyView; every hook below checks it because a response can arrive after the
     * screen has gone.
     */
    private MySettingContract.View view;
    /**
     * Holds whichever dialog getLoginOut or getLogoff created last; the click listeners read this
     * field when clicked, not when created.
     */
    Dialog builder;

    public MySettingPresenter(MySettingContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getMySettingData(Context context, Map<String, String> map) {
        // No null check comes before this call, so the view must still be attached when the
        // request starts.
        view.showLoading();
        OkHttpUtils.post().addHeader("token",
                (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlMessageSettingGet())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        // After onDestroyView, each hook returns here and touches no view method.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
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
                        // The raw response string is passed on as-is; the view does its own
                        // parsing.
                        view.showMySettingData(response);
                    }
                });
    }

    @Override
    public void getHeadMessageSet(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post().addHeader("token",
                (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlMessageSettingGSet())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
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
                        // Success only hides the loading state; the response body is not read or
                        // forwarded to the view.
                        if (view == null) return;
                        view.dissLoading();

                    }
                });
    }

    @Override
    public void getCheckVersion(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post().addHeader("token",
                (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlVersion())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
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
                        // Gson maps the JSON body onto VersionBean; a body that is not valid JSON
                        // makes fromJson throw inside this hook.
                        view.showCheckVersion(new Gson().fromJson(response, VersionBean.class));

                    }
                });

    }

    @Override
    public void getLoginOut(Activity mActivity) {
        // The layout is inflated with a null parent, so its size comes from the minimum width and
        // the layout params given to setContentView.
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.layout_setting_loginout,
                null);
        // Sets the minimum width to 60% of the display width in pixels; for example, 1080 × 0.6
        // gives 648 after the int cast.
        view.setMinimumWidth((int) (mActivity.getWindowManager()
                .getDefaultDisplay().getWidth() * 0.6));
        builder = new Dialog(mActivity, R.style.AlarmDialog);
        builder.setContentView(view,
                new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.MATCH_PARENT));
        builder.show();
        // Taps outside the dialog no longer close it, but setCancelable is left unchanged, so the
        // back key can still cancel it.
        builder.setCanceledOnTouchOutside(false);
        //注销退出；
        ImageView loginout_cancle = view.findViewById(R.id.loginout_cancle);
        // Both ids must exist in the inflated layout; otherwise findViewById returns null and
        // setOnClickListener throws.
        TextView loginout_queding = view.findViewById(R.id.loginout_queding);

        loginout_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        loginout_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // The qualified MySettingPresenter.this.view is needed because the local View
                // named view shadows the field; the dialog is dismissed before the view acts on
                // log-out.
                MySettingPresenter.this.view.showLoginOut();
            }
        });
    }

    @Override
    public void getLogoff(Activity mActivity) {
        // Works the same way as getLoginOut but uses the log-off layout, which must also hold
        // views with the ids loginout_cancle and loginout_queding.
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.layout_setting_loginoff,
                null);
        view.setMinimumWidth((int) (mActivity.getWindowManager()
                .getDefaultDisplay().getWidth() * 0.6));
        builder = new Dialog(mActivity, R.style.AlarmDialog);
        builder.setContentView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        builder.show();
        builder.setCanceledOnTouchOutside(false);
        //注销退出；
        ImageView loginout_cancle = view.findViewById(R.id.loginout_cancle);
        TextView loginout_queding = view.findViewById(R.id.loginout_queding);

        loginout_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        loginout_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Dismisses the dialog first, then tells the presenter's view to carry out
                // log-off.
                MySettingPresenter.this.view.showLogoff();
            }
        });
    }
}
