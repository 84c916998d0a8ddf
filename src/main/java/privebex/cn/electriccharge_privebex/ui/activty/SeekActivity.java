/*
 * Lets the user search charging pile groups by name and returns the chosen group's location to the
 * calling screen. On start it opens the LitePal database and lists previously picked entries from
 * the SeekInfo table, or shows the empty view when there are none. Each non-empty edit of the
 * search box posts the text plus the cached coordinates to the search endpoint and replaces the
 * result list. Picking a result saves it to history unless its name is already stored. If it has a
 * latitude, the screen then finishes with result code 101 and location extras. Picking a history
 * entry returns the same extras.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.SeekGroupBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.SeekInfo;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.CleanableEditText;

/**
 * 界面实现,根据输入的桩群名称模糊查询,显示搜索列表相关信息,点击后返回结果
 */

public class SeekActivity extends Activity {

    /**
     * Kept in a field so the clear-history footer can refresh the history list.
     */
    SeekInfoAdpter historyadpter;
    /**
     * 搜索结果ListView
     */
    private ListView lsv;
    /**
     * 判断数据库是否有重复的数据;
     */
    private Boolean isRepeat = false;
    /**
     * 搜索结果数据
     */
    private List<SeekInfo> mList = new ArrayList<>();

    /**
     * 搜索历史布局
     */
    private LinearLayout linHistory;
    /**
     * Rows read from the SeekInfo table by initeHistory; the history list shows a reversed copy of
     * them.
     */
    List<SeekInfo> lists;

