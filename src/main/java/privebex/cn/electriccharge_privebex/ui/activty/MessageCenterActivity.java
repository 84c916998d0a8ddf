/*
 * Shows the current user's message center as a list. onCreate binds the list view and attaches an
 * adapter backed by dataBeanList. Each onResume empties that list and posts a request with the
 * user id and two stored timestamps. The response then appends the returned messages, shows an
 * empty-state view when there are none, or toasts the server message when the result code is not a
 * success. The adapter must exist before onResume touches it, which the onCreate-then-onResume
 * order guarantees.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MessageCenterAdapter;
import privebex.cn.electriccharge_privebex.bean.MessageCenterBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class MessageCenterActivity extends BaseActivity {


    MessageCenterAdapter messageCenterAdapter;
    @Bind(R.id.xRefreshView_listview)
    ListView xRefreshViewListview;
    /**
     * The adapter holds this same list instance, so every clear or addAll must be followed by
     * notifyDataSetChanged.
     */
    List<MessageCenterBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Must run after setContentView, or the list view is not in the hierarchy yet and
        // intViewEvent would hit a null field.
        ButterKnife.bind(this);
        setTitle("消息中心");
        intViewEvent();
    }

    private void intViewEvent() {
        // The adapter gets the shared dataBeanList and the current user's UUID.
        messageCenterAdapter = new MessageCenterAdapter(this, dataBeanList, new User(this).getCurrentUser().getUUID());
        xRefreshViewListview.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_bg)));
        // Converts a 10 dp gap between rows into pixels for this screen's density.
        xRefreshViewListview.setDividerHeight(DensityUtil.dip2px(this, 10));
        xRefreshViewListview.setAdapter(messageCenterAdapter);
        xRefreshViewListview.setDrawingCacheEnabled(true);
    }

    private void intDataInternet(String useid) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", useid);
        // Keys are prefixed with the user id, so each user keeps separate timestamps. When nothing
        // is stored yet, the current time is used.
        map.put("sendMsgTime", (String) SharedPreferencesUtils.getParam(this, useid + StatusCode.urlTuiSonTime, String.valueOf(System.currentTimeMillis())));
        map.put("systemTime", (String) SharedPreferencesUtils.getParam(this, useid + StatusCode.urlSystemTime, String.valueOf(System.currentTimeMillis())));
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.service.example:9001/phone/sysapi/admin/msgCentral.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // The extracted payload is turned back into JSON text for Gson.
                        String string = MyOkHttputls.getInfo(response).toString();
                        MessageCenterBean list = gson.fromJson(string, MessageCenterBean.class);
                        // Checking for null first keeps equals from failing when the response
                        // lacks a result code.
                        if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            if (list.getData() != null && list.getData().size() > 0) {
                                dataBeanList.addAll(list.getData());
                                messageCenterAdapter.notifyDataSetChanged();
                            } else {
                                // A successful reply with no items, or a null data list, shows the
                                // placeholder instead of an empty list.
                                EmptyView.setEmptyView(MessageCenterActivity.this, xRefreshViewListview, "暂时还没有任何消息……o(>_<)o");
                            }
                        } else {
                            ToastUtils.showShort(getApplicationContext(), list.getMsg().toString());
                        }
                    }

                    @Override
                    public void doErrorThings() {

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because the response appends with addAll, clearing first stops items from doubling each
        // time the screen is resumed.
        dataBeanList.clear();
        messageCenterAdapter.notifyDataSetChanged();
        // This also runs on first display, right after onCreate, so it is the only place data is
        // loaded.
        intDataInternet(new User(this).getCurrentUser().getUUID());
    }
}
