/*
 * Fetches the user's recharge history through a JSON request helper and fills a list adapter. With
 * no connection, a connection view replaces the layout and nothing is requested. Otherwise a
 * progress dialog opens and the user id is sent as JSON. On success the total count, the cutoff
 * time and each dated record are shown; on error only the dialog is closed.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.RechargeRecord;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.ui.listview.RechargeRecordAdpter;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class ReChargeRecordActivity extends BaseActivity {
    public static final String urlDeveloperRecharge = "https://api.evcharge.example:9001/phone/appapi/recharge/getRecharge.p";
    private ListView lsv;
    private List<RechargeRecord> list = new ArrayList<>();
    private RechargeRecordAdpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值记录");
        // lsv is looked up only in the connected branch, so it stays null when the connection view
        // is shown, and no request is made then.
        if (!isConection()) {
            setContentView(getConnectionView());
        } else {
            setContentView(R.layout.activity_re_charge_record);
            lsv = (ListView) findViewById(R.id.lv_activity_recharge_record_lv);
            requestData(urlDeveloperRecharge);
        }
    }

    private void requestData(String url) {
        final mDialogProcess process = new mDialogProcess();
        process.showProgressDialog(this, "查询中");
        new HttpGetInfomation();
        // The body is a one-field JSON object holding the current user's id, sent as its string
        // form.
        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        js.put("userid", new User(this.getApplicationContext()).getCurrentUser().getUUID());
        HttpGetInfomation.sendVolleyJson(this.getApplicationContext(), "" + js, url, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject js) throws Exception {
                process.dissmissProgressDialog();
                // count and nowTime are set before result is checked, so they show whatever the
                // server returned. These views exist only because onCreate set the connected
                // layout.
                TextView tv = (TextView) findViewById(R.id.tv_activity_rechargerecord_total);
                tv.setText(js.getString("count"));

                TextView time = (TextView) findViewById(R.id.tv_activity_rechargerecord_nowTime);
                time.setText("截止到"+js.getString("nowTime"));
                if (js.getString("result") != null && js.getString("result").equals("success")) {
                    JSONArray array = JSONArray.parseArray(js.getString("dateList"));
                    // An empty array shows the empty view; the loop then adds nothing, and an
                    // adapter over the list is still set.
                    if(array.size() == 0){
                        EmptyView.setEmptyView(ReChargeRecordActivity.this,lsv,"暂无充值记录哦……o(>_<)o");
                    }
                    // Each entry becomes a RechargeRecord with cash, cashtype, day and month, so
                    // three entries add three records. The list is never cleared and relies on
                    // requestData running once per onCreate.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        RechargeRecord d = new RechargeRecord();
                        d.setCash(json.getString("cash"));
                        d.setCashtype(json.getString("cashtype"));
                        d.setDay(json.getString("day"));
                        d.setMonth(json.getString("month"));
                        list.add(d);
                    }
                    adpter = new RechargeRecordAdpter(list, getApplicationContext());
                    lsv.setAdapter(adpter);
                }
            }

            @Override
            public void onError() {
                process.dissmissProgressDialog();
            }
        });
    }

}
