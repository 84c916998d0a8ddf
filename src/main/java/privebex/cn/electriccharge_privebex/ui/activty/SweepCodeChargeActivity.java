/*
 * Runs the QR scanning screen. onCreate sets up a full-screen window, registers with EventBus,
 * binds the views, resets the static flags and places a CaptureFragment with a custom layout into
 * fl_my_container. A code from the camera, typed by hand or decoded from a chosen gallery image is
 * sent to ChargeActivity as the "ID" extra; gallery results that contain http: or https: open in a
 * viewer instead. onClick switches between scan and manual entry, toggles the flash and starts the
 * image picker, and onActivityResult decodes the picked image. The activity finishes on the close
 * button or on a matching EventBus string.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.RequestCallback;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.PermissionAddUtil;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class SweepCodeChargeActivity extends AppCompatActivity {

    /**
     * Static, so the value outlives this activity; onCreate resets it for each new instance.
     */
    public static boolean isOpenDenng;//判断闪光灯开关
    /**
     * Static like isOpenDenng; onCreate resets it so it matches the views, which start from the
     * layout.
     */
    public static boolean isInpuyMySelf;//是否手动输入
    /**
     * Both point to this activity. The permission callbacks use them because inside an anonymous
     * RequestCallback, this refers to the callback.
     */
    Context mContext;
    Activity mActivity;

    /**
     * Created in intView and shows the camera preview; decode results come back through
     * analyzeCallback.
     */
    private CaptureFragment captureFragment;

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binder's unbind.
     */
    FrameLayout flMyContainer;
    LinearLayout llSweepZijiInputCode;
    EditText btSweepZijiInputCodeEt;
    TextView sweepInputTishi;
    ImageView sweepInputCodeIv;
    ImageView sweepOpennDengIv;
    LinearLayout llSweepInputTishi;
    TextView sweepInputCodeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flags above are set before this call because Android rejects
        // requestWindowFeature once content has been added.
        setContentView(R.layout.activity_sweep_code_charge);
        // Registration is paired with the unregister in onDestroy; MsgInfoEvent is the subscriber
        // method EventBus finds.
        EventBus.getDefault().register(this);//注册
        // Binding fills the view fields that onClick reads, so no click can be handled before this
        // line.
        ButterKnife.bind(this);//绑定ButterKnife
        isOpenDenng = false;
        isInpuyMySelf = false;
        // intView uses neither mActivity nor mContext, so they can still be assigned after it.
        intView();
        mActivity = this;
        mContext = this;
        // Paired with removeActivity in onDestroy.
        ActivityCollectorUtlis.addActivity(this);//添加到Activity
    }

    private void intView() {
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.sweep_camera);
        // analyzeCallback is a field initializer, so it already exists when onCreate calls this.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out any fragment already in the container. commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // A null or empty result is dropped without a message, and the scanner stays on
            // screen.
            if (!TextUtils.isEmpty(result)) {
                Intent intent = new Intent(SweepCodeChargeActivity.this, ChargeActivity.class);
                // The camera path sends the raw text as the ID with no URL check, unlike the
                // gallery path in onActivityResult.
                intent.putExtra("ID", result);
                startActivity(intent);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showPostEvaluatToast(SweepCodeChargeActivity.this, "\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25");
        }
    };

    /**
     * EventBus接收事件消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //任何线程发送的事件都会在UI线程内调用该方法。
    public void MsgInfoEvent(String msg) {
        // EventBus delivers every posted String here, because subscription is by event type; only
        // the value equal to StatusCode.SweepCodeChargeActivityFinsh closes the screen.
        if (msg.equals(StatusCode.SweepCodeChargeActivityFinsh)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate, then stops event delivery.
        ActivityCollectorUtlis.removeActivity(this);//销毁SweepCodeActivity
        EventBus.getDefault().unregister(this);//反注册
    }

    /**
     * Receives the five clicks wired by the binder and dispatches on view id; any other id matches
     * no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sweep_code_charge_close:
                finish();
                break;
            case R.id.bt_sweep_ziji_input_code_queding:
                // Blocks an empty code with a toast; otherwise the typed text goes to
                // ChargeActivity as "ID".
                if (StringUtils.isEmpty(btSweepZijiInputCodeEt.getText().toString())) {
                    ToastUtils.showPostEvaluatToast(this, "\u7f16\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    Intent intent = new Intent(SweepCodeChargeActivity.this, ChargeActivity.class);
                    intent.putExtra("ID", btSweepZijiInputCodeEt.getText().toString());
                    startActivity(intent);
                }
                break;

            case R.id.sweep_input_code_iv:
                // Toggles between modes. In manual mode the input row shows, the camera container
                // is GONE, the hint turns INVISIBLE and the label and icon change. The else branch
                // restores all of these, and isInpuyMySelf records which mode is current.
                if (!isInpuyMySelf) {
                    llSweepZijiInputCode.setVisibility(View.VISIBLE);
                    isInpuyMySelf = true;
                    sweepInputCodeTv.setText("\u5207\u6362\u626b\u7801");
                    flMyContainer.setVisibility(View.GONE);
                    sweepInputTishi.setVisibility(View.INVISIBLE);
                    sweepInputCodeIv.setImageResource(R.drawable.sweep_input_code);
                } else {
                    llSweepZijiInputCode.setVisibility(View.GONE);
                    isInpuyMySelf = false;
                    sweepInputCodeTv.setText("\u624b\u52a8\u8f93\u5165\u7f16\u7801");
                    flMyContainer.setVisibility(View.VISIBLE);
                    sweepInputTishi.setVisibility(View.VISIBLE);
                    sweepInputCodeIv.setImageResource(R.drawable.hand_sweep_input_code);
                }
                break;

            case R.id.ll_sweep_chouse_image:
                //关闭闪光等
                CodeUtils.isLightEnable(false);
                isOpenDenng = false;
                sweepOpennDengIv.setImageResource(R.drawable.sweep_close_deng);

                //检测权限设置,读写相册权限
                if (AndPermission.hasAlwaysDeniedPermission(this, Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))) {
                    PermissionAddUtil.checkPermissionNextBtn(this, Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), getString(R.string.permission_storage), new RequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("-------------------------\u300b\u83b7\u53d6\u5230\u5b58\u50a8\u6743\u9650\u548c\u62cd\u7167\u6743\u9650");
                            //申请存储权限
                            AndPermission.with(mContext)
                                    .runtime()
                                    .permission(Permission.Group.STORAGE)
                                    .onGranted(permissions -> {
                                        // Storage permission are allowed.
                                        PhotoPicker.builder()
                                                .setPhotoCount(1)
                                                .setShowCamera(false)
                                                .start(mActivity);
                                    })
                                    .onDenied(permissions -> {
                                        // Storage permission are not allowed.
                                        ToastUtils.showPostEvaluatToast(mContext, "\u5b58\u50a8\u6743\u9650\u5df2\u88ab\u62d2\u7edd\uff0c\u8bf7\u5f00\u542f\u6743\u9650\uff01");
                                        // If storage is still permanently denied, opens this app's
                                        // system details screen, built as "package:" plus the
                                        // package name, so the user can grant it there.
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, Permission.Group.STORAGE)) {
                                            // Go to the setting interface of your app.
                                            Intent mIntent = new Intent();
                                            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            mIntent.setData(Uri.parse("package:" + mContext.getPackageName()));
                                            startActivity(mIntent);
                                        }
                                    }).start();

                        }

                        @Override
                        public void onError() {

                        }
                    }, "\u9009\u62e9\u56fe\u7247\u8fdb\u884c\u626b\u63cf\u8bc6\u522b\uff0c\u8981\u83b7\u53d6\u60a8\u624b\u673a\u7684\u5b58\u50a8\u7a7a\u95f4\u6743\u9650\uff01", "storage");

                } else {
                    ToastUtils.showPostEvaluatToast(this, "\u9009\u62e9\u56fe\u7247\u8fdb\u884c\u626b\u63cf\u8bc6\u522b\uff0c\u8981\u83b7\u53d6\u60a8\u624b\u673a\u7684\u5b58\u50a8\u7a7a\u95f4\u6743\u9650\uff01");
                }
                break;

            case R.id.sweep_openn_deng_iv:
                // Switches the flash to the opposite state and updates the icon, using isOpenDenng
                // as the current state.
                if (!isOpenDenng) {
                    //打开闪光店
                    CodeUtils.isLightEnable(true);
                    isOpenDenng = true;
                    sweepOpennDengIv.setImageResource(R.drawable.sweep_openn_deng);
                } else {
                    //关闭闪光等
                    CodeUtils.isLightEnable(false);
                    isOpenDenng = false;
                    sweepOpennDengIv.setImageResource(R.drawable.sweep_close_deng);
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择器和图片预览返回的请求码
                case PhotoPicker.REQUEST_CODE:
                // Both request codes fall through to the same decoding.
                case PhotoPreview.REQUEST_CODE:
                    if (data != null) {
                        List<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        try {
                            // Decodes only the first selected path. An exception thrown while
                            // reading the list or decoding, for example on a null or empty list,
                            // is caught below and shown as the same failure toast.
                            CodeUtils.analyzeBitmap(photos.get(0), new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    if (!TextUtils.isEmpty(result)){
                                        // Only text containing "http:" or "https:" opens in a
                                        // viewer; everything else goes to ChargeActivity as the
                                        // "ID" extra.
                                        if (result.contains("http:") || result.contains("https:")){
                                            Uri uri = Uri.parse(result);
                                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                            startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(SweepCodeChargeActivity.this, ChargeActivity.class);
                                            intent.putExtra("ID",result);
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    ToastUtils.showPostEvaluatToast(SweepCodeChargeActivity.this,"\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25");
                                }
                            });
                        } catch (Exception e) {
                            // Same toast as onAnalyzeFailed, so the user sees one message whether
                            // decoding failed or threw.
                            ToastUtils.showPostEvaluatToast(SweepCodeChargeActivity.this,"\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25");
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

}
