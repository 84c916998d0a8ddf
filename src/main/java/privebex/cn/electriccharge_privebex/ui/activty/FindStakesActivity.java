/*
 * Collects a report of a newly found charging station and uploads it with its photos. onCreate
 * binds the views, sets up the photo grid, and adds listeners that swap radio icons. onClick
 * records the charge type and pay style, opens the photo picker, or on commit runs isRightCorrent
 * and then findStakesCommit. onActivityResult replaces selectedPhotos with the picker's result and
 * spreads the paths over four file maps that findStakesCommit sends. MyStringCallback pushes
 * upload progress through mHandler into the label made by getDialog, and closes that dialog on
 * every outcome.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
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

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.PhotoAdapter;
import privebex.cn.electriccharge_privebex.adapter.RecyclerItemClickListener;
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

/**
 * chargetype and paystyle start at 0 and change only in onClick, so the value sent is that of the
 * last radio button clicked, or 0 if none was. Each of mapPhoto1 to mapPhoto4 holds at most one
 * file, under key image1 to image4, and any unused map stays empty.
 */
public class FindStakesActivity extends ToobarBaseActivity {


    //   电站类型(0直流，1交流，2交直流)
    private int chargetype = 0;
    //    支付方式(0刷卡/现金，1APP支付，2APP加刷卡)
    private int paystyle = 0;
    //提交发现电站的信息网络接口
    public static final String urlFindStakesNote = NetworkPort.INSTANCE.getIp() + "/phone/appapi/stake/findGroup.p";
    private PhotoAdapter photoAdapter;
    /**
     * The same list object is handed to the adapter and the picker, so it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Set by getDialog right before each upload and cancelled by MyStringCallback on every
     * outcome, so the callback relies on getDialog having run first.
     */
    public Dialog dialog = null;

    EditText etActivityFindstakesStakename;//电站名称
    EditText etActivityFindstakesStakeadress;//电站详细地址
    RadioButton rbActivityFindstakesDc;//电站类型，普通直流
    RadioButton rbActivityFindstakesAc;//电站类型，普通交流
    RadioButton rbActivityFindstakesAd;//电站类型，普通交直流兼容模式
    RadioGroup rgActivityFindstakesStakestype;//包含电站类型的直流，交流，交直流兼容三个单项按钮的组
    EditText etActivityFindstakesStakescount;//新发现电站的电桩数量
    RadioButton rbActivityFindstakesCard;//支付方式，刷卡
    RadioButton rbActivityFindstakesApp;
    RadioButton rbActivityFindstakesAdapp;
    RadioGroup rgActivityFindstakesStakemode;//包含支付方式三个单选按钮的组
    EditText etActivityFindstakesStakesegment;//电费单价
    EditText etActivityFindstakesParkprice;//停车费
    EditText etActivityFindstakesServicecharge;//服务费
    EditText etActivityFindstakesCompanyname;//电站所属单位名称
    RecyclerView recyclerView;//照片选择的容器
    LinearLayout buttonMultiplePicked;//选择照片按钮
    EditText etActivityFindStakesRemark;//备注
    Button btnActivityFindstakesCommit;//提交按钮

    /**
     * The percentage label inside the upload dialog; it exists only after getDialog has run, and
     * mHandler writes progress into it.
     */
    private TextView tv;
    //实现进度条
    private int myprogress;
    private static final int UPLOAD_PROGRESS = 1;

    //    以下这些变量是存放图片的Map
    Map<String, File> mapPhoto1 = new HashMap<>();
    Map<String, File> mapPhoto2 = new HashMap<>();
    Map<String, File> mapPhoto3 = new HashMap<>();
    Map<String, File> mapPhoto4 = new HashMap<>();

    /**
     * Shows the short wait dialog while picked photos are being turned into files.
     */
    private mDialogProcess process = new mDialogProcess();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind runs after super.onCreate, so every view it looks up must already be in the content
        // view by then.
        ButterKnife.bind(this);

