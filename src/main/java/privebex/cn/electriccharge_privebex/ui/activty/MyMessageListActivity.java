/*
 * Shows the user's pushed messages, merging new ones fetched through the presenter with rows kept
 * in the local LitePal store, and feeds them ten at a time into a load-more list. initData builds
 * the views in initView, then asks the presenter for messages since the last saved time.
 * showNearStationData stores the result, reloads all rows newest first and shows the first batch,
 * and onLoadMore takes later batches from listBeanSaveAllList. The toolbar text toggles edit mode,
 * where item taps, select-all and delete share selectedCount and isSelectAll. A confirmed delete
 * removes the selected rows locally and sends their IDs to the presenter.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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

import org.litepal.crud.DataSupport;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MessageListAdapter;
import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MyMessageContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MyMessageListPresenter;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.loadmoreview.LoadMoreRecyclerView;

/**
 * Acts as both the view of the message contract and the click listener for its own buttons and
 * list items.
 */
public class MyMessageListActivity extends ToobarBaseActivity implements View.OnClickListener, MessageListAdapter.OnItemClickListener, MyMessageContract.View {

    LoadMoreRecyclerView messageRecyclerview;
    TextView mSelectAll;
    TextView mBtnDelete;
    LinearLayout mLlMycollectionBottomDialog;
    ImageView messageQuanxuanIv;
    LinearLayout llMessageQuanxuan;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    private MessageListAdapter mMessageAdapter = null;
    private LinearLayoutManager mLinearLayoutManager;
    private List<UseNessageSaveBean> listBeanHistorySaveList = new ArrayList<>();//最原始的存储消息数据
    private List<UseNessageSaveBean> listBeanSaveTempList = new ArrayList<>();////消息推送临时数据
    /**
     * After the first batch is shown, index 0 is kept and indices from 1 on hold the rows not yet
     * shown.
     */
    private List<UseNessageSaveBean> listBeanSaveAllList = new ArrayList<>();//消息推送总数据
    /**
     * Set in showNearStationData when more than ten rows are stored; while false, load-more marks
     * the list as having no more data.
     */
    private boolean saveAllListMoreTen = false;
    private static final int MODE_CHECK = 0;
    private static final int MODE_EDIT = 1;

