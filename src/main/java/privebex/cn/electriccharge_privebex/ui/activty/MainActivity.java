/*
 * Main screen that holds a three-tab bottom bar and runs the startup work after launch or login.
 * onCreate records the static instance and refreshes user info. It then builds the tabs, asks the
 * presenter for GPS and usable promotions, starts an update check, runs a first-login check when a
 * user is stored, and sets the push alias. When promotions arrive, showCheckUseablePromotion
 * builds a dialog with an auto-playing banner whose click handler reads youHuiAdShuanxunBeanList
 * by position. Two back presses within 1.8 seconds reset filter preferences and finish.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.YouHuiAdBean;
import privebex.cn.electriccharge_privebex.bean.YouHuiAdShuanxunBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Fragment.NearMapFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.PersonerMyCenterFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.ServiceFragment;
import privebex.cn.electriccharge_privebex.ui.control.MainActivityContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MainActivityPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.BottomBar;
import privebex.cn.electriccharge_privebex.util.Density;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.updata.DownloadManager;

public class MainActivity extends AppCompatActivity implements MainActivityContract.View, BottomBar.BottomBarClick {
    private MainActivityPresenter mainActivityPresenter;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 until the first one.
     */
    private long pressOnce = 0;
    /**
     * Static handle set in onCreate and cleared in onDestroy. LoginActivity uses it to finish the
     * old instance before starting a new one.
     */
    public static MainActivity mainActivityinstencer;
    /**
     * Replaced by the server list in showCheckUseablePromotion. Banner positions index into it in
     * the same order the images were added.
     */
    List<YouHuiAdShuanxunBean> youHuiAdShuanxunBeanList = new ArrayList<>();
    Dialog yhjdialog;
    BottomBar bottomBar;
    Banner findFragentBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other work so LoginActivity can find this instance as soon as it exists.
        mainActivityinstencer = this;
        Density.setDefault(this);
        setContentView(R.layout.activity_main);
        // 刷新用户信息
        UserManager.freshUserInfo(this);
        initView();
        initData();

        // 设置推送别名
        WorkAvailable workAvailable = new WorkAvailable(this);
        // Uses the stored user id; LoginActivity sets the alias the same way right after a login.
        workAvailable.setAlias(UseUtils.getUseID(this), "");
    }


    private void initView() {
        bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        bottomBar.setBottomBarClick(MainActivity.this);
        // Tabs and their fragments are built only on API 19 and up, while the bar position is
        // still set to 0 below on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bottomBar
                    .setContainer(R.id.fl_container)
                    .setTitleBeforeAndAfterColor("#9B9B9B", "#3385FF")
                    .addItem(NearMapFragment.class, getString(R.string.str_nearby),
                            R.mipmap.fujin_nomal, R.mipmap.fujin_select)
                    .addItem(ServiceFragment.class, getString(R.string.str_service),
                            R.mipmap.fuwu_nomal, R.mipmap.fuwu_select)
                    .addItem(PersonerMyCenterFragment.class, getString(R.string.str_mine),
                            R.mipmap.wode_no_select, R.mipmap.wode_select)
                    .build();
        }
        bottomBar.setrefushBarPosition(0);
        mainActivityPresenter = new MainActivityPresenter(this);
        // The presenter is created here in initView, so initData, which uses it, must run
        // afterwards.
        mainActivityPresenter.getCheckGps(this);

    }

    private void initData() {
        AMapUtil.dealMap(this);
        // 请求优惠券的接口
        mainActivityPresenter.getCheckUseablePromotion(this);

        // Clears the exit flag that a double back press sets.
        SharedPreferencesUtils.setParam(this, StatusCode.isTuichu, false);

        // 这是请求应用更新检查的代码
        DownloadManager manager = new DownloadManager(this, true);
        manager.checkDownload();

        // 有用户信息时，检测是否是初次登陆
        if (StringUtils.isEmpty(UseUtils.getUseID(this))
                && StringUtils.isEmpty(UseUtils.getUseType(this))) {
            return;
        }
        initCheckData();
    }

    private void initCheckData() {
        try {
            // A cached location is needed as areaId; with none cached no request is made. Any
            // exception from the cache or the presenter is printed and dropped.
            if (!StringUtils.isEmpty(ACache.get(this).getAsString("location"))) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(this));
                map.put("areaId", ACache.get(this).getAsString("location"));
                mainActivityPresenter.getUpIsFirstLogin(this, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long second = System.currentTimeMillis();
            // Example: with pressOnce at 0, a press at 10,000 ms is more than 1800 ms later, so
            // the toast shows and pressOnce becomes 10,000. A second press at 11,200 is 1,200 ms
            // later and exits.
            if (second - pressOnce > 1800) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                pressOnce = second;
                return true;
            } else {
                // Before finishing, the seven filter preferences are set back to "0", the
                // promotion flag is cleared and the exit flag is set.
                SharedPreferencesUtils.setParam(this, "ACFast", "0");
                SharedPreferencesUtils.setParam(this, "ACSlow", "0");
                SharedPreferencesUtils.setParam(this, "DC", "0");
                SharedPreferencesUtils.setParam(this, "freeParking", "0");
                SharedPreferencesUtils.setParam(this, "isFree", "0");
                SharedPreferencesUtils.setParam(this, "isFullTimeOpen", "0");
                SharedPreferencesUtils.setParam(this, "parkingLock", "0");
                SharedPreferencesUtils.setParam(this, StatusCode.You_Hui_JUan, false);
                SharedPreferencesUtils.setParam(this, StatusCode.isTuichu, true);
                finish();
            }

        }
        // Non-back keys, and the back press that exits, also reach the default key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showCheckUseablePromotion(YouHuiAdBean data) {
        // The dialog is built only for a non-empty list that comes with the success result code.
        if (data.getData() != null && data.getData().size() > 0) {
            if (data.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                if (data.getData() != null) {
                    List<String> urllist = new ArrayList<>();
                    List<String> images = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    // The promotion flag is cleared as soon as such a list arrives, before any
                    // dialog is shown.
                    SharedPreferencesUtils.setParam(this, StatusCode.You_Hui_JUan, false);
                    if (data.getData() != null && data.getData().size() > 0) {
                        View view = LayoutInflater.from(this).inflate(R.layout.activity_youhuijuandialog, null);
                        findFragentBanner = (Banner) view.findViewById(R.id.iv_activity_bandle);
                        yhjdialog = new Dialog(this, R.style.AlarmDialog);
                        yhjdialog.setContentView(view);
                        // initBanner and initClick configure the banner before its images are set
                        // and start is called.
                        initBanner();
                        initClick();
                        for (int i = 0; i < data.getData().size(); i++) {

                            // One empty title per image keeps the title and image lists the same
                            // length.
                            titles.add("");
                            images.add(data.getData().get(i).getImage());
                            urllist.add(data.getData().get(i).getUrl());

                        }
                        youHuiAdShuanxunBeanList = data.getData();
                        findFragentBanner.setImages(images);
                        findFragentBanner.setBannerTitles(titles);


                        if (images.size() > 0) {
                            yhjdialog.show();
                            Window dialogWindow = yhjdialog.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获取对话框当前的参数值
                            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕
                            // Width is 80% of the display width, and height is 7/5 of that width.
                            // On a 1080-pixel-wide display this gives 864 by 1209, with 1209.6
                            // truncated by the int cast.
                            lp.width = (int) (d.getWidth() * 0.80);
                            lp.height = (int) (d.getWidth() * 0.80 * 7.0 / 5.0);
                            dialogWindow.setAttributes(lp);
                        }
                        findFragentBanner.start();
                        view.findViewById(R.id.btn_dilaog_delete).setOnClickListener(view1 -> {
                            if (yhjdialog.isShowing()) {
                                yhjdialog.dismiss();
                            }
                        });
                    }
                }


            }
        }
    }

    private void initBanner() {
        //设置图片加载器
        findFragentBanner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        findFragentBanner.isAutoPlay(true);
        //设置轮播时间
        findFragentBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        findFragentBanner.setIndicatorGravity(6);


        findFragentBanner.setBannerStyle(1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Compares with this so that a late onDestroy of an older instance does not clear the
        // handle after a newer instance has replaced it, for example the one LoginActivity starts
        // after finishing this one.
        if (mainActivityinstencer == this) {
            mainActivityinstencer = null;
        }
        super.onDestroy();
    }





    /**
     * Banner image loader: Glide loads the path the banner supplies, showing fragment_mine_bg
     * while loading and again if loading fails.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load(path).error(R.drawable.fragment_mine_bg).placeholder(R.drawable.fragment_mine_bg).into(imageView);

        }
    }

    /**
     * Records the last tab chosen at positions 0 or 1; choosing position 2 leaves it unchanged.
     */
    int bottomBarPosition = 0;

    @Override
    public void barClick(int position) {
        // The service and mine tabs are told to refresh through EventBus events; the nearby tab
        // gets no event.
        switch (position) {
            case 0:
                bottomBarPosition = 0;
                break;
            case 1:
                EventBus.getDefault().post(StatusCode.ServiceFragmentRufushh);
                bottomBarPosition = 1;
                break;
            case 2:
                EventBus.getDefault().post(StatusCode.MYFragmentRufushh);
                break;
        }
    }

    private void initClick() {
        // Each click first copies the item's share id, type and model to preferences. It then
        // opens a screen only if the item's url is not empty.
        findFragentBanner.setOnBannerListener((int position) -> {
            SharedPreferencesUtils.setParam(MainActivity.this, StatusCode.shareId, youHuiAdShuanxunBeanList.get(position).getShareId());
            SharedPreferencesUtils.setParam(MainActivity.this, StatusCode.shareType, youHuiAdShuanxunBeanList.get(position).getShareType());
            SharedPreferencesUtils.setParam(MainActivity.this, StatusCode.shareModel, youHuiAdShuanxunBeanList.get(position).getShareModel());
            // Type 3 with subType "0" opens YouHuiJuanGetActivity with the url and item id. Any
            // other item opens WebActivity with the url and the item's title as content.
            if (youHuiAdShuanxunBeanList.get(position).getType() == 3 && "0".equals(youHuiAdShuanxunBeanList.get(position).getSubType())) {
                Intent intent = new Intent(MainActivity.this, YouHuiJuanGetActivity.class);
                if (!StringUtils.isEmpty(youHuiAdShuanxunBeanList.get(position).getUrl())) {
                    intent.putExtra("url", youHuiAdShuanxunBeanList.get(position).getUrl());
                    intent.putExtra("id", youHuiAdShuanxunBeanList.get(position).getId());
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivity.this, WebActivity.class);
                if (!StringUtils.isEmpty(youHuiAdShuanxunBeanList.get(position).getUrl())) {
                    intent.putExtra("url", youHuiAdShuanxunBeanList.get(position).getUrl());
                    intent.putExtra("content", youHuiAdShuanxunBeanList.get(position).getTitle());
                    startActivity(intent);
                }
            }

        });
    }
}
