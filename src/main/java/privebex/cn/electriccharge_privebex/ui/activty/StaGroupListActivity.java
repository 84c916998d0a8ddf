/*
 * Shows the guns of one charging-stake group in a list and marks the one already chosen. onCreate
 * binds the views, reads the group and stake ids from the launching Intent, and attaches an
 * adapter over dataBeanList. It then posts the group id with the stored token. The callback parses
 * the reply, appends the results to that list, flags the matching entry and refreshes the adapter,
 * or shows the empty view when no data comes back.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.StakeGroupListAdapter;
import privebex.cn.electriccharge_privebex.bean.StakeGroupListBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

/**
 * 电桩列表页面
 */
public class StaGroupListActivity extends BaseActivity {

    @Bind(R.id.stake_group_list)
    ListView stakeGroupList;
    @Bind(R.id.tv_layout_none_title)
    TextView tvLayoutNoneTitle;
    @Bind(R.id.layout_none_emptyview)
    LinearLayout layoutNoneEmptyview;

    private StakeGroupListAdapter stakeGroupListAdapter;

    //电桩组id
    String stakeGroupId = "11C4971D8C1844E19334D2E178526055";

    /**
     * List passed to stakeGroupListAdapter in intdata; the network callback appends to it and then
     * notifies the adapter, so the adapter is never handed a new list.
     */
    List<StakeGroupListBean.DataBean> dataBeanList = new ArrayList<>();

    QuickListAdapter<StakeGroupListBean.DataBean> adapter;

    /**
     * Id of the previously chosen stake; stays empty when the Intent carries none.
     */
    String stakeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sta_group_list);

        // Binding must happen before intdata, which writes to tvLayoutNoneTitle and
        // stakeGroupList. intIntent must run before the request so that a group id from the Intent
        // replaces the default.
        ButterKnife.bind(this);
        setTitle("电枪选择");
        intIntent();
        intdata();
        intDataInternet(stakeGroupId);


    }

    private void intIntent() {
        // Each extra overrides its field only when present, so a missing extra keeps the default
        // group id or the empty stake id.
        if (getIntent().getStringExtra("stakeGroupId") != null) {
            stakeGroupId = getIntent().getStringExtra("stakeGroupId");
        }
        if (getIntent().getStringExtra("stakeId") != null) {
            stakeId = getIntent().getStringExtra("stakeId");
        }

    }

    private void intdata() {
        tvLayoutNoneTitle.setText("此电桩下暂无电枪……o(>_<)o");
        stakeGroupListAdapter = new StakeGroupListAdapter(dataBeanList, this);
        stakeGroupList.setDrawingCacheEnabled(true);

        stakeGroupList.setAdapter(stakeGroupListAdapter);
    }

    private void intDataInternet(String stakeGroupId) {
        Map<String, String> map = new HashMap<>();
        map.put("stakeGroupId", stakeGroupId);
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.charge-service.example:9001/phone/sysapi/user/searchStakeGunbyGroup.p")
                .tag(this)
                .build().execute(new MyBaseStringCallback(this) {
            @Override
            public void onMyResponse(String response) {
                Gson gson = new Gson();
                String string = MyOkHttputls.getInfo(response).toString();
                StakeGroupListBean list = gson.fromJson(string, StakeGroupListBean.class);
                // A null resultCode is handled like any other non-success code, and the server
                // message is shown as a toast.
                if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    //成功
                    if (list.getData() != null && list.getData().size() > 0) {
                        layoutNoneEmptyview.setVisibility(View.GONE);
                        dataBeanList.addAll(list.getData());

                        // Every entry's check flag is reset here and set true only where its stake
                        // id equals stakeId. For example, with stakeId "A" and loaded stake ids A
                        // and B, A is checked and B unchecked; with the empty default no entry
                        // matches unless getStakeId returns an empty string.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            if (stakeId.equals(dataBeanList.get(i).getStakeId())) {
                                dataBeanList.get(i).setCheck(true);
                            } else {
                                dataBeanList.get(i).setCheck(false);
                            }
                        }

                        stakeGroupListAdapter.notifyDataSetChanged();
                    } else {
                        layoutNoneEmptyview.setVisibility(View.VISIBLE);
                    }


                } else {
                    ToastUtils.showShort(getApplicationContext(), list.getMsg().toString());
                }
            }

            @Override
            public void doErrorThings() {

            }


        });
    }

}
