/*
 * Loads the user's collected items through MyCollectionPresenter, sending the user ID and cached
 * coordinates, and shows them in a RecyclerView. The presenter answers through
 * showNearStationData, showDelectNearStation and showErrMsg. In edit mode, taps set each item's
 * select flag and the select-all row and delete button are driven from the activity's own
 * counters. A delete removes the selected items from the adapter's list at once, then sends their
 * uuids, joined by commas, to the presenter. selectedCount, isSelectAll and editorStatus must stay
 * in step with those flags, and every method that changes a flag also updates them.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyCollectionListAdapter;
import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MyCollectionContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MyCollectionPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * Collection list screen with two modes: check mode (just browsing) and edit mode (items can be
 * selected and then deleted). The field selectedCount counts the selected items and drives the delete
 * button.
 */
public class MyCollectionActivity extends ToobarBaseActivity implements View.OnClickListener, MyCollectionListAdapter.OnItemClickListener, MyCollectionContract.View {

    /**
     * These values go to the adapter through setEditMode, and updataEditMode flips between them.
     */
    private static final int MODE_CHECK = 0;
    private static final int MODE_EDIT = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private MyCollectionListAdapter mCollectionAdapter = null;
    /**
     * Each successful load appends to this list and nothing here clears it, so a second load adds
     * to the first.
     */
    private List<CollectionBean.DataBean> listBeanArrayList = new ArrayList<>();
    RecyclerView messageRecyclerview;
    TextView mSelectAll;
    TextView mBtnDelete;
    LinearLayout mLlMycollectionBottomDialog;
    ImageView messageQuanxuanIv;
    LinearLayout llMessageQuanxuan;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    /**
     * Starts in check mode, so the first tap on the toolbar text enters edit mode.
     */
    private int mEditMode = MODE_CHECK;
    //全选标签
    private boolean isSelectAll = false;
    //编辑状态
    private boolean editorStatus = false;
    StringBuilder sBuilder;
    /**
     * Holds the comma-joined uuids of the last deletion, sent as groupuuid. It is only overwritten
     * when at least one uuid was appended.
     */
    String msgIds = "";
    private int selectedCount = 0;//记录选中item的条数

