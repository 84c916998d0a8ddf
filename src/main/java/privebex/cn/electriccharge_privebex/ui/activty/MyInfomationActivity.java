/*
 * Shows the signed-in user's profile (avatar, nickname, sex, phone, birthday) and lets each item
 * be changed. onCreate binds views, subscribes to EventBus and wires the shared birthday picker
 * before InitData fills the rows from the locally stored user. Name and sex edits open
 * AlterInfoActivity and phone changes open ChangePhoneActivity, while MsgInfoEvent posts update
 * the name, sex and phone text. Avatar and birthday are uploaded from here with a token header,
 * and a successful upload triggers UserManager.freshUserInfo. The logout button clears session
 * state and restarts at LoginActivity.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackNoactionBarActivity;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BaseNodatebean;
import privebex.cn.electriccharge_privebex.bean.MsgInfoEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.interf.PvCustomStartTimeListener;
import privebex.cn.electriccharge_privebex.util.FileHelper;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.NewworkTimePicker;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * Implements PvCustomStartTimeListener so the picker set up by NewworkTimePicker reports the
 * chosen date to onpvCustomStartTimeClick.
 */
public class MyInfomationActivity extends SwipeBackNoactionBarActivity implements PvCustomStartTimeListener{


    public final static String iconName="icon";
    @Bind(R.id.activity_my_infomation2)
    LinearLayout activityMyInfomation2;
    /**
     * Both strings are sent as the "type" extra, so the one AlterInfoActivity screen is opened for
     * either a name or a sex edit.
     */
    public static String MYINFOMATIONACTIVITY2_NAME="修改名字";
    public static String MYINFOMATIONACTIVITY2_Sex="修改性别";

