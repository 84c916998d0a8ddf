/*
 * Keeps one loaded copy of the user's settings in setting and uses it as the only source for both
 * the screen and every save. Each toggle, priority pick or threshold entry edits that object,
 * redraws from it and posts all of it. Loading and saving go through the presenter. An error
 * reported while a copy exists drops that copy and loads it again. Logout and logoff send their
 * own HTTP post instead. On success they clear the local login and the push alias, then restart at
 * the login screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MySeetingBean;
import privebex.cn.electriccharge_privebex.bean.VersionBean;
import privebex.cn.electriccharge_privebex.bean.ZheKouEventBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MySettingContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MySettingPresenter;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.updata.DownloadManager;

/**
 * Settings: system and service message switches, the coupon/discount and time/amount priorities
 * (picked in ZheKouChouseActivity, which reports back through ZheKouEventBean), the low-balance
 * threshold, the update check, logout and account logoff. The settings are loaded (infoConfigGet),
 * again after a refusal, and the whole set is posted (infoConfigSet) after each change.
 */
public class MySettingActivity extends ToobarBaseActivity implements MySettingContract.View, View.OnClickListener {
    private MySettingPresenter presenter;
    /**
     * The loaded settings; null until infoConfigGet answered, and nothing is posted before.
     */
    private MySeetingBean.DataBean setting;
    private ImageView ivNoteSystem, ivNoteService;
    private TextView tvPriorityCP, tvPriorityTM;
    /**
     * The threshold text is copied into setting only when the keyboard's done action fires, not on
     * each keystroke.
     */
    private EditText etThreshold;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("设置");
        ivNoteSystem = (ImageView) findViewById(R.id.iv_setting_notesystem);
        ivNoteService = (ImageView) findViewById(R.id.iv_setting_noteservice);
        tvPriorityCP = (TextView) findViewById(R.id.tv_setting_priority_cp);
        tvPriorityTM = (TextView) findViewById(R.id.tv_setting_priority_tm);
        etThreshold = (EditText) findViewById(R.id.et_setting_threshold);
        ((TextView) findViewById(R.id.tv_setting_version)).setText("当前版本 " + SettingsActivity.getAppVersionName(this));
        // The listener goes on each row, and onClick switches on these same ids, so an id added
        // here also needs a case there.
        for (int id : new int[]{R.id.iv_setting_notesystem_row, R.id.iv_setting_noteservice_row, R.id.tv_setting_priority_cp_row,
                R.id.tv_setting_priority_tm_row, R.id.tv_setting_version_row, R.id.tv_setting_logout, R.id.tv_setting_logoff}) {
            findViewById(id).setOnClickListener(this);
        }
        etThreshold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions, and a done before the settings have loaded, change nothing.
                if (actionId == EditorInfo.IME_ACTION_DONE && setting != null) {
                    setting.setBeThreshold(etThreshold.getText().toString());
                    saveSetting();
                }
                // Returning false leaves the default handling of the done action in place.
                return false;
            }
        });
        // The presenter is created before registering and loading, so neither an event nor a reply
        // can reach saveSetting while it is still null.
        presenter = new MySettingPresenter(this);
        EventBus.getDefault().register(this);
        // Until this answers, setting is null and every editing path returns without change.
        loadSetting();
    }

    private void loadSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        presenter.getMySettingData(this, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_notesystem_row:
                if (setting != null) {
                    // The switch flips between "1" and "0". Any value other than "1", null
                    // included, counts as off and becomes "1".
                    setting.setNotesystem("1".equals(setting.getNotesystem()) ? "0" : "1");
                    // The screen is redrawn before the save so the new state shows at once; if the
                    // save is refused, showErrMsg reloads it later.
                    showSetting();
                    saveSetting();
                }
                break;
            case R.id.iv_setting_noteservice_row:
                if (setting != null) {
                    setting.setNoteservice("1".equals(setting.getNoteservice()) ? "0" : "1");
                    showSetting();
                    saveSetting();
                }
                break;
            case R.id.tv_setting_priority_cp_row:
                // The two rows send different extras, "one" for coupon/discount and "two" for
                // time/amount. The choice comes back through onZheKouEvent, not as an activity
                // result.
                startActivity(new Intent(this, ZheKouChouseActivity.class).putExtra(StatusCode.ZHeKou, "one"));
                break;
            case R.id.tv_setting_priority_tm_row:
                startActivity(new Intent(this, ZheKouChouseActivity.class).putExtra(StatusCode.ZHeKou, "two"));
                break;
            case R.id.tv_setting_version_row:
                Map<String, String> map = new HashMap<>();
                map.put("operatingsystem", "0");
                presenter.getCheckVersion(this, map);
                break;
            case R.id.tv_setting_logout:
                presenter.getLoginOut(this);
                break;
            case R.id.tv_setting_logoff:
                presenter.getLogoff(this);
                break;
        }
    }

    /**
     * The option picked in ZheKouChouseActivity: "1" coupon first, "2" discount first, "3" time
     * first, "4" amount first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZheKouEvent(ZheKouEventBean event) {
        if (setting == null) {
            return;
        }
        // E.g. "2" sets priorityRuleCP to "1", which showSetting shows as 折扣活动优先. An unknown type
        // returns before any redraw or save.
        switch (event.getType()) {
            case "1":
                setting.setPriorityRuleCP("0");
                break;
            case "2":
                setting.setPriorityRuleCP("1");
                break;
            case "3":
                setting.setPriorityRuleTM("0");
                break;
            case "4":
                setting.setPriorityRuleTM("1");
                break;
            default:
                return;
        }
        showSetting();
        saveSetting();
    }

    @Override
    public void showMySettingData(String message) {
        MySeetingBean bean = new Gson().fromJson(message, MySeetingBean.class);
        // A reply without data leaves setting null, so edits stay disabled and nothing is posted.
        if (bean.getData() != null) {
            setting = bean.getData();
            // The threshold text is set only on load, so later redraws never overwrite what the
            // user is typing.
            etThreshold.setText(setting.getBeThreshold());
            showSetting();
        }
    }

    private void showSetting() {
        // Each switch icon shows open only for exactly "1", the same reading the toggle in onClick
        // uses.
        ivNoteSystem.setImageDrawable(ContextCompat.getDrawable(this, "1".equals(setting.getNotesystem()) ? R.drawable.open : R.drawable.close));
        ivNoteService.setImageDrawable(ContextCompat.getDrawable(this, "1".equals(setting.getNoteservice()) ? R.drawable.open : R.drawable.close));
        // Only "0" means coupon first and time first; any other value, null included, shows the
        // other option.
        tvPriorityCP.setText("0".equals(setting.getPriorityRuleCP()) ? "优惠券优先" : "折扣活动优先");
        tvPriorityTM.setText("0".equals(setting.getPriorityRuleTM()) ? "时间优先" : "金额优先");
    }

    private void saveSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        // Concatenating with "" means a null switch value is sent as the text "null" instead of
        // throwing.
        map.put("notesystem", "" + setting.getNotesystem());
        map.put("noteservice", "" + setting.getNoteservice());
        // Empty or null wininfo, addstake and beThreshold are sent as "0", so each key carries a
        // value. This screen never edits wininfo or addstake, so their loaded values are passed
        // back as they are.
        map.put("wininfo", StringUtils.isEmpty(setting.getWininfo()) ? "0" : setting.getWininfo());
        map.put("addstake", StringUtils.isEmpty(setting.getAddstake()) ? "0" : setting.getAddstake());
        // The priorities are sent as "0" or "1": anything other than "0" goes as "1", the same
        // reading showSetting uses.
        map.put("priorityRuleCP", "0".equals(setting.getPriorityRuleCP()) ? "0" : "1");
        map.put("priorityRuleTM", "0".equals(setting.getPriorityRuleTM()) ? "0" : "1");
        map.put("beThreshold", StringUtils.isEmpty(setting.getBeThreshold()) ? "0" : setting.getBeThreshold());
        // Every post carries all the fields, not only the one that changed.
        presenter.getHeadMessageSet(this, map);
    }

    /**
     * The server answered the check; DownloadManager compares the versions and offers the
     * download, or says the app is up to date.
     */
    @Override
    public void showCheckVersion(VersionBean versionBean) {
        // The reply object is not passed on; DownloadManager receives only this context and a
        // false flag.
        new DownloadManager(this, false).checkDownload();
    }

    @Override
    public void showLoginOut() {
        // Called by the presenter after getLoginOut; leave then sends the post to the logout URL
        // itself.
        leave(NetworkPortUrl.INSTANCE.getUrlLogout(), "已退出登录");
    }

    @Override
    public void showLogoff() {
        leave(NetworkPortUrl.INSTANCE.getUrlLogoff(), "账户已注销");
    }

    /**
     * Logout and logoff: once the server agrees, the login and the push alias are cleared here and
     * the login screen opens in place of every screen.
     */
    private void leave(String url, final String done) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        // The token header is read from shared preferences at call time and defaults to an empty
        // string. The parameters go through MyOkHttputls.getEncodeMap, and tag(this) labels the
        // request with this activity.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(url)
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        dissLoading();
                        // Local state is cleared only here. On an error code, an empty reply or a
                        // failure, the user stays logged in and only the loading dialog closes.
                        UserManager.logout(MySettingActivity.this);
                        SharedPreferencesUtils.setParam(MySettingActivity.this, StatusCode.You_Hui_JUan, false);
                        ToastUtils.showShort(MySettingActivity.this, done);
                        // An empty alias and tag make setAlias delete the push alias and clear the
                        // tags, so the old user's alias no longer points at this device.
                        new WorkAvailable(MySettingActivity.this).setAlias("", "");
                        // as MyInfomationActivity's logout: the screens below, the old user's, close
                        startActivity(new Intent(MySettingActivity.this, PrepareLoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void doErrorCodeThings(String msg) {
                        dissLoading();
                        showErrMsg(msg);
                    }

                    @Override
                    public void doNoneThings() {
                        dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        dissLoading();
                    }
                });
    }

    @Override
    public void showErrMsg(String message) {
        ToastUtils.showPostEvaluatToast(this, message);
        // A failure while setting is still null, such as during the first load, only shows the
        // toast; the load is not retried here.
        if (setting != null) {
            // a refused save: the settings are shown again as the server keeps them, so that the
            // refused value is not posted with later changes
            setting = null;
            loadSetting();
        }
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy dismisses the dialogs first. Unregistering then stops ZheKouEventBean
        // deliveries to the closed screen, and the presenter is released last.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDestroyView();
    }
}
