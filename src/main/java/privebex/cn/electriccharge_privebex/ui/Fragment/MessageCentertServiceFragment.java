/*
 * Shows a paged list of the current user's service messages, loaded from the server with
 * pull-to-refresh. onCreateView binds the list and reads the user id, then onViewCreated sets up
 * the pull list, its adapter and its refresh listener. A pull down asks for page 0 again, and a
 * pull up asks for the next page, always with page size 10 and a stored token header. The callback
 * then replaces or appends rows, shows an empty view, or toasts the server's error remark. The
 * pageNum and aBooleanLoad fields hold the paging state that the listener and the callback share.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgServiceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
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

public class MessageCentertServiceFragment extends Fragment
{
    /**
     * Built once when the class is initialised, from whatever IP NetworkPort holds at that moment.
     */
    public static final String urlService = NetworkPort.INSTANCE.getIp() +
            "/phone/sysapi/admin/serviceMsApp.p";
    //ListView
    PullToRefreshListView activityMyOrderFirstFragmentMessage;
    //listsys
    ListView mListViewSys;
    String useid;
    /**
     * Zero-based page last requested: reset to 0 on pull down, incremented on pull up, and stepped
     * back when a load-more fails or comes back empty.
     */
    int pageNum;
    /**
     * True when the request in flight loads a further page and false for a pull-down refresh; the
     * callback uses it to choose between appending and replacing rows.
     */
    Boolean aBooleanLoad;
    QuickListAdapter<MsgServiceBean.StakelistBean> adapter;
    private ListView mListView;
    
    
    public MessageCentertServiceFragment() {
    }
    
    public static Fragment newInstance(){
        MessageCentertServiceFragment drawerFragment = new MessageCentertServiceFragment();
        return drawerFragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R
                .layout
                .layout_first_fragment_layout, null);
        // Binding has to come before initPull, which uses the bound list view.
        ButterKnife.bind(this, view);
        // Read here so the id is already set when onViewCreated installs the listener that sends
        // it.
        useid = UseUtils.getUseID(getActivity());
        return view;
        
    }
    
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initPull();
    }
    
    private void initPull()
    {
        activityMyOrderFirstFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullRefreshEnabled(true);
        //设置上次更新时间
        activityMyOrderFirstFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        
        mListViewSys = activityMyOrderFirstFragmentMessage.getRefreshableView();
        // Starts a pull-down refresh from code, so the first page loads without a user gesture; 50
        // is passed as the delay argument.
        activityMyOrderFirstFragmentMessage.doPullRefreshing(true, 50);
        mListView = activityMyOrderFirstFragmentMessage.getRefreshableView();
        //分割线
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color
                .deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        adapter = new QuickListAdapter<MsgServiceBean.StakelistBean>(getActivity(),
                R.layout.layout_message_center_first)
        {
            @Override
            protected void convert(BaseAdapterHelper helper, MsgServiceBean.StakelistBean bean, int position)
            {
                // Each row shows the approval value in the time field and the charge info in the
                // detail field, both turned into text by concatenation.
                helper.setText(R.id.my_first_message_center_time, bean.getChargeapprove() + "")
                        .setText(R.id.my_first_message_center_detal, bean.getChargeInfo() + "");
            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
        
        activityMyOrderFirstFragmentMessage.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Restarts paging from the first page; with aBooleanLoad false, the callback
                // replaces the adapter's rows.
                pageNum = 0;
                aBooleanLoad = false;
                intDataInternet(useid, pageNum, 10);
            }
            
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Advances the page before sending; if the request fails or returns no rows, the
                // callback decrements it so the next pull-up asks for the same page again.
                pageNum++;
                aBooleanLoad = true;
                intDataInternet(useid, pageNum, 10);
                
            }
        });
        
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound list field, and the response callbacks check that field to skip their
        // work once the view has been destroyed.
        ButterKnife.unbind(this);
    }
    
    private void intDataInternet(String userid, int pageNo, int pagesize)
    {
        
        // The parameters pass through MyOkHttputls.getEncodeMap before sending, and the token
        // header falls back to an empty string when none is stored.
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("pageno", pageNo + "");
        map.put("pagesize", pagesize + "");
        map.put("version", "1");
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(),
                        StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(urlService)
                .tag(getActivity())
                .build()
                .execute(new MyStringCallback(getActivity())
                {
                    @Override
                    public void doErrorThings()
                    {
                        // Returns early once the view has been unbound, because the completion
                        // calls below need the list.
                        if (activityMyOrderFirstFragmentMessage == null) return;
                        if (aBooleanLoad) pageNum--;
                        activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                        //刷新完成
                        activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                    }
                    
                    @Override
                    public void onMyResponse(String response)
                    {
                        if (activityMyOrderFirstFragmentMessage == null) return;
                        // Only the info part that MyOkHttputls.getInfo extracts from the response
                        // is parsed into MsgServiceBean.
                        MsgServiceBean bean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), MsgServiceBean
                                .class);
                        if (bean.getResult() != null && bean.getResult().equals("success"))
                        {
                            if (bean.getStakelist() != null && bean.getStakelist().size()
                                    > 0)
                            {
                                
                                // Rows are replaced on a refresh, or on a load-more while fewer
                                // than 10 rows are shown; otherwise they are appended. For
                                // example, after a refresh shows 10 rows, a pull-up returning 4
                                // sees a count of 10, which is not under 10, so the list grows to
                                // 14. If only 7 rows were shown, a pull-up returning 3 would clear
                                // the list and leave 3.
                                if (!aBooleanLoad || adapter.getCount() < Integer
                                        .parseInt("10"))
                                {
                                    adapter.clear();
                                }
                                adapter.addAll(bean.getStakelist());
                                
                            }
                            else
                            {//没数据
                                // An empty page on a load-more rolls the counter back so the next
                                // pull-up asks for that page again; the empty view is set on the
                                // list in both cases.
                                if (aBooleanLoad) pageNum--;
                                EmptyView.setEmptyView(getActivity(), mListViewSys, "暂时还没有任何服务消息……o" +
                                        "(>_<)o");
                            }

                            // Both indicators are ended because either a pull down or a pull up
                            // may have started this request.
                            activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                            //刷新完成
                            activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                        }
                        else
                        {//错误码
                            // A result other than success shows the server's error remark as a
                            // toast and still ends both refresh indicators.
                            ToastUtils.showShort(getActivity().getApplicationContext(), bean.getError_remark
                                    () + "");
                            activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                            activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                        }
                        
                    }
                });
        
    }
    
    
}
