/*
 * Shows the stations the current user has saved as favourites and lets the user remove one by
 * swiping it. onCreate sets up the list, shows a progress dialog and posts a fetch, and the reply
 * fills both the adapter and listDataBean. Each row shows the station name, address, distance,
 * free fast and slow charger counts, price and labels, with buttons for navigation, booking and
 * station details. Swiping a row and tapping delete posts a cancel request. On success the same
 * position is removed from the adapter and from listDataBean, so the two lists stay in step.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.SnackbarUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.util.swipemenulistview.SwipeMenu;
import privebex.cn.electriccharge_privebex.util.swipemenulistview.SwipeMenuCreator;
import privebex.cn.electriccharge_privebex.util.swipemenulistview.SwipeMenuItem;
import privebex.cn.electriccharge_privebex.util.swipemenulistview.SwipeMenuListView;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class MyCollectActivity extends BaseActivity {
    @Bind(R.id.listView)
    SwipeMenuListView nearStatesList;
    /**
     * Row adapter. Its item order must match listDataBean, because the delete handler reads the
     * station id from listDataBean by position.
     */
    QuickListAdapter<CollectionBean.DataBean> adapter;
    private List<CollectionBean.DataBean> listDataBean = new ArrayList<>();
    String userid;
    /**
     * Count of favourites on screen. It is set to the fetched count and lowered after each
     * removal, and at 0 the empty view comes back.
     */
    int tempsize;

    /**
     * Width limit in pixels: an address at least this wide gets extra row padding. Example: a 1080
     * px window gives 1080 / 4 * 3 = 810, and if dip2px turns 10 dp into 30 px the limit is 780.
     */
    int weght ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        setTitle("我的收藏");
        // getCurrentUser is dereferenced directly, so this screen needs a signed-in user.
        userid = new User(this).getCurrentUser().getUUID();
        initView();
        showLoadingProgressDialog("获取数据中");
        intDataInternet(userid);
         weght = DensityUtil.getWindowWidth(this) / 4 * 3 - DensityUtil.dip2px(this, 10);

    }

    /**
     * Sets up the swipe menu, the dividers, the row adapter and the delete handler. It runs before
     * the fetch, so the adapter exists when the reply arrives.
     */
    private void initView() {
        // Each row gets the same single delete item: 270 px wide, red_close_bg background and
        // write_delete icon.
        SwipeMenuCreator creator = new SwipeMenuCreator() {


            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red_close_bg)));
                // set item width
                deleteItem.setWidth(270);
                // set item height
                deleteItem.setHeght(70);
                // set a icon
                deleteItem.setIcon(R.drawable.write_delete);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        nearStatesList.setMenuCreator(creator);
        nearStatesList.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5))); // 设置item分割线颜色
        nearStatesList.setDividerHeight(DensityUtil.dip2px(this, 10)); // 设置item分割线高度
        adapter = new QuickListAdapter<CollectionBean.DataBean>(this, R.layout.layout_my_collection_item) {


            @Override
            protected void convert(BaseAdapterHelper helper, final CollectionBean.DataBean shop, int position) {
                // The address width is measured at text size 12. Example: with a limit of 780, an
                // address measuring 800 px gets 10 dp of top and bottom padding instead of the
                // layout default.
                float textWidth = DensityUtil.getTextWidth(MyCollectActivity.this, shop.getGroupAddress(), 12);
                // 地址过长时需要改变上下边距
                if(textWidth>=weght){
                    LinearLayout linearLayout =
                            (LinearLayout) helper.getView(R.id.layout_charge_boot);

                    linearLayout.setPadding(0  ,DensityUtil.dip2px(MyCollectActivity.this,10) ,0,DensityUtil.dip2px(MyCollectActivity.this,10));

                }

                // Distance is shown as returned with "km" appended, and the free fast and slow
                // charger counts fill their labels.
                helper.setText(R.id.my_collect_charging_station_addres, shop.getGroupName())
                        .setText(R.id.my_collect_charging_station_detal, shop.getGroupAddress())
                        .setText(R.id.my_collect_charging_station_juli, shop.getCalDistance() + "km")
                        .setText(R.id.my_collect_charging_station_quick_charge, "  快充 " + shop.getStakeDcFree() + "个")
                        .setText(R.id.my_collect_charging_station_slow_filling, "  慢充 " + shop.getStakeAcFree() + "个")
                        .getView(R.id.my_collect_charging_station_go_gaode).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Longitude is passed first and latitude second, both as strings.
                                Position p = new Position(shop.getLongtitude() + "", shop.getLatitude() + "");
                                NavigationView navigationView = new NavigationView(p, MyCollectActivity.this);
                                navigationView.createView();

                            }
                        });

                helper.getView(R.id.my_collect_charging_station_book_recharge)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The intent keys differ: booking uses "groupid" and the detail
                                // screen below uses "groupUuid". Keep each as it is.
                                Intent intent = new Intent(MyCollectActivity.this, QuickOrderActivity.class);
                                intent.putExtra("groupid", shop.getGroupUuid());
                                startActivity(intent);
                            }
                        });
                helper.getView(R.id.lin_inl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCollectActivity.this, StakeGroupDetailActivity.class);
                        intent.putExtra("groupUuid", shop.getGroupUuid());
                        startActivity(intent);
                    }
                });
                // A price of "未知" is shown as it is, and any other value gets the per-kWh suffix,
                // so "1.2" becomes "1.2元/度". getGroupChargePrice must not return null here.
                if (shop.getGroupChargePrice().equals("未知")) {
                    helper.setText(R.id.my_collect_charging_station_chongdain_money, shop.getGroupChargePrice());
                } else {
                    helper.setText(R.id.my_collect_charging_station_chongdain_money, shop.getGroupChargePrice() + "元/度");
                }
                WarpLinearLayout view = helper.getView(R.id.warp_linear_activity_main_detail);
                // Rows are reused, so label views from a previous station are removed first. The
                // container is hidden when the label list is empty, and getLabel must return a
                // list, possibly an empty one.
                view.removeAllViews();
                if (shop.getLabel().size() == 0) {
                    helper.getView(R.id.warp_linear_activity_main_detail).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.warp_linear_activity_main_detail).setVisibility(View
                            .VISIBLE);
                }
                // Each label becomes a new TextView with padding in raw pixels and text size 11
                // sp.
                for (int i = 0; i < shop.getLabel().size(); i++) {
                    TextView textView = new TextView(MyCollectActivity.this);
                    textView.setPadding(10, 2, 10, 2);
                    textView.setTextColor(ContextCompat.getColor(MyCollectActivity.this, R.color.deFF56D07D));
                    textView.setBackground(ContextCompat.getDrawable(MyCollectActivity.this, R.drawable.bg_collection_bianqian));
                    textView.setText(shop.getLabel().get(i) + "");
                    textView.setTextSize(11);
                    view.addView(textView);
                }

            }
        };

        nearStatesList.setDrawingCacheEnabled(true);
        nearStatesList.setAdapter(adapter);
        // The station id is read from listDataBean at the swiped position, and that same position
        // is passed to intDataRemove for removal when the reply arrives.
        nearStatesList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // 取消收藏
                showLoadingProgressDialog("删除中");
                intDataRemove(userid, listDataBean.get(position).getGroupUuid(), position);
                return false;
            }
        });
    }


    /**
     * Loads the favourites with a token-authenticated POST. Every reply path and the error
     * callback close the progress dialog.
     */
    private void intDataInternet(String useid) {
        Map<String, String> map = new HashMap();
        map.put("userId", useid);
        // The position sent is whatever ACache holds under "long" and "lat".
        map.put("calLongtitude", ACache.get(getApplicationContext()).getAsString("long"));
        map.put("calLatitude", ACache.get(getApplicationContext()).getAsString("lat"));
        // The token header is read from SharedPreferences and defaults to an empty string. The
        // params pass through MyOkHttputls.getEncodeMap, and the request is tagged with this
        // activity.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")).params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.evcharge.example:9001/phone/cloud/system/getGroupFavour.p").tag(this).build().execute(new MyBaseStringCallback(this) {
            @Override
            public void doErrorThings() {
                dissLoadingProgressDialog();
            }

            @Override
            public void onMyResponse(String response) {
                Gson gson = new Gson();
                // The raw reply goes through MyOkHttputls.getInfo before Gson parses it into
                // CollectionBean.
                String string = MyOkHttputls.getInfo(response).toString();
                CollectionBean list = gson.fromJson(string, CollectionBean.class);
                // A success code with data fills the list. A success code with a null or empty
                // list shows the empty view. Any other code shows the server message.
                if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    dissLoadingProgressDialog();
                    if (list.getData() != null && list.getData().size() > 0) {
                        // addAll appends rather than replaces. This fetch runs only from onCreate,
                        // so both lists start empty and stay aligned.
                        adapter.addAll(list.getData());
                        listDataBean.addAll(list.getData());
                        tempsize = list.getData().size();
                    } else {
                        EmptyView.setEmptyView(MyCollectActivity.this, nearStatesList, "暂时还没有任何收藏……o(>_<)o");
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), list.getMsg());
                    dissLoadingProgressDialog();
                }

            }
        });


    }

    /**
     * Cancels one favourite on the server and then removes it locally at the given position.
     */
    private void intDataRemove(String useid, final String groupuuid, final int position) {
        Map<String, String> map = new HashMap();
        // This endpoint takes lowercase userid and groupuuid keys, unlike the fetch's userId.
        map.put("userid", useid);
        map.put("groupuuid", groupuuid);
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")).params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.evcharge.example:9001/phone/appapi/system/cancelGroupFavour.p").tag(MyCollectActivity.this).build().execute(new MyBaseStringCallback(this) {
            @Override
            public void doErrorThings() {
                dissLoadingProgressDialog();
            }

            @Override
            public void onMyResponse(String response) {

                JSONObject jsonObject = JSONObject.parseObject(MyOkHttputls.getInfo(response));
                // Success here is result equal to "success", not resultCode as in the fetch.
                // Otherwise the toast shows error_remark.
                if (jsonObject.getString("result") != null && jsonObject.getString("result").equals("success")) {
                    dissLoadingProgressDialog();
                    SnackbarUtils.Long(nearStatesList, "取消收藏成功").backColor(0xFF2195F3).show();
                    // Both lists drop the same index, so later swipes still match positions to
                    // station ids. Example: with 3 favourites, two removals leave tempsize at 1,
                    // and a third brings back the empty view.
                    adapter.remove(position);
                    listDataBean.remove(position);
                    tempsize--;
                    if (tempsize == 0) {
                        EmptyView.setEmptyView(MyCollectActivity.this, nearStatesList, "暂时还没有任何收藏……o(>_<)o");
                    }
                } else {
                    ToastUtils.showShort(MyCollectActivity.this, jsonObject.getString("error_remark"));
                    dissLoadingProgressDialog();
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
