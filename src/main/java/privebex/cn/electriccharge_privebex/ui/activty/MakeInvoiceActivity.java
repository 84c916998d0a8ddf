/*
 * Screen that lists invoiceable charging orders page by page, lets the user pick some or all of
 * them, and submits the picked ones for an electronic invoice. initData calls initView, which
 * registers for EventBus, builds the presenter and adapter, and requests the submit-info template;
 * it then requests page 1 and installs a load-more listener for later pages. Presenter callbacks
 * come back through showInvoiceShowOrdersData, showMakeInvoiceCommitData and
 * showTipsMakeInvoiceDialog. Selection lives in isSelectAll, selectedCount and selectedMoney,
 * which are changed by onItemClickListener and selectAllMain and shown by richDescrible.
 * Submitting runs makeInvoice, then the server minimum check in getLimitAmountData, then the
 * presenter's count-and-amount request, and finally starts ElectronicInvoiceActivity; a
 * MakeInvoiceSuccessEvent of type "1" closes the screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MakeInvoiceListAdapter;
import privebex.cn.electriccharge_privebex.bean.IdListRequestBean;
import privebex.cn.electriccharge_privebex.bean.InvoiceCountAndAmountBean;
import privebex.cn.electriccharge_privebex.bean.LimitBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSubmitOrderInfoBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSuccessEvent;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MakeInvoiceContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MakeInvoicePresenter;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.loadmoreview.LoadMoreRecyclerView;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.view.RichText;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 *@describe  充电管理  按订单开票页面
 */
public class MakeInvoiceActivity extends ToobarBaseActivity implements View.OnClickListener, MakeInvoiceListAdapter.OnItemClickListener, MakeInvoiceContract.View {
    /**
     * This and the other unmodified view fields are filled by the generated ViewBinder when
     * ButterKnife.bind runs in onCreate.
     */
    LoadMoreRecyclerView messageRecyclerview;
    TextView mSelectAll;
    private MakeInvoiceListAdapter mInvoiceAdapter = null;
    TextView mBtnDelete;
    LinearLayout mLlMycollectionBottomDialog;
    ImageView messageQuanxuanIv;
    LinearLayout llMessageQuanxuan;
    ImageView ivLayoutNoneTupian;
    RichText makeinvoiceDescrible;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Grows with every loaded page, and the whole list is handed to the adapter each time a page
     * arrives.
     */
    private List<MakeInvoiceBean.DataBean.ListBean> listBeanArrayList = new ArrayList<>();


    /**
     * Tracks whether the select-all toggle is on; selectAllMain reads it to decide between
     * selecting every row and clearing every row.
     */
    private boolean isSelectAll = false;
    //on/off
    private boolean editorStatus = true;
    /**
     * Number of selected rows. onItemClickListener and selectAllMain keep it in step with
     * selectedMoney.
     */
    private int selectedCount = 0;
    /**
     * Sum of the selected rows' invoicePrice strings parsed as doubles; it is formatted with
     * "#.00" for display and for submission.
     */
    private Double selectedMoney = 0d;


