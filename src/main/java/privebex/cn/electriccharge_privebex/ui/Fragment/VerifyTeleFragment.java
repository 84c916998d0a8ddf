/*
 * Lets the signed-in user prove they hold their current phone number with an SMS code. The
 * get-code view posts the user's id and phone to the send endpoint. On success that view is
 * disabled, and a background thread posts a once-per-second countdown to the main-thread handler,
 * which re-enables the view at 1. The confirm button posts the typed code to the check endpoint
 * and, on success, calls succeed on the host activity, which must implement onVerityListener. The
 * counting thread, the handler and onDestroy share isThreadRun: the thread loops while it holds,
 * and the others clear it to stop the loop.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class VerifyTeleFragment extends Fragment implements View.OnClickListener{

    public static final String url = "https://app.charging-service.example:9001/phone/sysapi/user/oldsmscode.p";

    @Bind(R.id.tv_fragment_verity_sms_number)
    TextView tvFragmentVeritySmsNumber;
    @Bind(R.id.et_fragment_verity_sms_sms)
    EditText etFragmentVeritySmsSms;
    @Bind(R.id.tv_fragment_verity_sms_get_sms)
    TextView tvFragmentVeritySmsGetSms;
    @Bind(R.id.lin_fragment_verity_sms_sms)
    LinearLayout linFragmentVeritySmsSms;
    @Bind(R.id.tv_fragment_verity_sms_hint)
    TextView tvFragmentVeritySmsHint;
    @Bind(R.id.btn_fragment_verity_sms_confirm)
    Button btnFragmentVeritySmsConfirm;

    /**
     * Cleared by the handler when the count reaches 1 and by onDestroy; the counting thread sets
     * it back to true when it starts.
     */
    private boolean isThreadRun = true;
    onVerityListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_verifytele, container, false);
        ButterKnife.bind(this, view);
        // Replaces the debouncing listener the binder has just installed on this view, so its
        // clicks now reach onClick directly.
        tvFragmentVeritySmsGetSms.setOnClickListener(this);
        // Shows the number that both requests send, read from the stored current user.
        tvFragmentVeritySmsNumber.setText(new User(getActivity()).getCurrentUser().getPhone());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // After onDestroyView the bound views are null while the counting thread may still be
            // posting; the message is dropped, but a count of 1 still stops the loop.
            if(tvFragmentVeritySmsGetSms == null){
                if(msg.arg1 == 1){
                    isThreadRun = false;
                }
                return;
            }
            // Example: the thread posts 59, 58 and so on, one per second, so the label reads "59
            // s" down to "1 s". At 1 the view becomes clickable again with its original label and
            // blue background.
            tvFragmentVeritySmsGetSms.setText(msg.arg1 + " s");
            if(msg.arg1 == 1){
                isThreadRun = false;
                tvFragmentVeritySmsGetSms.setClickable(true);
                tvFragmentVeritySmsGetSms.setText("获取验证码");
                tvFragmentVeritySmsGetSms.setBackgroundResource(R.drawable.btn_blue_selector);
            }

        }
    };


    public interface onVerityListener{
        void succeed();
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement onVerityListener; a
        // successful confirm calls through this reference.
        listener = (onVerityListener) activity;
    }

    @Override
    @OnClick({R.id.tv_fragment_verity_sms_get_sms, R.id.btn_fragment_verity_sms_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_fragment_verity_sms_get_sms:
                JSONObject json = new JSONObject();
                json.put("userId",new User(getActivity()).getCurrentUser().getUUID());
                json.put("phoneNumber",new User(getActivity()).getCurrentUser().getPhone());
                HttpGetInfomation.sendVolleyJson(getActivity(), json.toString(), url, new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json) throws Exception {
                        // The reply can arrive after the fragment has left its activity; without
                        // this check, the getActivity() calls below would return null.
                        if(getActivity() == null){
                            return;
                        }
                        if(json.getString("resultCode") != null && json.getString("resultCode").equals(StatusCode.SUCCESS_CODE)){
                            ToastUtils.show(getActivity().getApplicationContext(),"短信发送成功");
                            tvFragmentVeritySmsGetSms.setClickable(false);
                            tvFragmentVeritySmsGetSms.setBackgroundResource(R.drawable.btn_main_activity_gray_normal);

                            //启动倒计时线程
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    int  i[] = new int[1];
                                    isThreadRun = true;
                                    i[0] = 59;
                                    // Sends the current count, waits a second, then decrements.
                                    // The count itself is never tested here, so the loop ends only
                                    // when the handler or onDestroy clears isThreadRun.
                                    while(isThreadRun){
                                        Message msg = new Message();
                                        msg.arg1 = i[0];
                                        handler.sendMessage(msg);
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        i[0]--;
                                    }
                                }
                            }).start();

                        }else{
                            ToastUtils.show(getActivity().getApplicationContext(), json.getString("msg"));
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.btn_fragment_verity_sms_confirm:
                String smsCode = etFragmentVeritySmsSms.getText().toString().trim();
                // An empty or whitespace-only code is rejected locally with a prompt, and no
                // request is sent.
                if(StringUtils.isEmpty(smsCode)) {
                    ToastUtils.show(getActivity(), getString(R.string.input_sms));
                    break;
                }else{
                    verfiSmsCode(smsCode);
                }
                break;
        }
    }

    /**
     * Shows a progress dialog while checking; both callbacks dismiss it, so it does not stay up
     * after a reply or a network error.
     */
    private void verfiSmsCode(String smsCode) {
        final String urlVerf = "https://app.charging-service.example:9001/phone/sysapi/user/checkoldsms.p";
        final ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
        processDialogUtils.showProgressDialog(getActivity(),"验证中");
        JSONObject json = new JSONObject();
        json.put("userId",new User(getActivity()).getCurrentUser().getUUID());
        json.put("phoneNumber",new User(getActivity()).getCurrentUser().getPhone());
        json.put("smscode",smsCode);
        HttpGetInfomation.sendVolleyJson(getActivity(), json.toString(), urlVerf, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject json) throws Exception {
                processDialogUtils.dissmissProgressDialog();

                if(json.getString("resultCode") != null && json.getString("resultCode").equals(StatusCode.SUCCESS_CODE)){
                    // Hands the result to the host activity through the listener stored in
                    // onAttach.
                    listener.succeed();

                }else if(getActivity() != null){
                    ToastUtils.show(getActivity().getApplicationContext(), json.getString("msg"));
                }
            }

            @Override
            public void onError() {
                processDialogUtils.dissmissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop, so the thread exits at its next check, within about a second.
        isThreadRun = false;
    }
}
