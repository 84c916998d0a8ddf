/*
 * Lets the signed-in user change their phone number in two steps. First it requests an SMS code
 * for the new number, then it submits the number together with that code. Each step posts a JSON
 * body carrying the current user's UUID through HttpGetInfomation and treats a resultCode equal to
 * StatusCode.SUCCESS_CODE as success. After a code is sent, a background thread feeds one count
 * per second to the handler, which drives a countdown on the get-code view. The thread and handler
 * share the isThreadRun flag to stop it. A successful change refreshes the stored user info, posts
 * a MsgInfoEvent and finishes the host activity.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgInfoEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class NewTeleFragment extends Fragment {

    /**
     * 获取新手机号验证码接口
     */
    public static final String url = "https://app.evcharge.example:9001/phone/sysapi/user/newsmscode.p";
    @Bind(R.id.et_fragment_verity_sms_number)
    EditText etFragmentVeritySmsNumber;
    @Bind(R.id.et_fragment_new_sms_sms)
    EditText etFragmentNewSmsSms;
    @Bind(R.id.tv_fragment_new_sms_get_sms)
    TextView tvFragmentNewSmsGetSms;
    @Bind(R.id.lin_fragment_new_sms_sms)
    LinearLayout linFragmentNewSmsSms;
    @Bind(R.id.tv_fragment_new_sms_hint)
    TextView tvFragmentNewSmsHint;

    /**
     * Stop flag for the countdown loop. Each new countdown thread sets it to true, and the handler
     * clears it once the count reaches 1. onDestroy also clears it.
     */
    private boolean isThreadRun = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_tele, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Accepts any string of exactly 11 characters; the characters are not checked to be digits. A
     * null argument throws, but callers pass trimmed EditText text, which is never null.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles.length() == 11;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null. The null checks in onSuccess and in the
        // handler depend on this for responses or ticks that arrive late.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop after its current sleep. Messages already queued still reach the
        // handler, which skips the view work because the view fields are null by then.
        isThreadRun = false;
    }

    @OnClick({R.id.tv_fragment_new_sms_get_sms, R.id.btn_fragment_new_sms_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fragment_new_sms_get_sms:
                // Only the length of the trimmed number is checked before the code request goes
                // out.
                if (!isMobileNO(etFragmentVeritySmsNumber.getText().toString().trim())) {
                    ToastUtils.show(getActivity().getApplicationContext(), "请填写有效手机号");
                    return;
                }

                final JSONObject json = new JSONObject();
                json.put("userId", new User(getActivity()).getCurrentUser().getUUID());
                json.put("phoneNumber", etFragmentVeritySmsNumber.getText().toString().trim());
                HttpGetInfomation.sendVolleyJson(getActivity(), json.toString(),
                        url, new HttpGetInfomation.VolleyJsonCallback() {

                            @Override
                            public void onSuccess(JSONObject json) throws Exception {
                                // The response can arrive after the fragment is detached or its
                                // view is destroyed; in either case nothing is touched.
                                if (getActivity() == null || tvFragmentNewSmsGetSms == null) {
                                    return;
                                }
                                if (json.getString("resultCode") != null && json.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                                    ToastUtils.show(getActivity().getApplicationContext(), "短信发送成功");
                                    // The view stays disabled and grey until the handler receives
                                    // a count of 1 and restores it.
                                    tvFragmentNewSmsGetSms.setClickable(false);
                                    tvFragmentNewSmsGetSms.setBackgroundResource(R.drawable.btn_main_activity_gray_normal);

                                    // 每秒发送一次倒计时，由 handler 计到 1 时停止
                                    new Thread(new Runnable() {

                                        @Override
                                        public void run() {
                                            isThreadRun = true;
                                            // The count starts at 59. Each pass sends the current
                                            // value, sleeps about 1 s and then decrements. The
                                            // view therefore shows 59, 58, … 1, about a second
                                            // apart. After sending 1, the thread sleeps,
                                            // decrements to 0 and then exits, because the handler
                                            // has cleared the flag in the meantime.
                                            final int[] i = {59};
                                            while (isThreadRun) {
                                                // A fresh Message on each tick carries the count in
                                                // arg1.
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


                                } else {
                                    ToastUtils.show(getActivity().getApplicationContext(), json.getString("msg"));
                                }
                            }

                            @Override
                            public void onError() {


                            }
                        });

                break;

            case R.id.btn_fragment_new_sms_confirm:
                // Both inputs are trimmed here; all validation happens in verifyNewPhoneNumber.
                verifyNewPhoneNumber(etFragmentVeritySmsNumber.getText().toString().trim(),
                        etFragmentNewSmsSms.getText().toString().trim());
                break;
        }
    }

    /**
     * Checks the number and then the code, showing a toast on the first failure. If both pass, it
     * posts the user id, number and code with a progress dialog shown. Both callbacks dismiss the
     * dialog before anything else, so the dialog is closed even when the activity is already gone.
     */
    private void verifyNewPhoneNumber(final String newPhoneNumber, String sms) {
        final ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
        // Applies the same 11-character rule as isMobileNO, and also rejects empty text.
        if (StringUtils.isEmpty(newPhoneNumber) || newPhoneNumber.length() != 11) {
            ToastUtils.show(getActivity(), getString(R.string.error_invalid_email));
        } else if (StringUtils.isEmpty(sms)) {
            ToastUtils.show(getActivity(), getString(R.string.input_sms));
        } else {
            processDialogUtils.showProgressDialog(getActivity(), "验证中");
            JSONObject json = new JSONObject();
            json.put("userId", new User(getActivity()).getCurrentUser().getUUID());
            json.put("phoneNumber", newPhoneNumber);
            json.put("smscode", sms);
            HttpGetInfomation.sendVolleyJson(getActivity(), json.toString(),
                    "https://app.evcharge.example:9001/phone/sysapi/user/changphone.p", new HttpGetInfomation.VolleyJsonCallback() {

                        @Override
                        public void onSuccess(JSONObject json) throws Exception {
                            processDialogUtils.dissmissProgressDialog();
                            if (getActivity() == null) {
                                return;
                            }
                            // resultCode is tested for null first, so a response missing that key
                            // falls through to the else branch and shows its msg.
                            if (json.getString("resultCode") != null && json.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                                // The event is posted before finish, with type "3" and the new
                                // number, so subscribers receive the new number while this
                                // activity is still alive.
                                UserManager.freshUserInfo(new User(getActivity()).getCurrentUser().getUUID(), getActivity());
                                ToastUtils.show(getActivity().getApplicationContext(), "修改手机号成功");
                                EventBus.getDefault().post(new MsgInfoEvent("3", newPhoneNumber));
                                getActivity().finish();
                            } else {
                                ToastUtils.show(getActivity().getApplicationContext(), json.getString("msg"));
                            }
                        }

                        @Override
                        public void onError() {
                            processDialogUtils.dissmissProgressDialog();
                        }
                    });

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. The countdown thread's messages are handled there, which lets them
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The flag is cleared for any count at or below 1, even when the view is already gone.
            // The view itself is reset only when the count is exactly 1.
            if (msg.arg1 <= 1) {
                isThreadRun = false;
            }
            if (tvFragmentNewSmsGetSms != null) {
                tvFragmentNewSmsGetSms.setText(msg.arg1 + " s");
                // At a count of 1, the text is first set to "1 s" and then immediately replaced by
                // the get-code label. The view becomes clickable again and its blue background is
                // restored.
                if (msg.arg1 == 1) {
                    isThreadRun = false;
                    tvFragmentNewSmsGetSms.setClickable(true);
                    tvFragmentNewSmsGetSms.setText("获取验证码");
                    tvFragmentNewSmsGetSms.setBackgroundResource(R.drawable.btn_blue_selector);
                }
            }
        }
    };
}
