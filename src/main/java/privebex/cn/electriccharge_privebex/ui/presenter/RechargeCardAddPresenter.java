/*
 * Drives the add-recharge-card screen. One method asks the server for a card SMS code and the
 * other binds the card, and each sends the token header and an encoded parameter map. Both work
 * the same way: showLoading before posting, then a MyNewStringCallback whose hooks return early
 * once onDestroyView has cleared view, hide the loading indicator, and pass a server error message
 * to showErrMsg. On success the view gets a signal with no arguments: showAddCard for binding and
 * showAddMsgCodeSuccess for the code request. The response body is never read.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.RechargeCardAddContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class RechargeCardAddPresenter extends BasePresenter implements RechargeCardAddContract.Presenter {

    /**
     * Cleared by onDestroyView. Every callback below checks it before use, because replies can
     * arrive after the screen is destroyed.
     */
    private RechargeCardAddContract.View view;

    public RechargeCardAddPresenter(RechargeCardAddContract.View view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {
        // Once this is null, any later reply hits the callbacks' early return instead of touching
        // a destroyed view.
        if (view!=null){
            view=null;
        }
    }

    @Override
    public void getAddCard(Context context, Map<String, String> map) {
        view.showLoading();
        // Binding posts to getUrcardBinding. The keys in the map are whatever the view supplies;
        // this class adds none.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrcardBinding())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        // Without this early return, a reply after onDestroyView would call
                        // methods on a null view and throw.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        // An empty result and a failure both just stop the loading indicator, so
                        // no message reaches the user from these paths.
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
                        // showAddCard is reached only on the success path, so the view can take it
                        // as confirmation that binding succeeded.
                        view.showAddCard();
                    }
                });
    }

    @Override
    public void getAddMsgCode(Context context, Map<String, String> map) {

        view.showLoading();
        // Asks for the card SMS code. The map goes through getEncodeMap exactly like the binding
        // request.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlgetCardSmsCode())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        // Only success calls showAddMsgCodeSuccess. On a server error code the
                        // view gets just the message.
                        view.showAddMsgCodeSuccess();
                    }
                });



    }
}
