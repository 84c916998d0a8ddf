/*
 * Manages the message list: it fetches the user's messages from the server, deletes selected
 * messages from the local LitePal store, and shows a confirmation dialog before deletion. The
 * fetch follows the same token-header POST pattern as the other presenters and passes only
 * data.list on to the view. Deletion never touches the network; it removes UseNessageSaveBean rows
 * by message id and then notifies the view. The dialog deletes nothing itself and only reports the
 * user's choice through showCommitDelectDialog or showCancleDelectDialog.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.UseNessageBean;
import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MyMessageContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MyMessageListPresenter extends BasePresenter implements MyMessageContract.Presenter {
    private MyMessageContract.View view;

    public MyMessageListPresenter(MyMessageContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getNearStationData(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUserMsg())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                UseNessageBean nearStationBeen = new Gson().fromJson(response, UseNessageBean.class);
                // Only the nested list is forwarded, so the view never sees the other fields of
                // UseNessageBean.
                view.showNearStationData(nearStationBeen.getData().getList());
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String error) {
                view.dissLoading();
                view.showErrMsg(error);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });


    }


    @Override
    public void getDelectNearStation(Context context, List<String> msgIdList) {
        // One deleteAll per id with messageId as the where argument; an empty list deletes nothing
        // but the view is still notified, and a repeated id simply matches no rows the second
        // time.
        for (int z = 0; z < msgIdList.size(); z++) {//删除本地保存的消息
            Log.d("xgDelectmsgIdList", msgIdList.get(z) + "");
            DataSupport.deleteAll(UseNessageSaveBean.class, "messageId=?", msgIdList.get(z));
        }
        // findAll loads every remaining stored message only to log how many are left.
        Log.d("xgDelect", DataSupport.findAll(UseNessageSaveBean.class).size() + "");
        // The empty string is the only payload; the view is told deletion finished however many
        // rows matched.
        view.showDelectNearStation("");
    }


    @Override
    public void getDelectDialog(final Activity activity) {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.pop_user, null);
        // Example: on a 1080-pixel-wide display the content view's minimum width becomes 864
        // pixels, 0.8 times the width.
        dialogView.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        final Dialog dialog = new Dialog(activity, R.style.AlarmDialog);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));
        dialog.show();
        // The buttons are looked up on the dialog after setContentView and show, so they resolve
        // from the inflated pop_user layout.
        Button btn_cance = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        tv_msg.setText("确认删除所选信息吗？");
        // Listeners are attached only when both buttons exist; if either lookup fails, neither
        // button gets a listener.
        if (btn_cance != null && btn_sure != null) {
            btn_cance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    view.showCancleDelectDialog();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    view.showCommitDelectDialog();
                }
            });
        }

    }
}
