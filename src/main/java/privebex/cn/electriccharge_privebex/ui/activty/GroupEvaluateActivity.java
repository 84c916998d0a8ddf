/*
 * Shows a paged list of evaluations for one charging group, fetched from the server by page.
 * initData sets the title, reads the user id and calls initPull, which sets up the refresh list,
 * the row adapter and the refresh listener. A pull-down asks for page 0 and a pull-up asks for the
 * next page, both through intDataInternet. Those requests share pageNum and isLoadMore with the
 * response callbacks, which decide whether rows are replaced or appended and roll the page back on
 * error.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GroupEvaluateBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.PullToRefreshUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

//桩群评价
public class GroupEvaluateActivity extends ToobarBaseActivity {

    PullToRefreshListView flvActivityGroupEveluate2Fresh;
    private ListView mListView;
    String useid;
    QuickListAdapter<GroupEvaluateBean.DataBean.ListBean> adapter;
    /**
     * Zero-based page index sent as "pageno". It is reset to 0 on pull-down and advanced before
     * each pull-up request.
     */
    int pageNum;
    /**
     * A boxed Boolean that stays null until the first refresh callback sets it. The error path
     * compares it with Boolean.TRUE.equals, so it never unboxes it.
     */
    Boolean isLoadMore;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("桩群评价");
        useid = UseUtils.getUseID(GroupEvaluateActivity.this);
        initPull();
    }

    private void initPull() {
        //开启滚动加载，并滚动到底显示
        flvActivityGroupEveluate2Fresh.setScrollLoadEnabled(true);
        //开启上拉加载
        flvActivityGroupEveluate2Fresh.setPullLoadEnabled(true);
        //开启下拉刷新
        flvActivityGroupEveluate2Fresh.setPullRefreshEnabled(true);
        //lastUpdateTive
        flvActivityGroupEveluate2Fresh.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        //加载数据
        flvActivityGroupEveluate2Fresh.doPullRefreshing(true, 50);
        // The inner ListView is the view that actually gets the divider, the adapter and the
        // drawing cache settings below.
        mListView = flvActivityGroupEveluate2Fresh.getRefreshableView();
        //设置分割线
        mListView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(this, 10f));

        adapter = new QuickListAdapter<GroupEvaluateBean.DataBean.ListBean>(this, R.layout.layout_group_evaluate_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupEvaluateBean.DataBean.ListBean item, int position) {
                try {
                    // The chained setText calls run before the decode argument is evaluated. If
                    // decoding throws, the name and time are already set and the message view
                    // keeps whatever a recycled row showed before. A null nickname or time appears
                    // as the text "null" because of the string concatenation.
                    helper.setText(R.id.group_eveluate_name, item.getNickname() + "")
                            .setText(R.id.group_eveluate_time, item.getEvaluatetime() + "")
                            .setText(R.id.group_eveluate_message, URLDecoder.decode(item.getEvaluateStr(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Glide.with(GroupEvaluateActivity.this).load(item.getHeadpic()).error(R.drawable.degaluticon).into((ImageView) helper.getView(R.id.group_eveluate_head));
                MaterialRatingBar ratingBar = (MaterialRatingBar) helper.getView(R.id.group_eveluate_star);
                // Setting both the star count and the rating to the score makes every star filled.
                // For example, a score of 3 shows three full stars.
                ratingBar.setNumStars(item.getScore());
                ratingBar.setRating(item.getScore());
                ratingBar.setClickable(false);
                // Consuming every touch event keeps the bar read-only, because setClickable(false)
                // alone does not stop a drag from changing the rating.
                ratingBar.setOnTouchListener((view, motionEvent) -> true);
                // The reply text gets a fixed run of leading spaces. A null reply is shown as
                // "null".
                helper.setText(R.id.group_eveluate_huifu_message, "                   " + item.getRevaluate());
            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);

        flvActivityGroupEveluate2Fresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from page 0 with a page size of 10, and it marks the
                // response as a replacement rather than an append.
                pageNum = 0;
                isLoadMore = false;
                intDataInternet(useid, pageNum, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is advanced before the request. doErrorThings steps it back if
                // the request fails, so a later pull-up asks for the same page again.
                pageNum++;
                isLoadMore = true;
                intDataInternet(useid, pageNum, 10);
            }
        });

    }

    /**
     * Built once, when the class is initialised, from the configured server address.
     */
    public static final String urlpath = NetworkPort.INSTANCE.getIp() + "/phone/chargeapi/evaluate/groupEvaluate.p";

    private void intDataInternet(String userid, int pageNo, int pageSize) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", userid);
        // The group id is read from the "groupid" intent extra on every request. It is never
        // stored in a field.
        maps.put("groupuuid", getIntent().getStringExtra("groupid"));
        maps.put("pageno", pageNo + "");
        maps.put("pagesize", pageSize + "");
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(maps))
                .url(urlpath)
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // The raw response passes through MyOkHttputls.getInfo before Gson maps it
                        // onto GroupEvaluateBean.
                        GroupEvaluateBean bean = gson.fromJson(MyOkHttputls.getInfo(response), GroupEvaluateBean.class);
                        if (bean.getResultCode() != null && bean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            if (bean.getData() != null) {
                                // A non-null data block with an empty or null list leaves the
                                // adapter untouched and shows no empty view. The empty message
                                // appears only when data itself is null.
                                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                    // The list is cleared on a refresh, and also on a load-more
                                    // while fewer than 10 rows are shown. For example, if page 0
                                    // returned 7 rows and the next page returns 4, the 7 are
                                    // cleared and only the 4 remain.
                                    if (!isLoadMore || adapter.getCount() < 10) {
                                        adapter.clear();
                                    }
                                    adapter.addAll(bean.getData().getList());
                                }
                            } else {
                                EmptyView.setEmptyView(GroupEvaluateActivity.this, mListView, "暂无桩群评价列表!");
                            }
                        } else {
                            ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                        }
                        // Both completion calls run because the callback does not know which
                        // gesture started the request. This ends whichever indicator is active.
                        flvActivityGroupEveluate2Fresh.onPullUpRefreshComplete();
                        flvActivityGroupEveluate2Fresh.onPullDownRefreshComplete();
                    }

                    @Override
                    public void doErrorThings() {
                        // Undoes the increment from onPullUpToRefresh. A failed refresh keeps
                        // pageNum at 0.
                        if (Boolean.TRUE.equals(isLoadMore)) {
                            pageNum--;
                        }
                        flvActivityGroupEveluate2Fresh.onPullUpRefreshComplete();
                        flvActivityGroupEveluate2Fresh.onPullDownRefreshComplete();
                    }
                });
    }

}
