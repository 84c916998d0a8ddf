/*
 * Shows the user's bill records and balance in a pull-to-refresh list. Both pull-down and pull-up
 * post the current user's id to the same endpoint through getNoteData. On a "success" reply it
 * replaces the shared list the adapter reads, updates the balance text and its cached copy, and
 * ends both refresh indicators. The cached balance fills the text at start, so a value shows
 * before the first reply. mIsStart records which gesture started the request and decides whether
 * further loading stays enabled.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.AccountNote;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.ui.listview.AccountNoteAdapter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

public class AccountNoteActivity extends BaseActivity {

    public static final String urlAccountNote = "https://app.charging-service.example:9001/phone/appapi/system/getPaymentCharge.p";
    private PullToRefreshListView plv_note;
    /**
     * Formats refresh times as month-day hour:minute in the device locale, for the list's
     * last-updated label.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private TextView tvBalance;
    private ACache aCache;
    private User user;
    /**
     * The same instance the adapter receives in findView; it is changed in place and then
     * notified, never reassigned.
     */
    private List<AccountNote> list = new ArrayList<>();
    private AccountNoteAdapter adapter;

    //true 下拉刷新，false 上拉加载
    private boolean mIsStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_note);
        setTitle("我的账单");
        aCache = ACache.get(this);
        findView();
        onEvents();
    }

    private void getNoteData(Context context, String urlPath, String data) {
        HttpGetInfomation.sendVolleyJson(context, data, urlPath, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject js) throws Exception {
                // Only "success" updates the views. Any other result leaves the list unchanged and
                // only ends the refresh.
                if (js.getString("result") != null && js.getString("result").equals("success")) {

                    // The balance is cached under "winBalance" so findView can show it the next
                    // time this screen opens.
                    tvBalance.setText(js.getString("balance"));
                    aCache.put("winBalance",js.getString("balance"));
                    JSONArray array = JSONArray.parseArray(js.getString("list"));

                    // The reply holds every record, so it replaces the rows already shown.
                    list.clear();
                    for(int i = 0;i < array.size(); i++){
                        ElectricObject e = new ElectricObject(array.getJSONObject(i).toJSONString());
                        list.add(e.getAccountNote());
                    }

                    adapter.notifyDataSetChanged();

                    // Both indicators are ended because the same callback serves either gesture.
                    plv_note.onPullDownRefreshComplete();
                    plv_note.onPullUpRefreshComplete();

                    // Example: after a pull-down mIsStart is true, so further loading stays
                    // enabled; after a pull-up it is false, so the list reports no more data,
                    // since the reply already held every record.
                    plv_note.setHasMoreData(mIsStart);

                    //刷新完成时更新时间
                    setLastUpdateTime();
                } else {
                    plv_note.onPullDownRefreshComplete();
                    plv_note.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onError() {
                plv_note.onPullDownRefreshComplete();
                plv_note.onPullUpRefreshComplete();
                ToastUtils.showShort(AccountNoteActivity.this, "网络请求未响应");
            }
        });
    }

    private void onEvents() {
        plv_note.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mIsStart = true;

                JSONObject js = new JSONObject();
                // Reads the current user on each refresh, so the request carries the id of whoever
                // is signed in at that moment.
                user = new User(getApplicationContext()).getCurrentUser();
                js.put("userid",user.getUUID());
                getNoteData(AccountNoteActivity.this,urlAccountNote,""+js);


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mIsStart = false;

                JSONObject js = new JSONObject();
                user = new User(getApplicationContext()).getCurrentUser();
                js.put("userid",user.getUUID());
                // The pull-up passes the application context where the pull-down passes the
                // activity; both go to the same request.
                getNoteData(getApplicationContext(),urlAccountNote,""+js);

            }
        });

    }

    private void findView() {
        tvBalance = (TextView) findViewById(R.id.tv_account_activity_balance);
        // Shows the balance cached by an earlier successful load until the first reply replaces
        // it.
        tvBalance.setText(aCache.getAsString("winBalance"));
        plv_note = (PullToRefreshListView) findViewById(R.id.flv_account_activity_note);
        plv_note.setScrollLoadEnabled(true);
        plv_note.setPullLoadEnabled(true);

        ListView mListView = plv_note.getRefreshableView();

        adapter = new AccountNoteAdapter(list,getApplicationContext());
        mListView.setAdapter(adapter);

        //初始装载
        setLastUpdateTime();
        // Requests the first load; the listener that performs it is registered by onEvents, which
        // onCreate calls right after findView.
        plv_note.doPullRefreshing(true,500);

    }



    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        plv_note.setLastUpdatedLabel(text);
    }

    private String formatDateTime(long time) {
        // A zero time yields an empty label; setLastUpdateTime always passes the current clock.
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels Volley requests still queued under this class's simple name, so their replies
        // are not delivered to a destroyed screen.
        myApplication.getHttpQueue().cancelAll(getClass().getSimpleName());
    }


}
