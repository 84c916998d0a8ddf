/*
 * Shows a paged list of promotion entries fetched from the server, and opens a detail screen when
 * an entry's detail view is tapped. initData reads the user id, sets the toolbar title and calls
 * initPull. initPull sets up the pull-to-refresh list, builds the row adapter and registers the
 * refresh listener. A pull-down resets pageNum to 1 and a pull-up increments it. Both call
 * intDataInternet, which posts the page request and uses aBooleanLoad to decide whether the
 * returned rows replace or extend the adapter's contents.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ActivityCenterBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.PullToRefreshUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

public class ActivityCenterActivity extends ToobarBaseActivity {
    /**
     * Holds one row per list bean; it is filled only by the response callback in intDataInternet.
     */
    QuickListAdapter<ActivityCenterBean.DataBean.ListBean> adapter;
    /**
     * Assigned by ButterKnife.bind in onCreate through the generated view binder, and null until
     * then.
     */
    PullToRefreshListView activityMyOrderFirstFragmentMessage;
    private ListView mListView;
    StringBuilder sBuilderID;
    /**
     * Current page number: set to 1 by a pull-down and increased by one on each pull-up; it stays
     * 0 until the first refresh.
     */
    int pageNum;
    /**
     * Written by the refresh listener and read in the response callback: true means the latest
     * request was a load-more, so rows are appended instead of replacing the list.
     */
    Boolean aBooleanLoad = false;
    /**
     * Ids of opened entries with status "4", kept as a JSON map in preferences under the user id
     * key; each id is both key and value, so repeated clicks store it once.
     */
    public Map<String, String> fragmentstringList = new HashMap<>();
    private String clickStringStatus = "";
    /**
     * Set in initData; used both as the user id request parameter and as the preferences key for
     * the opened-entry map.
     */
    String useid;
    /**
     * Same refreshable view as mListView; it is the host the empty-state view is attached to.
     */
    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills activityMyOrderFirstFragmentMessage; any code that touches the list field needs
        // this step to have run first.
        ButterKnife.bind(this);
    }

    private void initPull() {
        // Turns on loading by scrolling to the end, by pull-up and by pull-down, so both listener
        // callbacks below can fire.
        activityMyOrderFirstFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullRefreshEnabled(true);
        activityMyOrderFirstFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        listView = activityMyOrderFirstFragmentMessage.getRefreshableView();
        activityMyOrderFirstFragmentMessage.doPullRefreshing(true, 50);
        mListView = activityMyOrderFirstFragmentMessage.getRefreshableView();
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        // The gap between rows is 10dp, converted to pixels for the current screen density.
        mListView.setDividerHeight(DensityUtil.dip2px(this, 10));
        adapter = new QuickListAdapter<ActivityCenterBean.DataBean.ListBean>(this, R.layout.layout_message_center_secode) {

            @Override
            protected void convert(BaseAdapterHelper helper, ActivityCenterBean.DataBean.ListBean shop, int position) {
                // Concatenating with "" turns a null start time or title into the text "null"
                // instead of failing.
                helper.setText(R.id.my_secode_message_center_time, shop.getStartTime() + "")
                        .setText(R.id.my_secode_message_center_address, shop.getTitle() + "");
                helper.getView(R.id.my_secode_message_center_detal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share id, type and model are saved to preferences on every click,
                        // before any branch below picks a screen.
                        SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareId,
                                shop.getShareId());
                        SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareType,
                                shop.getShareType());
                        SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareModel,
                                shop.getShareModel());
                        // Entries with status "4" are recorded as opened: the stored JSON is read
                        // into a map, the id is added, and the map is written back as JSON.
                        if ("4".equals(shop.getStatus())) {
                            fragmentstringList = SharedPreferencesUtils.gettojsontoMap((String)
                                    SharedPreferencesUtils.getParam(ActivityCenterActivity.this,
                                            useid, ""));
                            // A null result from the conversion is replaced with an empty map so
                            // the put below works.
                            if (fragmentstringList == null) {
                                fragmentstringList = new HashMap<>();
                            }
                            fragmentstringList.put(shop.getId(), shop.getId());
                            SharedPreferencesUtils.setParam(ActivityCenterActivity.this, useid,
                                    "" + SharedPreferencesUtils.getMaptojson(fragmentstringList));
                        }

                        // Routing: type "3" depends on status, subType and isJoin. Type "9" opens
                        // WebActivity only when the URL is non-empty. Any other type opens
                        // GetForTongzhiActivity with id "-1" when status is "5", and
                        // AdvertisingActivity otherwise. Example: type "3", status "4", subType
                        // "2", isJoin "0" opens GetForTongzhiActivity with the entry's real id.
                        if (shop.getType() != null && "3".equals(shop.getType())) {
                            if ("4".equals(shop.getStatus())) {
                                if ("1".equals(shop.getSubType())) {
                                    Intent intent = new Intent(ActivityCenterActivity.this, AdvertisingActivity.class);
                                    intent.putExtra("url", shop.getUrl());
                                    intent.putExtra("content", shop.getTitle());
                                    startActivity(intent);
                                } else if (shop.getIsJoin() != null && "0".equals(shop.getIsJoin())) {
                                    Intent intent = new Intent(ActivityCenterActivity.this, GetForTongzhiActivity.class);
                                    intent.putExtra("url", shop.getUrl());
                                    intent.putExtra("id", shop.getId());
                                    intent.putExtra("content", shop.getTitle());
                                    startActivity(intent);
                                } else if (shop.getIsJoin() != null && "1".equals(shop.getIsJoin())) {
                                    Intent intent = new Intent(ActivityCenterActivity.this, GetForTongzhiActivity.class);
                                    intent.putExtra("url", shop.getUrl());
                                    intent.putExtra("content", shop.getTitle());
                                    startActivity(intent);
                                }
                            } else {
                                // A type "3" entry with a status other than "4" always gets the id
                                // "-1".
                                Intent intent = new Intent(ActivityCenterActivity.this, GetForTongzhiActivity.class);
                                intent.putExtra("url", shop.getUrl());
                                intent.putExtra("id", "-1");
                                intent.putExtra("content", shop.getTitle());
                                startActivity(intent);
                            }

                        } else if (shop.getType() != null && "9".equals(shop.getType())) {
                            SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareId,
                                    shop.getShareId());
                            SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareType,
                                    shop.getShareType());
                            SharedPreferencesUtils.setParam(ActivityCenterActivity.this, StatusCode.shareModel,
                                    shop.getShareModel());

                            Intent intent = new Intent(ActivityCenterActivity.this, WebActivity.class);
                            // With an empty URL no screen is started, although the share values
                            // have already been saved.
                            if (!StringUtils.isEmpty(shop.getUrl())) {
                                intent.putExtra("url", shop.getUrl());
                                intent.putExtra("content", shop.getTitle());
                                startActivity(intent);
                            }
                        } else if ("5".equals(shop.getStatus())) {
                            Intent intent = new Intent(ActivityCenterActivity.this, GetForTongzhiActivity.class);
                            intent.putExtra("url", shop.getUrl());
                            intent.putExtra("id", "-1");
                            intent.putExtra("content", shop.getTitle());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ActivityCenterActivity.this, AdvertisingActivity.class);
                            intent.putExtra("url", shop.getUrl());
                            intent.putExtra("content", shop.getTitle());
                            startActivity(intent);
                        }


                    }
                });
            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
        activityMyOrderFirstFragmentMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                aBooleanLoad = false;
                // Page size is fixed at 10 rows per request.
                intDataInternet(useid, pageNum, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after a refresh pageNum is 1, so the first pull-up asks for page 2 and
                // the rows are appended.
                pageNum = pageNum + 1;
                aBooleanLoad = true;
                intDataInternet(useid, pageNum, 10);
            }
        });
    }


    /**
     * Appends a comma to ID and then deletes the last character, so the result is ID as text: "12"
     * becomes "12," and then "12" again. The result is also kept in clickStringStatus.
     */
    public String getChooseID(String ID) {
        sBuilderID = new StringBuilder();
        sBuilderID.append(ID + ",");
        if (StringUtils.isEmpty(sBuilderID)) {
            return "";
        }
        clickStringStatus = sBuilderID.deleteCharAt(sBuilderID.length() - 1).toString();
        return clickStringStatus;
    }

    /**
     * Parameters are encoded by getEncodeMap before sending. The token and ip headers come from
     * preferences and the device. tag(this) ties the request to this activity.
     */
    private void intDataInternet(String userId, int pageno, int pagesize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageno", pageno+"");
        map.put("pagesize", pagesize+"");
        // The encoded map, not the raw one, is what gets sent as the form parameters.
        Map mapPur = MyOkHttputls.getEncodeMap(map);
        OkHttpUtils.post().addHeader("token", (String)
                SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(this)).params(mapPur).url(NetworkPortUrl.INSTANCE.getUrlpromotions()).tag(this).build().execute(new MyStringCallback(this) {
            @Override
            public void onMyResponse(String response) {
                // The response is unwrapped by MyOkHttputls.getInfo before Gson parses it into
                // ActivityCenterBean.
                ActivityCenterBean activityCenterBean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), ActivityCenterBean.class);
                // Success needs both non-null data and a result code equal to SUCCESS_CODE;
                // anything else takes the toast branch.
                if (activityCenterBean.getData() != null && activityCenterBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    if (activityCenterBean.getData().getList() != null && activityCenterBean.getData().getList().size() > 0) {
                        // The list is replaced on a refresh; a load-more appends the next page
                        // after the rows already shown.
                        if (!aBooleanLoad) {
                            adapter.clear();
                        }
                        adapter.addAll(activityCenterBean.getData().getList());
                    } else {
                        // An empty page shows the empty-state message and leaves the adapter's
                        // rows unchanged.
                        EmptyView.setEmptyView(ActivityCenterActivity.this, listView, "暂时还没有活动消息……o(>_<)o");
                    }
                    // Both completion calls are made whichever gesture started the request, so
                    // either indicator stops.
                    activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                    activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                } else {
                    // Shows the server's message text; the indicators are then stopped as on
                    // success.
                    ToastUtils.showShort(getApplicationContext(), activityCenterBean.getMsg().toString());
                    activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                    activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                }
            }

            @Override
            public void doErrorThings() {
                // On a request error only the refresh indicators are stopped, and the list keeps
                // its current rows.
                activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a pull-down refresh each time the activity resumes, so page 1 is fetched again.
        activityMyOrderFirstFragmentMessage.doPullRefreshing(true, 50);
    }

    @Override
    public void initData() {
        // The user id has to be set before initPull, because the refresh listener passes useid
        // into each request.
        useid = UseUtils.getUseID(this);
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("活动中心");
        initPull();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_center;
    }


}
