/*
 * Edits either the user's nickname or the user's sex, depending on the "type" extra it is started
 * with. checkType picks the mode, shows the matching row and fills it from the "data" extra. In
 * sex mode the man and girl rows toggle isWoMan and swap the icons. Submit validates a nickname,
 * shows a progress dialog and calls putInfo, which posts the changed field to the server. On
 * success it broadcasts a MsgInfoEvent over EventBus, refreshes the stored user info and closes;
 * the dialog is dismissed in every outcome.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgInfoEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.CheckInputInfo;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.CleanableEditText;

public class AlterInfoActivity extends BaseActivity {
    @Bind(R.id.Tex_content)
    CleanableEditText TexContent;
    @Bind(R.id.activity_alter_iv_sex_man)
    ImageView activityAlterIvSexMan;
    @Bind(R.id.activity_alter_iv_sex_girl)
    ImageView activityAlterIvSexGirl;
    @Bind(R.id.relativeLayout_name)
    RelativeLayout relativeLayoutName;
    @Bind(R.id.relativeLayout_sex)
    RelativeLayout relativeLayoutSex;


    /**
     * True in nickname mode and false in sex mode. It is set once by checkType and read by onClick
     * and putInfo to choose which field to validate and send.
     */
    Boolean isSelectedName;
    /**
     * True when the woman option is chosen. It stays null in nickname mode, where it is only
     * reached through ternaries that first require isSelectedName to be false.
     */
    Boolean isWoMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alter_info);
        // Views must be bound before checkType, which reads and updates them.
        ButterKnife.bind(this);
        checkType();
    }

    private void checkType() {
        setTitle(getIntent().getStringExtra("type"));
        // The title and the mode both come from the same "type" extra. Any value other than the
        // nickname constant, including a missing one, selects sex mode.
        isSelectedName = MyInfomationActivity.MYINFOMATIONACTIVITY2_NAME.equals(getIntent().getStringExtra("type")) ? true : false;
        relativeLayoutName.setVisibility(isSelectedName == true ? View.VISIBLE : View.GONE);
        relativeLayoutSex.setVisibility(isSelectedName == true ? View.GONE : View.VISIBLE);
        if (isSelectedName) {
            TexContent.setText(getIntent().getStringExtra("data"));
            TexContent.setSelection(TexContent.getText().length());
        } else {
            // "2" means woman; any other value, including a missing extra, shows man as selected.
            // The chosen row gets xuanzhe and the other gets no_xuanzhe, the same pairing onClick
            // uses.
            isWoMan = "2".equals(getIntent().getStringExtra("data")) ? true : false;
            activityAlterIvSexMan.setImageDrawable(ContextCompat.getDrawable(this, isWoMan ? R.drawable.no_xuanzhe : R.drawable.xuanzhe));
            activityAlterIvSexGirl.setImageDrawable(ContextCompat.getDrawable(this, isWoMan==false ? R.drawable.no_xuanzhe : R.drawable.xuanzhe));
        }
    }

    private void putInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", new User(getApplicationContext()).getCurrentUser().getUUID());
        // Besides userid, the map carries exactly one changed field. For example, with woman
        // chosen in sex mode it sends usersex=2; with man chosen it sends usersex=1.
        map.put(isSelectedName == true ? "nickname" : "usersex", isSelectedName == true ? TexContent.getText().toString() : isWoMan == true ? "2" : "1");
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.charge-service.example:9001/phone/appapi/system/userModify.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {


                    @Override
                    public void onMyResponse(String s) {
                        // The body goes through MyOkHttputls.getInfo before JSON parsing. Only a
                        // result of "success" counts as success; anything else shows the server's
                        // error_remark.
                        JSONObject jsonObject = JSONObject.parseObject(MyOkHttputls.getInfo(s));
                        if ("success".equals(jsonObject.getString("result"))) {
                            ToastUtils.showShort(AlterInfoActivity.this, getString(R.string.alter_success));
                            // Listeners receive code "1" with the new nickname, or code "2" with
                            // the sex as the Chinese character for female or male, not the "2"/"1"
                            // sent to the server.
                            EventBus.getDefault().post(isSelectedName == true ? new MsgInfoEvent("1", TexContent.getText().toString()) : new MsgInfoEvent("2", isWoMan == true ? "女" : "男"));
                            UserManager.freshUserInfo(new User(getApplicationContext()).getCurrentUser().getUUID(), getApplicationContext());
                            finish();
                        }else {
                            ToastUtils.showShort(AlterInfoActivity.this,  jsonObject.getString("error_remark"));
                        }
                        // Reached on both branches, so the dialog shown in onClick is closed even
                        // after finish().
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void doErrorThings() {
                        // Request errors only close the dialog; the activity stays open with the
                        // entered value.
                        dissLoadingProgressDialog();
                    }
                });
    }


    @OnClick({R.id.alter_info_button_sumbit, R.id.activity_alter_sex_man, R.id.activity_alter_sex_girl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_alter_sex_man:
                isWoMan=false;
                activityAlterIvSexMan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuanzhe));
                activityAlterIvSexGirl.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_xuanzhe));
                break;
            case R.id.activity_alter_sex_girl:
                isWoMan=true;
                activityAlterIvSexMan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_xuanzhe));
                activityAlterIvSexGirl.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuanzhe));
                break;
            case R.id.alter_info_button_sumbit:
                if (isSelectedName) {   //修改昵称
                    // A nickname that fails CheckInputInfo.revampInformation stops here, before
                    // the dialog is shown or any request is sent. Sex changes skip this check.
                    if (!CheckInputInfo.revampInformation(this, TexContent.getText().toString())) {
                        break;
                    }
                }
                showLoadingProgressDialog(getString(R.string.altering));
                putInfo();
                break;
        }
    }
}
