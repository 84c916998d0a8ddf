package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.MsgInfoEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.RequestCallback;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.interf.OnPerInfoPopListener;
import privebex.cn.electriccharge_privebex.interf.PvCustomStartTimeListener;
import privebex.cn.electriccharge_privebex.ui.Base.NoToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.PersionInformationContract;
import privebex.cn.electriccharge_privebex.ui.presenter.PersionInformationPresenter;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.NewworkTimePicker;
import privebex.cn.electriccharge_privebex.util.PermissionAddUtil;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.CircleImageView;
import privebex.cn.electriccharge_privebex.view.popwindow.PersionInfoPicPopup;
import privebex.cn.electriccharge_privebex.view.popwindow.PersionInfoSexPopup;

//核心功能：个人信息完善界面
public class PersonInformationActivity extends NoToobarBaseActivity  implements OnPerInfoPopListener, PersionInformationContract.View,PvCustomStartTimeListener {

    /**
     * Created in initView. It is null until initData has run, so every handler assumes setup is
     * already done.
     */
    private PersionInformationPresenter persionInformationPresenter;

    /**
     * Set to this in initView. The permission callbacks and lambdas use this and context instead
     * of this, which would point to the anonymous callback.
     */
    Activity mActivity;

    /**
     * Request code for the camera intent. onActivityResult compares against it to tell camera
     * results from PhotoPicker results.
     */
    private int takePictureCameraTag=0x01;//拍照标记
    /**
     * Filled by createImageFile just before the camera launches, then read back in
     * onActivityResult. The camera writes to this file, so the result intent carries no path.
     */
    private String takePictureCameraPath="";//照片本地路径

    /**
     * Header label: it shows the nickname, cut at 12 measured characters, or the masked phone when
     * there is no nickname.
     */
    TextView ivActivityMyInfoPhone;
    TextView ivActivityMyInfoChouseCarname;
    CircleImageView ivActivityMyInfoChouseTouxiang;
    TextView ivActivityMyInfoNicheng;
    TextView ivActivityMyInfoSex;
    TextView ivActivityMyInfoMyPhone;
    TextView ivActivityMyInfoShengri;
    FrameLayout llRoot;

    //头部工具栏
    TextView toolbarTitle;
    ImageView toolbarRightIv;


    /**
     * Both popups take viewTransparent as a dimming overlay. The handlers make it visible before
     * showing either one.
     */
    PersionInfoPicPopup picPopup;
    PersionInfoSexPopup sexPopup;
    Context context;

    View viewTransparent;

    @Override
    public int bindLayout() {
        return R.layout.activity_person_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
       initView();
    }

    private void initView() {
        // This runs after binding, so viewTransparent is already set when the popups below are
        // built with it.
        toolbarTitle.setText("个人信息");

        context=this;
        mActivity=this;
        persionInformationPresenter=new PersionInformationPresenter(this);
        picPopup=new PersionInfoPicPopup(this,this,viewTransparent);
        sexPopup=new PersionInfoSexPopup(this,this,viewTransparent);
        // Registration lets MsgInfoEvent receive nickname changes. onDestroy unregisters, and the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        //设置日期控件的内容
        NewworkTimePicker.initCustomStartTimePicker(this);
        // After this call, a date chosen in the shared picker reaches onpvCustomStartTimeClick.
        NewworkTimePicker.setPvCustomStartTimeListener(this);
    }


