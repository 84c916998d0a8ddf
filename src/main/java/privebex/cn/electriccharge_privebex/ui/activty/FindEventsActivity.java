/*
 * Lists promotional activities fetched page by page in a pull-to-refresh list, and opens a tapped
 * activity's link in AdvertisingActivity. Without a connection it only shows the base class's
 * connection view and sets nothing else up. Each pull, in either direction, requests page
 * CurentPage with three items. The network callback builds a batch of events and posts it to the
 * handler. The handler appends the batch to the shared list, refreshes the adapter, ends both
 * refresh indicators and advances the page. The adapter holds the same list instance as the
 * activity, so appending to that list is what makes new rows appear.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class FindEventsActivity extends BaseActivity {

    public static final String urlFindEvents = "https://app.charging.example:9001/phone/appapi/system/getActivity.p";
    private ListView mListView;
    private List<events> list;
    private EventsAdpter adapter;
    /**
     * Label format for the last refresh: two-digit month and day, then 24-hour time.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private Handler handler;
    private mDialogProcess process;
    private PullToRefreshListView mPullListView;
    /**
     * Next page number to request. It starts at 0 and grows only when a batch reaches the handler.
     */
    private int CurentPage = 0;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isConection()) {
            setContentView(getConnectionView());
        } else {
            setContentView(R.layout.activity_find_events);
            setTitle("优惠活动");
            user=new User(this);
            // The handler is created on the main thread, so list and adapter changes happen there.
            // Message 104 is the only case handled.
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 104:
                            // Batches are only ever appended and the list is never cleared, so
                            // pulling down adds the next page rather than reloading the first.
                            list.addAll((List) msg.obj);
                            adapter.notifyDataSetChanged();
                            mPullListView.onPullDownRefreshComplete();
                            mPullListView.onPullUpRefreshComplete();
                            setLastUpdateTime();
                            // The page advances even for an empty batch, so after the last page
                            // each later pull asks for a further page.
                            CurentPage++;
                            break;
                    }
                }
            };
            process = new mDialogProcess();
            // The list must exist before init, because findView hands this same instance to the
            // adapter.
            list = new ArrayList<>();
            init();
        }
    }

    private void init() {
        findView();
        onEvents();
    }

    private void onEvents() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), AdvertisingActivity.class);
                // The tapped row's activityinfo string is passed to AdvertisingActivity as the
                // "url" extra.
                intent.putExtra("url", list.get(position).getActivityinfo());
                startActivity(intent);
            }
        });
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down and pulling up both fetch the same next page.
                getHttpData(CurentPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getHttpData(CurentPage);
            }
        });
    }

    private void findView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.plv_activity_findevents_listview);
        // Enables loading more both on pull-up and on scrolling to the end of the list.
        mPullListView.setPullLoadEnabled(true);
        mPullListView.setScrollLoadEnabled(true);
        mListView = mPullListView.getRefreshableView();
        adapter = new EventsAdpter(list);
        mListView.setAdapter(adapter);
        setLastUpdateTime();
        // Starts the first load automatically after 500 ms, which leads to a request for page 0.
        mPullListView.doPullRefreshing(true, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
    }

    private String formatDateTime(long time) {
        // A zero time gives an empty label. setLastUpdateTime always passes the current time.
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    public void getHttpData(int page) {
        // A fresh batch is built for each request and handed over in a message, so the append runs
        // in the handler.
        final List<events> mlist = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", String.valueOf(page));
            // The page size is fixed at three and sent as a string, like the page number.
            jsonObject.put("pagesize", "3");
            HttpGetInfomation.sendVolleyJson(this, jsonObject + "", urlFindEvents, new HttpGetInfomation.VolleyJsonCallback() {
                @Override
                public void onError() {
                    // On error both refresh indicators are ended so the list can be pulled again.
                    // The page does not advance.
                    process.dissmissProgressDialog();
                    mPullListView.onPullDownRefreshComplete();
                    mPullListView.onPullUpRefreshComplete();
                }

                @Override
                public void onSuccess(com.alibaba.fastjson.JSONObject response) throws Exception {
                    // dataList is read as a string and then parsed into an array.
                    JSONArray arry = JSONArray.parseArray(response.getString("dataList"));
                    if (arry.size() == 0) {
                        // When the array is empty, the empty view is shown, and an empty batch is
                        // still posted below.
                        EmptyView.setEmptyView(FindEventsActivity.this, mListView, "暂无活动信息……o(>_<)o");
                    } else {
                        for (int i = 0; i < arry.size(); i++) {
                            com.alibaba.fastjson.JSONObject js = arry.getJSONObject(i);
                            events ev = new events();
                            ev.setActivityinfo(js.getString("activityinfo"));
                            ev.setCoverimage(js.getString("coverimage"));
                            // The server's "pubdate" field is stored as pushtime and shown as the
                            // row time.
                            ev.setPushtime(js.getString("pubdate"));
                            ev.setTitle(js.getString("title"));
                            mlist.add(ev);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 104;
                    msg.obj = mlist;
                    // Sending the batch to the handler is what appends it and advances CurentPage.
                    handler.sendMessage(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the activity's shared events list. It reuses row views and loads each cover
     * image in the background.
     */
    class EventsAdpter extends BaseAdapter {
        /**
         * This initial list is replaced by the constructor argument.
         */
        private List<events> list = new ArrayList<>();

        EventsAdpter(List<events> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused as is; a new one is inflated only when none is
            // supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_events_view, parent, false);
            }
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_item_events_view_time);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_item_events_view_title);
            final ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_item_events_view_image);

            tvTime.setText(list.get(position).getPushtime());
            tvTitle.setText(list.get(position).getTitle());
            final String coverimage = list.get(position).getCoverimage();
            // Clears any bitmap left from the row's previous item before the new image arrives.
            ivImage.setImageBitmap(null);
            // The tag records which image URL the row now expects. If a row moved from URL A to
            // URL B and A's image arrives late, the tag is B and that image is dropped.
            ivImage.setTag(coverimage);
            // A null cover sends no request, so the image stays empty.
            if (coverimage != null) {
                HttpGetInfomation.getVolleyImage(FindEventsActivity.this, null, coverimage, new HttpGetInfomation.VolleyJsonImageCallback() {
                    @Override
                    public void onSuccess(Bitmap result) throws IOException {
                        if (coverimage.equals(ivImage.getTag())) {
                            ivImage.setImageBitmap(result);
                        }
                    }

                });
            }

            return convertView;
        }
    }

    /**
     * Data holder for one activity row: cover image URL, link, publish time and title.
     */
    class events {
        private String coverimage;
        private String activityinfo;
        private String pushtime;
        private String title;

        String getCoverimage() {
            return coverimage;
        }

        void setCoverimage(String coverimage) {
            this.coverimage = coverimage;
        }

        String getActivityinfo() {
            return activityinfo;
        }

        void setActivityinfo(String activityinfo) {
            this.activityinfo = activityinfo;
        }

        String getPushtime() {
            return pushtime;
        }

        void setPushtime(String pushtime) {
            this.pushtime = pushtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
