/*
 * Shows the user's balance with two menu rows, and links to a recharge screen. onCreate creates
 * the cache. init then binds the views, fills the list from listContentId and requests the
 * balance. findView first shows the balance cached under "winBalance", so the last known value
 * appears while the request runs. A successful response replaces the text and refreshes the cache,
 * and an error leaves the cached value in place. A tapped row opens a screen chosen by its
 * position, and the buy button opens the recharge screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.ui.listview.RightIconAdpter;
import privebex.cn.electriccharge_privebex.ui.listview.RightIconListView;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;

public class MyPriveBexActivity extends BaseActivity implements View.OnClickListener {
    public static final String urlbanlance = "https://app.evcharge.example:9001/phone/appapi/system/appBalance.p";
    private ListView lvButton;
    private TextView tvValues;
    private ACache ache;

    /**
     * Array order sets row positions: index 0 opens GetWayActivity and index 1 opens
     * AwardDescriptionActivity, so reordering this array changes where each row leads.
     */
    public static final int[] listContentId = {R.string.get_way, R.string.bonus};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache must exist before init runs, because findView reads the stored balance from
        // it.
        ache = ACache.get(this);
        setContentView(R.layout.activity_my_win_sky);
        setTitle("我的云杉果");
        init();
    }

    /**
     * 获取云杉果余额
     *
     * @param uuid
     */
    public void getAccountValus(String uuid) {
        // The body carries the given id and the current user's type, and is turned into a string
        // by concatenation with "" before it is sent.
        JSONObject json = new JSONObject();
        json.put("userid", uuid);
        json.put("userType", new User(MyPriveBexActivity.this).getCurrentUser().getUserType());
        HttpGetInfomation.sendVolleyJson(MyPriveBexActivity.this, json + "", urlbanlance, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) throws Exception {
                tvValues.setText(result.getString("balance"));
                // Caching the balance lets the next visit show it at once, before a new response
                // arrives.
                ache.put("winBalance", result.getString("balance"));
            }

            @Override
            public void onError() {

            }
        });
    }

    private void init() {
        // Views are looked up first so that lvButton is set before the adapter is attached to it.
        findView();
        ArrayList<RightIconListView> list = new ArrayList<>();
        for (int aListContentId : listContentId) {
            list.add(new RightIconListView(aListContentId));
        }
        RightIconAdpter adpter = new RightIconAdpter(this, list);
        lvButton.setAdapter(adpter);
        final User user = new User(MyPriveBexActivity.this);
        getAccountValus(user.getCurrentUser().getUUID());
    }

    private void findView() {
        lvButton = (ListView) findViewById(R.id.lv_activty_win_sky_btn);
        Button btnBuy = (Button) findViewById(R.id.btn_activity_my_privebex_buy);
        btnBuy.setOnClickListener(this);
        tvValues = (TextView) findViewById(R.id.tv_activity_my_win_values);
        tvValues.setText(ache.getAsString("winBalance"));
        // Position 1 opens the award screen, and every other position opens GetWayActivity.
        lvButton.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MyPriveBexActivity.this, position == 1 ? AwardDescriptionActivity.class :
                    GetWayActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        // Only the buy button registers this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.btn_activity_my_privebex_buy:
                Intent intent = new Intent(this, ReChargeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
