/*
 * Keeps the stored session in step with the server. freshUserInfo posts the stored user type and
 * id. On a success reply it writes the profile, id, type and payment settings to
 * SharedPreferences, sets an alias through WorkAvailable and posts a balance event on EventBus.
 * isLogin, getUserId and logout read or clear those stored keys, and sharePromotion reports a
 * share and posts a ShareImageSuccessEvent with the outcome.
 */
package privebex.cn.electriccharge_privebex.db.information;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.MsgMoneyEvent;
import privebex.cn.electriccharge_privebex.bean.ShareImageSuccessBean;
import privebex.cn.electriccharge_privebex.bean.ShareImageSuccessEvent;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class UserManager {
    public static void freshUserInfo(Context finalContext) {
        if (finalContext == null) {
            return;
        }
        String url = NetworkPortUrl.INSTANCE.getUrlAllUserInfo();
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("userType", UseUtils.getUseType(finalContext));
        mMap.put("userId", UseUtils.getUseID(finalContext));
        // The map is built first but sent only when both stored values are non-empty. With no
        // stored user, the method returns before any request is made.
        if (StringUtils.isEmpty(UseUtils.getUseType(finalContext)) ||
                StringUtils.isEmpty(UseUtils.getUseID(finalContext))) {
            return;
        }
        // The token is read from the application-wide preferences, not from finalContext. Tagging
        // with finalContext lets OkHttpUtils cancel the request by that tag.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(finalContext))
                .params(MyOkHttputls.getEncodeMap(mMap))
                .url(url)
                .tag((finalContext))
                .build()
                .execute(new MyNewStringCallback(finalContext) {
                    // The error, empty and failure hooks do nothing, so on any failure the stored
                    // values stay as they were and no event is posted.
                    @Override
                    public void doErrorCodeThings(String errorCode) {

                    }

                    @Override
                    public void doNoneThings() {

                    }

                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        AllUseInfoBean allUseInfoBean = new Gson().fromJson(response, AllUseInfoBean.class);
                        // Data must be present and the result code must equal SUCCESS_CODE before
                        // anything is stored. Any other reply leaves the preferences unchanged.
                        if (allUseInfoBean.getData() != null && StatusCode.SUCCESS_CODE.equals(allUseInfoBean.getResultCode())) {
                            //储存用户信息到本地
                            SharedPreferencesUtils.setParam(finalContext, StatusCode.all_use_bean, response);
                            // Concatenating with "" turns a null into the text "null", so a reply
                            // with no uuid stores "null" as the user id rather than an empty
                            // string.
                            SharedPreferencesUtils.setParam(finalContext, StatusCode.useId, "" + allUseInfoBean.getData().getUuid());
                            SharedPreferencesUtils.setParam(finalContext, StatusCode.useType, "" + allUseInfoBean.getData().getUserType());
                            //记录现支付方式
                            SharedPreferencesUtils.setParam(finalContext, StatusCode.payType, "" + allUseInfoBean.getData().getPayType());
                            SharedPreferencesUtils.setParam(finalContext, StatusCode.payAmount, allUseInfoBean.getData().getPayAmount());

                            // The alias is set only after the new id and type are stored, using
                            // the same uuid and type from the reply.
                            WorkAvailable work = new WorkAvailable(finalContext);
                            work.setAlias(allUseInfoBean.getData().getUuid(), "" + allUseInfoBean.getData().getUserType());
                            // The event carries the fixed kind "5" and the points value turned
                            // into text by concatenation.
                            EventBus.getDefault().post(new MsgMoneyEvent("5", "" + allUseInfoBean.getData().getPointsVal()));//更新余额
                        }
                    }
                });

    }
    /**
     * Old-version form: the id is the stored user's id, so this refreshes like freshUserInfo(Context).
     */
    public static void freshUserInfo(String userId, Context context) {
        freshUserInfo(context);
    }

    /** The stored user id, "" when nobody is logged in. */
    public static String getUserId(Context context) {
        return UseUtils.getUseID(context);
    }

    /** Logged in: the login flag is set and a user id is stored. */
    public static boolean isLogin(Context context) {
        // The cast expects a Boolean stored under islogin, with false as the default when the key
        // is absent. Because && short-circuits, the id is looked up only when the flag is true.
        return (Boolean) SharedPreferencesUtils.getParam(context, StatusCode.islogin, false)
                && !StringUtils.isEmpty(getUserId(context));
    }

    /** Forgets the stored session: login flag, token, user id and user type. */
    public static void logout(Context context) {
        // The stored profile JSON, pay type and pay amount are not cleared here. They remain after
        // logout until the next successful refresh overwrites them.
        SharedPreferencesUtils.setParam(context, StatusCode.islogin, false);
        SharedPreferencesUtils.setParam(context, StatusCode.token, "");
        SharedPreferencesUtils.setParam(context, StatusCode.useId, "");
        SharedPreferencesUtils.setParam(context, StatusCode.useType, "");
    }

    public static void sharePromotion(Context context,String shareId,String shareType,String shareModel) {
        if (context == null) {
            return;
        }
        Map<String, String> mMap = new HashMap<String, String>();

        // shareId is put as given, while shareType and shareModel are concatenated with "", so a
        // null type or model is sent as the text "null".
        mMap.put("shareId", shareId);
        mMap.put("shareType", "" + shareType);
        mMap.put("shareModel", ""+shareModel);
        mMap.put("userId", UseUtils.getUseID(context));
        // The user type is checked but not sent. A share is reported only when both a stored type
        // and a stored id exist.
        if (StringUtils.isEmpty(UseUtils.getUseType(context)) ||
                StringUtils.isEmpty(UseUtils.getUseID(context))) {
            return;
        }
        OkHttpUtils.post()
                .addHeader("token", (String)SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip",  IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(mMap))
                .url(NetworkPortUrl.INSTANCE.getUrlsharePromotion())
                .tag((context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The body goes through MyOkHttputls.getInfo before parsing, whereas
                        // freshUserInfo parses the raw response.
                        ShareImageSuccessBean bean = new Gson().fromJson(MyOkHttputls.getInfo(response), ShareImageSuccessBean.class);
                        // A non-null, non-empty data list posts kind "1", and a null or empty list
                        // posts "2". Subscribers get an event for every parsed reply, but none
                        // when the request fails.
                        if (bean.getData() != null&&bean.getData().size()>0) {
                            EventBus.getDefault().post(new ShareImageSuccessEvent("1"));

                        }else {
                            EventBus.getDefault().post(new ShareImageSuccessEvent("2"));

                        }
                    }
                });
    }
}
