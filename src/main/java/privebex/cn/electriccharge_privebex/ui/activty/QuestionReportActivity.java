/*
 * Shows a feedback screen with a text box capped at 100 characters and a submit button that posts
 * the trimmed text as JSON to one of two endpoints. initData reads the intent flags: the value 3
 * picks mode 1 and reads a chargeid extra, and any other value keeps mode 2. findView wires the
 * submit click and a TextWatcher that updates a remaining-count label and cuts overflow.
 * commitFeedback builds the body for the chosen mode, shows a spinner dialog and sends it through
 * HttpGetInfomation.sendVolleyJson. A reply whose result is "success" dismisses the dialog,
 * finishes the activity and shows a thank-you toast.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.json.JSONException;
import org.json.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 意见反馈界面
 */
public class QuestionReportActivity extends ToobarBaseActivity {
    @Bind(R.id.iv_dir_cover)
    ImageView ivDirCover;
    /**
     * Mode 1 endpoint, for feedback on a specific charge; its body carries chargeuuid and
     * feedback.
     */
    public static final String urlCommitMode1 = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/evaluate.p";
    /**
     * Mode 2 endpoint, for general feedback; its body carries userid and contents.
     */
    public static final String urlCommitMode2= NetworkPort.INSTANCE.getIp() + "/phone/appapi/system/userFeedback.p";
    private EditText etFace;
    private String chargeid;
    /**
     * Chooses the branch in commitFeedback; it stays 2 unless initData sees flag 3.
     */
    private int reportMode=2;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivDirCover through the generated ViewBinder, after the base class's onCreate has
        // run.
        ButterKnife.bind(this);

    }

    /**
     * 获取意见反馈的类型，根据不同的类型，分别请求不同的URL地址
     */
    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("意见反馈");
        // The feedback type comes from the intent's flags, not from an extra; only 3 selects
        // charge-specific mode 1.
        int commitType= getIntent().getFlags();
        if(commitType==3) {
            chargeid = getIntent().getStringExtra("chargeid");
            reportMode =1;
        }
        inite();

    }

    private void inite() {
        findView();
        // Runs after findView, so etFace is already assigned when it is passed here.
        TextWatcherUtils.checkTextInput(this,etFace,ivDirCover);


    }

    /**
     * 获取控件，并设置监听
     */
    private void findView() {

        etFace = (EditText) this.findViewById(R.id.et_activity_question_report_face);
        Button btnCommit = (Button) this.findViewById(R.id.btn_activity_question_report_commit);
        tvCount = (TextView) this.findViewById(R.id.tv_activity_question_report_textcount);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty in both
                // modes.
                commitFeedback(etFace.getText().toString().trim(),reportMode);
            }
        });

        //获取编辑框的内容，并查询字数是否超了100
        etFace.addTextChangedListener(new TextWatcher() {
            private  int selectionStart;
            private  int selectionEnd;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can test its length against the 100
                // limit.
                temp = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Shows how many characters are left, e.g. 37 typed gives "63".
                tvCount.setText(""+(100-number));
                selectionStart = etFace.getSelectionStart();
                selectionEnd = etFace.getSelectionEnd();
                if (temp.length() > 100) {
                    // Removes the single character just before the cursor, usually the one just
                    // typed, from selectionStart-1 up to selectionEnd.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Setting the text fires this watcher again, which refreshes the count label
                    // for the shortened text.
                    etFace.setText(s);
                    etFace.setSelection(tempSelection);
                }
            }
        });
    }



    /**
     * 根据不同的模式，执行不同的网络请求
     */
    private void commitFeedback(String feedback, int question_report_mode) {
        switch (question_report_mode) {
            case 1:
                final ProgressDialog progressDialog1 = new ProgressDialog(this);
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("chargeuuid", chargeid);
                    // This check runs after chargeuuid is added, so empty input shows a toast and
                    // returns before any dialog or request.
                    if(StringUtils.isEmpty(feedback)){
                        Toast.makeText(getApplicationContext(), "输入反馈内容不能为空", Toast.LENGTH_LONG).show();

                        return;
                    }
                    jsonObject2.put("feedback", feedback);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                progressDialog1.setMessage("正在提交");
                progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog1.show();
                // The org.json body is sent in string form, and the reply arrives as a fastjson
                // object.
                HttpGetInfomation.sendVolleyJson(this, jsonObject2 + "", urlCommitMode1, new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject result) throws Exception {
                        // Any result other than "success" only dismisses the dialog and leaves the
                        // screen open with the text intact.
                        if (result.getString("result").equals("success")) {
                            progressDialog1.dismiss();
                            QuestionReportActivity.this.finish();
                            Toast.makeText(getApplicationContext(), "提交成功，谢谢您的参与", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog1.dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        // On a network error the dialog closes with no message, so the user can
                        // submit again.
                        progressDialog1.dismiss();
                    }
                });
                break;
            case 2:
                final ProgressDialog progressDialog2 = new ProgressDialog(this);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid", UseUtils.getUseID(this));
                    jsonObject.put("contents", feedback);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                // Mode 2 checks for empty input only after building the JSON, and unlike mode 1 it
                // returns without a toast.
                if (feedback.isEmpty()) {
                    return;
                }
                progressDialog2.setMessage("提交成功");
                progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog2.show();
                HttpGetInfomation.sendVolleyJson(this, jsonObject + "", urlCommitMode2, new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject result) throws Exception {
                        // Unlike mode 1, a non-success reply here also shows a failure toast.
                        if (result.getString("result").equals("success")) {
                            progressDialog2.dismiss();
                            QuestionReportActivity.this.finish();
                            Toast.makeText(getApplicationContext(), "提交成功，谢谢您的参与", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog2.dismiss();
                            Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError() {
                        progressDialog2.dismiss();
                    }
                });
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    @Override
    public int bindLayout() {
        // Returns the layout resource for this screen to ToobarBaseActivity.
        return R.layout.activity_question_report;
    }
}
