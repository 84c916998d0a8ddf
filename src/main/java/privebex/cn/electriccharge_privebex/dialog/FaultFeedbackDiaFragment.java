/*
 * Shows a dialog anchored to the bottom of the screen that lists the stakes of one stake group,
 * loaded from the server, with a confirm button that closes it. onCreateView reads the group and
 * stake ids from the arguments. onViewCreated then attaches an adapter over dataBeanList and
 * starts the request, and the request callback fills that same list and refreshes the adapter. An
 * empty result closes the dialog with a toast, and a failed result code only shows the server
 * message.
 */
package privebex.cn.electriccharge_privebex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.StakeGroupListAdapter;
import privebex.cn.electriccharge_privebex.bean.StakeGroupListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MaxListView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class FaultFeedbackDiaFragment extends DialogFragment {

    MaxListView faultfeedbackDialogList;
    Button faultfeedbackDialogQueding;
    private StakeGroupListAdapter stakeGroupListAdapter;
    /**
     * Owned by the fragment and handed to the adapter; only the request callback adds to it, and
     * it notifies the adapter afterwards.
     */
    List<StakeGroupListBean.DataBean> dataBeanList =new ArrayList<>();
    /**
     * Both stay empty unless arguments are set; a bundle without a key sets the field to null, and
     * stakeGroupId is then sent as it is.
     */
    String stakeGroupId="";
    String stakeId="";

    public static FaultFeedbackDiaFragment newInstance() {
        return new FaultFeedbackDiaFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FaultFeedbackDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog的标题，需要在setContentView()之前
        dialog.setContentView(R.layout.layout_faultfeedback_dialog); //自定义布局
        // Touches outside the dialog do not close it; the confirm button dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window height is half the display height, truncated by the int cast; for example,
        // 1281 px gives 640 px.
        p.height = (int) (d.getHeight() * 0.5);


        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_faultfeedback_dialog, container, false);
        // Binding has to happen here so the list exists in onViewCreated; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        Bundle bundle =getArguments();
        if(bundle!=null){
            stakeId=bundle.getString("stakeId");
            stakeGroupId=bundle.getString("stakeGroupId");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stakeGroupListAdapter= new StakeGroupListAdapter( dataBeanList,getActivity());
        faultfeedbackDialogList.setDrawingCacheEnabled(true);
        faultfeedbackDialogList.setAdapter(stakeGroupListAdapter);
        faultfeedbackDialogList.setListViewHeight(DensityUtil.dip2px(getActivity(), 150));


        // The request starts only after the adapter is attached, so the callback's
        // notifyDataSetChanged has an adapter to refresh.
        intDataInternet(stakeGroupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Bound to the confirm button; it only closes the dialog and sends no selection back.
     */
    public void onClick() {
        dismiss();
    }
    private  void  intDataInternet(String  stakeGroupId){
        // 电桩下拉列表
        Map<String, String> map = new HashMap<>();
        map.put("stakeGroupId", stakeGroupId);

        // Posts the group id, encoded by getEncodeMap, with the saved token as a header, or the
        // empty default when no token is stored; the request is tagged with this fragment.
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlSearchStakebyGroup())
                .tag(this)
                .build()
                .execute(new MyStringCallback(getActivity()) {

                    @Override
                    public void onMyResponse(String response) {
                        StakeGroupListBean arrayBean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), StakeGroupListBean.class);
                        // A missing result code counts as a failure; the toast shows the server's
                        // msg and the dialog stays open.
                        if (arrayBean.getResultCode() == null || !arrayBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            ToastUtils.showPostEvaluatToast(getActivity().getApplicationContext(), arrayBean.getMsg().toString());
                        }else {
                            if(arrayBean.getData()!=null&&arrayBean.getData().size()>0){
                                dataBeanList.addAll(arrayBean.getData());
                                // Clears the check flag on every item in the list, including items
                                // added by an earlier response, so no item starts selected.
                                for (int i=0;i<dataBeanList.size();i++){
                                    dataBeanList.get(i).setCheck(false);
                                }
                                stakeGroupListAdapter.notifyDataSetChanged();
                            }else {
                                // An empty or missing data list closes the dialog and then informs
                                // the user with a toast.
                                dismiss();
                                ToastUtils.showPostEvaluatToast(getActivity().getApplicationContext(), "此电桩下暂无电枪……o(>_<)o");
                            }
                        }
                    }

                    // A request error adds nothing, and the dialog keeps its current list.
                    @Override
                    public void doErrorThings() {
                    }
                });
    }
}
