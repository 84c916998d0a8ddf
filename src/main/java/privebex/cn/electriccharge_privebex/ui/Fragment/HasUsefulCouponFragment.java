/*
 * Lists coupons requested with status "1" from the coupon-list endpoint, using the
 * layout_list_coupon_item_for_hasuseful row layout. The view is inflated, bound and the user id
 * read in onCreateView. fetchData then builds the adapter and sends the POST. The response either
 * appends the coupons, shows a no-coupon placeholder, or toasts the server message. A progress
 * dialog covers the time from sending the request until the callback finishes or fails.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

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

public class HasUsefulCouponFragment extends BaseFragment {
    ListView mListView;
    /**
     * User id captured in onCreateView and posted as the "userid" field of the request.
     */
    String useid;

    QuickListAdapter<YouhuiJuanBean.DataBean> adapter;
    /**
     * One dialog helper per fragment, paired show and dismiss around each request.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();


    /**
     * Factory returning a new instance without a Bundle.
     */
    public static Fragment newInstance() {
        return new HasUsefulCouponFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_coupon_fragment_layout, null);
        ButterKnife.bind(this, view);

        // Must be set before fetchData runs, since the request sends it.
        useid = UseUtils.getUseID(getActivity());
        return view;
    }

    @Override
    public void fetchData() {
        // initPull runs first so that adapter is non-null when the callback adds items; because it
        // rebuilds the adapter, rows from an earlier fetch are discarded.
        initPull();
        intDataInternet(useid);
    }

    private void initPull() {
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        // requireNonNull throws a NullPointerException at once if the fragment is no longer
        // attached, instead of passing null to dip2px.
        mListView.setDividerHeight((DensityUtil.dip2px(Objects.requireNonNull(getActivity()), 10)));

        adapter = new QuickListAdapter<YouhuiJuanBean.DataBean>(getActivity(), R.layout.layout_list_coupon_item_for_hasuseful) {
            @Override
            protected void convert(BaseAdapterHelper helper, YouhuiJuanBean.DataBean item, int position) {
                //填充数据
                //0 减免值。
                //折扣比例%
                if ("0".equals(item.getType())) {
                    // Any type other than "0", null included, takes the else branch and shows zhe
                    // rather than rmb.
                    helper.getView(R.id.zhe).setVisibility(View.GONE);
                    helper.getView(R.id.rmb).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.zhe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rmb).setVisibility(View.GONE);
                }

                // This replaces the listener on every convert call. lin_rules visibility 0
                // (VISIBLE) collapses the rules and shows a down arrow; GONE or INVISIBLE expands
                // them and shows an up arrow.
                helper.getView(R.id.tv_rules).setOnClickListener(v -> {
                    if (0 == helper.getView(R.id.lin_rules).getVisibility()) {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.GONE);
                    } else {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.VISIBLE);
                    }
                });
                // The time field reads start "-" end, then a newline and the stage name, so the
                // stage sits on its own line under the validity range; null parts print as "null".
                helper.setText(R.id.list_item_coupon_money, "" + item.getAmount())
                        .setText(R.id.list_item_coupon_title, "" + item.getTitle())
                        .setText(R.id.list_item_coupon_time, StringUtils.ToDBC(item.getReviceTime() + "-" + item.getAbateTime() + "\n" + item.getStageName()))
                        .setText(R.id.list_item_coupon_dazhi, StringUtils.ToDBC(item.getRemark()));

            }
        };


        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void intDataInternet(String userid) {
        //显示dialog
        processDialogUtils.showProgressDialog(getActivity(), "获取数据中");
        // Form fields are userid and status "1", sent with the token header taken from shared
        // preferences.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userid", userid);
        stringMap.put("status", "1");


        PostFormBuilder builder = OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        builder.params(MyOkHttputls.getEncodeMap(stringMap)).url(NetworkPortUrl.INSTANCE.getUrlCouponList()).tag(getActivity()).build().execute(new MyStringCallback(getActivity()) {
            @Override
            public void doErrorThings() {
                //取消dialog
                processDialogUtils.dissmissProgressDialog();
            }

            @Override
            public void onMyResponse(String response) {
                // Covers a response that lands after onDestroyView or after detachment: the dialog
                // is closed and the list is left alone.
                if (mListView == null || getActivity() == null) {
                    processDialogUtils.dissmissProgressDialog();
                    return;
                }
                String s = MyOkHttputls.getInfo(response).toString();
                YouhuiJuanBean bean = new Gson().fromJson(s, YouhuiJuanBean.class);

                // Data is checked for null before the result code is compared with SUCCESS_CODE.
                if (bean.getData() != null && bean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // addAll appends to the adapter built by the latest initPull call.
                        adapter.addAll(bean.getData());
                    } else {
                        // A successful response with no coupons shows the placeholder image and
                        // text.
                        EmptyView.setEmptyView(getActivity(), mListView, R.drawable.no_coupon_iv, "还没有优惠券");
                    }
                } else {
                    // Failure codes show the server's message as a toast using the application
                    // context.
                    ToastUtils.showShort(getActivity().getApplicationContext(), bean.getMsg().toString());
                }

                //取消dialog
                processDialogUtils.dissmissProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour; the list is loaded through fetchData.
        super.onResume();
    }

}
