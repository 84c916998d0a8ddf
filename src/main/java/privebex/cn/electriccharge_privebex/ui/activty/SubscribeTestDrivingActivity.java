/*
 * Collects a test-drive booking from four fields, checks it locally and posts it with the user id
 * and token to the test-drive endpoint. initData binds the fields and pre-fills the phone from the
 * stored account; the submit button runs submit, which validates, builds the form map and, on a
 * reply, toasts the server's message and echoes the booking into tvBooked.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * Test-drive booking form (name, phone, car model, date), sent to the server, which keeps it; the
 * first booking with the account's phone earns the level rules' testDrivePoints (MyVipCenterActivity).
 */
public class SubscribeTestDrivingActivity extends ToobarBaseActivity {
    private EditText etName, etPhone, etCar, etDate;
    /**
     * Shows the last booking accepted on this screen; it is set only from the success callback.
     */
    private TextView tvBooked;

    @Override
    public int bindLayout() {
        return R.layout.activity_subscribe_test_driving;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("预约试驾");
        etName = (EditText) findViewById(R.id.et_test_drive_name);
        etPhone = (EditText) findViewById(R.id.et_test_drive_phone);
        etCar = (EditText) findViewById(R.id.et_test_drive_car);
        etDate = (EditText) findViewById(R.id.et_test_drive_date);
        tvBooked = (TextView) findViewById(R.id.tv_test_drive_booked);
        // Pre-filled from the account but still editable, and checked again on submit.
        etPhone.setText(UseUtils.getUsePhone(this));
        findViewById(R.id.btn_test_drive_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Each value is trimmed, so a field of only spaces counts as empty; the locals are final
        // so the callback can echo them.
        final String name = etName.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        final String car = etCar.getText().toString().trim();
        final String date = etDate.getText().toString().trim();
        // Completeness is checked before the phone, so with both problems only the completeness
        // toast appears.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(car) || StringUtils.isEmpty(date)) {
            ToastUtils.showShort(this, "请填写完整的预约信息");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort(this, "请输入正确的手机号");
        } else {
            // Values go as form parameters after MyOkHttputls encoding, not as JSON.
            Map<String, String> map = new HashMap<>();
            map.put("userId", UseUtils.getUseID(this));
            map.put("name", name);
            map.put("phone", phone);
            map.put("car", car);
            map.put("date", date);
            OkHttpUtils.post()
                    .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                    .params(MyOkHttputls.getEncodeMap(map))
                    .url(NetworkPortUrl.INSTANCE.getUrlSubscribeTestDriving())
                    .tag(this)
                    .build()
                    .execute(new MyNewStringCallback(this) {
                        @Override
                        public void onMyResponse(String response) {
                            // The reply is parsed as BaseResultEntity only to read msg for the
                            // toast.
                            ToastUtils.showShort(SubscribeTestDrivingActivity.this, new Gson().fromJson(response, BaseResultEntity.class).getMsg());
                            // Uses the submitted values captured above, not the fields' current
                            // text, which may have been edited since.
                            tvBooked.setText("已预约：" + name + "，" + phone + "，" + car + "，" + date);
                        }

                        @Override
                        public void doErrorCodeThings(String msg) {
                            ToastUtils.showShort(SubscribeTestDrivingActivity.this, msg);
                        }

                        // Nothing is shown for these two outcomes.
                        @Override
                        public void doNoneThings() {
                        }

                        @Override
                        public void doErrorThings() {
                        }
                    });
        }
    }
}