    /**
     * One handler serves every view bound for clicks, dispatching on the view id.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_activity_my_info_chouse_touxiang://头像
                // The sex popup is dismissed first so only one bottom sheet is open at a time. The
                // 20dp lift is converted to pixels for showAtLocation.
                sexPopup.dismiss();
                viewTransparent.setVisibility(View.VISIBLE);
                picPopup.showAtLocation(llRoot, Gravity.BOTTOM, 0, DensityUtil.dip2px(this, 20));
                break;
            case R.id.iv_activity_my_info_shengri://生日
                // pvCustomTime is a static on NewworkTimePicker, hence the null guard. Once a
                // birthday exists, showPersionInformation disables this view, so this branch only
                // runs while no birthday is set.
                if(NewworkTimePicker.pvCustomTime!=null){
                    NewworkTimePicker.pvCustomTime.show();
                }
                break;
            case R.id.re_activity_info_phonenumber://手机号
                startActivity(PhoneOldActivity.class);
                break;
            case R.id.re_activity_info_sex://性别
                picPopup.dismiss();
                viewTransparent.setVisibility(View.VISIBLE);
                sexPopup.showAtLocation(llRoot, Gravity.BOTTOM, 0, DensityUtil.dip2px(this, 20));
                break;
            case R.id.re_activity_info_name://昵称
                startActivity(NameChangeActivity.class);
                break;
            case R.id.layout_fragment_person_chouse_car://选择车型
                startActivity(SelectMyNewCarActivity.class);
                break;
            case R.id.toolbar_return_iv:
                finish();
                break;
            default: break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote the image to takePictureCameraPath, so the displayed and uploaded file
        // comes from that field, not from data.
        if (resultCode == RESULT_OK && requestCode == takePictureCameraTag ) {//拍照获取
            Glide.with(this).load(takePictureCameraPath).error(R.drawable.person_defect_no_eve_head).into(ivActivityMyInfoChouseTouxiang);
            unLoadPhoto(takePictureCameraPath);
        } else if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {//选择照片
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Glide.with(this).load(photos.get(0)).error(R.drawable.person_defect_no_eve_head).into(ivActivityMyInfoChouseTouxiang);
                unLoadPhoto(photos.get(0));
            }
        }
    }

    /**
     * Runs on the main thread. Infotype "1" carries a new nickname. The nickname row gets the full
     * text, while the header is capped: if StringUtils.getStrLength reports more than 12,
     * StringUtils.substring(…,12) is shown with "..." appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void MsgInfoEvent(MsgInfoEvent event){
        if(event.getInfotype().equals("1")){//昵称
            ivActivityMyInfoNicheng.setText(event.getInfoMessage());
            if(StringUtils.getStrLength(event.getInfoMessage())<=12){
                ivActivityMyInfoPhone.setText(event.getInfoMessage());
            }else{
                ivActivityMyInfoPhone.setText(StringUtils.substring(event.getInfoMessage(),12)+"...");
            }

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
    public void showErrMsg(String infoMsg) {
        ToastUtils.showPostEvaluatToast(this,infoMsg);
    }

    /**
     * Fills every row from the server profile. It is called after each fetch, both on resume and
     * after an avatar upload.
     */
    @Override
    public void showPersionInformation(AllUseInfoBean bean) {

        Glide.with(this).load(bean.getData().getHeadpic()).error(R.drawable.person_defect_no_eve_head).into(ivActivityMyInfoChouseTouxiang);

        // Masks the middle four digits: 13812345678 becomes 138****5678. substring(7,11) needs a
        // phone at least 11 characters long.
        String phoneStr=bean.getData().getPhone().substring(0,3)+"****"+bean.getData().getPhone().substring(7,11);
        ivActivityMyInfoMyPhone.setText(phoneStr);
        //保存手机号码
        SharedPreferencesUtils.setParam(this,StatusCode.usePhone,bean.getData().getPhone());
        // Both the raw and the masked phone are stored, so other screens can read either without
        // re-fetching.
        SharedPreferencesUtils.setParam(this, StatusCode.phoneText,phoneStr);

        // The header falls back to the masked phone and applies the same 12-character cap as
        // MsgInfoEvent.
        if(StringUtils.isEmpty(bean.getData().getNickname())){
            ivActivityMyInfoPhone.setText(phoneStr);
        }else{
            if(StringUtils.getStrLength(bean.getData().getNickname())<=12){
                ivActivityMyInfoPhone.setText(bean.getData().getNickname());
            }else{
                ivActivityMyInfoPhone.setText(StringUtils.substring(bean.getData().getNickname(),12)+"...");
            }
        }
        if(!StringUtils.isEmpty(bean.getData().getNickname())) {
            ivActivityMyInfoNicheng.setText(bean.getData().getNickname());
        }else{
            ivActivityMyInfoNicheng.setText(phoneStr);
        }

        if(StringUtils.isEmpty(bean.getData().getCarTypeName())){
            ivActivityMyInfoChouseCarname.setText("请选择您的车型");
        }else{
            ivActivityMyInfoChouseCarname.setText(bean.getData().getCarTypeName());
        }
        // "1" shows male and any other value shows female, matching the "1" and "2" sent by
        // onBtnSexOne and onBtnSexTwo.
        if(bean.getData().getUsersex().equals("1")){
            ivActivityMyInfoSex.setText("男");
        }else{
            ivActivityMyInfoSex.setText("女");
        }
        // The birthday can be set once. When the server already has one, the row is disabled so
        // the picker cannot open.
        if(!StringUtils.isEmpty(bean.getData().getBirthday())){
            ivActivityMyInfoShengri.setText(bean.getData().getBirthday());
            ivActivityMyInfoShengri.setEnabled(false);
            ivActivityMyInfoShengri.setClickable(false);
        }else{
            ivActivityMyInfoShengri.setEnabled(true);
            ivActivityMyInfoShengri.setClickable(true);
        }
    }

