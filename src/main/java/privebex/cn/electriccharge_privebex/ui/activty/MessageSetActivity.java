/*
 * Loads the user's message and discount-rule settings from the server, shows them as switch icons,
 * rule labels and a threshold label, lets the user change them on screen, and posts the full set
 * when the screen stops. getMessage fills server_set, syse_set, priorityRuleC, priorityRuleTM and
 * the hidden editText, then sets loaded. Click handlers change only those fields and their labels,
 * and onStop hands them to setMessage. The threshold stays a label until tapped, then is swapped
 * for editText, whose text is what setMessage sends.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.BottomMenuDialog;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * Screen for the two notification switches, the two discount priority rules and the threshold.
 * Settings are loaded once in onCreate and the whole set is posted back on every onStop once
 * loading has succeeded.
 */
public class MessageSetActivity extends BaseActivity {

    /**
     * Rule codes are kept as the strings sent to the server. These defaults are never posted
     * before a successful load reply has replaced them.
     */
    String priorityRuleC = "1";
    String priorityRuleTM = "0";
    /**
     * Both hold 0 or 1 and start at the int default 0. No save happens until a successful load
     * reply has set them.
     */
    int server_set , syse_set;
    /**
     * Read by onStop; only the success branch of the load reply sets it to true, and nothing
     * resets it.
     */
    boolean loaded;
    @Bind(R.id.iv_alarm_tye_server_set)
    ImageView ivAlarmTyeServerSet;
    @Bind(R.id.iv_alarm_tye_syse_set)
    ImageView ivAlarmTyeSyseSet;
    @Bind(R.id.iv_alarm_tv_zhekou1_set)
    TextView ivAlarmTvZhekou1Set;
    @Bind(R.id.iv_alarm_tv_zhekoutime_set)
    TextView ivAlarmTvZhekoutimeSet;
    @Bind(R.id.iv_alarm_TextView_yuefaset)
    TextView ivAlarmTextViewYuefaset;
    /**
     * Looked up with findViewById instead of being bound; it holds the threshold value that
     * setMessage sends, whether or not it was ever shown.
     */
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        // Must follow setContentView so the bound ids exist, and precede getMessage, whose reply
        // writes to the bound views.
        ButterKnife.bind(this);
        setTitle("通用设置");
        // Found before initPreferences so the load reply can fill it; setMessage reads it later.
        editText = (EditText) findViewById(R.id.alarm_EditText_yuefaset);
        initPreferences();
    }

    private void initPreferences()
    {
        // The dialog is dismissed by getMessage's callbacks, both on error and after a parsed
        // reply.
        showLoadingProgressDialog("请求中");
        getMessage();
    };

    /**
     * Posts the whole set in one request: the two notification flags passed in, the threshold read
     * from editText at call time, both rule codes from fields, and addstake and wininfo fixed at
     * "0". For example, server_set 1 and syse_set 0 arrive as noteservice "1" and notesystem "0".
     * The map passes through MyOkHttputls.getEncodeMap, and the token saved in shared preferences
     * goes in a header.
     */
    private void setMessage(String noteservice,String notesystem)
    {
        Map<String, String> map = new HashMap<>();
        map.put("userid", new User(this).getCurrentUser().getUUID());
        map.put("addstake", "0");
        map.put("noteservice", noteservice);
        map.put("notesystem", notesystem);
        map.put("wininfo", "0");
        map.put("beThreshold", editText.getText().toString());
        map.put("priorityRuleCP", priorityRuleC);
        map.put("priorityRuleTM", priorityRuleTM);
        // Tagging the request with the activity lets OkHttpUtils cancel it by that tag.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.charging.example:9001/phone/appapi/system/infoConfigSet.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        // WorkAvailable's connectivity check picks the toast: a server-side
                        // problem when the network is up, a connection problem when it is not.
                        if (WorkAvailable.isNetworkAvailable(MessageSetActivity.this)){
                            ToastUtils.showShort(MessageSetActivity.this,"后台数据异常请稍后重试");
                        }else {
                            ToastUtils.showShort(MessageSetActivity.this,"网络连接异常");
                        }
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // The body is unwrapped by MyOkHttputls.getInfo before parsing; a success
                        // shows nothing, and any other result toasts the server's error_remark.
                        JSONObject jsonObject = JSONObject.parseObject(MyOkHttputls.getInfo(response));
                        if (!"success".equals(jsonObject.getString("result"))) {
                            ToastUtils.showShort(MessageSetActivity.this, jsonObject.getString("error_remark"));
                        }
                    }
                });
    }

    /**
     * Requests the current settings with only userid in the body and the same token header as
     * setMessage.
     */
    private void getMessage()
    {
        Map<String, String> map = new HashMap<>();
        map.put("userid", new User(this).getCurrentUser().getUUID());
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.charging.example:9001/phone/appapi/system/infoConfigGet.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        // On error only the dialog is closed; loaded stays false and the views
                        // keep their layout defaults.
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(MyOkHttputls.getInfo(response));
                        // A missing result counts as failure too; error_remark is toasted and no
                        // field is changed.
                        if (jsonObject.getString("result") == null || !jsonObject.getString("result").equals("success")) {
                            ToastUtils.showShort(MessageSetActivity.this, jsonObject.getString("error_remark"));
                        }else {

                            // A flag is on only for the exact string "1"; anything else, including
                            // an absent key, is off. For example, notesystem "0" or null gives
                            // syse_set 0 and the close icon.
                            if ("1".equals(jsonObject.getString("notesystem"))) {
                                syse_set = 1;
                                ivAlarmTyeSyseSet.setImageDrawable(ContextCompat.getDrawable(MessageSetActivity.this, R.drawable.open));
                            } else {
                                syse_set = 0;
                                ivAlarmTyeSyseSet.setImageDrawable(ContextCompat.getDrawable(MessageSetActivity.this, R.drawable.close));
                            }
                            if ("1".equals(jsonObject.getString("noteservice"))) {
                                server_set = 1;
                                ivAlarmTyeServerSet.setImageDrawable(ContextCompat.getDrawable(MessageSetActivity.this, R.drawable.open));
                            } else {
                                server_set = 0;
                                ivAlarmTyeServerSet.setImageDrawable(ContextCompat.getDrawable(MessageSetActivity.this, R.drawable.close));
                            }
                            // Rule codes work the other way round: only an exact "0" picks the
                            // first choice, and anything else, absent included, is stored as "1",
                            // so the field always holds "0" or "1".
                            if ("0".equals(jsonObject.getString("priorityRuleCP"))) {
                                ivAlarmTvZhekou1Set.setText("优惠券优先");
                                priorityRuleC = "0";
                            } else {
                                ivAlarmTvZhekou1Set.setText("折扣活动优先");
                                priorityRuleC = "1";
                            }
                            if ("0".equals(jsonObject.getString("priorityRuleTM"))) {
                                ivAlarmTvZhekoutimeSet.setText("时间优先");
                                priorityRuleTM = "0";
                            } else {
                                ivAlarmTvZhekoutimeSet.setText("金额优先");
                                priorityRuleTM = "1";
                            }
                            // The threshold goes to both the label and the hidden editText,
                            // because setMessage reads editText even if the user never opened it.
                            ivAlarmTextViewYuefaset.setText(jsonObject.getString("beThreshold"));
                            ivAlarmTextViewYuefaset.setVisibility(View.VISIBLE);
                            editText.setText(jsonObject.getString("beThreshold"));
                            editText.setVisibility(View.GONE);
                            // Set last, so a save can only follow a reply that filled every field.
                            loaded = true;
                        }
                        // Runs after both the success and the non-success branch.
                        dissLoadingProgressDialog();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves on every stop once loading succeeded, whether or not anything changed, converting
        // the ints to "0"/"1".
        if (loaded) {
            setMessage( server_set+"" ,syse_set+"");
        }
    }

    @OnClick({R.id.alarm_tye_server_set, R.id.alarm_tye_syse_set, R.id.alarm_tye_yuefa_set, R.id.alarm_tye_zhekou1_set, R.id.alarm_tye_zhekoutime_set})
    public void onClick(View view) {
        // Dispatches on the row id. The two switch rows flip their int between 0 and 1 and swap
        // the icon; nothing is sent until onStop.
        switch (view.getId()) {
            case R.id.alarm_tye_server_set:
                if (server_set == 0) {
                    server_set = 1;
                    ivAlarmTyeServerSet.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.open));
                } else {
                    server_set = 0;
                    ivAlarmTyeServerSet.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.close));
                }
                break;
            case R.id.alarm_tye_syse_set:
                if (syse_set == 0) {
                    syse_set = 1;
                    ivAlarmTyeSyseSet.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.open));
                } else {
                    syse_set = 0;
                    ivAlarmTyeSyseSet.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.close));
                }
                break;
            // Performs the same swap as onClick() but attaches no range watcher.
            case R.id.alarm_tye_yuefa_set:
                ivAlarmTextViewYuefaset.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                setEditTextCursorLocation(editText);
                break;
            case R.id.alarm_tye_zhekou1_set:
                // A new menu is built on each tap. Each item sets the label and the code together
                // so they stay in step, and only the chosen item's listener touches them.
                BottomMenuDialog dialog = new BottomMenuDialog.BottomMenuBuilder()
                        .addItem("优惠券优先", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivAlarmTvZhekou1Set.setText("优惠券优先");
                                priorityRuleC = "0";
                            }
                        })
                        .addItem("折扣活动优先", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivAlarmTvZhekou1Set.setText("折扣活动优先");
                                priorityRuleC = "1";
                            }
                        })
                        .build();
                dialog.show(getSupportFragmentManager());
                break;
            // Codes match getMessage's mapping: "0" for the first item, "1" for the second.
            case R.id.alarm_tye_zhekoutime_set:
                BottomMenuDialog timeDialog = new BottomMenuDialog.BottomMenuBuilder()
                        .addItem("时间优先", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivAlarmTvZhekoutimeSet.setText("时间优先");
                                priorityRuleTM = "0";
                            }
                        })
                        .addItem("金额优先", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivAlarmTvZhekoutimeSet.setText("金额优先");
                                priorityRuleTM = "1";
                            }
                        })
                        .build();
                timeDialog.show(getSupportFragmentManager());
                break;
        }
    }
    /**
     * Attaches a TextWatcher that parses the text after each change and toasts the range hint
     * unless the number is strictly between 0 and 100. For example, "0" or "100" warns and "99.5"
     * passes. Empty text is ignored. The watcher only warns: the text is kept and still sent by
     * setMessage.
     */
    private void ShowDialog(final Context context , final EditText tv_title) {

        tv_title.addTextChangedListener(new TextWatcher() {
            int l = 0;
            int location = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                l = s.length();
                location = tv_title.getSelectionStart();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    Double d;
                    try {
                        d = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if(d > 0 && d < 100){
                        System.out.print("OK!");
                    }else{
                        System.out.print("False!");
                        ToastUtils.show(context, "请输入0-100之间的数字");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Bound to the threshold label itself. It swaps the label for editText, focuses it, moves the
     * cursor to the end, then attaches the range watcher.
     */
    @OnClick(R.id.iv_alarm_TextView_yuefaset)
    public void onClick() {
        ivAlarmTextViewYuefaset.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        setEditTextCursorLocation(editText);
        ShowDialog(this,editText);
    }

    /**
     * Moves the cursor to the end of the current text so typing appends; text that is not
     * Spannable is left as it is.
     */
    public void setEditTextCursorLocation(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
