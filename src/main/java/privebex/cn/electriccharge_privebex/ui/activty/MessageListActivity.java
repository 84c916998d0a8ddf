/*
 * Shows one of three message categories chosen by the MsgType extra, lets the user select rows in
 * an edit mode and deletes them on the server. onCreate binds views, initIntent picks the endpoint
 * and empty-view text, and initData posts the user id to that endpoint and fills the adapter on a
 * success reply. The menu item toggles viewing and editing through updataEditMode. While editing,
 * item taps, select-all and delete share state in selectedCount, isSelectAll and the adapter's
 * list. Deleting removes rows locally first, then sends their comma-joined ids to the delete
 * endpoint and toggles the mode again on reply.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MessageListAdapter;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.MsgListBean;
import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 服务消息：1，系统消息：2， 推送通知：3
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener, MessageListAdapter.OnItemClickListener {
    @Bind(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    private LinearLayoutManager mLinearLayoutManager;
    private MessageListAdapter mMessageAdapter = null;
    /**
     * Accumulates the items from successful list responses; intFlase hands this whole list to the
     * adapter.
     */
    private List<UseNessageSaveBean> listBeanArrayList = new ArrayList<>();

    /**
     * mEditMode flips between these two in updataEditMode, and editorStatus mirrors it as a
     * boolean so that item taps only select rows while editing.
     */
    private final static int MODE_CHECK = 0;
    private final static int MODE_EDIT = 1;
    private int mEditMode = MODE_CHECK;
    @Bind(R.id.message_quanxuan)              // 全选 不选
    TextView mSelectAll;
    @Bind(R.id.message_delect)               //删除
    TextView mBtnDelete;
    @Bind(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;      // 底部显示：全选 删除
    private boolean isSelectAll = false;            // 全选
    private boolean editorStatus = false;   //当前是否处于编辑状态
    /**
     * Number of rows marked selected, kept in step by item taps, select-all, clearAll and
     * deletion; it decides whether delete is enabled.
     */
    private int selectedCount = 0;
    @Bind(R.id.message_quanxuan_iv)
    ImageView messageQuanxuanIv;
    @Bind(R.id.ll_message_quanxuan)                       // 全选按钮
            LinearLayout llMessageQuanxuan;
    @Bind(R.id.tv_layout_none_title)
    TextView tvLayoutNoneTitle;                     // 暂无信息
    @Bind(R.id.layout_none_emptyview)
    LinearLayout layoutNoneEmptyview;

    /**
     * Endpoint for the list request; it keeps the system-message value when MsgType is absent or
     * is not 1, 2 or 3.
     */
    private String netString = "https://app.charging.example:9001/phone/sysapi/admin/system.p";
    Menu menu;
    public static final String urlService = "https://app.charging.example:9001/phone/sysapi/admin/serviceMsApp.p"; //服务消息
    public static final String urlSystem = "https://app.charging.example:9001/phone/sysapi/admin/system.p";   //系统消息
    public static final String urlTuiSon = "https://app.charging.example:9001/phone/sysapi/admin/sendMsg.p";  //推送消息

    public static final String urlDelMsg = "https://app.charging.example:9001/phone/sysapi/admin/delMsg.p";  //删除消息
    /**
     * Comma-separated ids of the rows removed in the last confirmed delete, sent to the delete
     * endpoint.
     */
    String msgIds = "";
    /**
     * Category sent with a delete; stays "1" when no MsgType extra is passed.
     */
    String msgType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Binding has to come before initIntent, which writes into tvLayoutNoneTitle.
        ButterKnife.bind(this);
        initIntent();
        initView();
        // initData creates mMessageAdapter, so it must run before initListener registers on it.
        initData();
        initListener();
    }

    private void initIntent() {
        // Each branch sets the list endpoint, the screen title and the empty-view wording for one
        // category; any other value changes only msgType.
        if (getIntent().getStringExtra("MsgType") != null) {
            msgType = getIntent().getStringExtra("MsgType");
            if ("1".equals(getIntent().getStringExtra("MsgType"))) {  //服务消息
                netString = urlService;
                setTitle("服务消息");
                tvLayoutNoneTitle.setText("暂时还没有任何服务消息……o(>_<)o");
            } else if ("2".equals(getIntent().getStringExtra("MsgType"))) {     //系统消息
                netString = urlSystem;
                setTitle("系统消息");
                tvLayoutNoneTitle.setText("暂时还没有任何系统消息……o(>_<)o");
            } else if ("3".equals(getIntent().getStringExtra("MsgType"))) {     //推送通知
                netString = urlTuiSon;
                setTitle("推送通知");
                tvLayoutNoneTitle.setText("暂时还没有任何推送通知……o(>_<)o");
            }
        }
    }

    private void initView() {

    }

    private void initData() {
        mMessageAdapter = new MessageListAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        messageRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The request callback dismisses this dialog on both the response and the error path.
        showLoadingProgressDialog("请求中");
        // The reply arrives later, so the adapter is attached to the RecyclerView only once data
        // is in, in intFlase.
        intDataInternet(new User(this).getCurrentUser().getUUID());
    }

    /**
     * Any nonzero count enables delete with the blue background; zero disables it and shows the
     * other background.
     */
    private void setBtnBackground(int size) {
        if (size != 0) {
            mBtnDelete.setBackgroundResource(R.color.blue_text);
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setBackgroundResource(R.color.message_delect_bg);
            mBtnDelete.setEnabled(false);
        }
    }


    private void initListener() {
        // These two calls replace the debouncing listeners the binder installed on the same views,
        // so their clicks now come straight to onClick.
        mMessageAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        llMessageQuanxuan.setOnClickListener(this);
    }

    //全选
    private void selectAllMain() {
        if (mMessageAdapter != null) {
            // When isSelectAll is false every row is marked selected and the count becomes the
            // list size. Otherwise all rows are cleared and the count reset to zero. The icon,
            // label and flag flip accordingly.
            if (!isSelectAll) {
                for (int i = 0, j = mMessageAdapter.getMessageList().size(); i < j; i++) {
                    mMessageAdapter.getMessageList().get(i).setSelect(true);
                }
                selectedCount = mMessageAdapter.getMessageList().size();
                mBtnDelete.setEnabled(true);
                messageQuanxuanIv.setImageResource(R.drawable.message_chouse);
                mSelectAll.setText("取消全选");
                isSelectAll = true;
            } else {
                for (int i = 0, j = mMessageAdapter.getMessageList().size(); i < j; i++) {
                    mMessageAdapter.getMessageList().get(i).setSelect(false);
                }
                selectedCount = 0;
                mBtnDelete.setEnabled(false);
                messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
                mSelectAll.setText("全选");
                isSelectAll = false;
            }
            // Redraws the rows with their new check state, then recolors delete from the final
            // count.
            mMessageAdapter.notifyDataSetChanged();
            setBtnBackground(selectedCount);
        }

    }

    //弹出提示框，删除选中的消息
    private void deleteSelected() {
        // With nothing selected no dialog is shown; the button is only disabled.
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            // The dialog view is given a minimum width of 80% of the display, e.g. 864 px on a
            // display 1080 px wide.
            final View view = LayoutInflater.from(this).inflate(R.layout.pop_user, null);
            //定义Dialog布局和参数
            view.setMinimumWidth((int) (this.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
            final Dialog builder = new Dialog(this, R.style.AlarmDialog);
            builder.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT));
            builder.show();
            TextView msg = (TextView) builder.findViewById(R.id.tv_msg);
            Button cancle = (Button) builder.findViewById(R.id.btn_cancle);  //取消按钮
            Button sure = (Button) builder.findViewById(R.id.btn_sure);  //确定按钮
            // The buttons are wired only if all three views exist in the inflated layout.
            if (msg != null && cancle != null && sure != null) {
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sBuilder = new StringBuilder();
                        // Walks from the end so that removing an item does not shift the ones
                        // still to visit. With three rows a, b, c where a and c are selected, i=3
                        // removes c, i=2 keeps b and i=1 removes a, giving "c,a,".
                        for (int i = mMessageAdapter.getMessageList().size(); i > 0; i--) {
                            // The adapter's item is cast to the response's list-item type to read
                            // its id.
                            MsgListBean.DataListBean message = (MsgListBean.DataListBean) mMessageAdapter.getMessageList().get(i - 1);
                            if (message.isSelect()) {
                                mMessageAdapter.getMessageList().remove(message);
                                selectedCount--;
                                sBuilder.append(message.getId() + ",");
                            }
                        }
                        if (!StringUtils.isEmpty(sBuilder)) {
                            // Drops the trailing comma, so "c,a," becomes "c,a".
                            msgIds = sBuilder.deleteCharAt(sBuilder.length() - 1).toString();
                        }
                        selectedCount = 0;
                        setBtnBackground(selectedCount);
                        // An emptied list hides the bar holding select-all and delete.
                        if (mMessageAdapter.getMessageList().size() == 0) {
                            mLlMycollectionBottomDialog.setVisibility(View.GONE);
                        }

                        mMessageAdapter.notifyDataSetChanged();
                        builder.dismiss();
                        /*删除消息接口*/
                        //String msgIds, String msgType
                        DelectData(new User(MessageListActivity.this).getCurrentUser().getUUID(), msgIds, msgType);
                    }
                });
            }
        }
    }

    //管理与取消 status 表示行状态
    private void updataEditMode() {
        // Reads menu, which is only set once onCreateOptionsMenu has run.
        mEditMode = mEditMode == MODE_CHECK ? MODE_EDIT : MODE_CHECK;
        if (mEditMode == MODE_EDIT) {
            menu.getItem(0).setTitle("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
            // Editing sets the right margin to -25 px and the left to zero; leaving edit mode
            // restores 12 dp on both sides.
            setMargin(messageRecyclerview, 0, 0, -25, 0);
        } else {
            menu.getItem(0).setTitle("管理");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears every selection, so the next editing session starts with
            // none.
            clearAll();
            setMargin(messageRecyclerview, DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12), 0);
        }
        mMessageAdapter.setEditMode(mEditMode);
    }

    public static void setMargin(View v, int l, int t, int r, int b) {
        // Only views whose layout params carry margins are changed; any other view is left as it
        // is.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    //清除全选 selectedCount=0
    private void clearAll() {
        for (int i = 0, j = mMessageAdapter.getMessageList().size(); i < j; i++) {
            mMessageAdapter.getMessageList().get(i).setSelect(false);
        }
        selectedCount = 0;
        messageQuanxuanIv.setImageResource(R.drawable.message_no_chouse);
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(int pos, List<UseNessageSaveBean> messageList) {
        // Taps do nothing outside edit mode. Inside it they toggle the row and keep selectedCount
        // in step. Reaching the list size sets the select-all flag and label, and any unselect
        // clears them.
        if (editorStatus) {
            UseNessageSaveBean message = messageList.get(pos);
            boolean isSelect = message.isSelect();
            if (!isSelect) {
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

    @OnClick({R.id.ll_message_quanxuan, R.id.message_delect})
    public void onClick(View view) {
        // Both the delete text and the select-all row route here, told apart by view id.
        switch (view.getId()) {
            case R.id.message_delect:

                deleteSelected();
                break;
            case R.id.ll_message_quanxuan:

                selectAllMain();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that updataEditMode and the response callbacks can retitle or hide the first
        // item.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.base_menu, menu);
        menu.getItem(0).setTitle("管理");
        // Only service messages (type 1) show the manage item and types 2 and 3 hide it; an absent
        // or unknown type leaves it as inflated.
        if (getIntent().getStringExtra("MsgType") != null) {
            msgType = getIntent().getStringExtra("MsgType");
            if ("1".equals(getIntent().getStringExtra("MsgType"))) {  //服务消息
                menu.getItem(0).setVisible(true);

            } else if ("2".equals(getIntent().getStringExtra("MsgType"))) {     //系统消息
                menu.getItem(0).setVisible(false);
            } else if ("3".equals(getIntent().getStringExtra("MsgType"))) {     //推送通知

                menu.getItem(0).setVisible(false);
            }
        }
        menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Each tap toggles between viewing and editing; returning false lets normal menu
                // handling continue.
                updataEditMode();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    //userId,version
    private void intDataInternet(String useid) {

        // The request carries the user id and version "1", plus a token header read from shared
        // preferences that defaults to an empty string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", useid);
        map.put("version", "1");
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map)).url(netString).tag(this).build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        String string = MyOkHttputls.getInfo(response).toString();
                        MsgListBean list = gson.fromJson(string, MsgListBean.class);
                        // On success with items they are appended and the adapter attached. On
                        // success with none the empty view shows and the manage item hides. Any
                        // other result toasts the server's remark.
                        if (list.getResult() != null && list.getResult().equals("success")) {
                            if (list.getDataList() != null && list.getDataList().size() > 0) {
                                listBeanArrayList.addAll(list.getDataList());
                                intFlase(list);
                            } else {
                                layoutNoneEmptyview.setVisibility(View.VISIBLE);
                                menu.getItem(0).setVisible(false);
                            }
                        } else {
                            ToastUtils.showShort(getApplicationContext(), list.getError_remark().toString());
                        }
                        // Dismissed after every parsed reply; doErrorThings covers failed
                        // requests.
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }
                });
    }

    private void intFlase(MsgListBean msgListBean) {
        for (int i = 0; i < msgListBean.getDataList().size(); i++) {
            // Passes the accumulated list, not just this response's items, to the adapter with the
            // flag false.
            mMessageAdapter.notifyAdapter(listBeanArrayList, false);
        }
        // The adapter is attached here, after data arrives, rather than in initData.
        messageRecyclerview.setAdapter(mMessageAdapter);
    }

    private void DelectData(String useid, String msgIds, String msgType) {
        showLoadingProgressDialog("删除中");
        Map<String, String> map = new HashMap<String, String>();
        String s = "";
        // Sends type "0" when select-all was active, otherwise this screen's own category,
        // alongside the ids.
        if (isSelectAll) { //全选时

            s = "0";
        } else {

            s = msgType;
        }
        map.put("msgIds", msgIds);
        map.put("msgType", s);
        map.put("version", "1");
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(urlDelMsg)
                .tag(this)
                .build().execute(new MyBaseStringCallback(this) {
            @Override
            public void onMyResponse(String response) {
                Gson gson = new Gson();
                String string = MyOkHttputls.getInfo(response).toString();
                Basebean list = gson.fromJson(string, Basebean.class);
                // Success is judged by comparing resultCode with StatusCode.SUCCESS_CODE; after a
                // select-all delete the empty view appears and the manage item is hidden.
                if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    ToastUtils.showShort(getApplicationContext(), "删除成功");

                    if (isSelectAll) {

                        layoutNoneEmptyview.setVisibility(View.VISIBLE);
                        menu.getItem(0).setVisible(false);
                    }
                } else {
                    ToastUtils.showShort(getApplicationContext(), list.getMsg().toString());
                }
                // Runs whatever the result code, toggling edit mode once more and, when it leaves
                // edit mode, clearing selections.
                updataEditMode();
                dissLoadingProgressDialog();
            }

            @Override
            public void doErrorThings() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Replaced for each confirmed delete and filled with the removed rows' ids.
     */
    StringBuilder sBuilder;

}
