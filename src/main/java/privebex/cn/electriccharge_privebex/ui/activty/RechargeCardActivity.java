/*
 * Shows the user's charge cards as a horizontally paging list with a dot indicator, plus an edit
 * mode in which cards can be multi-selected and deleted. initData builds the views and the
 * presenter, then requests the cards for the current user id; the presenter reports back through
 * showRechargeCardData. The toolbar action switches edit mode. Item taps and the select-all row
 * keep selectedCount and isSelectAll in step with the adapter's per-card select flags. Delete asks
 * the presenter for a confirm dialog. Confirming removes the selected cards locally and sends
 * their numbers for deletion, and showDelectRechargeCard then leaves edit mode and resizes the
 * indicator.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyRechargeCardAdapter;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.RechargeCardContract;
import privebex.cn.electriccharge_privebex.ui.presenter.RechargeCardPresenter;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.rxBanner.BannerIndicator;

/**
 * 我的充电卡
 */
public class RechargeCardActivity extends ToobarBaseActivity implements View.OnClickListener, MyRechargeCardAdapter.OnItemClickListener, RechargeCardContract.View {


    RecyclerView messageRecyclerview;
    TextView mSelectAll;
    TextView mBtnDelete;
    LinearLayout mLlMycollectionBottomDialog;
    ImageView messageQuanxuanIv;
    LinearLayout llMessageQuanxuan;
    BannerIndicator indicator;
    Button btAddRechargeOhter;
    LinearLayout llCardList;
    private LinearLayoutManager mLinearLayoutManager;
    private MyRechargeCardAdapter mCardAdapter = null;
    /**
     * MODE_CHECK means browsing and MODE_EDIT means selecting; mEditMode flips between the two and
     * is passed on to the adapter.
     */
    private final static int MODE_CHECK = 0;
    private final static int MODE_EDIT = 1;  //编辑状态
    private int mEditMode = MODE_CHECK;
    private boolean isSelectAll = false;//全选，标示确定全部选中
    /**
     * Kept equal to mEditMode == MODE_EDIT; item taps are ignored while it is false.
     */
    private boolean editorStatus = false;//编辑状态来标记当前是什么状态，可以点击和不可以点击
    /**
     * Number of cards whose select flag is set; it drives whether the delete button is enabled.
     */
    private int selectedCount = 0;//计数器
    StringBuilder sBuilder;
    /**
     * Comma-joined card numbers of the last confirmed deletion; it is reassigned only when at
     * least one card was selected.
     */
    String msgIds = "";
    private RechargeCardPresenter myCollectionPresenter;
    /**
     * Cards from each load are appended with addAll onto whatever the list already holds.
     */
    private List<RechargecardBean.DataBean.CardListBean> listBeanArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Creates the presenter and adapter, so it must run before any presenter callback or click
     * handler that uses them.
     */
    private void initView() {
        getToolbarTitle().setText("充电卡");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("编辑");
        myCollectionPresenter = new RechargeCardPresenter(this);
        mCardAdapter = new MyRechargeCardAdapter(this);
        // Horizontal layout plus PagerSnapHelper makes the list settle on one card per swipe, like
        // a pager.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        messageRecyclerview.setLayoutManager(mLinearLayoutManager);
        PagerSnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(messageRecyclerview);
        getToolbar_right_Tv().setOnClickListener(this);
        mCardAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        llMessageQuanxuan.setOnClickListener(this);
        messageRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() { // 列表滑动监听器
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When no card is completely visible (mid-swipe), this returns
                // RecyclerView.NO_POSITION, which is -1, and that value is passed to the
                // indicator.
                int position = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                indicator.setPosition(position);
            }
        });
    }

    @Override
    public void initData() {
        initView();
        // The card request carries only the current user id.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        myCollectionPresenter.getRechargeCardData(this,map);
    }
    /**
     * 设置删除按钮的状态
     */
    private void setBtnBackground(int position) {
        // Takes a count rather than a position. Example: a count of 2 gives the primary color and
        // enables the button; 0 gives the grey background and disables it.
        if (position != 0) {
            mBtnDelete.setBackgroundResource(R.color.colorPrimary);
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setBackgroundResource(R.color.message_delect_bg);
            mBtnDelete.setEnabled(false);

        }

    }

    /**
     * Flips between selecting every card and none, based on isSelectAll. selectedCount becomes the full
     * list size or 0, so later single taps count from a matching base. Example: with 3 cards,
     * select all sets selectedCount to 3.
     */
    private void selectAllMain() {
        if (mCardAdapter == null) return;
        if (!isSelectAll) {
            for (int i = 0, j = mCardAdapter.getCardList().size(); i < j; i++) {
                mCardAdapter.getCardList().get(i).setSelect(true);
            }
            selectedCount = mCardAdapter.getCardList().size();
            mBtnDelete.setEnabled(true);
            messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, j = mCardAdapter.getCardList().size(); i < j; i++) {
                mCardAdapter.getCardList().get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        // The adapter is redrawn only after every flag changes, so all cards show the new state in
        // one pass.
        mCardAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }
    /**
     * 取消所有卡片的选中状态
     */
    private void upSelectAll() {
        if (mCardAdapter == null) return;
        // Clears every card no matter what isSelectAll was, unlike selectAllMain, which toggles.
        for (int i = 0, j = mCardAdapter.getCardList().size(); i < j; i++) {
            mCardAdapter.getCardList().get(i).setSelect(false);
        }
        selectedCount = 0;
        mBtnDelete.setEnabled(false);
        messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
        mSelectAll.setText("全选");
        isSelectAll = false;
        mCardAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }
    /**
     * 删除数据功能，弹出一个提示框
     */
    private void deleteSelected() {
        // With nothing selected the button is simply disabled. Otherwise the presenter shows a
        // dialog whose outcome arrives in showCommitDelectDialog or showCancleDelectDialog.
        if (selectedCount == 0) { // 如果没有选中
            mBtnDelete.setEnabled(false);
        } else {
            myCollectionPresenter.getDelectDialog(RechargeCardActivity.this);
        }
    }
    /**
     * 编辑模式的更改，主要是UI上面的更改和编辑模式的标记状态
     */
    private void updataEditMode() {
        mEditMode = (mEditMode == MODE_CHECK) ? MODE_EDIT : MODE_CHECK;
        if (mEditMode == MODE_EDIT) {
            getToolbar_right_Tv().setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            btAddRechargeOhter.setVisibility(View.GONE);
            editorStatus = true;
        } else {
            getToolbar_right_Tv().setText("编辑");
            // Selections are cleared before the adapter leaves edit mode, so no card keeps a
            // select flag into browse mode.
            upSelectAll();
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            btAddRechargeOhter.setVisibility(View.VISIBLE);
            editorStatus=false;
            clearAll();
        }
        // The adapter is told the new mode last, after the counters and labels are already reset.
        mCardAdapter.setEditMode(mEditMode);
    }
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; any other view is left
        // untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    /**
     * Resets only the label, the flag and the delete button; card flags and the select-all icon
     * are left as they are.
     */
    private void clearAll() {
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }
    @Override
    public void onItemClickListener(int position, List<RechargecardBean.DataBean.CardListBean> list) {
        // Taps outside edit mode do nothing here.
        if (editorStatus) {
            RechargecardBean.DataBean.CardListBean card = list.get(position);
            if (!card.isSelect()) {
                selectedCount++;
                card.setSelect(true);
                // Example: with 3 cards, the third distinct selection makes selectedCount 3 and switches
                // the label to 取消全选.
                if (selectedCount == list.size()) { // 如果正好等于数据的个数的大小，则找到了选择的数据并定位成全选状态
                    isSelectAll = true;
                    messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
                    mSelectAll.setText("取消全选");
                }
            } else {
                // Any deselection cancels select-all, even when the list had only one card.
                card.setSelect(false);
                selectedCount--;
                isSelectAll = false;
                messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
                mSelectAll.setText("全选");
            }
            setBtnBackground(selectedCount);
            mCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv://编辑
                updataEditMode();
            break;
            case R.id.message_delect://删除
                deleteSelected();
                break;
            case R.id.ll_message_quanxuan://全选删除
                selectAllMain();
                break;
            case R.id.ll_add_recharge://添加充电卡
                // The add screen is launched and this screen is closed with finish().
                startActivity(RechargecardAddActivity.class);
                finish();
                break;
            case R.id.bt_add_recharge_ohter://其他充值
                Intent intent=new Intent(RechargeCardActivity.this,ReChargeActivity.class);
                // Opens the recharge screen with type "3" and an empty card number.
                intent.putExtra("type","3");
                String cardno="";
                intent.putExtra("cardno", cardno);
                startActivity(intent);
                break;

        }
    }
    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {

        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showRechargeCardData(RechargecardBean dataBean) {
        // With no cards the list, the edit action and the card container are hidden, and the
        // adapter is never attached.
        if (dataBean.getData().getCardList().size() == 0) {
            messageRecyclerview.setVisibility(View.GONE);
            getToolbar_right_Tv().setVisibility(View.GONE);
            llCardList.setVisibility(View.GONE);
        } else {
            llCardList.setVisibility(View.VISIBLE);
            // A single card needs no page dots. With more than one, the indicator gets the count
            // and starts at the first dot.
            if (dataBean.getData().getCardList().size() == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setNumber(dataBean.getData().getCardList().size());
                indicator.setPosition(0);
            }
            listBeanArrayList.addAll(dataBean.getData().getCardList());
            for (int i = 0; i < dataBean.getData().getCardList().size(); i++) {
                mCardAdapter.notifyAdapter(listBeanArrayList,false);
            }

            // The adapter is attached only once data has arrived.
            messageRecyclerview.setAdapter(mCardAdapter);
        }
    }

    @Override
    public void showDelectRechargeCard(String string) {
        // updataEditMode runs first and resets isSelectAll to false through upSelectAll, so the
        // empty-state branch below is reached through the adapter's item count.
        updataEditMode();
        ToastUtils.showPostEvaluatToast(getApplicationContext(), "解绑成功");
        if (isSelectAll || mCardAdapter.getItemCount() == 0) {
            indicator.setVisibility(View.GONE);
            messageRecyclerview.setVisibility(View.GONE);
            getToolbar_right_Tv().setVisibility(View.GONE);
            llCardList.setVisibility(View.GONE);
        } else {
            if (mCardAdapter.getItemCount() == 1) {
                indicator.setVisibility(View.GONE);
                llCardList.setVisibility(View.VISIBLE);
            } else {
                llCardList.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                indicator.setNumber(mCardAdapter.getItemCount());
                // The indicator is given the new card count and asked to redraw, for example 3
                // dots after deleting one of 4 cards.
                indicator.setInvalidate();
            }
        }

    }

    @Override
    public void showCancleDelectDialog() {
        // Cancelling leaves edit mode, and that also clears every selection.
        updataEditMode();
    }

    @Override
    public void showCommitDelectDialog() {
        sBuilder = new StringBuilder();
        // Walks from the end so that removing a card does not shift the positions still to be
        // visited. Example: with 3 cards and positions 0 and 2 selected, position 2 is removed
        // first, then position 0, and their card numbers are joined in reverse order.
        for (int i = mCardAdapter.getCardList().size(); i > 0; i--) {
            RechargecardBean.DataBean.CardListBean temp = mCardAdapter.getCardList().get(i - 1);
            if (temp.isSelect()) {
                mCardAdapter.getCardList().remove(temp);
                selectedCount--;
                sBuilder.append(temp.getCardNo() + ",");
            }
        }
        if (!StringUtils.isEmpty(sBuilder)) {
            // Drops the trailing comma, so "A,B," becomes "A,B"; with nothing selected the builder
            // stays empty and msgIds keeps its earlier value.
            sBuilder.deleteCharAt(sBuilder.length() - 1);
            msgIds = sBuilder.toString();
        }
        // The counter is forced to 0 whatever the decrements left.
        selectedCount = 0;
        setBtnBackground(selectedCount);
        // Once no cards remain, the bottom delete bar gives way to the other-recharge button.
        if (mCardAdapter.getCardList().size() == 0) {
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            btAddRechargeOhter.setVisibility(View.VISIBLE);
        }
        mCardAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));

        map.put("cardNo", msgIds);
        // The cards are already gone from the adapter when this request is sent, so the list does
        // not wait for the server's answer.
        myCollectionPresenter.getDelectRechargeCard(this,map);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rechargecard;
    }
}
