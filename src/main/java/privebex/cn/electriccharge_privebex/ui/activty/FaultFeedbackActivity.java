/*
 * Fault-feedback screen where the user picks a station through a dialog fragment, ticks fault
 * categories in a grid, types a description and attaches photos. The chosen station comes back
 * over EventBus, and the photos come back from the picker or preview screen through
 * onActivityResult. The Submit menu item first shows a progress dialog. If photos are attached
 * they are uploaded first, and the returned file paths are joined with commas into troublePics.
 * The feedback form is then posted. Every success and failure path closes that shared dialog, so
 * getDialog must run before either request.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.FeedbackAdapter;
import privebex.cn.electriccharge_privebex.adapter.PhotoForDelectAdapter;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.EventStaListMessage;
import privebex.cn.electriccharge_privebex.bean.UpPicBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.dialog.FaultFeedbackDiaFragment;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 故障反馈
 */
public class FaultFeedbackActivity extends ToobarBaseActivity {
    /**
     * ButterKnife.bind fills these fields in onCreate, and the generated unbind nulls them again.
     */
    TextView feedbackDianzhanDizhi;
    MyGridView feedbackGridviewGuzhang;
    EditText feedbackEtInputMioashu;
    TextView feedbackTvInputMioashuCount;
    RecyclerView feedbackFourRecyclerView;
    TextView feedbackDianzhanTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets MsgInfoEvent receive the station picked in the dialog fragment.
        // onDestroy unregisters it again.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("故障反馈");
        initIntet();
        intdata();

    }

    /**
     * The name and group id are read only when the intent carries a name. Otherwise stakeGroupId
     * stays "" and is posted empty.
     */
    private void initIntet() {
        if (getIntent().getStringExtra("stakeGroupName") != null) {
            stakeGroupName = getIntent().getStringExtra("stakeGroupName");
            feedbackDianzhanDizhi.setText(stakeGroupName);
            stakeGroupId = getIntent().getStringExtra("stakeGroupId");
        }
    }

    private void intdata() {
        // Links the description box to its counter label, passing 200 to the helper.
        TextWatcherUtils.customerCarMessage(this, feedbackEtInputMioashu, feedbackTvInputMioashuCount, 200);
        feedbackAdapter = new FeedbackAdapter(this, feedbackGridviewGuzhang);
        feedbackGridviewGuzhang.setAdapter(feedbackAdapter);
        // The adapter is given the same selectedPhotos list, so onActivityResult changes that list
        // in place rather than replacing it. notifyDataSetChanged then redraws the grid.
        photoAdapter = new PhotoForDelectAdapter(this, selectedPhotos);
        // Photos are laid out in four vertical columns.
        feedbackFourRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        feedbackFourRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photo picker, 666: photo preview
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The new result replaces the old selection rather than adding to it. When data or its
            // extra is null, the selection ends up empty.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // Each path is stored as a File under a key made from its position: three photos give
            // keys i0, i1 and i2.
            for (int i = 0; i < selectedPhotos.size(); i++) {
                try {
                    photoMap.put("i" + i, new File(selectedPhotos.get(i)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        menu.getItem(0).setTitle("提交");
        menu.getItem(0).setVisible(true);
        menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The progress dialog must exist before either request starts, because every
                // callback cancels it. troublePics is reset so paths from an earlier attempt are
                // not sent again.
                getDialog();
                troublePics = "";
                // Whether photos are uploaded first depends on the adapter's own photo map, not on
                // photoMap in this class.
                if (photoAdapter.getPhotoMap().size() > 0) {
                    upLoadPic();
                } else {
                    intDataInternet(troublePics);
                }
                // Returning false lets Android go on with its normal menu-item handling after this
                // listener.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    private ArrayList<String> selectedPhotos = new ArrayList<>();

    private Map<String, File> photoMap = new HashMap<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_fault_feedback;
    }

    private PhotoForDelectAdapter photoAdapter;

    public Dialog dialog = null;
    FaultFeedbackDiaFragment faultFeedbackDiaFragment;

    /**
     * Passes the current stake and group ids to the picker, where stakeId is "" until a station
     * has been chosen. The choice arrives later in MsgInfoEvent, not as a return value.
     */
    public void onClick() {
        faultFeedbackDiaFragment = FaultFeedbackDiaFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("stakeId", stakeId);
        bundle.putString("stakeGroupId", stakeGroupId);
        faultFeedbackDiaFragment.setArguments(bundle);
        faultFeedbackDiaFragment.show(getSupportFragmentManager(), "faultFeedbackDiaFragment");


    }

    private int myprogress;

    /**
     * Moves progress values from the upload callback onto this handler's thread. For messages
     * tagged UPLOAD_PROGRESS it writes the percent into the dialog label set up by getDialog.
     */
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            if (msg.what == UPLOAD_PROGRESS) {
                tv.setText(msg.obj.toString() + "%");
            }
        }
    };
    private static final int UPLOAD_PROGRESS = 1;
    private TextView tv;

    private void upLoadPic() {

        // Sends the encoded form fields, the token (or "" if none is stored), the device IP and
        // the adapter's files under the field uploadFile. The request is tagged with this activity
        // so onDestroy can cancel it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("moduleType", "feedBackPic");
        params.put("userId", UseUtils.getUseID(FaultFeedbackActivity.this));
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip",IpUtils.getIPAddress(FaultFeedbackActivity.this))
                .params(MyOkHttputls.getEncodeMap(params))
                .files("uploadFile", photoAdapter.getPhotoMap())
                .url(NetworkPortUrl.INSTANCE.getUrlUploadFile())
                .tag(this)
                .build()
                .execute(new MyStringCallback() {
                });
    }

    /**
     * Callback for the photo upload. On success it hands the joined paths on to intDataInternet;
     * on error or a failed result code it closes the dialog and shows a message.
     */
    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            ToastUtils.show(getApplicationContext(), "开始上传");
        }

        @Override
        public void onAfter(int id) {


        }

        @Override
        public void onError(Call call, Exception e, int id) {

            e.printStackTrace();
            ToastUtils.show(getApplicationContext(), "上传失败，请稍后再重试");
            dialog.cancel();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                UpPicBean upPicBean = new Gson().fromJson(MyOkHttputls.getInfo(response), UpPicBean.class);

                if (upPicBean != null && upPicBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {

                    if (upPicBean.getData() != null) {

                        // Paths a.jpg and b.jpg build "a.jpg,b.jpg,", and removing the last
                        // character gives "a.jpg,b.jpg". An empty list leaves troublePics as "".
                        sBuilder = new StringBuilder();
                        for (int i = 0; i < upPicBean.getData().size(); i++) {

                            sBuilder.append(upPicBean.getData().get(i).getFilePath() + ",");

                        }
                        if (!StringUtils.isEmpty(sBuilder)) {
                            troublePics = sBuilder.deleteCharAt(sBuilder.length() - 1).toString();
                        }
                    }

                    // The feedback is posted even when data was null; troublePics is then "" and
                    // is left out of the form.
                    intDataInternet(troublePics);

                } else {

                    dialog.cancel();
                    ToastUtils.showPostEvaluatToast(getApplicationContext(), upPicBean.getMsg());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.cancel();
                ToastUtils.show(getApplicationContext(), "上传失败，请稍后再重试");
            }

        }

        @Override
        public void inProgress(float progress, long total, int id) {

            // Scales the fraction to a whole percent by truncation: 0.375 becomes 37.
            myprogress = (int) (100 * progress);
            Message newMessage = new Message();
            newMessage.obj = myprogress;
            newMessage.what = UPLOAD_PROGRESS;
            mHandler.sendMessage(newMessage);

        }

    }

    /**
     * Each call makes a new Dialog and replaces both dialog and tv, so later cancels and progress
     * updates go to the newest one.
     */
    public void getDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_ing, null);
        tv = (TextView) layout.findViewById(R.id.wenzi);

        dialog = new Dialog(this, R.style.MyDialog2);
        tv.setText("上传中");

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        dialog.show();
    }

    StringBuilder sBuilder;
    /**
     * Comma-joined server paths of the uploaded photos, or "" when there are none.
     */
    String troublePics = "";
    String stakeGroupName = "";
    String stakeGroupId = "";
    String stakeId = "";
    String stakeName = "";
    FeedbackAdapter feedbackAdapter;

    /**
     * 请求网络
     */
    private void intDataInternet(String trouble) {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("createrId", UseUtils.getUseID(FaultFeedbackActivity.this));
        parms.put("stakeGroupId", stakeGroupId);
        parms.put("stakeId", stakeId);
        parms.put("remark", feedbackEtInputMioashu.getText().toString());
        parms.put("stakeName", stakeName);

        // troublePics is added only when at least one path came back.
        if (!StringUtils.isEmpty(trouble)) {

            parms.put("troublePics", trouble);
        }

        // The category check runs here, after any photo upload has already finished. With no
        // category chosen, the dialog closes and nothing is posted.
        if (StringUtils.isEmpty(feedbackAdapter.getChooseID())) {

            ToastUtils.show(FaultFeedbackActivity.this, "请选择故障类型");
            dialog.cancel();
            return;
        }
        parms.put("troubleCategoryIds", feedbackAdapter.getChooseID());
        parms.put("troubleCategorys", feedbackAdapter.getChooseName());

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(parms))
                .url(NetworkPortUrl.INSTANCE.getUrlFeedbackTrouble())
                .tag(this)
                .build()
                .execute(new privebex.cn.electriccharge_privebex.util.MyStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dialog.cancel();

                    }

                    @Override
                    public void onMyResponse(String response) {
                        // On the success code the user is thanked and the screen closes. Any other
                        // code shows the server's message and keeps the form open for another try.
                        Basebean activewithcode = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), Basebean.class);
                        if (activewithcode.getResultCode() != null && activewithcode.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            ToastUtils.show(getApplicationContext(), "谢谢您的反馈");
                            dialog.cancel();
                            finish();
                        } else {
                            dialog.cancel();
                            ToastUtils.show(getApplicationContext(), activewithcode.getMsg());
                        }

                    }

                });

    }

    /**
     * 从fargment 中获得选择的电站
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(EventStaListMessage message) {
        // Runs on the main thread and stores the station's id and name. Both are used by the next
        // submit and the next picker opening.
        feedbackDianzhanTv.setText(message.getStaName());
        stakeId = message.getStaId();
        stakeName = message.getStaName();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity and drops queued progress messages, so no
        // callback or update reaches a destroyed screen. The dialog is then dismissed while its
        // window still exists.
        OkHttpUtils.getInstance().cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
