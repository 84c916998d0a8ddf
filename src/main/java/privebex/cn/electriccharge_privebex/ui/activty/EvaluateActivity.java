/*
 * Lets the user rate a charge with stars and up to 100 characters of text, then sends the rating
 * to the evaluate endpoint. The rating listener stores the chosen star count in evaluation, the
 * text watcher keeps a remaining-character counter and trims input over the limit, and onClick
 * submits only once a rating has been chosen. findStakesCommit shows a progress dialog and posts
 * the rating with the charge id from the intent. On success it thanks the user, posts an event for
 * the "Ddpj" flow and closes the screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgEvaluateEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class EvaluateActivity extends BaseActivity {
    /**
     * Replaced by each getDialog call; both request callbacks dismiss whichever dialog it holds at
     * that moment.
     */
    public Dialog dialog = null;
    private TextView tv;
    @Bind(R.id.library_normal_ratingbar)
    MaterialRatingBar libraryNormalRatingbar;
    @Bind(R.id.et_activity_evaluate_content)
    EditText etActivityEvaluateContent;
    @Bind(R.id.iv_dir_cover)
    ImageView ivDirCover;
    @Bind(R.id.tv_activity_question_report_textcount)
    TextView tvActivityQuestionReportTextcount;
    /**
     * -1 means no star chosen yet. The listener truncates the rating, so 3.5 stars becomes 3, and
     * clearing the bar back to 0 stores 0, which onClick accepts.
     */
    int evaluation = -1;
    /**
     * Maximum feedback length, used both for the counter and for trimming.
     */
    private int num = 100;
    /**
     * True when the launching intent's "pj" extra is "Ddpj"; only then is a MsgEvaluateEvent
     * posted after a successful submit.
     */
    Boolean isDdpjBoolean = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setTitle("评价");
        initIntent();
        intData();

    }

    private void initIntent() {
        // The "pj" extra must be supplied, because equals is called on it directly and a missing
        // extra throws here.
        if (getIntent().getStringExtra("pj").equals("Ddpj")) {
            isDdpjBoolean = true;
        } else {
            isDdpjBoolean = false;
        }
    }

    private void intData() {
        libraryNormalRatingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                evaluation = (int) rating;
            }
        });

        TextWatcherUtils.watcheText2(this, etActivityEvaluateContent, ivDirCover);

        etActivityEvaluateContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//当前输入的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the current text so afterTextChanged can compare its length with num.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters, for example 30 typed shows 70.
                int number = num - s.length();
                tvActivityQuestionReportTextcount.setText("" + number);
                selectionStart = etActivityEvaluateContent.getSelectionStart();
                selectionEnd = etActivityEvaluateContent.getSelectionEnd();

                // Over the limit, the character before the cursor (plus any selected range) is
                // deleted, the text is set again and the cursor is put back at the old selection
                // end.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etActivityEvaluateContent.setText(s);

                    etActivityEvaluateContent.setSelection(tempSelection);//恢复光标位置
                }
            }
        });
    }


    private void findStakesCommit(String message, int NumStar) {
        // Shown before the request so the callbacks below always have a dialog to dismiss.
        getDialog();
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("userid",
                    new User(this).getCurrentUser().getUUID());
            params.put("chargeuuid", getIntent().getStringExtra("chargeuuid"));
            // Feedback is URL-encoded as UTF-8 before getEncodeMap; every Java platform supports
            // UTF-8, so the catch is not expected to run.
            params.put("feedback", URLEncoder.encode(message, "UTF-8"));
            // Star count sent as a string, for example 4 becomes "4".
            params.put("satisfaction", "" + NumStar);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url("https://app.charge-platform.example:9001/phone/appapi/charge/evaluate.p")
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        dialog.dismiss();
                        JSONObject jsonObject = JSONObject
                                .parseObject(MyOkHttputls.getInfo(response));
                        // Success only when the parsed info's "result" field is exactly "success";
                        // a missing field or any other value counts as failure.
                        if (null != jsonObject
                                .getString("result") && jsonObject.getString("result").equals("success")) {
                            ToastUtils.show(getApplicationContext(), "谢谢您的评价");
                            if (isDdpjBoolean) {
                                // Only the Ddpj flow announces the evaluation on the default
                                // EventBus, and it does so before the screen closes.
                                EventBus.getDefault().post(new MsgEvaluateEvent("1", "Ddpj"));
                            }
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "评价失败请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public void getDialog() {
        View myLoginView = LayoutInflater.from(this).inflate(
                R.layout.dialog_ing, null);
        tv = (TextView) myLoginView.findViewById(R.id.wenzi);
        dialog = new Dialog(this, R.style.MyDialog2);
        tv.setText("提交中");
        dialog.setContentView(myLoginView);
        // Touching outside doesn't close it, so it stays until one of the callbacks dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }

    @OnClick(R.id.login_button_sumbit)
    public void onClick() {
        // Without a chosen rating, a toast asks for one and nothing is sent.
        if (evaluation != -1) {
            findStakesCommit(etActivityEvaluateContent.getText().toString(), evaluation);
        } else {
            Toast.makeText(getApplicationContext(), "请选择评价级数", Toast.LENGTH_LONG).show();
        }
    }


}
