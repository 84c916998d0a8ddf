/*
 * Shows the signed-in user's system messages in a pull-to-refresh list, ten per page, fetched by
 * form POST from the system endpoint. onCreateView inflates and binds the list and reads the user
 * id, then onViewCreated calls initPull. initPull styles the list, attaches a row adapter and a
 * refresh listener, and starts an automatic refresh. Both gestures go through intDataInternet, and
 * its callback replaces or extends the rows. The listener and the callback share pageNum and
 * aBooleanLoad, and a load-more that fails or comes back empty steps the page counter back.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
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

public class MessaCenterSystemFragment  extends Fragment {
    /**
     * Built once from NetworkPort's host when the class is initialized, so it stays fixed for the
     * life of the process.
     */
    public static final String urlSystem = NetworkPort.INSTANCE.getIp() + "/phone/sysapi/admin/system.p";

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    PullToRefreshListView activityMyOrderSecodeFragmentMessage;
    String useid;
    /**
     * Zero-based page last requested. Example: after pages 0 and 1, a pull-up asks for 2; if that
     * page is empty the counter returns to 1, so the next pull-up asks for 2 again.
     */
    int pageNum;
    /**
     * True while the latest request is a pull-up load-more and false for a pull-down refresh; it
     * is null until the first gesture sets it.
     */
    Boolean aBooleanLoad;
    QuickListAdapter<MsgListBean.DataListBean> adapter;
    private ListView mListView;
    public static Fragment newInstance() {
        return new MessaCenterSystemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_secode_fragment_layout, null);
        ButterKnife.bind(this, view);
         useid = UseUtils.getUseID(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPull();
    }

    private void initPull() {
        activityMyOrderSecodeFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullRefreshEnabled(true);
        activityMyOrderSecodeFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        activityMyOrderSecodeFragmentMessage.doPullRefreshing(true, 50);//自动获取数据
        //设置刷新listview的 分割线
        mListView = activityMyOrderSecodeFragmentMessage.getRefreshableView();
        int mColor = this.getResources().getColor(R.color.deFFF5F5F5);
        ColorDrawable mColorDrawable = new ColorDrawable(mColor);
        mListView.setDivider(mColorDrawable);
        // Ten dp is converted to pixels for the screen's density, so the gap has the same physical
        // size across devices.
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(),10));//dp

        adapter = new QuickListAdapter<MsgListBean.DataListBean>(getActivity(), R.layout.layout_message_center_secode) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MsgListBean.DataListBean shop, int position) {
                // Concatenating with "" turns each field into text, and a null field shows as the
                // word null.
                helper.setText(R.id.my_secode_message_center_time,"" + shop.getPushtimeStr())
                        .setText(R.id.my_secode_message_center_address, "" + shop.getPushcontent());

                helper.getView(R.id.my_secode_message_center_detal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//打开消息详情页
                        Intent intent = new Intent(getActivity(), AdvertisingActivity.class);
                        intent.putExtra("url", shop.getContenturl());
                        startActivity(intent);
                    }
                });

            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
        activityMyOrderSecodeFragmentMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh restarts from page 0 and marks the request as a refresh, so the
                // callback replaces the rows instead of appending to them.
                pageNum = 0;
                aBooleanLoad = false;
                intDataInternet(useid, pageNum, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request so it asks for the page after the last
                // one loaded; the callback undoes this if the page fails or is empty.
                pageNum = pageNum +1;
                aBooleanLoad = true;
                intDataInternet(useid, pageNum, 10);
            }
        });

    }

    private void intDataInternet(String useid, int i, int i1) {
        Map paramsMap = new HashMap<>();
        paramsMap.put("userid", useid);
        paramsMap.put("pageno", i + "");
        paramsMap.put("pagesize", i1 + "");
        paramsMap.put("version", "1");

        PostFormBuilder post = OkHttpUtils.post();
        // The saved login token is read from shared preferences under StatusCode.token and sent in
        // the token header of this request.
        String ticket = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        post.addHeader("token", ticket);


        post.params(MyOkHttputls.getEncodeMap(paramsMap))
                .url(urlSystem)
                .tag(getActivity())
                .build()
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        String info = MyOkHttputls.getInfo(response).toString();
                        Log.d("MessaCenterSystemFragme",info);
                        MsgListBean info1 = gson.fromJson(info, MsgListBean.class);
                        // Only a result of exactly "success" counts; any other value, or a missing
                        // one, takes the failure path with the server's error remark.
                        if (info1.getResult() != null && info1.getResult().equals("success")) {
                            if (info1.getDataList() != null && info1.getDataList().size() > 0) {
                                // A refresh discards the old rows before the new page is added; a
                                // load-more appends, except that the rows are replaced when fewer
                                // than ten are showing.
                                if (!aBooleanLoad) {
                                    adapter.clear();
                                } else if (adapter.getCount() < 10) {
                                    adapter.clear();
                                }
                                adapter.addAll(info1.getDataList());
                            } else {
                                // An empty refresh clears the rows, while an empty load-more keeps
                                // them and steps the page back. Both set the empty view.
                                EmptyView.setEmptyView(getActivity(), mListView, "暂时还没有任何系统消息……o(>_<)o");
                                if (aBooleanLoad) {
                                    pageNum = pageNum - 1;
                                } else {
                                    adapter.clear();
                                }
                            }
                            // The callback does not track which gesture started the request, so it
                            // ends both the pull-up and the pull-down.
                            activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
                            activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
                        }  else {
                            onLoadFailed();
                            // String.valueOf shows a missing remark as the text null instead of
                            // throwing.
                            ToastUtils.showShort(getActivity().getApplicationContext(), String.valueOf(info1.getError_remark()));
                        }
                    }

                    @Override
                    public void doErrorThings() {
                        onLoadFailed();
                    }
                });
    }

    /**
     * Shared failure handling: it undoes the page advance of a load-more so that a retry requests
     * the same page, then ends both pull gestures.
     */
    private void onLoadFailed() {
        // aBooleanLoad is null until a pull gesture sets it, so it is checked before unboxing.
        if (aBooleanLoad != null && aBooleanLoad) {
            pageNum = pageNum - 1;
        }
        activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
        activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
