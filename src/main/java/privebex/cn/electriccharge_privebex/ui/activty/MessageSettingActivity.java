/*
 * Shows four message switches and keeps them in step with the server. findView first restores each
 * switch from the ACache copy, the request in onCreate fetches the server values, and the handler
 * applies them and refreshes the cache. Listeners are attached in init, removed while the loaded
 * values are set, then reattached through onEvent. After that, each toggle posts the state of all
 * four switches at once through HttpGetInfomation.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.MessgeCotrol;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;

/**
 * 消息设定界面
 */
public class MessageSettingActivity extends BaseActivity implements  CompoundButton.OnCheckedChangeListener {

    public static final String urlGetSetting = "https://app.charging.example:9001/phone/appapi/system/infoConfigGet.p";
    public static final String urlUpdateSetting = "https://app.charging.example:9001/phone/appapi/system/infoConfigSet.p";

    private ToggleButton tbtnStake;
    private ToggleButton tbtnService;
    private ToggleButton tbtnStakeUpdate;
    private ToggleButton tbtnSystem;

    private User user;
    private ACache ache;

    private MessgeCotrol msgContol;
    private Handler handle;
    private boolean update = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        setTitle("消息设置");

        // The reply is forwarded as a Message with what 104, the only code this Handler acts on.
        handle = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 104:
                        msgContol = (MessgeCotrol) msg.obj;
                        // Listeners are detached while the loaded states are applied, so
                        // nothing is posted back here.
                        tbtnService.setOnCheckedChangeListener(null);
                        tbtnStake.setOnCheckedChangeListener(null);
                        tbtnStakeUpdate.setOnCheckedChangeListener(null);
                        tbtnSystem.setOnCheckedChangeListener(null);
                        tbtnService.setChecked(getStatus(msgContol.getNoteservice()));
                        // Each raw value is cached under its switch's name, so the next onCreate's
                        // findView can show it before the request returns.
                        ache.put("tbtnService",msgContol.getNoteservice());
                        tbtnStakeUpdate.setChecked(getStatus(msgContol.getAddstake()));
                        ache.put("tbtnStakeUpdate",msgContol.getAddstake());
                        tbtnStake.setChecked(getStatus(msgContol.getWininfo()));
                        ache.put("tbtnStake",msgContol.getWininfo());
                        tbtnSystem.setChecked(getStatus(msgContol.getNotesystem()));
                        ache.put("tbtnSystem",msgContol.getNotesystem());
                        // Reattaching only after all four setChecked calls means just later user
                        // taps reach onUpdata.
                        onEvent();
                        break;
                }
            }
        };

        user = new User(this);
        ache = ACache.get(this);
        // init runs before the request is sent. Its cache restore happens before onEvent attaches
        // listeners, so restoring posts nothing.
        init();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", user.getCurrentUser().getUUID());
        //获取消息设置状态
        HttpGetInfomation.sendVolleyJson(this, jsonObject + "", urlGetSetting, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) throws Exception {
                // ElectricObject parses the reply text, and getMessgeCotrol supplies the settings
                // object handed to the handler.
                ElectricObject electricObject = new ElectricObject(result.toString());
                Message msg = new Message();
                msg.what = 104;
                msg.obj = electricObject.getMessgeCotrol();
                handle.sendMessage(msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * True only for exactly "1"; null, empty or any other value means off.
     */
    private boolean getStatus(String note) {
        return (!StringUtils.isEmpty(note) && "1".equals(note));
    }

    private void init() {
        findView();
        onEvent();
    }

    private void onEvent() {
        tbtnService.setOnCheckedChangeListener(this);
        tbtnStake.setOnCheckedChangeListener(this);
        tbtnStakeUpdate.setOnCheckedChangeListener(this);
        tbtnSystem.setOnCheckedChangeListener(this);
    }

    /**
     * A switch with no cached value keeps its layout state.
     */
    private void findView() {
        tbtnService = (ToggleButton) findViewById(R.id.tbtn_activity_message_setting_servicewarm);
        if (ache.getAsString("tbtnService") != null) {
            tbtnService.setChecked(getStatus(ache.getAsString("tbtnService")));
        }
        tbtnStake = (ToggleButton) findViewById(R.id.tbtn_activity_message_setting_stakewarm);
        if (ache.getAsString("tbtnStake") != null) {
            tbtnStake.setChecked(getStatus(ache.getAsString("tbtnStake")));
        }
        tbtnSystem = (ToggleButton) findViewById(R.id.tbtn_activity_message_setting_systemwarm);
        if (ache.getAsString("tbtnSystem") != null) {
            tbtnSystem.setChecked(getStatus(ache.getAsString("tbtnSystem")));
        }
        tbtnStakeUpdate = (ToggleButton) findViewById(R.id.tbtn_activity_message_setting_stakeupdate);
        if (ache.getAsString("tbtnStakeUpdate") != null) {
            tbtnStakeUpdate.setChecked(getStatus(ache.getAsString("tbtnStakeUpdate")));
        }
    }

    /**
     * Sends all four switch states as "1" or "0" plus userid, not just the one that changed. Both
     * callbacks are empty, so the switches stay as toggled whatever the reply.
     */
    protected void onUpdata() {
        // update is set on the first toggle and never cleared, so this check only skips calls made
        // before any toggle.
        if (update) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("addstake", setTbtnStatus(tbtnStakeUpdate.isChecked()));
            jsonObject.put("noteservice", setTbtnStatus(tbtnService.isChecked()));
            jsonObject.put("wininfo", setTbtnStatus(tbtnStake.isChecked()));
            jsonObject.put("notesystem", setTbtnStatus(tbtnSystem.isChecked()));
            jsonObject.put("userid", user.getCurrentUser().getUUID());
            HttpGetInfomation.sendVolleyJson(this, jsonObject + "", urlUpdateSetting, new HttpGetInfomation.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject result) throws Exception {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Maps a checked state to the server's code: true gives "1", false gives "0".
     */
    public String setTbtnStatus(boolean tbtnStatus) {
        return tbtnStatus ? "1" : "0";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any of the four switches lands here; which one changed doesn't matter, because onUpdata
        // sends them all.
        update = true;
        onUpdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