        //初始化照片选择控件的相关参数
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter reads selectedPhotos directly, so any change to that list needs
        // notifyDataSetChanged to appear.
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // 一行显示四个照片，垂直方向排列
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // 设置布局的管理
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        recyclerView.setAdapter(photoAdapter);
        // Touches on the grid are routed by item type. The add tile opens the picker with the
        // current selection preselected, and any other tile opens a preview starting at that
        // position. Both paths come back through onActivityResult.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 类型1为添加照片的条目
                        if (photoAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
                            PhotoPicker.builder()
                                    .setPhotoCount(PhotoAdapter.MAX)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .setSelected(selectedPhotos)
                                    .start(FindStakesActivity.this);
                        } else {
                            PhotoPreview.builder()
                                    .setPhotos(selectedPhotos)
                                    .setCurrentItem(position)
                                    .start(FindStakesActivity.this);
                        }
                    }
                }));

//电站类型九宫格改变，改变选择器的图标变成选中状态
        rgActivityFindstakesStakestype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //获取三个单选选择器存为局部变量，以便于后面为他们设置选择器图标
                RadioButton rb_dc = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_dc);
                RadioButton rb_ac = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_ac);
                RadioButton rb_ad = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_ad);
                //为九宫格的三种选择状态设置图标
                Resources res = getResources();
                // Both drawables are fetched on every change and shared by the three buttons. The
                // button with the checked id gets select and the other two get no_select; any id
                // other than dc or ac falls to the last branch.
                Drawable select = res.getDrawable(R.drawable.select);
                Drawable no_select = res.getDrawable(R.drawable.no_select);

                //根据被点击的选择按钮。来判断需要把哪个设置为点击状态图片
                if (i == R.id.rb_activity_findstakes_dc) {
                    rb_dc.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                    rb_ac.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_ad.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                } else if (i == R.id.rb_activity_findstakes_ac) {
                    rb_dc.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_ac.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                    rb_ad.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                } else {
                    rb_dc.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_ac.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_ad.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                }

            }
        });