    @Bind(R.id.iv_activity_my_info_icon)
    CircleImageView ivActivityMyInfoIcon;
    @Bind(R.id.iv_activity_my_info_icon2)
    TextView ivActivityMyInfoName;
    @Bind(R.id.iv_activity_my_info_icon3)
    TextView ivActivityMyInfoSex;
    @Bind(R.id.iv_activity_my_info_icon4)
    TextView ivActivityMyInfoPhone;
    @Bind(R.id.rl_my_infomation_back)
    ImageView rlMyInfomationBack;
    @Bind(R.id.iv_activity_info_next1)
    ImageView ivActivityInfoNext1;
    @Bind(R.id.re_activity_info_photo)
    RelativeLayout reActivityInfoPhoto;
    @Bind(R.id.iv_activity_info_next2)
    ImageView ivActivityInfoNext2;
    @Bind(R.id.re_activity_info_name)
    RelativeLayout reActivityInfoName;
    @Bind(R.id.iv_activity_info_next3)
    ImageView ivActivityInfoNext3;
    @Bind(R.id.re_activity_info_sex)
    RelativeLayout reActivityInfoSex;
    @Bind(R.id.iv_activity_info_next4)
    ImageView ivActivityInfoNext4;
    @Bind(R.id.re_activity_info_phonenumber)
    RelativeLayout reActivityInfoPhonenumber;
    @Bind(R.id.iv_activity_my_info_shengri)
    TextView ivActivityMyInfoShengri;
    @Bind(R.id.re_activity_info_shengri)
    RelativeLayout reActivityInfoShengri;
    /**
     * Handed to PhotoPicker as the preselected photos when the avatar row is tapped.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * One dialog helper for the avatar upload: shown before compression and dismissed by a
     * compression failure or by either callback of goPutHead.
     */
    ProcessDialogUtils processDialogUtils=new ProcessDialogUtils();
    private FileHelper fh = new FileHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infomation);
        // Binding must come before InitData, which writes the bound views. The EventBus
        // registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The picker is built first and this activity is then set as its listener, so a tap on the
        // birthday row can show pvCustomTime and the chosen date reaches onpvCustomStartTimeClick.
        NewworkTimePicker.initCustomStartTimePicker(MyInfomationActivity.this);
        NewworkTimePicker.setPvCustomStartTimeListener(this);
        InitData();
    }


    @OnClick({R.id.rl_my_infomation_back, R.id.re_activity_info_photo,
            R.id.re_activity_info_name,
            R.id.re_activity_info_sex,
            R.id.re_activity_info_phonenumber,
            R.id.login_button_sumbit,
            R.id.re_activity_info_shengri})
    public void onClick(View view) {
        // Every clickable view routes here. The view id picks the action, and unknown ids do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_my_infomation_back:
                finish();
                break;
            case R.id.re_activity_info_photo://选择头像
                // Opens the picker for a single photo with a camera option. The choice comes back
                // through onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setSelected(selectedPhotos)
                        .start(MyInfomationActivity.this);
                break;

            case R.id.re_activity_info_name://修改名字
                Intent intent = new Intent(MyInfomationActivity.this, AlterInfoActivity.class);
                intent.putExtra("type" + "", MYINFOMATIONACTIVITY2_NAME);
                // The current value is sent as the "data" extra so the edit screen can start from
                // it. Unlike InitData, this reads getCurrentUser() without a null check, so a
                // stored user is a precondition here.
                intent.putExtra("data", new User(getApplicationContext()).getCurrentUser().getNickname() + "");
                startActivity(intent);
                break;

            case R.id.re_activity_info_sex://修改性别
                Intent sexintent = new Intent(MyInfomationActivity.this, AlterInfoActivity.class);
                sexintent.putExtra("type" + "", MYINFOMATIONACTIVITY2_Sex);
                String string=new User(getApplicationContext()).getCurrentUser().getUsersex();
                sexintent.putExtra("data",string);
                startActivity(sexintent);
                break;


            case R.id.re_activity_info_phonenumber://更换电话号码
                 Intent intent1= new Intent(MyInfomationActivity.this, ChangePhoneActivity.class);
                startActivity(intent1);
                break;

            case R.id.re_activity_info_shengri://修改生日
                // The picker is static and built in onCreate, and the check skips the tap if it
                // was never built. InitData disables this row once a birthday is stored, so
                // normally only an empty birthday reaches here.
                if (NewworkTimePicker.pvCustomTime!=null){
                    NewworkTimePicker.pvCustomTime.show();
                }
                break;

            case R.id.login_button_sumbit://退出登录

                // Logout order: clear the stored user, call setAlias with two empty strings, set
                // the You_Hui_JUan and islogin flags to false, then launch LoginActivity. NEW_TASK
                // together with CLEAR_TASK removes every activity of the task, so Back from the
                // login screen cannot return to this profile.
                UserManager.logout(MyInfomationActivity.this);
                Intent loginIntent = new Intent(MyInfomationActivity.this, LoginActivity.class);
                WorkAvailable workAvailable = new WorkAvailable(this);
                workAvailable.setAlias("","");
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SharedPreferencesUtils.setParam(MyInfomationActivity.this, StatusCode.You_Hui_JUan,false);
                SharedPreferencesUtils.setParam(MyInfomationActivity.this,StatusCode.islogin,false);
                startActivity(loginIntent);
                finish();

                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the picker or the preview, and uses the first
        // selected path as the new avatar.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // The local file is displayed at once, before any upload, with degaluticon as the
                // error image.
                Glide.with(this)
                        .load(photos.get(0))
                        .error(R.drawable.degaluticon)
                        .into(ivActivityMyInfoIcon);
                File file = new File(photos.get(0));
                processDialogUtils.showProgressDialog(this,"头像更新中");
                Bitmap bmp = null;
                // Two levels of try. The inner one catches only compression failure: it shows a
                // toast and closes the dialog, and execution then still reaches the encoding step
                // with bmp null. Anything thrown while encoding, or by goPutHead, lands in the
                // outer catch.
                try {
                    try {
                        bmp = Compressor.getDefault(this).compressToBitmap(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this,"请选择正确的照片",Toast.LENGTH_SHORT).show();
                        processDialogUtils.dissmissProgressDialog();
                    }
                    // The bitmap is sent as a Base64 string, which goPutHead posts as headImage.
                    String strBitmap=HttpGetInfomation.Bitmap2StrByBase64(bmp);
                    goPutHead(strBitmap);
                } catch (Exception e1) {
                    // fall back to the uncompressed image loaded by Glide
                    e1.printStackTrace();
                    Glide.with(this)
                            .load(photos.get(0))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                          // Runs in Glide's callback once the full-size bitmap is decoded, so this
                          // upload starts asynchronously, after onActivityResult has returned.
                          final       String strBitmap=HttpGetInfomation.Bitmap2StrByBase64(resource);
                              goPutHead(strBitmap);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. An empty result array counts as a refusal and
        // shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            Toast.makeText(MyInfomationActivity.this, "没有读写照片数据的权限，请打开读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return false;
    }

    private void InitData() {
        // Nothing is shown unless a user is stored. Each field is written only when it is
        // non-empty, so the layout's default text stays otherwise, and each getter call builds a
        // fresh User.
        if (new User(this).getCurrentUser() != null) {
            if (!StringUtils.isEmpty(new User(this).getCurrentUser().getHeadpic())) {
                //头像
                Glide.with(this)
                        .load(new User(this).getCurrentUser().getHeadpic())
                        .error(R.drawable.my_head)
                        .into(ivActivityMyInfoIcon);
            }
            if (!StringUtils.isEmpty(new User(this).getCurrentUser().getPhone())) {
                ivActivityMyInfoPhone.setText(new User(this).getCurrentUser().getPhone());//手机号
            }
            if (!StringUtils.isEmpty(new User(this).getCurrentUser().getNickname())) {
                ivActivityMyInfoName.setText(new User(this).getCurrentUser().getNickname());
            }
            if (!StringUtils.isEmpty(new User(this).getCurrentUser().getUsersex())) {
                // Sex is stored as a code: "1" displays 男, and any other non-empty value displays
                // 女.
                if (new User(this).getCurrentUser().getUsersex().equals("1")) {
                    ivActivityMyInfoSex.setText("男");
                } else {
                    ivActivityMyInfoSex.setText("女");
                }
            }
            // A stored birthday locks the row (disabled and not clickable), so the birthday can be
            // set only once here. With no birthday stored, the row stays tappable, and upShrngri
            // locks it after a successful save.
            if (!StringUtils.isEmpty(new User(this).getCurrentUser().getBirthday())) {
                ivActivityMyInfoShengri.setText(new User(this).getCurrentUser().getBirthday());
                reActivityInfoShengri.setEnabled(false);
                reActivityInfoShengri.setClickable(false);
            } else {
                ivActivityMyInfoShengri.setText(new User(this).getCurrentUser().getBirthday());
                reActivityInfoShengri.setEnabled(true);
                reActivityInfoShengri.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(MsgInfoEvent msgInfoEvent) {
        // Delivered on the main thread because it writes views: type "1" updates the name, "2" the
        // sex text and "3" the phone. Other types are ignored.
        if (msgInfoEvent.getInfotype().equals("1")) {
            ivActivityMyInfoName.setText(msgInfoEvent.getInfoMessage());

        } else if (msgInfoEvent.getInfotype().equals("2")) {
            ivActivityMyInfoSex.setText(msgInfoEvent.getInfoMessage());

        } else if (msgInfoEvent.getInfotype().equals("3")) {
            ivActivityMyInfoPhone.setText(msgInfoEvent.getInfoMessage());
        }
    }


    private void goPutHead (String stringBitmap ) {
        // Posts the Base64 avatar together with the current user's UUID. The token is read from
        // preferences on each call and is empty if none is saved.
        String U_uuid = new User(getApplicationContext()).getCurrentUser().getUUID();
        Map<String, String> params = new HashMap();
        params.put("headImage", stringBitmap);
        params.put("userId",U_uuid);
        String header = (String) SharedPreferencesUtils.getParam(
                myApplication.getApplication()
                , StatusCode.token
                , "");

        // Params pass through MyOkHttputls.getEncodeMap before sending, and the request is tagged
        // with this activity.
        OkHttpUtils.post()
                .addHeader("token", header)
                .params(MyOkHttputls.getEncodeMap(params))
                .url("https://app.charging-platform.example:9001/phone/sysapi/user/uploadHeadIcon.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(MyInfomationActivity.this) {
                    @Override
                    public void doErrorThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        processDialogUtils.dissmissProgressDialog();
                        // The response is unwrapped by MyOkHttputls.getInfo and parsed with
                        // fastjson. Only a result of "success" counts, and then the stored user is
                        // refreshed by UUID; any other result shows error_remark as a toast.
                        String Json1 = MyOkHttputls.getInfo(response);
                        JSONObject jsonObject = JSONObject.parseObject(Json1);
                        if (jsonObject.getString("result") != null && jsonObject.getString("result").equals("success")) {
                            UserManager.freshUserInfo(new User(getApplicationContext()).getCurrentUser().getUUID(), getApplicationContext());
                        } else {
                           ToastUtils.showShort(MyInfomationActivity.this,""+ jsonObject.getString("error_remark"));
                            processDialogUtils.dissmissProgressDialog();
                        }

                    }
                });
    }

    @Override
    public void onpvCustomStartTimeClick(String startTime) {
        // Expects a date with separators at indexes 4 and 7. For 1990-05-12, substring(0,4) gives
        // 1990, (5,7) gives 05 and (8) gives 12, so the label shows 1990/05/12. The unformatted
        // string is what gets uploaded.
        ivActivityMyInfoShengri.setText(startTime.substring(0,4)+"/"+startTime.substring(5,7)+"/"+startTime.substring(8));
        upShrngri(""+startTime);
    }

    /**
     * 修改生日
     * @param startTime
     */
    private void upShrngri(String startTime) {
        // Sends the picker's string unchanged as birthday, with the current user's UUID as userId
        // and the stored token as the header, in the same way as goPutHead.
        Map<String, String> params = new HashMap();
        params.put("birthday", startTime);
        params.put("userId", "" + new User(getApplicationContext()).getCurrentUser().getUUID());

        String header = (String) SharedPreferencesUtils.getParam(
                myApplication.getApplication()
                , StatusCode.token
                , "");

        OkHttpUtils.post()
                .addHeader("token", header)
                .params(MyOkHttputls.getEncodeMap(params))
                .url("https://app.charging-platform.example:9001/phone/sysapi/user/updateUserBirthday.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(MyInfomationActivity.this) {
                    // On a transport error nothing changes here: no toast, and the row keeps its
                    // current enabled state.
                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        String Json1 = MyOkHttputls.getInfo(response);
                        Gson gson = new Gson();
                        BaseNodatebean basebean = gson.fromJson(Json1.toString(), BaseNodatebean.class);
                        // Success means resultCode equals StatusCode.SUCCESS_CODE, parsed here
                        // with Gson. On success the row is locked the same way InitData locks it
                        // for a stored birthday, and the user record is refreshed.
                        if (basebean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            ToastUtils.showShort(MyInfomationActivity.this,"提交成功");
                            reActivityInfoShengri.setEnabled(false);
                            reActivityInfoShengri.setClickable(false);
                            UserManager.freshUserInfo(new User(getApplicationContext()).getCurrentUser().getUUID(), getApplicationContext());
                        } else {
                            // On a rejected save the row is reopened so another date can be
                            // picked, and the server's msg is shown. The label keeps the date
                            // written by onpvCustomStartTimeClick.
                            reActivityInfoShengri.setEnabled(true);
                            reActivityInfoShengri.setClickable(true);
                            ToastUtils.showShort(MyInfomationActivity.this,basebean.getMsg());
                        }
                    }
                });


    }

}
