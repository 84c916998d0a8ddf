package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * Test-drive booking form (name, phone, car model, date). The app's server offers no test-drive
 * request, so the booking is kept on the device per user and shown here.
 */
public class SubscribeTestDrivingActivity extends ToobarBaseActivity {
    private EditText etName, etPhone, etCar, etDate;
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
        etPhone.setText(UseUtils.getUsePhone(this));
        showBooked();
        findViewById(R.id.btn_test_drive_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private String key() {
        return "testDrive" + UseUtils.getUseID(this);
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String car = etCar.getText().toString().trim();
        String date = etDate.getText().toString().trim();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(car) || StringUtils.isEmpty(date)) {
            ToastUtils.showShort(this, "请填写完整的预约信息");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort(this, "请输入正确的手机号");
        } else {
            SharedPreferencesUtils.setParam(this, key(), name + "，" + phone + "，" + car + "，" + date);
            ToastUtils.showShort(this, "预约成功");
            showBooked();
        }
    }

    private void showBooked() {
        String booked = (String) SharedPreferencesUtils.getParam(this, key(), "");
        tvBooked.setText(StringUtils.isEmpty(booked) ? "" : "已预约：" + booked);
    }
}