    /**
     * After an avatar upload, the cached user is refreshed and the profile re-fetched, so the
     * avatar shown comes from what the server stored.
     */
    @Override
    public void showUpHeadPicSuccess() {
        UserManager.freshUserInfo(this);
        Map<String,String> map=new HashMap<String,String>();
        map.put("userType",UseUtils.getUseType(this));
        map.put("userId",UseUtils.getUseID(this));
        persionInformationPresenter.getPersionInformation(this,map);
    }

    /**
     * Only the cache is refreshed here, because onBtnSexOne and onBtnSexTwo already updated the
     * label before sending.
     */
    @Override
    public void showUpSexSuccess() {
        UserManager.freshUserInfo(this);
    }

    @Override
    public void showUpShengriSuccess() {
        // Locks the birthday row as soon as the server accepts it, matching what
        // showPersionInformation does for an existing birthday.
        ivActivityMyInfoShengri.setEnabled(false);
        ivActivityMyInfoShengri.setClickable(false);
        UserManager.freshUserInfo(this);
    }

    @Override
    public void onpvCustomStartTimeClick(String date) {
        // The index positions assume a year-month-day string with one-character separators. For
        // example, 1990-05-21 yields year 1990, month 05 and day 21, and newTime becomes
        // 1990/05/21.
        String year=date.substring(0,4);
        String month=date.substring(5,7);
        String day=date.substring(8);

        String newTime=year+"/"+month+"/"+day;
        ivActivityMyInfoShengri.setText(newTime);

        Map<String,String> shengriMap=new HashMap<String,String>();
        shengriMap.put("birthday",date);
        shengriMap.put("userId",UseUtils.getUseID(this)+"");
        // The unmodified date string goes to the server. showUpShengriSuccess then locks the row.
        persionInformationPresenter.getUpShengri(this,shengriMap);
        //赋值给服务器要的时间
        ivActivityMyInfoShengri.setText(date);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, not just once, so the rows are reloaded when the user comes
        // back from the screens opened in onClick.
        Map<String,String> map=new HashMap<String,String>();
        map.put("userType",UseUtils.getUseType(this));
        map.put("userId",UseUtils.getUseID(this));
        persionInformationPresenter.getPersionInformation(this,map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView. The presenter is then told the view is gone.
        EventBus.getDefault().unregister(this);
        persionInformationPresenter.onDestroyView();
    }

    @Override
    public void onBtnPicOne() {
        // Only when storage was permanently denied does this go through PermissionAddUtil's
        // explanation and then a runtime request. In every other case it shows a toast and stops
        // there.
        if(AndPermission.hasAlwaysDeniedPermission(this,Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE))){
            PermissionAddUtil.checkPermissionNextBtn(this, Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), getString(R.string.permission_storage), new RequestCallback() {
                @Override
                public void onSuccess(String msg) {
                    System.out.println("-------------------------》获取到存储权限和拍照权限");
                    AndPermission.with(context)
                            .runtime()
                            .permission(Permission.Group.STORAGE)
                            .onGranted(permissions -> {
                                // One photo, with no camera tile. The result comes back to
                                // onActivityResult under PhotoPicker.REQUEST_CODE.
                                PhotoPicker.builder()
                                        .setPhotoCount(1)
                                        .setShowCamera(false)
                                        .start(mActivity);
                            })
                            .onDenied(permissions -> {
                                ToastUtils.showPostEvaluatToast(context, "存储权限已被拒绝，请开启权限！");
                                // If the denial is permanent, the app's system settings page opens
                                // so the user can grant storage there.
                                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                                    startActivity(intent);
                                }
                            })
                            .start();
                }

                @Override
                public void onError() {
                }
            }, "上传头像需要获取您手机的存储空间权限！", "storage");
        }else{
            ToastUtils.showPostEvaluatToast(this,"上传头像需要获取手机存储权限！");
        }
    }

    @Override
    public void onBtnPicTwo() {
        Log.e("------------->","是否有相机权限： "+AndPermission.hasPermissions(context, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE));

        // Camera and read-storage must both be held. If either is missing, the user sees
        // PermissionAddUtil's explanation before the runtime request; otherwise takePhoto runs
        // directly.
        if(!AndPermission.hasPermissions(context, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)){
            PermissionAddUtil.checkPermissionNextBtn(mActivity, Arrays.asList(
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), getString(R.string.permission_camera), new RequestCallback() {
                @Override
                public void onSuccess(String msg) {
                    AndPermission.with(mActivity)
                            .runtime()
                            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(permissions -> {
                                takePhoto();
                            })
                            .onDenied(permissions -> {
                                ToastUtils.showPostEvaluatToast(mActivity, "拍照权限已被拒绝，请开启权限！");
                                // A permanent denial of either permission sends the user to this
                                // app's settings page.
                                if (AndPermission.hasAlwaysDeniedPermission(mActivity,
                                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                                    startActivity(intent);
                                }
                            })
                            .start();
                }

                @Override
                public void onError() {

                }
            }, "此操作需要获取拍照权限，用以拍摄照片用作账户头像！", "storage");
        }else{
            takePhoto();
        }
    }

    @Override
    public void onBtnSexOne() {
        // The label is set before the request is sent, so it shows the choice even before the
        // server answers. "1" means male in showPersionInformation.
        ivActivityMyInfoSex.setText("男");
        Map<String,String> map=new HashMap<String,String>();
        map.put("userid",UseUtils.getUseID(this)+"");
        map.put("usersex","1");
        persionInformationPresenter.getUpSex(this,map);
        ivActivityMyInfoSex.setText("男");
    }

    @Override
    public void onBtnSexTwo() {
        // Same flow as onBtnSexOne, sending "2", which showPersionInformation displays as female.
        ivActivityMyInfoSex.setText("女");
        Map<String,String> map=new HashMap<String,String>();
        map.put("userid",UseUtils.getUseID(this)+"");
        map.put("usersex","2");
        persionInformationPresenter.getUpSex(this,map);
        ivActivityMyInfoSex.setText("女");
    }

    //拍照
    private void takePhoto(){
        Intent dispatchTakePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE, the method does nothing.
        if (dispatchTakePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    dispatchTakePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    Uri photoURI = Uri.fromFile(photoFile);
                    dispatchTakePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                }
                // The result returns to onActivityResult under takePictureCameraTag. The file path
                // was already saved by createImageFile.
                startActivityForResult(dispatchTakePictureIntent, takePictureCameraTag);
            }
        }
    }
    //创建拍照的文件对象
    private File createImageFile(){
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // createTempFile adds a unique suffix, so a name such as JPEG_20240101_120000_ followed by
        // random digits and .jpg cannot clash even within the same second.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is the app-specific external pictures directory, which needs no storage permission
        // to write.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this,"无法创建照片文件",Toast.LENGTH_SHORT).show();
            // Returning null makes takePhoto skip launching the camera. The user has already seen
            // the toast.
            return null;
        }
        // This side effect is how onActivityResult later finds the photo.
        takePictureCameraPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 压缩照片并上传为头像
     */
    public void unLoadPhoto(String path) {
        // The inner catch handles compression errors with a toast and leaves bitmap null. The
        // outer catch handles failures in Base64 encoding or request building, and falls back to
        // decoding the image with Glide.
        try {
            Bitmap bitmap=null;
            try {
                // Compressor shrinks the image before it is Base64-encoded, keeping the upload
                // body small.
                bitmap = Compressor.getDefault(this).compressToBitmap(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this,"请选择正确的照片",Toast.LENGTH_SHORT).show();
            }

            //将图片转成BASE64URL
            String headImage=HttpGetInfomation.Bitmap2StrByBase64(bitmap);

            Map<String,String>input=new HashMap<String,String>();
            input.put("userId",UseUtils.getUseID(PersonInformationActivity.this)+"");
            input.put("headImage",headImage);
            persionInformationPresenter.getUpHeadPic(this,input);
        } catch (Exception e) {
            e.printStackTrace();
            //如果上面的方法失败了，采取下面的方法进行压缩图片
            Glide.with(this).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    String headImage=HttpGetInfomation.Bitmap2StrByBase64(resource);
                    Map<String,String>input=new HashMap<String,String>();
                    input.put("userId",UseUtils.getUseID(PersonInformationActivity.this)+"");
                    input.put("headImage",headImage);
                    persionInformationPresenter.getUpHeadPic(PersonInformationActivity.this,input);
                }
            });
        }

    }
}