    private MyCollectionPresenter myCollectionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and attaches click listeners, so any code that uses those
        // fields must run after this call.
        ButterKnife.bind(this);
    }

    private void initView() {

        getToolbarTitle().setText("我的收藏");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("编辑");
        getToolbar_right_Tv().setTextColor(getResources().getColor(R.color.FF4A4A4A));

        myCollectionPresenter = new MyCollectionPresenter(this);
        mCollectionAdapter = new MyCollectionListAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        messageRecyclerview.setLayoutManager(mLinearLayoutManager);
        // These listeners replace the ones the ViewBinder attached, because setOnClickListener
        // keeps only the last listener. Each click therefore reaches onClick once.
        getToolbar_right_Tv().setOnClickListener(this);
        mCollectionAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        llMessageQuanxuan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // initView must come first because it creates myCollectionPresenter, which the request
        // below uses.
        initView();
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        // The coordinates are read from ACache under the keys long and lat and passed on as
        // stored.
        map.put("calLongtitude", ACache.get(getApplicationContext()).getAsString("long"));
        map.put("calLatitude", ACache.get(getApplicationContext()).getAsString("lat"));
        map.put("version", "3");
        myCollectionPresenter.getNearStationData(this, map);
    }

    /**
     * 设置底部删除按钮的背景颜色和是否可点击状态
     */
    private void setBtnBackground(int index) {
        // Any nonzero count enables the button with the primary color; zero disables it with
        // message_delect_bg.
        if (index != 0) {
            mBtnDelete.setBackgroundResource(R.color.colorPrimary);
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setBackgroundResource(R.color.message_delect_bg);
            mBtnDelete.setEnabled(false);
        }
    }

    /**
     * 选择或取消选择所有的收藏
     */
    private void selectAllMain() {
        if (mCollectionAdapter == null) {
            return;
        }
        // Works as a toggle. When not everything is selected, it marks every item and sets
        // selectedCount to the list size; otherwise it clears every item and sets the count to
        // zero. For example, with 4 items and 1 selected, one tap selects all 4 and the count
        // becomes 4.
        if (true != isSelectAll) {//标记为未全选状态
            //标记为已选状态
            int size = mCollectionAdapter.getCollectionList().size();
            for (int i = 0; i < size; i++) {
                mCollectionAdapter.getCollectionList().get(i).setSelect(true);
            }
            selectedCount = mCollectionAdapter.getCollectionList().size();//记录条目
            //更新全选按钮状态
            mBtnDelete.setEnabled(true);
            messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            int size = mCollectionAdapter.getCollectionList().size();
            //标记为未选状态
            for (int i = 0; i < size; i++) {
                mCollectionAdapter.getCollectionList().get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        mCollectionAdapter.notifyDataSetChanged();
        // The button state follows the count. With an empty list, selecting all leaves the count
        // at 0, so this call disables the button that was just enabled above.
        setBtnBackground(selectedCount);
    }

    /**
     * 取消所有选中并更新底部全选按钮状态
     */
    private void upSelectAll() {
        if (mCollectionAdapter == null) {
            return;
        }
        // This is the deselect branch of selectAllMain without the toggle check. updataEditMode
        // calls it when leaving edit mode, so no selection carries into check mode.
        int size = mCollectionAdapter.getCollectionList().size();
        //标记为未选状态
        for (int i = 0; i < size; i++) {
            mCollectionAdapter.getCollectionList().get(i).setSelect(false);
        }
        selectedCount = 0;
        mBtnDelete.setEnabled(false);
        messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
        mSelectAll.setText("全选");
        isSelectAll = false;
        mCollectionAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }

    /**
     * 删除选中的收藏
     */
    private void deleteSelected() {
        // With nothing selected, no request is sent.
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }

        sBuilder = new StringBuilder();
        // Walk backwards so that removing an item does not shift the items not yet visited. The
        // loop variable index is a position; this.selectedCount is the count.
        for (int index = mCollectionAdapter.getCollectionList().size(); index
                > 0; index--) {
            CollectionBean.DataBean collection = mCollectionAdapter.getCollectionList().get(index - 1);
            if (collection.isSelect()) {
                mCollectionAdapter.getCollectionList().remove(collection);
                this.selectedCount--;

                // Positions are visited from last to first, so the uuids are joined in reverse
                // list order. With items A, B, C and A and C selected, the builder holds C's uuid
                // and then A's, each followed by a comma, and selectedCount drops from 2 to 0.
                sBuilder.append(collection.getUuid() + ",");
            }
        }
        if (!StringUtils.isEmpty(sBuilder)) {
            // Removes the trailing comma. It is skipped when nothing was appended, so deleteCharAt
            // never runs on an empty builder.
            msgIds = sBuilder.deleteCharAt(sBuilder.length() - 1).toString();
        }

        // Here the loop is over, and selectedCount is reset.
        selectedCount = 0;
        setBtnBackground(selectedCount);
        // Items leave the local list before the server answers, so the bottom bar hides as soon as
        // the list is empty.
        if (mCollectionAdapter.getCollectionList().size() == 0) {
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
        }

        mCollectionAdapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        map.put("userid", UseUtils.getUseID(this));
        map.put("groupuuid", msgIds);
        // The presenter reports success through showDelectNearStation.
        myCollectionPresenter.getDelectNearStation(this, map);

    }

    /**
     * 切换编辑模式
     */
    private void updataEditMode() {

        // The mode is flipped first and then the new mode is applied.
        if (mEditMode == MODE_CHECK) {
            mEditMode = MODE_EDIT;
        } else {
            mEditMode = MODE_CHECK;
        }
        if (mEditMode == MODE_EDIT) {
            getToolbar_right_Tv().setText("完成");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
            // Edit mode sets a right margin of -70 raw pixels with no dp conversion. Check mode
            // restores 16dp on both sides.
            setMargin(messageRecyclerview, 0, 0, -70, 0);
        } else {
            getToolbar_right_Tv().setText("编辑");
            // Clears every item's flag and selectedCount before the bar hides, so the next edit
            // session starts with nothing selected.
            upSelectAll();
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();
            setMargin(messageRecyclerview, DensityUtil.dip2px(this, 16f), 0, DensityUtil.dip2px(this, 16f), 0);
        }

        // The adapter gets the mode last, after the local state has been set.
        mCollectionAdapter.setEditMode(mEditMode);
    }

    /**
     * 设置边距大小
     */
    public static void setMargin(View v, int l, int t, int r, int b) {
        // Only views whose layout params carry margins are changed; all others are left as they
        // are. requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    /**
     * 复原全部状态
     */
    private void clearAll() {
        // Resets only the select-all label and the button. Item flags and selectedCount are
        // cleared by upSelectAll, which runs before this in updataEditMode.
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClickListener(int position, List<CollectionBean.DataBean> dataList) {
        // Taps do nothing in check mode.
        if (editorStatus) {
            CollectionBean.DataBean collection = dataList.get(position);
            if (!collection.isSelect()) {//判断item是否被选中
                this.selectedCount++;
                collection.setSelect(true);
                // The label switches once the count reaches the list size. For example, with 3
                // items, selecting the third brings the count to 3.
                if (selectedCount == dataList.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                collection.setSelect(false);
                this.selectedCount--;
                // Any deselection means not every item is selected.
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            //设置底部删除按钮背景颜色
            setBtnBackground(selectedCount);
            mCollectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // The three IDs handled here get listeners in the ViewBinder and initView; any other ID is
        // ignored.
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                updataEditMode();
                break;
            case R.id.ll_message_quanxuan:
                selectAllMain();
                break;
            case R.id.message_delect:
                deleteSelected();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_collection_list;
    }

    @Override
    public void showLoading() {
        this.showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String message) {
        ToastUtils.showPostEvaluatToast(MyCollectionActivity.this, message);
    }

    @Override
    public void showNearStationData(CollectionBean collectionBean) {

        // An empty result shows the empty view and hides the toolbar edit action. It then returns
        // before the adapter is attached.
        if ((collectionBean.getData().size()) == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_collection);
            tvLayoutNoneTitle.setText("还没有收藏\n快点去收藏吧");
            getToolbar_right_Tv().setVisibility(View.GONE);

            return;
        } else {
            layoutNoneEmptyview.setVisibility(View.GONE);

        }
        // The adapter gets the whole accumulated list and is attached to the RecyclerView only
        // after data has arrived.
        listBeanArrayList.addAll(collectionBean.getData());

        for (int i = 0; i < collectionBean.getData().size(); i++) {
            mCollectionAdapter.notifyAdapter(listBeanArrayList, false);
        }
        messageRecyclerview.setAdapter(mCollectionAdapter);

    }

    @Override
    public void showDelectNearStation(String s) {
        // Flips the mode. After a delete made in edit mode, this returns to check mode and clears
        // the selection.
        updataEditMode();
        ToastUtils.showPostEvaluatToast(getApplicationContext(), "取消收藏成功");
        // When this condition holds, the screen shows the same empty state as an empty load and
        // hides the edit action.
        if (isSelectAll || mCollectionAdapter.getItemCount() == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_collection);
            tvLayoutNoneTitle.setText("还没有收藏\n快点去收藏吧");
            getToolbar_right_Tv().setVisibility(View.GONE);
        }


    }
}