    private MakeInvoicePresenter makeInvoicePresenter;
    MakeInvoiceBean makeInvoiceBean;
    /**
     * One-based page number sent with each list request; requests send the literal "8" as the page
     * size.
     */
    int pageNum = 1;
    int pagesize = 8;
    String userId = "";
    /**
     * Never changed in this class, so the count written into the submit bean is always "1".
     */
    private int invoiceSize = 1;
    /**
     * Running total of rows received across pages; the load-more handler compares it with the
     * server total to stop paging.
     */
    private int listBeanList = 0;
    /**
     * Makes the "all data loaded" toast appear only once, however many times the list is scrolled
     * to its end afterwards.
     */
    private boolean listBeanEndList = false;
    private MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean;
    /**
     * Filled by makeInvoice, then read by the minimum-amount callback and by
     * showTipsMakeInvoiceDialog.
     */
    private List<String> orderIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        userId = UseUtils.getUseID(this);
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("按订单开票");
        getToolbar_right_Tv().setText("开票说明");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        makeInvoicePresenter = new MakeInvoicePresenter(this);
        mInvoiceAdapter = new MakeInvoiceListAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        messageRecyclerview.setLayoutManager(mLinearLayoutManager);
        getToolbar_right_Tv().setOnClickListener(this);
        mInvoiceAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        llMessageQuanxuan.setOnClickListener(this);
        // Starts the summary at 0 orders and 0.00.
        richDescrible(0, "0");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Requests the template that showTipsMakeInvoiceDialog later fills, so this response has
        // to arrive before an invoice is submitted.
        makeInvoicePresenter.getMakeInvoiceCommitData(this, params);

    }


    @Override
    public void initData() {
        initView();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", pageNum + "");
        params.put("pagesize", "8");
        params.put("flag", "1");
        makeInvoicePresenter.getInvoiceShowOrdersData(this, params);
        messageRecyclerview.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The check and the next request run 550 ms after the scroll reaches the end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // makeInvoiceBean holds the latest page response, so this check needs page
                        // 1 to have arrived. With a total of 20, pages bring 8, 16, then 20 rows,
                        // and at 20 paging stops.
                        if (listBeanList >= makeInvoiceBean.getData().getTotal()) {
                            if (!listBeanEndList) {
                                listBeanEndList = true;
                                ToastUtils.showPostEvaluatToast(MakeInvoiceActivity.this, "数据加载完毕");
                            }
                            return;
                        }

                        // Earlier selections, selectedCount and selectedMoney are kept; only the select-all
                        // state is cleared, since new rows come in unselected.
                        messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
                        mSelectAll.setText("全选");
                        isSelectAll = false;
                        // Increments before building the request, so the second load asks for page
                        // 2.
                        pageNum++;
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", userId);
                        params.put("pageNum", pageNum + "");
                        params.put("pagesize", "8");
                        params.put("flag", "1");

                        makeInvoicePresenter.getInvoiceShowOrdersData(MakeInvoiceActivity.this, params);
                    }
                }, 550);

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_make_invoice;
    }


    /**
     * A non-zero count makes the submit button active in the primary colour; zero greys it out and
     * disables it.
     */
    private void setBtnBackground(int m) {
        if (m != 0) {
            mBtnDelete.setBackgroundResource(R.color.colorPrimary);
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setBackgroundResource(R.color.message_delect_bg);
            mBtnDelete.setEnabled(false);
        }
    }

    /**
     * Both branches recompute selectedMoney from scratch over every loaded row. For example, rows
     * priced 10.5 and 5 give 15.5, which is shown as "15.50"; clearing all leaves it at 0.
     */
    private void selectAllMain() {
        if (null == mInvoiceAdapter) {
            return;
        }
        selectedMoney = 0d;
        if (!isSelectAll) {
            for (int i = 0, j = mInvoiceAdapter.getOrderList().size(); i < j; i++) {
                mInvoiceAdapter.getOrderList().get(i).setSelect(true);
                // parseDouble throws a NumberFormatException if a row's invoicePrice is not
                // numeric.
                selectedMoney += Double.parseDouble(mInvoiceAdapter.getOrderList().get(i).getInvoicePrice());
            }
            selectedCount = mInvoiceAdapter.getOrderList().size();
            mBtnDelete.setEnabled(true);
            messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
            richDescrible(selectedCount, (new DecimalFormat("#.00")).format(selectedMoney));
        } else {
            for (int i = 0, j = mInvoiceAdapter.getOrderList().size(); i < j; i++) {
                mInvoiceAdapter.getOrderList().get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
            mSelectAll.setText("全选");
            isSelectAll = false;
            richDescrible(selectedCount, (new DecimalFormat("#.00")).format(selectedMoney));
        }
        // Redraws the rows so their checkboxes reflect the new flags, then sets the button colour
        // from the new count.
        mInvoiceAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }


    /**
     * 按订单申请发票
     **/
    private void makeInvoice() {
        // With nothing selected the button is only disabled and no request is made.
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            orderIdList = new ArrayList<>();
            // Walks from the last row to the first, so orderIdList holds the selected ids in
            // reverse list order.
            for (int i = mInvoiceAdapter.getOrderList().size(); i > 0; i--) {
                if (mInvoiceAdapter.getOrderList().get(i - 1).isSelect()) {
                    orderIdList.add(mInvoiceAdapter.getOrderList().get(i - 1).getOrderId());
                }
            }
            setBtnBackground(selectedCount);
            if (mInvoiceAdapter.getOrderList().size() == 0) {
                mLlMycollectionBottomDialog.setVisibility(View.GONE);
            }
            // The flow continues asynchronously, and the next step happens in the network
            // callback.
            getLimitAmountData();
        }
    }

    /**
     * 获取开票限制金额
     */
    public void getLimitAmountData() {
        // Sends the stored token as a header; tag(this) groups the request under this activity in
        // OkHttpUtils.
        OkHttpUtils.post().addHeader("token",
                (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .url(NetworkPortUrl.INSTANCE.getUrlgetLimitAmount())
                .tag(this)
                .build().execute(new MyNewStringCallback(this) {
            @Override
            public void onMyResponse(String response) {
                LimitBean limitBean = new Gson().fromJson(response, LimitBean.class);
                // The server limit is parsed as a double. With a limit of "100", 80.00 selected
                // shows the toast, while 100.00 goes on to the presenter.
                if (selectedMoney < Double.parseDouble(limitBean.getData())) {
                    ToastUtils.showPostEvaluatToast(MakeInvoiceActivity.this, "开票金额≥" + limitBean.getData() + "元才能开票");
                } else {
                    // The presenter's answer arrives in showTipsMakeInvoiceDialog.
                    makeInvoicePresenter.getCountAndAmountData(MakeInvoiceActivity.this, new IdListRequestBean(orderIdList));
                }
            }

            @Override
            public void doNoneThings() {

            }

            @Override
            public void doErrorCodeThings(String errMessage) {
                ToastUtils.showPostEvaluatToast(MakeInvoiceActivity.this, errMessage);
            }

            @Override
            public void doErrorThings() {

            }
        });
    }

    @Override
    public void onItemClickListener(int position, List<MakeInvoiceBean.DataBean.ListBean> orderList) {
        // This class never changes editorStatus from true, so every tap toggles a row.
        if (editorStatus) {
            MakeInvoiceBean.DataBean.ListBean order = orderList.get(position);
            if (!order.isSelect()) {
                selectedCount += 1;
                order.setSelect(true);
                selectedMoney += Double.parseDouble(order.getInvoicePrice());

                // Selecting the last unselected row switches the toggle to "cancel select all"
                // without going through selectAllMain.
                if (selectedCount == orderList.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                    messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
                    richDescrible(selectedCount, (new DecimalFormat("#.00")).format(selectedMoney));
                }
            } else {
                // Deselecting subtracts the same parsed price and always clears the select-all
                // state.
                selectedMoney -= Double.parseDouble(order.getInvoicePrice());
                order.setSelect(false);
                selectedCount -= 1;
                isSelectAll = false;
                mSelectAll.setText("全选");
                messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
            }
            // Runs for both branches, so the summary always matches the new count and amount.
            richDescrible(selectedCount, (new DecimalFormat("#.00")).format(selectedMoney));
            setBtnBackground(selectedCount);
            mInvoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message_quanxuan:
                selectAllMain();
                break;
            case R.id.message_delect:
                // makeInvoice runs only when ButtonClicUtils.isFastClick returns true.
                if (ButtonClicUtils.isFastClick()) {
                    makeInvoice();
                }
                break;
            case R.id.toolbar_right_tv:
                InvoiceProtocolActivity.Companion.newInstance(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMakeInvoiceCommitData(MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean) {
        // Keeps the template from the request made in initView for use at submit time.
        this.makeInvoiceSubmitOrderInfoBean = makeInvoiceSubmitOrderInfoBean;
    }

    @Override
    public void showTipsMakeInvoiceDialog(InvoiceCountAndAmountBean invoiceCountAndAmountBean) {
        Intent intent = new Intent(this, ElectronicInvoiceActivity.class);
        // Two decimals from selectedMoney; for example 15.5 becomes "15.50".
        makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().setAmount((new DecimalFormat("#.00")).format(selectedMoney));
        makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().setCount(invoiceSize + "");
        makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().setOrderList(orderIdList);
        // The invoice list comes from the count-and-amount response, and the order ids come from
        // the earlier makeInvoice call.
        makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().setInvoiceList(invoiceCountAndAmountBean.getData().getInvoiceList());
        // The filled bean is the whole payload handed to ElectronicInvoiceActivity.
        intent.putExtra("makeInvoiceSubmitOrderInfoBean_data", makeInvoiceSubmitOrderInfoBean);
        startActivity(intent);
    }

    @Override
    public void showErrMsg(String info) {
        ToastUtils.showPostEvaluatToast(this, info);
    }

    @Override
    public void showInvoiceShowOrdersData(MakeInvoiceBean makeInvoiceBean) {
        this.makeInvoiceBean = makeInvoiceBean;
        // The && binds tighter than ||. The empty view appears when the list is null, or when the
        // page is empty and nothing has been loaded before. An empty later page therefore falls to
        // the else branch and adds no rows.
        if (makeInvoiceBean.getData().getList() == null ||
                makeInvoiceBean.getData().getList().size() == 0 && mInvoiceAdapter.getOrderList().size() == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_invoice_history_iv);
            tvLayoutNoneTitle.setText("还没有可开票订单");

            // Hides the instructions link while there are no orders.
            getToolbar_right_Tv().setVisibility(View.GONE);
        } else {
            layoutNoneEmptyview.setVisibility(View.GONE);
            listBeanArrayList.addAll(makeInvoiceBean.getData().getList());
            listBeanList += makeInvoiceBean.getData().getList().size();
            // Calls notifyAdapter once per new row, each time with the same full accumulated list.
            for (int i = 0; i < makeInvoiceBean.getData().getList().size(); i++) {
                mInvoiceAdapter.notifyAdapter(listBeanArrayList, false);
            }
            // The adapter is attached only once, on the first page that has rows.
            if (messageRecyclerview.getAdapter() == null) {
                messageRecyclerview.setAdapter(mInvoiceAdapter);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    /**
     * @param num   选的单子
     * @param price 选择的价格
     * @des 设置有颜色的字体
     */
    private void richDescrible(int num, String price) {
        // DecimalFormat "#.00" drops the leading zero, so 0.5 formats as ".50" and becomes "0.50"
        // here.
        if (price.startsWith(".")) {
            price = "0" + price;
        }
        // A zero count always shows "0.00", whatever amount was passed in.
        if (num == 0) {
            price = "0.00";
        }
        makeinvoiceDescrible.reset();
        // The text is built from four pieces: the count and the amount in blue, the fixed words in
        // black.
        makeinvoiceDescrible.addPiece(new RichText.Piece.Builder("" + num)
                .textColor(Color.parseColor("#3385FF"))
                .build());

        makeinvoiceDescrible.addPiece(new RichText.Piece.Builder("个订单，共")
                .textColor(Color.parseColor("#FF000000"))
                .build());

        makeinvoiceDescrible.addPiece(new RichText.Piece.Builder("" + price)
                .textColor(Color.parseColor("#3385FF"))
                .build());

        makeinvoiceDescrible.addPiece(new RichText.Piece.Builder("元")
                .textColor(Color.parseColor("#FF000000"))
                .build());
        makeinvoiceDescrible.display();
    }

    /**
     * Delivered on the main thread; only type "1" closes the screen, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(MakeInvoiceSuccessEvent event) {
        if (event.getType().equals("1")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration from initView.
        EventBus.getDefault().unregister(this);
    }
}
