/*
 * Reserves a charging stake for the current user and shows the stake's details and the user's
 * balance. onCreate gets the stake from the intent, either as a serialized StakeInfo or as a bare
 * id, then inite builds a Handler, binds the views, sends the balance and stake-detail requests,
 * and wires up the button. Network callbacks don't touch views themselves. They post message codes
 * (106 balance, FEE detail, 105 reserved, 102 refused) to the handler, which updates the views or
 * finishes. The click handler reads the cached balance and jsonObject, and a successful
 * reservation returns "order" set to "1" to the caller.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.StakeInfo;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.view.CustumDialog;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class OrderActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Stake-detail endpoint, posted a body holding only stakeid.
     */
    private static final String urlfee="https://app.example:9001/phone/appapi/subscribe/getDetail.p";
    /**
     * Reservation endpoint; its body is the jsonObject field, which holds userid and stakeid.
     */
    public static final  String url="https://app.example:9001/phone/appapi/subscribe/subscribe.p";
    /**
     * Used both as the handler code for a stake-detail reply and as the result code passed to
     * setResult after a successful reservation.
     */
    public static final  int FEE                     =1;
    private Handler handle;
    private JSONObject jsonObject;
    private StakeInfo stakeInfo;
    private Button btnOrder;
    private TextView tvAdress;
    private TextView tvname;
    private TextView tvChargePrice;
    private TextView tvValues;
    /**
     * Raw balance string from the balance reply. It stays null until that reply arrives, and until
     * then a click only closes the progress dialog.
     */
    private String balance;
    private mDialogProcess progressDialog;
    private User user;
    /**
     * Starts at "0" and becomes "1" only after the server reports success. It is sent back as the
     * "order" extra.
     */
    private String stakeMode="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        progressDialog=new mDialogProcess();
        user = new User(this);
        setTitle("预约充电");
        stakeInfo = (StakeInfo) getIntent().getSerializableExtra("stakeinfo");
        // With no serialized stake, a StakeInfo carrying only the "stakeid" extra is built, so
        // name and address stay empty until the detail reply fills them.
        if (stakeInfo==null) {
            stakeInfo = new StakeInfo();
            stakeInfo.setUUID(getIntent().getStringExtra("stakeid"));
        }
        // The User built above serves only to reach getCurrentUser, whose result supplies the
        // userid for every request.
        user = user.getCurrentUser();
        try {
            if (stakeInfo!=null)
                inite();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void inite() throws JSONException {
        // Created during onCreate, so handleMessage runs on the main thread. This is why view
        // updates and finish go through it.
        handle = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 106:
                        // Shown, and cached for the zero-balance check in onClick.
                        tvValues.setText((String)msg.obj);
                        balance = (String)msg.obj;
                        break;
                    case FEE:
                        StakeInfo stant = (StakeInfo) msg.obj;
                        // Views are overwritten only when the reply has a non-empty charge price.
                        // Otherwise the name and address taken from the intent stay.
                        if (!(stant.getChargeprice().isEmpty())) {
                            tvChargePrice.setText(stant.getChargeprice());
                            tvname.setText(stant.getName());
                            tvAdress.setText(stant.getAddress());
                        }
                        break;
                    case 105:
                        // Success path: the caller gets result code FEE (1) and an intent whose
                        // "order" extra holds stakeMode.
                        Intent intent=new Intent();
                        Bundle b=new Bundle();
                        b.putString("order",stakeMode);
                        intent.putExtras(b);
                        setResult(FEE,intent);
                        OrderActivity.this.finish();
                        break;
                    case 102:
                        // Refusal path: the progress dialog is closed and the activity finishes
                        // without setting a result.
                        progressDialog.dissmissProgressDialog();
                        OrderActivity.this.finish();
                        break;
                }
            }
        };
        // Views must be bound before showView writes to them, and handle must exist before the
        // requests go out, since their callbacks post to it.
        findView();
        try {
            showView();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        onEvent();
    }

    private void onEvent() {
        btnOrder.setOnClickListener(this);
    }

    /**
     * Both requests are sent at once, so their replies may arrive in either order.
     */
    private void showView() throws JSONException, org.json.JSONException {
        tvname.setText(stakeInfo.getName());
        tvAdress.setText(stakeInfo.getAddress());
        // Kept as a field because it is reused later as the reservation body.
        jsonObject = new JSONObject();
        jsonObject.put("userid", user.getUUID());
        //发送Json请求账户余额
        HttpGetInfomation.sendVolleyJson(this, jsonObject + "", "https://app.example:9001/phone/appapi/system/appBalance.p", new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) throws Exception {
                Message msg = new Message();
                msg.what = 106;
                msg.obj = jsonObject.getString("balance");
                handle.sendMessage(msg);
            }
            @Override
            public void onError() {
            }
        });
        JSONObject js=new JSONObject();
        js.put("stakeid",stakeInfo.getUUID());
        //发送Json请求电桩信息
        HttpGetInfomation.sendVolleyJson(getApplicationContext(), js + "", urlfee, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject result) throws Exception {
                // This local shadows the field. The parsed detail reaches only the views, and the
                // field keeps the intent's stake.
                StakeInfo stakeInfo = new ElectricObject(result.toString()).getStakeInfo();
                Message message = new Message();
                message.what = FEE;
                message.obj = stakeInfo;
                handle.sendMessage(message);
            }

            @Override
            public void onError() {
            }
        });
        // Completes the reservation body: it now holds userid and stakeid.
        jsonObject.put("stakeid", stakeInfo.getUUID());
    }

    private void findView() {
        btnOrder= (Button) findViewById(R.id.btn_activity_order_order);
        tvAdress = (TextView) findViewById(R.id.tv_activity_order_adress);
        tvname = (TextView) findViewById(R.id.tv_activity_order_name);
        tvChargePrice = (TextView) findViewById(R.id.tv_activity_order_chargeprice);
        tvValues = (TextView) findViewById(R.id.tv_activity_order_values);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_activity_order_order:
                // Shown before the checks. Every branch below closes it except the reservation
                // request, whose reply or error closes it.
                progressDialog.showProgressDialog(this,"正在预约...");
                if (balance!=null) {
                    // Only an exact zero blocks the reservation. For example, "0.00" parses to 0.0
                    // and opens the recharge prompt, while "0.01" or a negative value goes ahead.
                    if (Double.parseDouble(balance) != 0.0) {
                        try {
                            //发送JSON请求预约电桩
                            HttpGetInfomation.sendVolleyJson(this, jsonObject + "", url, new HttpGetInfomation.VolleyJsonCallback() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) throws Exception {
                                    // A "result" of "success" reserves the stake. Any other value
                                    // shows the server's error_remark and finishes through code
                                    // 102.
                                    if (jsonObject.getString("result").equals("success")) {
                                        Message msg = new Message();
                                        Toast.makeText(getApplicationContext(), "预约成功", Toast.LENGTH_SHORT).show();
                                        stakeMode="1";
                                        msg.what =105;
                                        handle.sendMessage(msg);
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 102;
                                        Toast.makeText(getApplicationContext(), jsonObject.getString("error_remark"), Toast.LENGTH_SHORT).show();
                                        handle.sendMessage(msg);
                                    }
                                }
                                @Override
                                public void onError() {
                                    // On a network error only the dialog closes; the activity
                                    // stays open, so the button can be pressed again.
                                    if (progressDialog != null)
                                        progressDialog.dissmissProgressDialog();
                                }
                            });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    } else {
                        progressDialog.dissmissProgressDialog();
                        CustumDialog.Builder builder = new CustumDialog.Builder(OrderActivity.this);
                        builder.setMessage("剩余0.0个云杉果");
                        builder.setTitle("提示");
                        // Opens ReChargeActivity on top of this screen, which stays open beneath
                        // it.
                        builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), ReChargeActivity.class);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    progressDialog.dissmissProgressDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // On the success path the dialog is never closed directly; finishing leads here, which
        // closes it.
        progressDialog.dissmissProgressDialog();
        super.onDestroy();
    }
}
