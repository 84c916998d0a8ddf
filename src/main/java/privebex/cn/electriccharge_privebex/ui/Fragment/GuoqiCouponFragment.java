/*
 * Shows a list of coupons fetched with status "2" from the coupon-list endpoint. onCreateView
 * inflates and binds the layout and reads the user id. When the BaseFragment calls fetchData,
 * initPull builds the row adapter and then the request is posted. The callback fills the adapter,
 * shows an empty placeholder, or shows the server message as a toast. A progress dialog is shown
 * when the request starts and is dismissed on the error path and on every response path.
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

public class GuoqiCouponFragment extends BaseFragment {
    ListView mListView;
    /**
     * Read once in onCreateView and sent as the "userid" form field.
     */
    String useid;

    QuickListAdapter<YouhuiJuanBean.DataBean> adapter;
    /**
     * Shown when the request starts and dismissed in doErrorThings and on every branch of
     * onMyResponse.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();

    /**
     * Creates the fragment with no arguments; all state comes from onCreateView and fetchData.
     */
    public static Fragment newInstance() {
        return new GuoqiCouponFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_coupon_fragment_layout, null);
        ButterKnife.bind(this, view);

        // fetchData relies on this value and on mListView, so it only works after onCreateView has
        // run.
        useid = UseUtils.getUseID(getActivity());
        return view;
    }

    @Override
    public void fetchData() {
        // The adapter must exist before the request, because the response calls adapter.addAll;
        // each call builds a fresh adapter, so a repeated fetch does not duplicate rows.
        initPull();
        intDataInternet(useid);
    }

    private void initPull() {
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        // Puts a 10 dp gap, converted to pixels, between coupon cards.
        mListView.setDividerHeight((DensityUtil.dip2px(getActivity(), 10)));

        // convert fills one row per coupon using the layout_list_coupon_item_for_guoqi item
        // layout.
        adapter = new QuickListAdapter<YouhuiJuanBean.DataBean>(getActivity(), R.layout.layout_list_coupon_item_for_guoqi) {
            @Override
            protected void convert(BaseAdapterHelper helper, YouhuiJuanBean.DataBean item, int position) {
                // A type of "0" shows the rmb marker and hides zhe; any other type, including
                // null, shows zhe instead.
                if ("0".equals(item.getType())) {
                    helper.getView(R.id.zhe).setVisibility(View.GONE);
                    helper.getView(R.id.rmb).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.zhe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rmb).setVisibility(View.GONE);
                }

                // The listener is set again on every convert, so a recycled row gets a new
                // listener that reads the current row's views. A visibility of 0 is View.VISIBLE,
                // so visible rules collapse with a down arrow and hidden ones expand with an up
                // arrow.
                helper.getView(R.id.tv_rules).setOnClickListener(v -> {
                    if (0 == helper.getView(R.id.lin_rules).getVisibility()) {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.GONE);
                    } else {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.VISIBLE);
                    }
                });

                // Concatenating with an empty string turns a null amount or title into the text
                // "null".
                helper.setText(R.id.list_item_coupon_money, "" + item.getAmount())
                        .setText(R.id.list_item_coupon_title, "" + item.getTitle());
                TextView time = helper.getView(R.id.list_item_coupon_time);
                // The validity period is shown as start-end, with ToDBC applied to the whole
                // combined string.
                time.setText(StringUtils.ToDBC(item.getReviceTime() + "-" + item.getAbateTime()));

                TextView dazhi = helper.getView(R.id.list_item_coupon_dazhi);
                dazhi.setText(StringUtils.ToDBC(item.getRemark()));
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
        // Posts userid and status "2" with the stored token header to the coupon-list URL.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userid", userid);
        stringMap.put("status", "2");

        PostFormBuilder builder = OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        builder.params(MyOkHttputls.getEncodeMap(stringMap)).url(NetworkPortUrl.INSTANCE.getUrlCouponList()).tag(getActivity()).build().execute(new MyStringCallback(getActivity()) {
            @Override
            public void doErrorThings() {
                //取消dialog
                processDialogUtils.dissmissProgressDialog();
            }

            @Override
            public void onMyResponse(String response) {
                // The view may have been destroyed or the fragment detached before the response
                // arrives, so the dialog is dismissed and nothing else is touched.
                if (mListView == null || getActivity() == null) {
                    //取消dialog
                    processDialogUtils.dissmissProgressDialog();
                    return;
                }
                String s = MyOkHttputls.getInfo(response).toString();
                YouhuiJuanBean bean = new Gson().fromJson(s, YouhuiJuanBean.class);

                // A result counts as successful only when data is non-null and the result code
                // equals SUCCESS_CODE.
                if (bean.getData() != null && bean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        adapter.addAll(bean.getData());
                    } else {
                        // An empty but successful list shows the no-coupon image and message in
                        // place of rows.
                        EmptyView.setEmptyView(getActivity(), mListView, R.drawable.no_coupon_iv, "还没有优惠券");
                    }
                } else {
                    // Any other result shows the server's message as a short toast.
                    ToastUtils.showShort(getActivity().getApplicationContext(), bean.getMsg().toString());
                }

                //取消dialog
                processDialogUtils.dissmissProgressDialog();
            }
        });
    }

    /**
     * Only defers to the superclass; loading is driven by fetchData, not by resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
