/*
 * Lists the user's coupons for status 0 and lets each row expand or collapse its rules panel.
 * onCreateView binds the views, reads the user id and registers with EventBus, and onDestroyView
 * undoes the binding and the registration. When BaseFragment calls fetchData, the adapter is built
 * first and the list is requested next, with a progress dialog shown until the reply or an error
 * arrives. A successful reply is cached as raw JSON in shared preferences and appended to the
 * adapter. A CouponRefush string event clears the adapter and sends the request again.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.YouhuiJuanBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BaseFragment;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class NoUsefulCouponFragment extends BaseFragment
{
   
    ListView mListView;
    TextView TvGetYouhuaMa;
    
    
    /**
     * One dialog helper per fragment: each request shows it, and both the error path and the
     * response path dismiss it.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    String useid;
    QuickListAdapter<YouhuiJuanBean.DataBean> adapter;
    
    
    public static Fragment newInstance()
    {
        return new NoUsefulCouponFragment();
    }
    
    @Override
    public void fetchData()
    {
        // The adapter has to exist before the request, because the response callback appends to
        // it.
        initPull();
        intDataInternet(useid);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //noinspection AndroidLintInflateParams
        View view = inflater.inflate(R.layout.layout_coupon_fragment_layout, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so MsgInfoEvent receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        useid = UseUtils.getUseID(getActivity());
        return view;
        
    }
    
    private void initPull()
    {
 
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color
                .deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        adapter = new QuickListAdapter<YouhuiJuanBean.DataBean>(getActivity(),
                R.layout.layout_list_coupon_item)
        {
            @Override
            protected void convert(BaseAdapterHelper helper,
                                   YouhuiJuanBean.DataBean bean,
                                   int position)
            {
                // Type "0" shows the rmb view and hides the zhe view; any other type, null
                // included, shows zhe instead, since calling equals on the literal accepts null.
                if ("0".equals(bean.getType()))
                {
                    helper.getView(R.id.zhe).setVisibility(View.GONE);
                    helper.getView(R.id.rmb).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.zhe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rmb).setVisibility(View.GONE);
                }
                // Each bind starts the rules panel collapsed with the down arrow, so a row never
                // shows an expanded state left by an earlier item.
                helper.getView(R.id.lin_rules).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down),null);
                // Clicking the rules label toggles the panel: a visible panel is hidden and gets
                // the down arrow, and a hidden panel is shown and gets the up arrow.
                helper.getView(R.id.tv_rules).setOnClickListener(view -> {
                    if (helper.getView(R.id.lin_rules).getVisibility() == View.VISIBLE)
                    {
                        ((TextView)helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down),null);
                        helper.getView(R.id.lin_rules).setVisibility(View.GONE);
                    }
                    else
                    {
                        ((TextView)helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up),null);
                        helper.getView(R.id.lin_rules).setVisibility(View.VISIBLE);
                    }
                });
                // The time text joins the receive and abate times with a dash and puts the stage
                // name on a second line, then passes the whole string through StringUtils.ToDBC.
                helper.setText(R.id.list_item_coupon_money, bean.getAmount() +
                        "")
                        .setText(R.id.list_item_coupon_title, bean.getTitle() +
                                "")
                        .setText(R.id.list_item_coupon_time, StringUtils.ToDBC(bean.getReviceTime() + "-" + bean
                                .getAbateTime() + "\n" + bean.getStageName()))
                        .setText(R.id.list_item_coupon_dazhi, StringUtils.ToDBC(bean.getRemark()));
                
            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    
    private void intDataInternet(String userid)
    {
        processDialogUtils.showProgressDialog(getActivity(), "获取数据中");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("status", "0");
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(),
                        StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCouponList())
                .tag(getActivity())
                .build()
                .execute(new MyStringCallback(getActivity())
                {
                    @Override
                    public void doErrorThings()
                    {
                        processDialogUtils.dissmissProgressDialog();
                    }
                    
                    @Override
                    public void onMyResponse(String response)
                    {
                        Gson mGson = new Gson();
                        // The raw JSON is cached under StatusCode.UseCouponList before it is
                        // parsed, whatever result code it carries.
                        String jsonStr = MyOkHttputls.getInfo(response).toString();
                        //优惠卷列表的缓存
                        SharedPreferencesUtils.setParam(getActivity(), StatusCode.UseCouponList,
                                jsonStr);
                        YouhuiJuanBean bean = mGson.fromJson(jsonStr, YouhuiJuanBean.class);
                        // Success needs both a non-null data list and a result code equal to
                        // StatusCode.SUCCESS_CODE; otherwise the message is shown as a toast if
                        // there is one.
                        if (bean.getData() != null && bean
                                .getResultCode()
                                .equals(StatusCode.SUCCESS_CODE))
                        {
                            if (bean.getData() != null && bean
                                    .getData()
                                    .size() > 0)
                            {
                                // Rows are appended without clearing, so a reload relies on
                                // MsgInfoEvent clearing the adapter first.
                                adapter.addAll(bean.getData());
                            }
                            else
                            {//没数据
                                EmptyView.setEmptyView(getActivity(), mListView, R.drawable.no_coupon_iv, "还没有优惠券");
                                
                            }
                            
                        }
                        else
                        {//错误码
                            if (bean.getMsg() != null)
                            {
                                ToastUtils.showShort(myApplication.getApplication(), bean.getMsg()
                                        .toString());
                            }
                        }
                        // Reached after either branch, so the dialog closes for a success, an
                        // empty list and an error code alike.
                        processDialogUtils.dissmissProgressDialog();
                    }
                });
        
    }
    
    /**
     * Runs on the main thread so it can change the adapter, and it ignores any other string.
     * Clearing the adapter before the request stops the appended reply from duplicating the old
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String message)
    {
        if (message.equals(StatusCode.CouponRefush))
        {
            adapter.clear();
            intDataInternet(useid);
        }
        
    }
    
    
}