    /**
     * Set by ButterKnife.bind in onCreate through SeekActivity$$ViewBinder, so they stay null
     * before that call.
     */
    LinearLayout llSeekEmptyview;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seek);
        // Must run after setContentView and before the bound views are used on the next lines.
        ButterKnife.bind(this);
        ivLayoutNoneTupian.setImageResource(R.drawable.no_search_iv);
        tvLayoutNoneTitle.setText("还没有搜索记录");
        //创建数据库
        Connector.getDatabase();
        lsv = ((ListView) findViewById(R.id.lv_activity_seek));
        CleanableEditText edit = ((CleanableEditText) findViewById(R.id.et_activity_seek_input));
        linHistory = (LinearLayout) findViewById(R.id.liner_activity_seek_history);

        // Registered here and removed again in onDestroy.
        ActivityCollectorUtlis.addActivity(this);
        // initeHistory queries SeekInfo, so it depends on the database opened by
        // Connector.getDatabase just above.
        initeHistory();

        // The request is sent from onTextChanged, so every non-empty text state, e.g. each prefix
        // while typing, starts its own search.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                //如果未输入,不做处理.
                if (s.toString().length() == 0 ){
                    // Clearing the box returns here without touching any view, so the last results
                    // stay visible.
                    return;
                }
                final List<SeekInfo> seekInfos = new ArrayList<>();

                lsv.setVisibility(View.VISIBLE);
                llSeekEmptyview.setVisibility(View.GONE);
                // Coordinates are read from ACache as strings under "long" and "lat" and sent as
                // longtitude and latitude, with the typed text as groupName.
                String lontiude = ACache.get(getApplicationContext()).getAsString("long");
                String altitude = ACache.get(getApplicationContext()).getAsString("lat");
                Map<String,String> Map = new HashMap<>();
                Map.put("groupName",s.toString());
                Map.put("longtitude",lontiude);
                Map.put("latitude",altitude);
                // The token header comes from shared preferences with "" as default; the
                // parameters pass through MyOkHttputls.getEncodeMap before posting.
                OkHttpUtils.post()
                        .addHeader("token", ((String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")))
                        .params(MyOkHttputls.getEncodeMap(Map))
                        .url(NetworkPortUrl.INSTANCE.getSearchStake())
                        .tag(this)
                        .build()
                        .execute(new MyNewStringCallback(SeekActivity.this) {
                            @Override
                            public void onMyResponse(String response) {
                                SeekGroupBean  seekGroupBean=new Gson().fromJson(response,SeekGroupBean.class);
                                // Only the success code is handled; any other result code leaves
                                // the list as it was.
                                if(seekGroupBean.getResultCode().equals(StatusCode.SUCCESS_CODE)){

                                    // An empty result only shows a toast, so the previous results
                                    // and their click handler remain.
                                    if(seekGroupBean.getData().size()==0){

                                        ToastUtils.showPostEvaluatToast(SeekActivity.this,"此城市暂无搜索的桩群名称");
                                    }else{
                                        for (int i = 0; i < seekGroupBean.getData().size(); i++) {
                                            SeekInfo info = new SeekInfo();
                                            info.setType("0");
                                            info.setSeekName(seekGroupBean.getData().get(i).getGroupname());
                                            info.setSeekAdress(seekGroupBean.getData().get(i).getGroupaddress());
                                            String latitude = seekGroupBean.getData().get(i).getLatitude();
                                            String longtitude = seekGroupBean.getData().get(i).getLongtitude();
                                            // Coordinates are parsed only when non-empty, so a
                                            // group without a latitude keeps a null one, which the
                                            // click handler checks below.
                                            if(!StringUtils.isEmpty(latitude)){
                                                info.setLat(Double.parseDouble(latitude));
                                            }
                                            if(!StringUtils.isEmpty(longtitude)){
                                                info.setLonglate(Double.parseDouble(longtitude));
                                            }
                                            info.setUuid(seekGroupBean.getData().get(i).getUuid());
                                            info.setCityCode(seekGroupBean.getData().get(i).getCityCode());
                                            // An empty city name is stored as "全国", which
                                            // getSeekCity later returns unchanged.
                                            if(StringUtils.isEmpty(seekGroupBean.getData().get(i).getCityName())){
                                                info.setCity("全国");
                                            }else{
                                                info.setCity(seekGroupBean.getData().get(i).getCityName());
                                            }
                                            seekInfos.add(info);
                                        }
                                        // mList is replaced, not mutated, and the click listener
                                        // reads mList at click time, so it indexes the list
                                        // currently shown.
                                        mList = seekInfos;
                                        SeekInfoAdpter adpter = new SeekInfoAdpter(mList);
                                        lsv.setAdapter(adpter);

                                        linHistory.setVisibility(View.GONE);

                                        ((ListView) findViewById(R.id.lv_activity_seek)).setOnItemClickListener((parent, view, position, id) -> {
                                            // Loads every saved row and compares by seek name
                                            // only; any name match stops the append.
                                            List<SeekInfo> findAll = DataSupport.findAll(SeekInfo.class);
                                            isRepeat = false;

                                            for (int i = 0; i < findAll.size(); i++) {

                                                if(mList.get(position).getSeekName().equals(findAll.get(i).getSeekName())){
                                                    isRepeat = true;
                                                }
                                            }

                                            if(!isRepeat){
                                                findAll.add(mList.get(position));
                                            }

                                            // saveAll writes the whole list back, and the pick is
                                            // saved even when it then turns out to have no
                                            // latitude.
                                            DataSupport.saveAll(findAll);
                                            Intent data = new Intent();
                                            // Without a latitude the screen stays open with a
                                            // toast; otherwise the extras are returned with code
                                            // 101 and the activity finishes.
                                            if(mList.get(position).getLat() == null){
                                                Toast.makeText(getApplicationContext(), "此处地点地图无坐标", Toast.LENGTH_LONG).show();
                                            }else{
                                                data.putExtra("lat", mList.get(position).getLat());
                                                data.putExtra("uuid", mList.get(position).getUuid());
                                                data.putExtra("long", mList.get(position).getLonglate());
                                                data.putExtra("city", getSeekCity(mList.get(position).getCity()));
                                                data.putExtra("cityCode",mList.get(position).getCityCode());
                                                setResult(101, data);
                                                finish();
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void doNoneThings() {

                            }

                            @Override
                            public void doErrorThings() {

                            }

                            @Override
                            public void doErrorCodeThings(String code) {

                            }
                        });

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Leaves without setResult, so the caller gets no data.
        findViewById(R.id.tv_activity_seek_return).setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Reduces a city name to its bare city. With both 省 and 市 it takes the text between them, e.g.
     * "广东省深圳市" gives "深圳". With only 市 it takes the text before it, e.g. "北京市" gives "北京". Empty
     * input, or a name without 市 such as "全国", gives "全国".
     */
    private String getSeekCity(String city) {
        if(!StringUtils.isEmpty(city)){
            if(city.contains("省")&&city.contains("市")){
                return city.substring(city.indexOf("省")+1, city.indexOf("市"));
            }
            if(city.contains("市")){
                return city.substring(0, city.indexOf("市"));
            }
        }
        return "全国";
    }


    /**
     * 初始化历史数据
     */
    private void initeHistory() {
        // The displayed copy; the clear handler empties this same list so the adapter shows
        // nothing.
        final List<SeekInfo> list = new ArrayList<>();
        lists = DataSupport.findAll(SeekInfo.class);

        // With no history only the empty view is shown, and no adapter, footer or listener is
        // attached.
        if (lists.size() == 0) {
            llSeekEmptyview.setVisibility(View.VISIBLE);
            return;
        }else{
            llSeekEmptyview.setVisibility(View.GONE);
            // Walks lists from last to first, so the row findAll returns last appears at the top.
            for (int i = lists.size() - 1; i >= 0; i--) {
                list.add(lists.get(i));
            }
            historyadpter = new SeekInfoAdpter(list);

            linHistory.setVisibility(View.VISIBLE);
            ((ListView) findViewById(R.id.lv_activity_seek_history)).setAdapter(historyadpter);

            View footView = LayoutInflater.from(this).inflate(R.layout.list_seek_foot, null);
            ((ListView) findViewById(R.id.lv_activity_seek_history)).addFooterView(footView);

            RelativeLayout rlclearHistory = (RelativeLayout) footView.findViewById(R.id.rl_activity_seek_clear);

            rlclearHistory.setOnClickListener(v -> {
                // Deletes every SeekInfo row, then empties the in-memory list and swaps the
                // history layout for the empty view.
                DataSupport.deleteAll(SeekInfo.class);
                if(historyadpter != null){
                    list.clear();
                    historyadpter.notifyDataSetChanged();
                    linHistory.setVisibility(View.GONE);
                    llSeekEmptyview.setVisibility(View.VISIBLE);
                }
            });

            ((ListView) findViewById(R.id.lv_activity_seek_history))
                    .setOnItemClickListener((parent, view, position, id) -> {
                        if (!StringUtils.isEmpty(list.get(position).getLat()+"") && !StringUtils.isEmpty(list.get(position).getLonglate()+"")){
                            // Builds the same extras as a search pick and returns them under code
                            // 101.
                            Intent data = new Intent();

                            data.putExtra("lat", list.get(position).getLat());
                            data.putExtra("long", list.get(position).getLonglate());
                            data.putExtra("city", getSeekCity(list.get(position).getCity()));
                            data.putExtra("uuid", list.get(position).getUuid());
                            data.putExtra("cityCode", list.get(position).getCityCode());
                            setResult(101, data);
                            finish();
                        }
                    });
        }
    }

    /**
     * Shows only each entry's seek name and keeps the list it is given, so changes to that list
     * appear after notifyDataSetChanged.
     */
    private class SeekInfoAdpter extends BaseAdapter{

        List<SeekInfo> list;

        private SeekInfoAdpter(List<SeekInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            class ViewHolder{
                TextView tv_seek_info_name;
            }
            ViewHolder viewHolder = new ViewHolder();
            // Recycled rows are reused, but the TextView is looked up on every call because the
            // holder is never stored on the view.
            if(convertView == null){
                convertView = LayoutInflater.from(SeekActivity.this).inflate(R.layout.item_seek_info, parent, false);
            }
            viewHolder.tv_seek_info_name = (TextView) convertView.findViewById(R.id.tv_seek_info_name);
            viewHolder.tv_seek_info_name.setText(list.get(position).getSeekName());
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollectorUtlis.removeActivity(this);
    }
}
