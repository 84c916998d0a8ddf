/*
 * Loads evaluation data for a group and shows it in the view as a GroupEvaluateBean. A loading
 * indicator is shown before the post and hidden on every outcome. The view field is shared with
 * onDestroyView, and each callback returns early once the view has been released.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupEvaluateBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.GroupEvaluateContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class GroupEvaluatePresenter extends BasePresenter implements GroupEvaluateContract.Presenter {
    /**
     * Set in the constructor and nulled by onDestroyView; only the callbacks guard against null.
     */
    private GroupEvaluateContract.View view;

    public GroupEvaluatePresenter(GroupEvaluateContract.View groupEvaluateView) {
        this.view = groupEvaluateView;
    }

    @Override
    public void onDestroyView() {
        if(view != null){
            view = null;
        }
    }

    @Override
    public void getGroupEvaluateData(Context context, final Map<String, String> map) {
        // Called without a null check, so getGroupEvaluateData is only valid while the view is
        // attached.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getGroupEvaluate())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        // A reply arriving after onDestroyView finds the field null and is
                        // dropped, loader included.
                        if(view == null){
                            return;
                        }
                        view.dissLoading();
                        view.showGroupEvaluateData(new Gson().fromJson(response,GroupEvaluateBean.class));
                    }
                    // Only this failure hook surfaces a message; the none and error hooks below
                    // just hide the loader.
                    @Override
                    public void doErrorCodeThings(String errCode) {
                        if(view == null){
                            return;
                        }
                        view.dissLoading();
                        view.showErrMsg(errCode);
                    }
                    @Override
                    public void doNoneThings() {
                        if(view == null){
                            return;
                        }
                        view.dissLoading();
                    }
                    @Override
                    public void doErrorThings() {
                        if(view == null){
                            return;
                        }
                        view.dissLoading();
                    }
                });
    }
}
