/*
 * Lets the user request a quick reservation at the charging group whose id arrives in the intent
 * extra "groupid". Two tappable labels toggle the flags acSelected and dcSelected, and each tap
 * also swaps that label's left check icon. The confirm button reads both flags to choose a
 * staketype code, sends the request through HttpGetInfomation and answers with a dialog. The two
 * flags are the only state shared between the click handler and the request builder. The views
 * must be looked up before any listener is attached.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.AlertDialog;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class QuickOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Endpoint that receives the JSON body built in QuickSubscribe.
     */
    public static final String urlQuickSubscribe = "https://app.charging.example:9001/phone/appapi/subscribe/fastSubscribe.p";
    /**
     * Both flags start true, so the first tap on either label shows the unchecked icon and clears
     * that flag.
     */
    private boolean acSelected = true;
    private boolean dcSelected = true;

    private TextView tvAc;
    private TextView tvDc;
    private Button btnConfirm;

    /**
     * Read once in onCreate; it stays null if the extra is absent and is then sent unchanged.
     */
    private String groupId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order);
        groupId = getIntent().getStringExtra("groupid");
        setTitle("快速预约");

        // findView must run before onEvents, because onEvents calls setOnClickListener on the
        // fields that findView fills.
        findView();
        onEvents();
    }


    private void onEvents() {
        btnConfirm.setOnClickListener(this);
        tvDc.setOnClickListener(this);
        tvAc.setOnClickListener(this);
    }

    private void findView() {
        tvAc = (TextView) findViewById(R.id.tv_activity_quick_subscribe_ac);
        tvDc = (TextView) findViewById(R.id.tv_activity_quick_subscribe_dc);
        btnConfirm = (Button) findViewById(R.id.btn_quick_subscribe_confirm );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_quick_subscribe_ac:
                // The icon chosen is the opposite of the current flag, and the flag flips only
                // afterwards, so icon and flag stay in step. setBounds is required because
                // setCompoundDrawables draws nothing for a drawable without bounds.
                if (acSelected) {
                    Drawable dcSelected = ContextCompat.getDrawable(this, R.drawable.check_normal);
                    dcSelected.setBounds(0, 0, dcSelected.getMinimumWidth(), dcSelected.getMinimumHeight());
                    tvAc.setCompoundDrawables(dcSelected, null, null, null);
                } else {
                    Drawable acNormal = ContextCompat.getDrawable(this, R.drawable.check_selected);
                    acNormal.setBounds(0, 0, acNormal.getMinimumWidth(), acNormal.getMinimumHeight());
                    tvAc.setCompoundDrawables(acNormal, null, null, null);
                }

                acSelected = !acSelected;
                break;

            case R.id.tv_activity_quick_subscribe_dc:
                // Same toggle as the AC label, applied to tvDc and the dcSelected field; the local
                // Drawable named dcSelected hides that field only inside this block.
                if (dcSelected) {
                    Drawable dcSelected = ContextCompat.getDrawable(this, R.drawable.check_normal);
                    dcSelected.setBounds(0, 0, dcSelected.getMinimumWidth(), dcSelected.getMinimumHeight());
                    tvDc.setCompoundDrawables(dcSelected, null, null, null);
                } else {
                    Drawable dcNormal = ContextCompat.getDrawable(this, R.drawable.check_selected);
                    dcNormal.setBounds(0, 0, dcNormal.getMinimumWidth(), dcNormal.getMinimumHeight());
                    tvDc.setCompoundDrawables(dcNormal, null, null, null);
                }

                dcSelected = !dcSelected;
                break;
            case R.id.btn_quick_subscribe_confirm:
                QuickSubscribe(groupId);
                break;
        }

    }

    private void QuickSubscribe(String groupId) {
        JSONObject js = new JSONObject();
        // The user id is added before validation, but nothing is sent when neither type is chosen.
        js.put("userid",new User(this).getCurrentUser().getUUID() );

        if(acSelected == false&&dcSelected ==false){
            ToastUtils.show(QuickOrderActivity.this, "请至少选择一个电桩类型");
        }else {
            // staketype mapping, traced: AC only gives "1", both give "2", and the remaining case,
            // DC only, gives "0".
            if (acSelected == true && dcSelected == false) {
                js.put("staketype", "1");
            } else if (dcSelected == true && acSelected == true) {
                js.put("staketype", "2");
            } else {
                js.put("staketype", "0");
            }
            // The dialog cannot be cancelled, so it stays until one of the two callbacks dismisses
            // it.
            final mDialogProcess process = new mDialogProcess();
            process.setCancelable(false);
            process.showProgressDialog(this,"正在预约，请稍等..");
            js.put("groupid",groupId);
            HttpGetInfomation.sendVolleyJson(getApplicationContext(), js + "", urlQuickSubscribe, new HttpGetInfomation.VolleyJsonCallback() {
                @Override
                public void onSuccess(final JSONObject js) throws Exception {
                    process.dissmissProgressDialog();
                    // Only a result of exactly "success" counts as booked. Any other value, or
                    // none, shows error_remark in a notice dialog that leaves this screen open.
                    if(js.getString("result")!=null&&js.getString("result").equals("success")){
                        new AlertDialog(QuickOrderActivity.this)
                                .builder()
                                .setTitle("您已成功预约\n"+js.getString("stakename"))
                                .setCancelable(false)
                                .setMsg("请于"+js.getString("endsubtime")+"之前前往使用")
                                .setNegativeButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .setPositiveButton("详情", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both buttons close this screen, and "详情" also opens
                                        // PileSubscribingActivity with no extras.
                                        finish();
                                        Intent intent = new Intent(QuickOrderActivity.this, PileSubscribingActivity.class);
                                        QuickOrderActivity.this.startActivity(intent);
                                    }
                                }).show();
                    }else {
                        new AlertDialog(QuickOrderActivity.this).builder().setTitle("温馨提示")
                                .setMsg(js.getString("error_remark"))
                                .setNegativeButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }

                }

                @Override
                public void onError() {
                    // A failed request only hides the progress dialog; no message is shown and the
                    // screen stays open.
                    process.dissmissProgressDialog();
                }
            });
        }

    }

}
