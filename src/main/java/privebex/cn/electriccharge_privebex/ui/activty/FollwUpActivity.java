/*
 * Shows the current user's pile-building requests and their progress as a pull-to-refresh list.
 * initData sets up the toolbar, an EmptyView over itemFollowUpPoint and the ListView, then fetches
 * once and again on every swipe. getData posts the user id, rebuilds mList from the reply's
 * dataList and notifies processAdpter, which renders each process row straight from mList. A menu
 * item dials a support line after checking the call permission.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class FollwUpActivity extends ToobarBaseActivity {
    /**
     * The endpoint is built once, when the class loads, from whatever NetworkPort.INSTANCE.getIp()
     * returns at that moment.
     */
    public static final String urlBuildingQuery = NetworkPort.INSTANCE.getIp() + "/phone/appapi/stake/buildingQuery.p";
    /**
     * Backing list that getData clears and refills and that processAdpter reads on every call, so
     * the adapter must be notified after each change.
     */
    private List<process> mList = new ArrayList<>();
    private ListView mListView;
    private processAdpter adpter = new processAdpter();
    private SwipeRefreshLayout swipFresh;
    /**
     * Filled by the ButterKnife binder during bind; initData hands it to EmptyView as the root it
     * works on.
     */
    LinearLayout itemFollowUpPoint;
    EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("进度查询");
        //设置跟布局，
        emptyView = new EmptyView(this,itemFollowUpPoint);
        // Drawable and title shown by the empty view whenever a successful reply carries an empty
        // dataList.
        emptyView.setRes(getResources().getDrawable(R.drawable.none_content));
        emptyView.setTitle("暂时还没有任何进度……o(>_<)o");
        mListView = (ListView) findViewById(R.id.lv_activity_follow_up_item);
        swipFresh = (SwipeRefreshLayout) findViewById(R.id.fr_activity_follow_up);
        swipFresh.setColorSchemeResources(R.color.blue_title);
        mListView.setAdapter(adpter);
        // The first load starts without the swipe spinner; each pull-down afterwards runs getData
        // again.
        getData();
        swipFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Sends only the user id as the JSON body. Only a "success" result rebuilds the list; any
     * other result or an error leaves the list as it was, stops the spinner and shows a toast.
     */
    private void getData() {
        final JSONObject object = new JSONObject();
        // The object is sent as its JSON string, for example {"userid":"42"}.
        object.put("userid", UseUtils.getUseID(this));

        HttpGetInfomation.sendVolleyJson(FollwUpActivity.this, object + "", urlBuildingQuery, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) throws Exception {
                // The null check comes before equals so that a reply without a result key goes to
                // the failure branch instead of throwing.
                if (result.getString("result") != null && result.getString("result").equals("success")) {
                    JSONArray data = JSONArray.parseArray(result.getString("dataList"));
                    // Clearing before the size check means an empty dataList also removes the rows
                    // from the previous load.
                    mList.clear();
                    if (data.size() == 0) {
                        // Example: dataList [] leaves mList empty, so getCount returns 0 and the
                        // empty view stands in for rows.
                        emptyView.showEmptyView();
                    } else {
                        emptyView.removeEmptyView();
                        // Each array element becomes one process, so two entries give an mList of
                        // size 2 and two rows; a missing key leaves the matching field null.
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject datalis = data.getJSONObject(i);
                            process item = new process();
                            item.setAdress(datalis.getString("address"));
                            item.setTime(datalis.getString("date"));
                            item.setStatus(datalis.getString("buildStatus"));
                            item.setReason(datalis.getString("failurecause"));
                            mList.add(item);
                        }
                        adpter.notifyDataSetChanged();
                    }
                    adpter.notifyDataSetChanged();


                    // Only a pull-down starts the spinner, so it is switched off only when it is
                    // actually showing.
                    if (swipFresh.isRefreshing()) {
                        swipFresh.setRefreshing(false);
                    }
                } else {
                    swipFresh.setRefreshing(false);
                    Toast.makeText(getApplication(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                swipFresh.setRefreshing(false);
                Toast.makeText(getApplication(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        // The shared base_menu is reused here by renaming its first item to the contract string
        // and making it visible.
        menu.getItem(0).setTitle(getString(R.string.contract));
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ACTION_CALL dials directly and needs CALL_PHONE; without it the call is not started, a
        // toast asks the user to grant it in settings, and false is returned instead of the super
        // result.
        if (item.getItemId() == R.id.base_setting_one) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                    .parse("tel:" + "400-000-0000"));
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplication(), "请在设置里拨打电话权限", Toast.LENGTH_LONG).show();
                return false;
            }
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_follw_up;
    }

    /**
     * One row of the progress list, holding the address, date, build status code and failure cause
     * strings copied from a dataList element.
     */
    class process {
        private String adress;
        private String time;
        private String status;
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Adapter over the outer mList; it keeps no copy, so calling notifyDataSetChanged after each
     * rebuild is what makes the ListView pick up changes.
     */
    class processAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so it carries no identity across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and every TextView is rewritten below, so no text from an
            // earlier item survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_follow_up, null);
            }
            TextView adress = (TextView) convertView.findViewById(R.id.item_follow_up_adress);
            TextView status = (TextView) convertView.findViewById(R.id.item_follow_up_status);
            TextView time = (TextView) convertView.findViewById(R.id.item_follow_up_time);
            adress.setText("建桩地址：" + mList.get(position).getAdress());
            time.setText("时间" + mList.get(position).getTime());
            // buildStatus is compared as a string: "0" shows not accepted, "1" shows accepted, and
            // anything else, including null, shows expired.
            if ("0".equals(mList.get(position).getStatus())) {
                status.setText("未受理");
            } else if ("1".equals(mList.get(position).getStatus())) {
                status.setText("已受理");
            } else {
                status.setText("已失效");
            }
            // The reason line is written only when a non-empty reason came back; otherwise it is
            // cleared.
            TextView reson = (TextView) convertView.findViewById(R.id.item_follow_up_reson);
            if (!StringUtils.isEmpty(mList.get(position).getReason())) {
                reson.setText("原因：" + mList.get(position).getReason());

            } else {
                reson.setText("");
            }
            return convertView;
        }
    }
}
