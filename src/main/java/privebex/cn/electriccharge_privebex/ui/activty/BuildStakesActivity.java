/*
 * Collects a request to build a charging stake and posts it to the server. initData sets the
 * title, binds the four input fields in findView and installs the submit handler in onEvents. That
 * handler validates the name, phone and address before Commit sends them with the user id as a
 * JSON body. The options menu adds one item that dials a fixed service number after checking the
 * call permission.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.CheckForAllUtils;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * Activity类的描述：
 * 发起建桩请求
 *
 */

public class BuildStakesActivity extends ToobarBaseActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    private EditText etExplain;
    /**
     * Built once when the class is initialised, from the IP held by NetworkPort at that moment
     * plus the building-info path.
     */
    public static final String urldingInfo = NetworkPort.INSTANCE.getIp() + "/phone/appapi/stake/buildingInfo.p";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("我要建桩");
        // findView assigns the EditText fields that the submit handler reads when clicked; both
        // run here, before any click can happen.
        findView();
        onEvents();
    }

    private void onEvents() {
        findViewById(R.id.btn_activity_buildstakes_commit).setOnClickListener(v -> {
            // Checks run in order and stop at the first failure with a long toast. The name and
            // address checks use the untrimmed length, so input of only spaces passes them. The
            // explanation is optional.
            if (etName.getText().toString().length() == 0) {// 姓名
                Toast.makeText(getApplicationContext(), "请填写您的姓名", Toast.LENGTH_LONG).show();
                return;
            }
            if (!CheckForAllUtils.isPhoneNumber(etPhone.getText().toString())) {// 检查手机号
                Toast.makeText(getApplicationContext(), "请填写正确的手机号", Toast.LENGTH_LONG).show();
                return;
            }

            if (etAddress.getText().toString().length() == 0) {// 建桩地址
                Toast.makeText(getApplicationContext(), "请填写建桩地址", Toast.LENGTH_LONG).show();
                return;
            }

            Commit();
        });
    }

    // 发送数据
    private void Commit() {
        // Name, phone and address are trimmed before sending, but the explanation is sent as
        // typed. jo + "" serialises the object to its JSON text.
        JSONObject jo = new JSONObject();
        jo.put("userid", UseUtils.getUseID(this));
        jo.put("address", etAddress.getText().toString().trim());
        jo.put("contacts", etName.getText().toString().trim());
        jo.put("explain", etExplain.getText().toString());
        jo.put("phone", etPhone.getText().toString().trim());
        // 注意:---此处进行提交后台操作
        HttpGetInfomation.sendVolleyJson(getApplicationContext(), jo + "", urldingInfo, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws Exception {
                // Only a result of exactly "success" closes the screen. Any other result shows the
                // server's error_remark.
                if (jsonObject.getString("result") != null && jsonObject.getString("result").equals("success")) {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error_remark"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void findView() {
        etName = (EditText) findViewById(R.id.tv_activity_buildstakes_name);
        etPhone = (EditText) findViewById(R.id.tv_activity_buildstakes_phone);
        etAddress = (EditText) findViewById(R.id.tv_activity_buildstakes_adress);
        etExplain = (EditText) findViewById(R.id.tv_activity_buildstakes_explain);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_build_stakes;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        // The first item of base_menu is reused as the contact entry by retitling it and making it
        // visible.
        menu.getItem(0).setTitle(getString(R.string.contract));
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    // 拨打电话
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.base_setting_one) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                    .parse("tel:" + "400-000-0000"));
            // ACTION_CALL needs CALL_PHONE at run time. Without the grant, the user is told to
            // enable it in settings and the item returns false without starting the call; the
            // permission is not requested here.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplication(), "请在设置里拨打电话权限", Toast.LENGTH_LONG).show();
                return false;
            }
            startActivity(intent);
        }
        // Other items, and the call item after the dialer starts, fall through to the base class
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