//支付方式的改变引起图标的变化
        rgActivityFindstakesStakemode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //获取三个单选选择器存为局部变量，以便于后面为他们设置选择器图标
                RadioButton rb_card = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_card);
                RadioButton rb_app = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_app);
                RadioButton rb_adapp = (RadioButton) radioGroup.findViewById(R.id.rb_activity_findstakes_adapp);
                //为九宫格的三种选择状态设置图标
                Resources res = getResources();
                // Same scheme as the charge-type group: the card or app id picks its button, and
                // any other id marks the combined option.
                Drawable select = res.getDrawable(R.drawable.select);
                Drawable no_select = res.getDrawable(R.drawable.no_select);

                //根据被点击的选择按钮。来判断需要把哪个设置为点击状态图片
                if (i == R.id.rb_activity_findstakes_card) {
                    rb_card.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                    rb_app.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_adapp.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                } else if (i == R.id.rb_activity_findstakes_app) {
                    rb_card.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_app.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                    rb_adapp.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                } else {
                    rb_card.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_app.setCompoundDrawablesWithIntrinsicBounds(no_select, null, null, null);
                    rb_adapp.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
                }

            }
        });
    }


    @Override
    public void initData() {
        // Makes the toolbar title from the base class visible and sets the screen's heading.
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("发现电站");
    }

    /**
     * 界面元素的点击事件
     */
    public void onClick(View v) {
        // Dispatches on view id. Radio buttons store the code listed in the field comments; for
        // example, clicking the AC button sets chargetype to 1. Ids with no case do nothing, and
        // commit uploads only when validation passes.
        switch (v.getId()) {
            case R.id.rb_activity_findstakes_dc://普通直流
                chargetype = 0;
                break;
            case R.id.rb_activity_findstakes_ac://普通交流
                chargetype = 1;
                break;
            case R.id.rb_activity_findstakes_ad://普通交直流兼容模式
                chargetype = 2;
                break;
            case R.id.rb_activity_findstakes_card://刷卡
                paystyle = 0;
                break;
            case R.id.rb_activity_findstakes_app://APP支付
                paystyle = 1;
                break;
            case R.id.rb_activity_findstakes_adapp://APP支付和刷卡
                paystyle = 2;
                break;
            case R.id.btn_activity_findstakes_commit://提交发现电站的信息
                if (isRightCorrent()) {
                    findStakesCommit();
                }
                break;
            case R.id.button_multiple_picked:
                // Unlike the grid's add tile, this picker call leaves preview at its default
                // setting.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(true)
                        .setSelected(selectedPhotos)
                        .start(FindStakesActivity.this);
                break;

        }
    }

    /**
     * 从图片选择控件调回信息
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        Intent 携带的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both return the path list under the same key, so either
        // result replaces the selection; a result that is not OK leaves everything unchanged.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            // The selection and all four maps are cleared before refilling, so a smaller new
            // selection leaves no file from the previous one. If data or its list is null, the
            // selection ends up empty.
            selectedPhotos.clear();
            mapPhoto1.clear();
            mapPhoto2.clear();
            mapPhoto3.clear();
            mapPhoto4.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                process.showProgressDialog(FindStakesActivity.this, "图片裁剪优化中");

                if (selectedPhotos.size() == 0) {
                    process.dissmissProgressDialog();
                }
                process.setCancelable(false);
                // Paths map by position. With three photos, paths 0, 1 and 2 go to image1, image2
                // and image3, and mapPhoto4 stays empty. Only lists of one to four paths are
                // mapped.
                if (selectedPhotos.size() == 1) {
                    mapPhoto1.put("image1", new File(selectedPhotos.get(0)));
                } else if (selectedPhotos.size() == 2) {
                    mapPhoto1.put("image1", new File(selectedPhotos.get(0)));
                    mapPhoto2.put("image2", new File(selectedPhotos.get(1)));
                } else if (selectedPhotos.size() == 3) {
                    mapPhoto1.put("image1", new File(selectedPhotos.get(0)));
                    mapPhoto2.put("image2", new File(selectedPhotos.get(1)));
                    mapPhoto3.put("image3", new File(selectedPhotos.get(2)));
                } else if (selectedPhotos.size() == 4) {
                    mapPhoto1.put("image1", new File(selectedPhotos.get(0)));
                    mapPhoto2.put("image2", new File(selectedPhotos.get(1)));
                    mapPhoto3.put("image3", new File(selectedPhotos.get(2)));
                    mapPhoto4.put("image4", new File(selectedPhotos.get(3)));
                }
                // The wait dialog is dismissed within the same call that showed it, once the
                // mapping is done.
                process.dissmissProgressDialog();
            }
            // Needed because selectedPhotos was changed in place and the adapter shares that list.
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 不显示申请权限的说明
     *
     * @param permission -权限
     * @return 始终为false
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    /**
     * 申请读写照片权限的回调函数
     *
     * @param requestCode  -请求码
     * @param permissions  -权限
     * @param grantResults -允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //没有结果或结果不是允许，说明用户拒绝了开启权限
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked, and an empty result array counts as a
            // refusal.
            Toast.makeText(this, "没有读写照片数据的权限，请打开读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断用户输入的信息是否都正确
     *
     * @return true 输入全部信息，图片个数，金额数字 正确，false不正确
     */
    private boolean isRightCorrent() {
        // Checks run in form order and stop at the first failure with a toast naming it, so each
        // attempt shows one message. The remark and company name are not checked.
        if (etActivityFindstakesStakename.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入电站名", Toast.LENGTH_LONG).show();
            return false;
        }

        if (etActivityFindstakesStakeadress.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入电站详细地址", Toast.LENGTH_LONG).show();
            return false;
        }

        if (etActivityFindstakesStakescount.getText().toString().trim().isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入电桩数量", Toast.LENGTH_LONG).show();
            return false;
        } else {
            // The count is parsed as a whole number; 1000 passes and 1001 is rejected.
            if (Integer.valueOf(etActivityFindstakesStakescount.getText().toString().trim()) > 1000) {
                Toast.makeText(getApplicationContext(), "输入小于1000的电桩数量", Toast.LENGTH_LONG).show();
                return false;
            }

        }


        // Each fee must be non-empty and pass isOverLimit, with the same message used for both
        // failures.
        if (StringUtils.isEmpty(etActivityFindstakesStakesegment.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "输入小于1000电费", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!StringUtils.isEmpty(etActivityFindstakesStakesegment.getText().toString().trim())) {

                if (isOverLimit(etActivityFindstakesStakesegment.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "输入小于1000电费", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }


        if (StringUtils.isEmpty(etActivityFindstakesParkprice.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "输入小于1000停车费", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!StringUtils.isEmpty(etActivityFindstakesParkprice.getText().toString().trim())) {

                if (isOverLimit(etActivityFindstakesParkprice.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "输入小于1000停车费", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }


        if (StringUtils.isEmpty(etActivityFindstakesServicecharge.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "输入小于1000服务费", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!StringUtils.isEmpty(etActivityFindstakesServicecharge.getText().toString().trim())) {

                if (isOverLimit(etActivityFindstakesServicecharge.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "输入小于1000服务费", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // At least one photo is required before anything is sent.
        if (selectedPhotos.size() <= 0) {
            Toast.makeText(getApplicationContext(), "请至少添加一张照片", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Returns true when the text is above 1000 or is not a number, so the caller rejects both. For
     * example, "999.5" and "1000" give false, while "1000.01" and "abc" give true.
     */
    private static boolean isOverLimit(String text) {
        try {
            return Double.valueOf(text) > 1000;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 提交新发现的电站信息
     */
    private void findStakesCommit() {

//        调用自定义的图片上传等待显示进度的加载框
        getDialog();

        // Every value is sent as trimmed text; chargetype and paystyle become strings such as "2".
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", UseUtils.getUseID(this));
        maps.put("remark", etActivityFindStakesRemark.getText().toString().trim());
        maps.put("groupname", etActivityFindstakesStakename.getText().toString().trim());
        maps.put("groupaddress", etActivityFindstakesStakeadress.getText().toString().trim());
        maps.put("chargetype", chargetype + "");
        maps.put("stakenumber", etActivityFindstakesStakescount.getText().toString().trim());
        maps.put("paystyle", paystyle + "");
        maps.put("electricfee", etActivityFindstakesStakesegment.getText().toString().trim());
        maps.put("servicefee", etActivityFindstakesServicecharge.getText().toString().trim());
        maps.put("parkfee", etActivityFindstakesParkprice.getText().toString().trim());
        maps.put("ownername", etActivityFindstakesCompanyname.getText().toString().trim());

        // The token header is read from shared preferences with an empty default. The form fields
        // go through MyOkHttputls.getEncodeMap, the four photo maps are attached under their own
        // field names, and the activity is set as the request tag.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(),
                StatusCode.token, ""))//请求头
                .params(MyOkHttputls.getEncodeMap(maps))//请求参数
                .files("image1", mapPhoto1)
                .files("image2", mapPhoto2)
                .files("image3", mapPhoto3)
                .files("image4", mapPhoto4)
                .url(urlFindStakesNote)//url接口
                .tag(FindStakesActivity.this)
                .build()
                .execute(new MyStringCallback());
    }

    //网络请求数据时的回调
    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            ToastUtils.show(FindStakesActivity.this.getApplicationContext(), "开始上传");
        }

        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure shows a generic message and closes the upload dialog, while the
            // form stays filled so the user can commit again.
            e.printStackTrace();
            ToastUtils.show(FindStakesActivity.this.getApplicationContext(),
                    "上传失败，请稍后再重试");
            FindStakesActivity.this.dialog.cancel();

        }

        @Override
        public void onResponse(final String response, int id) {
            try {
                Gson gson = new Gson();
                // The reply text from MyOkHttputls.getInfo is read twice: first as
                // BaseResultEntity to detect a forced logoff, then as a JSON object for its result
                // field.
                BaseResultEntity resultEntityBase = gson.fromJson(MyOkHttputls.getInfo(response), BaseResultEntity.class);
                if (resultEntityBase.getResultCode() != null && resultEntityBase.getResultCode().equals(StatusCode.Forced_Logoff)) {
                    // On a forced logoff this clears the islogin and You_Hui_JUan flags, closes
                    // every other activity, and shows the server's message or a fallback. It then
                    // opens PrepareLoginActivity with the extra "701" before closing this screen.
                    SharedPreferencesUtils.setParam(FindStakesActivity.this, StatusCode.islogin, false);
                    SharedPreferencesUtils.setParam(FindStakesActivity.this, StatusCode.You_Hui_JUan, false);
                    //关闭除当前界面外的其他界面
                    ActivityCollectorUtlis.finishAllExcept(FindStakesActivity.this);

                    //被迫下线
                    if (!TextUtils.isEmpty(resultEntityBase.getMsg())) {
                        ToastUtils.show(FindStakesActivity.this, resultEntityBase.getMsg());
                    } else {
                        ToastUtils.show(FindStakesActivity.this, "当前账号在其他手机登陆，您已被迫下线！");
                    }
                    Intent intent = new Intent(new Intent(FindStakesActivity.this, PrepareLoginActivity.class));
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("701", "701");
                    startActivity(intent);
                    FindStakesActivity.this.dialog.cancel();
                    finish();
                } else {

                    JSONObject jsonObject = JSONObject.parseObject(MyOkHttputls.getInfo(response));

                    // Only a result of exactly "success" counts. Any other value, or none, shows
                    // the server's error_remark and keeps the form open for another try.
                    if (jsonObject.getString("result") != null && jsonObject.getString("result").equals("success")) {
                        ToastUtils.show(FindStakesActivity.this.getApplicationContext(), "提交成功");
                        FindStakesActivity.this.dialog.cancel();

                        FindStakesActivity.this.finish();//提交成功，关闭当前界面
                    } else {
                        ToastUtils.show(FindStakesActivity.this.getApplicationContext(), jsonObject.getString("error_remark"));
                        FindStakesActivity.this.dialog.cancel();
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply, including text that is not JSON, is
                // treated like a network failure.
                e.printStackTrace();
                ToastUtils.show(FindStakesActivity.this.getApplicationContext(),
                        "上传失败，请稍后再重试");
                FindStakesActivity.this.dialog.cancel();
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            // The progress fraction becomes a whole percentage by truncation, so 0.427 becomes 42.
            myprogress = (int) (progress * 100);
            // The value goes through mHandler instead of straight to tv, so the label is updated
            // on the thread where the activity and the handler were created.
            Message message = new Message();
            message.obj = myprogress;
            message.what = UPLOAD_PROGRESS;
            mHandler.sendMessage(message);
        }
    }


    /**
     * 更新上传进度的handler
     */
    private Handler mHandler = new Handler() {
        // Only UPLOAD_PROGRESS messages are handled, and the label shows the number followed by %,
        // for example "42%".
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_PROGRESS:
                    tv.setText(msg.obj.toString() + "%");
                    break;
            }
        }

        ;
    };

    public void getDialog() {
        // Builds a fresh dialog from dialog_ing for each upload and keeps its label in tv for
        // progress. An outside touch cannot dismiss it, and it replaces any earlier dialog
        // reference.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ing, null);
        tv = (TextView) view.findViewById(R.id.wenzi);
        dialog = new Dialog(this, R.style.MyDialog2);
        tv.setText("上传中");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_find_stakes;
    }
}