    /**
     * Toggled between MODE_CHECK and MODE_EDIT only by updataEditMode, which also
     * pushes the value into the adapter.
     */
    private int mEditMode = MODE_CHECK;
    private boolean isSelectAll = false;
    /**
     * Rebuilt on each confirmed delete and passed to the presenter.
     */
    List<String> msgIdList;//要删除的消息ID集合
    private MyMessageListPresenter myMessagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; nothing may touch them before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_collection_list;
    }

    private void initView() {
        getToolbarTitle().setText("我的消息");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("管理");
        getToolbar_right_Tv().setTextColor(getResources().getColor(R.color.FF4A4A4A));

        // Read before showNearStationData saves anything, so it holds only messages stored by
        // earlier visits and is used there to decide the empty state.
        listBeanHistorySaveList = DataSupport.findAll(UseNessageSaveBean.class);////获取最原始的本地存储
        myMessagePresenter = new MyMessageListPresenter(this);
        mMessageAdapter = new MessageListAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        messageRecyclerview.setLayoutManager(mLinearLayoutManager);
        messageRecyclerview.setLoadMoreEnable(true);
        getToolbar_right_Tv().setOnClickListener(this);
        mMessageAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        llMessageQuanxuan.setOnClickListener(this);
        messageRecyclerview.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!saveAllListMoreTen) {
                    messageRecyclerview.setNoData(true);
                    return;
                }
                // The append is posted 550 ms later on a Handler created on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with 16 entries left, indices 1 to 10 are appended and
                        // removed, leaving 6; the next call appends indices 1 to 5 and stops
                        // loading. The append must come before clear, since the subList reads the
                        // same backing list.
                        if (listBeanSaveAllList.size() > 10) {
                            mMessageAdapter.notifyAddAdapter(listBeanSaveAllList.subList(1, 11));//追加十条数据
                            messageRecyclerview.setLoadMoreFinished(10);//设置加载数据完成
                            listBeanSaveAllList.subList(1, 11).clear();//刷新一次，移除十条数据
                        } else {
                            mMessageAdapter.notifyAddAdapter(listBeanSaveAllList.subList(1, listBeanSaveAllList.size()));//刷新全部数据
                            messageRecyclerview.setNoData(true);//不在加载更多
                        }
                    }
                }, 550);
            }
        });
    }

    @Override
    public void initData() {
        initView();
        // A value that was never stored comes back as the empty default.
        String useId = (String) SharedPreferencesUtils.getParam(MyMessageListActivity.this, StatusCode.useId, "");
        String urlSystemTime = (String) SharedPreferencesUtils.getParam(MyMessageListActivity.this, StatusCode.urlSystemTime, "");
        Map<String, String> param = new HashMap<>();
        param.put("userId", useId);
        param.put("sendMsgTime", urlSystemTime);
        // Requests the first page of ten.
        param.put("pageno", "1");
        param.put("pagesize", "10");
        myMessagePresenter.getNearStationData(MyMessageListActivity.this, param);
    }

    private int selectedCount = 0;

    /**
     * btn背景
     *
     * @param index
     */
    private void setBtnBackground(int index) {
        // Any non-zero count enables the button; zero greys it out and disables it.
        if (index != 0) {
            mBtnDelete.setBackgroundResource(R.color.colorPrimary);
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setBackgroundResource(R.color.message_delect_bg);
            mBtnDelete.setEnabled(false);
        }
    }

    /**
     * 是否处于编辑状态
     */
    private boolean editorStatus = false;

    /**
     * Toggles every item. selectedCount becomes the list size or 0 to match, so deleteSelected's zero check
     * stays correct.
     */
    private void selectAllMain() {
        // Returns early if initView has not yet created the adapter.
        if (mMessageAdapter == null)
            return;
        if (isSelectAll) {
            for (int i = 0; i < mMessageAdapter.getMessageList().size(); i++) {
                mMessageAdapter.getMessageList().get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
            mSelectAll.setText("全选");
            isSelectAll = false;
        } else {
            for (int i = 0; i < mMessageAdapter.getMessageList().size(); i++) {
                mMessageAdapter.getMessageList().get(i).setSelect(true);
            }
            selectedCount = mMessageAdapter.getMessageList().size();
            mBtnDelete.setEnabled(true);
            messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        }
        mMessageAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }

    /**
     * Unlike selectAllMain, this always clears, whatever isSelectAll was.
     */
    private void upSelectAll() {
        if (mMessageAdapter == null)
            return;
        for (int i = 0; i < mMessageAdapter.getMessageList().size(); i++) {
            mMessageAdapter.getMessageList().get(i).setSelect(false);
        }
        selectedCount = 0;
        mBtnDelete.setEnabled(false);
        messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
        mSelectAll.setText("全选");
        isSelectAll = false;
        mMessageAdapter.notifyDataSetChanged();
        setBtnBackground(selectedCount);
    }

    /**
     * 删除消息
     */
    private void deleteSelected() {
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        // The presenter shows the confirmation dialog; rows are removed only later, in
        // showCommitDelectDialog.
        myMessagePresenter.getDelectDialog(this);
    }

    /**
     * 更新编辑模式
     */
    private void updataEditMode() {
        mEditMode = mEditMode == MODE_CHECK ? MODE_EDIT : MODE_CHECK;
        if (mEditMode == MODE_EDIT) {
            getToolbar_right_Tv().setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
            // Arguments are left, top, right, bottom, so this sets a right margin of -70 raw
            // pixels and no left margin.
            setMargin(messageRecyclerview, 0, 0, -70, 0);
        } else {
            getToolbar_right_Tv().setText("管理");
            // Selections are cleared before the bar is hidden, so selectedCount is 0 again on the next
            // entry.
            upSelectAll();
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            // Resets the select-all text and disables the delete button, which upSelectAll has
            // already done.
            clearAll();//重置为全选
            // On leaving edit mode, restores a margin of 16 dp on both the left and the right.
            setMargin(messageRecyclerview, DensityUtil.dip2px(this, 16), 0, DensityUtil.dip2px(this, 16), 0);
        }
        // The adapter is told the mode after the bar and margins change.
        mMessageAdapter.setEditMode(mEditMode);
    }

    /**
     * 动态更换控件边距
     *
     * @param v      需要更改的View
     * @param left   距离左边距离
     * @param top    距离顶部距离
     * @param right  距离右边距离
     * @param bottom 距离底部距离
     */
    public static void setMargin(View v, int left, int top, int right, int bottom) {
        // If the view has no margin layout params, nothing changes.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * 重置为全选
     */
    private void clearAll() {
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    @Override
    public void onItemClickListener(int position, List<UseNessageSaveBean> messageList) {
        // Taps outside edit mode do nothing here. For example, with 3 rows, tapping two sets the
        // count to 2, and tapping the third makes it equal the list size and switches the text to
        // cancel select-all.
        if (editorStatus) {
            UseNessageSaveBean message = messageList.get(position);
            if (!message.isSelect()) {
                selectedCount++;
                message.setSelect(true);
                if (selectedCount == messageList.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                message.setSelect(false);
                selectedCount--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(selectedCount);
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // These IDs match both the ViewBinder's listeners and those set in initView.
        switch (v.getId()) {
            case R.id.toolbar_right_tv://管理
                updataEditMode();
                break;
            case R.id.message_delect://确定删除
                deleteSelected();
                break;
            case R.id.ll_message_quanxuan://全选
                selectAllMain();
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
    public void showNearStationData(List<UseNessageSaveBean> data) {
        // Saved before the empty check, so the next request sends this time as sendMsgTime even
        // when nothing arrived.
        SharedPreferencesUtils.setParam(MyMessageListActivity.this, StatusCode.urlSystemTime, String.valueOf(System.currentTimeMillis()));//保存当前系统时间
        // The empty view is shown only when there are no new messages and nothing was stored
        // before; the adapter is then never attached.
        if (data.size() == 0 && listBeanHistorySaveList.size() == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_message_iv);
            tvLayoutNoneTitle.setText("还没有消息记录");
            getToolbar_right_Tv().setVisibility(View.GONE);//设置右侧按钮不显示
            return;
        }
        listBeanSaveTempList.addAll(data);//添加更新的消息数据
        listBeanSaveTempList.addAll(DataSupport.findAll(UseNessageSaveBean.class));//添加保存的消息记录
        DataSupport.saveAll(listBeanSaveTempList);//数据库保存数据方法
        // Loaded twice by separate queries, so the full list and the first-batch list are separate
        // lists.
        listBeanSaveAllList = DataSupport.order("pushtime desc").find(UseNessageSaveBean.class);//倒序获取数据库数据（降序
        listBeanSaveTempList = DataSupport.order("pushtime desc").find(UseNessageSaveBean.class);//倒序获取数据库数据（降序
        // For example, with 25 rows, the first batch keeps rows 0 to 9, and the full list drops
        // indices 1 to 9, leaving row 0 plus rows 10 to 24 for load-more. Load-more then appends
        // rows 10 to 19 and then rows 20 to 24, so each row is shown once.
        if (listBeanSaveTempList.size() > 10) {//全部数据大于10条时
            saveAllListMoreTen = true;
            listBeanSaveTempList.subList(10, listBeanSaveTempList.size()).clear();//只保留前十条数据
            for (int i = 0; i < 10; i++) {
                mMessageAdapter.notifyAdapter(listBeanSaveTempList, false);
            }
            // Removes indices 1 to 9, shown with index 0, which stays in place. Later batches always read from
            // index 1.
            listBeanSaveAllList.subList(1, 10).clear();//刷新一次，移除十条数据
        } else {
            saveAllListMoreTen = false;//不再加载更多
            for (int i = 0; i < listBeanSaveTempList.size(); i++) {
                mMessageAdapter.notifyAdapter(listBeanSaveTempList, false);
            }
        }
        // The adapter is attached only after its data is filled.
        messageRecyclerview.setAdapter(mMessageAdapter);
    }

    @Override
    public void showDelectNearStation(String data) {
        // Deleting happens only from edit mode, so this toggle leaves it and clears the selection
        // state.
        updataEditMode();
        ToastUtils.showPostEvaluatToast(getApplicationContext(), "删除信息成功");
        if (isSelectAll || mMessageAdapter.getItemCount() == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_message_iv);
            tvLayoutNoneTitle.setText("还没有消息记录");
            getToolbar_right_Tv().setVisibility(View.GONE);//设置右侧按钮不显示
        }
    }

    @Override
    public void showCancleDelectDialog() {
        // Cancelling leaves edit mode, which clears every selection through upSelectAll.
        updataEditMode();
    }

    @Override
    public void showCommitDelectDialog() {
        msgIdList = new ArrayList<>();
        // Walks from the end so removals do not shift rows not yet visited. For example, with rows
        // 1 and 2 of three selected, i=3 removes row 2, i=2 removes row 1, and i=1 keeps row 0.
        for (int i = mMessageAdapter.getMessageList().size(); i > 0; i--) {
            UseNessageSaveBean get = mMessageAdapter.getMessageList().get(i - 1);
            if (get.isSelect()) {
                mMessageAdapter.getMessageList().remove(get);
                selectedCount--;
                msgIdList.add(get.getMessageId());
            }
        }
        // Forced to zero, whatever the decrements left.
        selectedCount = 0;
        setBtnBackground(selectedCount);
        if (mMessageAdapter.getMessageList().size() == 0)
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
        mMessageAdapter.notifyDataSetChanged();
        // The IDs are sent after the rows are already gone from the adapter.
        myMessagePresenter.getDelectNearStation(this, msgIdList);
    }
}
