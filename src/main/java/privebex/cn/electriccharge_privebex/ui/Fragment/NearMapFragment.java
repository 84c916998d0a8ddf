/*
 * Shows the nearby charging-station map. AMap starts centered on a cached position; the first good
 * location result stores the city and loads station points through NearMapPresenter, which are
 * then clustered. Tapping a single station fetches its detail and shows an info window and a
 * bottom sheet; city switching, search and filter events reload stations through getAllMapPoly in
 * other modes. While resumed with a known user, a Timer polls orders each minute and a one-second
 * ticker on the 'order' HandlerThread feeds a main-thread Handler that updates the top bar.
 * Notices loop through an AnimatorSet and corner icons rotate through IconHandle.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.IconBean;
import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.bean.MapOrderBean;
import privebex.cn.electriccharge_privebex.bean.NoticeBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.SweepCodeChargeEvent;
import privebex.cn.electriccharge_privebex.bean.YouHuiAdShuanxunBean;
import privebex.cn.electriccharge_privebex.bean.searchStakeGroupBeanEvent;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.RequestCallback;
import privebex.cn.electriccharge_privebex.db.information.BaseEntity;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.StakeGroup;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.Pile;
import privebex.cn.electriccharge_privebex.dialog.GroupDetalBottomSheetDialog;
import privebex.cn.electriccharge_privebex.http.BaseObserver;
import privebex.cn.electriccharge_privebex.http.RetrofitFactory;
import privebex.cn.electriccharge_privebex.ui.activty.ChargingPileGunListActivity;
import privebex.cn.electriccharge_privebex.ui.activty.NearStationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ScreenPowerStationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SeekActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SweepCodeChargeActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SwitchCityActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.ui.control.NearMapContract;
import privebex.cn.electriccharge_privebex.ui.presenter.NearMapPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.LocationUtils;
import privebex.cn.electriccharge_privebex.util.MapMianUtils;
import privebex.cn.electriccharge_privebex.util.PermissionAddUtil;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.rrcLayout.ArcLayout;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterClickListener;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterItem;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterOverlay;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterRender;
import privebex.cn.electriccharge_privebex.util.win_map.MakerIconUtils;
import privebex.cn.electriccharge_privebex.view.ActivityDialog;
import privebex.cn.electriccharge_privebex.view.MarqueeTextView;

/**
 * Acts as the map's LocationSource and location listener, the cluster renderer and cluster click
 * target, the info-window adapter and the presenter's view, so AMap, ClusterOverlay and
 * NearMapPresenter all call back into this one object and share its fields.
 */
public class NearMapFragment extends Fragment implements LocationSource, AMapLocationListener, ClusterRender, AMap.InfoWindowAdapter, ClusterClickListener, NearMapContract.View {
    /**
     * Order poll task and its Timer. stopPullService cancels and nulls both, because a cancelled
     * java.util.Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
     * startPullService must build fresh ones after each pause.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Handler on the 'order' HandlerThread that runs the ticker loops; being static, it is shared
     * by every instance and reassigned in each onCreateView.
     */
    static Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Tags passed to PermissionAddUtil.checkPermission and compared in permissionCallback to
     * choose between recentering the map and opening the scanner.
     */
    final String LOCATIONTAG = "location";
    final String SCAN_TAG = "SCAN_TAG";
    private RequestCallback permissionCallback;
    /**
     * Reused permission list; onClick clears it and adds a single permission before each
     * checkPermission call.
     */
    private static List<String> mListPermissions = new ArrayList<>();
    /**
     * The ticker loop most recently posted to mHandler; each poll result that starts a ticker
     * replaces it.
     */
    static Runnable runnable;
    /**
     * Passed to NearStationActivity as the 'listinfo' extra when the list button is tapped.
     */
    private List<StakeGroup> list = new ArrayList<>();
    /**
     * Set by the first successful location result so that later results only move the blue dot and
     * do not save the city again or reload stations.
     */
    private boolean isLocation = false;
    /**
     * Loop flag shared by every order ticker; while it is true, the running loop keeps sending one
     * message per second. It is cleared by onDestroyView, onDestroy and when the poll returns no orders.
     */
    private boolean isCount = false;
    /**
     * Message codes for the order handler in startPullService. ICON is the code the icon timer
     * sends and IconHandle checks for.
     */
    private static final int ORDER_NUMBER = 0x4;
    private static final int GONE = 0x3;
    private static final int CHARGING_ORDER = 0x1;
    private static final int PLACEMENT_ORDER = 0x2;
    private static final int ICON = 0x5;
    /**
     * Order poll endpoint, built from the host NetworkPort returns when the class is loaded.
     */
    public static final String urlGetOrder = NetworkPort.INSTANCE.getIp() + "/phone/cloud/stake/mapOrder.p";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //显示地图需要的变量
    private TextureMapView mapView;
    private AMap aMap;//地图对象
    private AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private AMapLocation mAmapLocation;

    private ClusterOverlay mClusterOverlay;// 海量点图层
    /**
     * Cluster distance in dp; showMapPoly converts it to pixels with DensityUtil before building
     * the overlay.
     */
    private final int clusterRadius = 30;// 图标聚合距离
    //markers点击后显示的window
    private Marker myMarker;
    /**
     * Points currently clustered on the map; showMapPoly clears it and swaps in each new response.
     */
    private List<ClusterItem> mPileList = new ArrayList<>(); //当前电桩的聚合数组
    private AnimatorSet mAnimatorSet;
    /**
     * True after a filter event has been applied; the city switch and locate buttons set it back
     * to false.
     */
    boolean isShAXuan = false;
    private String orderBy;
    private ACache aCache;
    /**
     * City code from the first good location result; the locate button sends it (mode 2 of
     * getAllMapPoly) and writes it back as the stored cityCode.
     */
    private String dignweiCityCode = "";
    private List<NoticeBean> mNoticeList = new ArrayList<>();
    /**
     * Index into mNoticeList of the notice the next animation cycle shows; it wraps to 0 after the
     * last entry.
     */
    private int mNoticeListCount = 0;
    /**
     * The icon currently shown in each corner; onClick reads these to decide which page a corner
     * tap opens.
     */
    private IconBean iconLTBean, iconRTBean, iconRBBean;
    private List<IconBean> iconLTBeanList = new ArrayList<>();
    private List<IconBean> iconRTBeanList = new ArrayList<>();
    private List<IconBean> iconRBBeanList = new ArrayList<>();
    /**
     * Next index into each corner list; IconHandle wraps it to 0 once it reaches the list size.
     */
    private int iconLTPosition, iconRTPosition, iconRBPosition;
    private IconHandle mIconHandle;
    private Timer iconTimer;
    private TimerTask mIconTimerTask;
    //筛选
    private String ACFast, ACSlow, DC, freeParking, isFree, isFullTimeOpen, parkingLock;
    ImageView navListBarLocationDingwei;
    LinearLayout llNavListBarLocation;
    ImageView mapLocationOtherList;
    ImageView navListBarLocationQuestion;
    ImageView navListBarLocationShaxuan;
    TextView navListBarChongdainStatus;
    TextView navListBarChongdainTime;
    LinearLayout viewShadowLayoutChongdian;
    ArcLayout viewArcLayoutGoRecharge;
    ImageView linAd;
    TextView mapLocationCityName;
    /**
     * User id and type read from SharedPreferences in intData; useID is sent with the station list
     * and station detail requests.
     */
    String useID = "";
    String useType = "";
    View viewArcLayout;
    ImageView ivActivityRightBottom;
    ImageView ivActivityRightTop;
    ImageView ivActivityLeftTop;
    /**
     * First ad returned by getHeadAds; the lin_ad click does nothing while it is null.
     */
    YouHuiAdShuanxunBean mYouHuiAdShuanxunBean;
    private NearMapPresenter mainMapPresenter;
    private ActivityDialog activityDialog;//公告dialog
    private UiSettings mUiSettings;//定义一个UiSettings对象
    MarqueeTextView tvBroadcast;
    private NoticeBean mNoticeBean;//顶部广播

    /**
     * 充电桩地图上主要的数值
     **/
    String ChargingStationQuickCharge;
    /**
     * Free and total counts for fast (DC) and slow (AC) piles of the tapped station, filled by
     * showGroupDetail and read by getInfoWindow.
     */
    String ChargingStationQuickAll;
    String ChargingStationSlowFilling;
    String ChargingStationSlowFillingAll;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.near_map_fragment, container, false);
        // The ticker loops sleep one second between messages, so they get their own looper thread
        // rather than the main one. The thread is quit in onDestroyView and onDestroy.
        mHandlerThread = new HandlerThread("order");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // mapView.onCreate must get the saved state before initMap calls getMap; the lifecycle
        // methods below forward onResume, onPause, onSaveInstanceState and onDestroy to the map in
        // turn.
        mapView = (TextureMapView) view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);//创建地图
        mainMapPresenter = new NearMapPresenter(this);
        // Registered here and unregistered in onDestroyView, so filter and scan events are
        // received only while the view exists.
        EventBus.getDefault().register(this);
        // Binding fills the view fields before onViewCreated runs intData, which uses them at
        // once.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the callback that onClick hands to PermissionAddUtil.checkPermission together with a
     * tag. LOCATIONTAG recenters on the last good fix; SCAN_TAG asks for camera access and opens
     * the scanner.
     */
    public NearMapFragment() {
        // 权限申请弹窗通过后的回调：定位或扫码
        permissionCallback = new RequestCallback() {
            @Override
            public void onSuccess(String tag) {
                // LOCATIONTAG repeats the recentering of getLocatiponPresss: with GPS on and a
                // result with error code 0 it pushes that result to the blue dot and zooms to
                // level 14; with GPS off it prompts the user to turn GPS on.
                if (LOCATIONTAG.equals(tag)) {
                    if (AMapUtil.isOPenGPS(getActivity())) {
                        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
                            mListener.onLocationChanged(mAmapLocation);
                            LatLng latLng = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                            if (mAmapLocation.getCity() != null) {
                                mapLocationCityName.setText(getSeekCity(mAmapLocation.getCity()));
                            }
                        }
                    } else {
                        AMapUtil.initGPS(getActivity());
                    }
                } else if (SCAN_TAG.equals(tag)) {
                    // SCAN_TAG still makes the runtime camera request; only a grant opens the
                    // scanner, and a permanent denial sends the user on to
                    // PermissionAddUtil.initPermission.
                    AndPermission.with(getContext())
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .onGranted(permissions -> {
                                Intent intent = new Intent(getActivity(), SweepCodeChargeActivity.class);
                                startActivity(intent);
                            })
                            .onDenied(permissions -> {
                                ToastUtils.showPostEvaluatToast(getActivity(), "此项需要获取拍照权限");
                                if (AndPermission.hasAlwaysDeniedPermission(getContext(), Permission.Group.CAMERA)) {
                                    PermissionAddUtil.initPermission(getActivity());
                                }
                            })
                            .start();
                }
            }

            @Override
            public void onError() {

            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so every view field intData touches is
        // already set.
        intData();
    }

    /**
     * Reads the stored user, hides the three corner icons until IconHandle fills them, then sets
     * up the map and the notice animator; initMap has to run before any location or station
     * callback uses aMap.
     */
    private void intData() {
        aCache = ACache.get(getActivity());
        useID = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.useId, "");
        useType = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.useType, "");
        ivActivityLeftTop.setVisibility(View.GONE);
        ivActivityRightBottom.setVisibility(View.GONE);
        ivActivityRightTop.setVisibility(View.GONE);
        initMap();
        initAnimatorset();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // getMap can return null; then all further setup is skipped, including the location layer
        // and the header ad request in setUpMap.
        if (aMap == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));//设置地图初始大小
        mUiSettings = aMap.getUiSettings();            //获取控件实例
        // Centers on the position MapMianUtils derives from the ACache, so a last known area shows
        // before the first location result arrives.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapMianUtils.getLatLng(aCache), 14f));//设置地图中心位置
        setUpMap();
    }

    /**
     * Turns on gestures and the scale bar, hides the zoom buttons, registers this fragment as
     * LocationSource and enables the location layer, which makes AMap call activate and start the
     * location client. The info window adapter routes marker windows to getInfoWindow.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        mUiSettings.setScaleControlsEnabled(true);//比例尺
        aMap.setMyLocationRotateAngle(180);//设置定位图标旋转角度
        mUiSettings.setAllGesturesEnabled(true);//开启所有手势
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的style
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);//取消缩放按钮
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setInfoWindowAdapter(this);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置定位模式
        aMap.setMyLocationType(1);
        // The header ad request runs only after the map is ready, since setUpMap is reached only
        // when aMap is non-null.
        getHeadAds();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results are dropped while mListener is null, that is before activate or after
        // deactivate; results with a non-zero error code are only logged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mAmapLocation = aMapLocation;
                mListener.onLocationChanged(aMapLocation);
                // Only the first good result saves latitude, longitude, city name and city code
                // and loads stations with mode 1; later results just update mAmapLocation and the
                // blue dot.
                if (!isLocation) {
                    SharedPreferencesUtils.setParam(getActivity(), "lat", "" + mAmapLocation.getLatitude());
                    SharedPreferencesUtils.setParam(getActivity(), "long", "" + mAmapLocation.getLongitude());
                    isLocation = true;
                    // The adCode is mapped to a city code by AMapUtil.getCityNo and kept for the
                    // locate button.
                    dignweiCityCode = AMapUtil.getCityNo(aMapLocation.getAdCode());
                    SharedPreferencesUtils.setParam(getActivity(), "currentcity", "" + getSeekCity(mAmapLocation.getCity()));
                    SharedPreferencesUtils.setParam(getActivity(), "cityCode", "" + AMapUtil.getCityNo(aMapLocation.getAdCode()));
                    getAllMapPoly(1);
                    getSeekCity(mAmapLocation.getCity());
                    mapLocationCityName.setText(getSeekCity(mAmapLocation.getCity()));
                    AMapUtil.sentCityCode(getActivity(), mAmapLocation.getCity());
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    /**
     * Trims a full city name for display: a name shaped 'A省B市' gives the part between 省 and 市,
     * 'B'; a name with only 市, such as 'C市', gives 'C'; any other name, and a null or empty one,
     * becomes 全国.
     */
    private String getSeekCity(String cityName) {
        if (!StringUtils.isEmpty(cityName)) {
            if (cityName.contains("省") && cityName.contains("市")) {
                cityName = cityName.substring((cityName.indexOf("省") + 1), cityName.indexOf("市"));
            } else if (cityName.contains("市")) {
                cityName = cityName.substring(0, cityName.indexOf("市"));
            } else {
                cityName = "全国";
            }
        } else {
            cityName = "全国";
        }
        return cityName;
    }

    /**
     * Picks a marker icon from the cluster size: a single pile with status '0' gets the disabled
     * icon, any other single pile the enabled icon, and a cluster of two or more the grouped icon.
     */
    @Override
    public Drawable getDrawAble(int clusterNum, List<ClusterItem> pile) {
        MakerIconUtils mMakerIconUtils = new MakerIconUtils(getActivity());
        if (clusterNum == 1) {
            if ("0".equals(pile.get(0).getPile().getStatus())) {
                return mMakerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_DISABLE, "0");
            } else {
                return mMakerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_ENABLE, "0");
            }
        } else {
            return mMakerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_POLY, "0");
        }
    }

    /**
     * Marker taps need location permission and GPS. A one-station cluster centers on the marker
     * and asks the presenter for that station's detail with the cached coordinates; a larger
     * cluster zooms in two levels on its position, for example from 12 to 14, so it splits into
     * smaller groups.
     */
    @Override
    public void onClick(final Marker marker, List<ClusterItem> clusterItems) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    if (AMapUtil.isOPenGPS(getActivity())) {
                        if (clusterItems.size() == 1) {
                            AMapUtil.jumpPoint(marker, aMap);
                            // showGroupDetail later opens the info window on this marker, so it is
                            // stored before the detail request goes out.
                            myMarker = marker;
                            Pile p = clusterItems.get(0).getPile();
                            Map<String, String> map = new HashMap<>();
                            map.put("type", p.getType());
                            map.put("userId", useID);
                            map.put("calLongtitude", ACache.get(getActivity()).getAsString("long"));
                            map.put("calLatitude", ACache.get(getActivity()).getAsString("lat"));
                            map.put("stakeGroupId", p.getStakeGroupId());
                            map.put("version", "1");
                            mainMapPresenter.getGroupDetail(marker, getActivity(), map);
                        } else {
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    marker.getPosition(), aMap.getCameraPosition().zoom + 2.0F));
                        }
                    } else {
                        AMapUtil.initGPS(getActivity());
                    }
                })
                .onDenied(permissions -> {
                    ToastUtils.showPostEvaluatToast(getActivity(), "此项需要获取定位权限");
                    // A permanent denial sends the user to the settings flow in
                    // PermissionAddUtil.initPermission instead of asking again.
                    if (AndPermission.hasAlwaysDeniedPermission(this, Permission.Group.LOCATION)) {
                        PermissionAddUtil.initPermission(getActivity());
                    }
                })
                .start();


    }


    @Override
    public void showErrMsg(String errMsg) {

    }

    /**
     * Replaces the cluster layer with the points parsed from the response. The old overlay is
     * destroyed before the empty check, so a response with no piles clears the map; a non-empty
     * one gets a new overlay with this fragment as renderer and click listener.
     */
    @Override
    public void showMapPoly(JSONObject jsonObject) {
        ElectricObject object = new ElectricObject(jsonObject);
        mPileList.clear();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        if (object.getPiles().size() == 0) {
            return;
        }
        mPileList = object.getPiles();
        mClusterOverlay = new ClusterOverlay(aMap, mPileList,
                DensityUtil.dip2px(getActivity(), clusterRadius),
                getActivity());
        mClusterOverlay.setClusterRenderer(this);
        mClusterOverlay.setOnClusterClickListener(this);
    }

    @Override
    public void onMarkersAdded(HashMap<String, Marker> markHashMap) {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCurrentChargeUser(Context mContext, Map<String, String> jsonObject) {

    }


    /**
     * The four counts are stored before showInfoWindow, because AMap builds the window through
     * getInfoWindow, which reads them. The bottom sheet then gets the raw detail string and the
     * station type as arguments.
     */
    @Override
    public void showGroupDetail(String stringGroupDetal, StakeGroupDetalBean bean) {
        ChargingStationSlowFilling = bean.getData().getStakeAcFree();
        ChargingStationSlowFillingAll = bean.getData().getStakeAc();
        ChargingStationQuickCharge = bean.getData().getStakeDcFree();
        ChargingStationQuickAll = bean.getData().getStakeDc();
        myMarker.setTitle("");
        myMarker.showInfoWindow();
        GroupDetalBottomSheetDialog mGroupDetalBottomSheetDialog = GroupDetalBottomSheetDialog.newInstance();
        Bundle args = new Bundle();
        args.putString("stringGroupDetal", "" + stringGroupDetal);
        args.putString("type", bean.getData().getType());
        mGroupDetalBottomSheetDialog.setArguments(args);
        if (mGroupDetalBottomSheetDialog != null && mGroupDetalBottomSheetDialog.getDialog() != null && mGroupDetalBottomSheetDialog.getDialog().isShowing()) {
            //不做任何处理
        } else {
            mGroupDetalBottomSheetDialog.show(getFragmentManager(), "groupDetalBottomDialog");
        }
    }

    /**
     * 获取公告数据
     *
     * @param bean
     */
    @Override
    public void noticeList(NoticeListBean bean) {
        // Replaces the notice list and starts again from the first notice. The animator is started
        // only when idle, since a running set already loops through mNoticeList by itself; a
        // missing or empty list hides the banner instead.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mNoticeList = bean.getData();
            mNoticeListCount = 0;
            if (mAnimatorSet != null && !mAnimatorSet.isRunning()) {
                mAnimatorSet.start();
            }
        } else {
            tvBroadcast.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one 10-second notice cycle: tvBroadcast slides in from 2000 px to 0 in 1 s, holds at
     * 0 for 8 s, then slides out to -2000 px in 1 s. Only noticeList starts it, and only with at
     * least one notice, so onAnimationStart always has an entry to read.
     */
    private void initAnimatorset() {
        final ObjectAnimator startAnim = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 2000, 0);
        startAnim.setDuration(1000);
        final ObjectAnimator centerAnim = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 0, 0);
        centerAnim.setDuration(8000);
        final ObjectAnimator endAnim = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 0, -2000);
        endAnim.setDuration(1000);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each cycle shows the notice at mNoticeListCount and keeps it in mNoticeBean,
                // which the banner click opens; empty contents fall back to a fixed text.
                mNoticeBean = mNoticeList.get(mNoticeListCount);
                tvBroadcast.setText(!TextUtils.isEmpty(mNoticeBean.getContents()) ?
                        "通知：" + mNoticeBean.getContents() : "通知：有活动啦");
                tvBroadcast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvBroadcast.setVisibility(View.INVISIBLE);
                // Advances with wrap-around and restarts the set, so with 3 notices the order is
                // 0, 1, 2, 0. The restart also fires after cancel, which is why onDestroy removes
                // the listeners first.
                mNoticeListCount++;
                if (mNoticeListCount >= mNoticeList.size()) {
                    mNoticeListCount = 0;
                }
                mAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.playSequentially(startAnim, centerAnim, endAnim);
    }

    /**
     * 广告图标设置
     */
    @Override
    public void icon(IconLlistBean bean) {
        // Sorts icons that have a picture URL into the left-top (position 0), right-top (1) and
        // right-bottom (2) lists and resets the three indexes; entries with another position or no
        // picture are dropped. A missing or empty response leaves the old lists and timer as they
        // were.
        if (bean.getData() != null && bean.getData().size() > 0) {
            iconLTBeanList.clear();
            iconRTBeanList.clear();
            iconRBBeanList.clear();
            iconLTPosition = 0;
            iconRTPosition = 0;
            iconRBPosition = 0;
            for (int i = 0; i < bean.getData().size(); i++) {
                IconBean iconBean = bean.getData().get(i);
                if (TextUtils.isEmpty(iconBean.getPicUrl())) continue;
                if (iconBean.getPosition() == 0) {
                    iconLTBeanList.add(iconBean);
                } else if (iconBean.getPosition() == 1) {
                    iconRTBeanList.add(iconBean);
                } else if (iconBean.getPosition() == 2) {
                    iconRBBeanList.add(iconBean);
                }
            }
            // The handler, timer and task are made once; later calls only refresh the lists, which
            // the running timer picks up on its next tick.
            if (mIconHandle == null) {
                mIconHandle = new IconHandle(this);
            }
            if (iconTimer == null) {
                iconTimer = new Timer();
            }
            if (mIconTimerTask == null) {
                mIconTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = ICON;
                        // The task runs on the Timer's own thread, so it only posts ICON;
                        // IconHandle touches the views on the looper it was created on.
                        mIconHandle.sendMessage(message);
                    }
                };
                // First tick at once, then every 10 000 ms until onDestroy cancels the timer.
                iconTimer.schedule(mIconTimerTask, 0, 10000);
            }
        }
    }

    /**
     * Static with a WeakReference, so queued messages do not keep the fragment reachable; once it
     * has been collected, messages are ignored.
     */
    private static class IconHandle extends Handler {
        private WeakReference<NearMapFragment> reference;

        public IconHandle(NearMapFragment fragment) {
            reference = new WeakReference<NearMapFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // ICON is the code sent by the icon timer task.
            if (msg.what == ICON) {
                if (reference != null && reference.get() != null) {
                    if (reference.get().iconLTBeanList.size() > 0) {
                        // Each corner repeats the same steps: wrap the index if it reached the
                        // list size, load that icon with Glide, make the view visible, then
                        // advance. With two icons a corner alternates 0, 1, 0 every ten seconds;
                        // an empty list hides the corner.
                        if (reference.get().iconLTPosition >= reference.get().iconLTBeanList.size()) {
                            reference.get().iconLTPosition = 0;
                        }
                        reference.get().iconLTBean = reference.get().iconLTBeanList.get(reference.get().iconLTPosition);
                        Glide.with(reference.get().getActivity())
                                .load(reference.get().iconLTBean.getPicUrl())
                                .asBitmap()
                                .into(reference.get().ivActivityLeftTop);
                        if (reference.get().ivActivityLeftTop.getVisibility() != View.VISIBLE) {
                            reference.get().ivActivityLeftTop.setVisibility(View.VISIBLE);
                        }
                        reference.get().iconLTPosition++;
                    } else {
                        if (reference.get().ivActivityLeftTop.getVisibility() != View.GONE) {
                            reference.get().ivActivityLeftTop.setVisibility(View.GONE);
                        }
                    }
                    if (reference.get().iconRTBeanList.size() > 0) {
                        if (reference.get().iconRTPosition >= reference.get().iconRTBeanList.size()) {
                            reference.get().iconRTPosition = 0;
                        }
                        reference.get().iconRTBean = reference.get().iconRTBeanList.get(reference.get().iconRTPosition);
                        Glide.with(reference.get().getActivity())
                                .load(reference.get().iconRTBean.getPicUrl())
                                .asBitmap()
                                .into(reference.get().ivActivityRightTop);
                        if (reference.get().ivActivityRightTop.getVisibility() != View.VISIBLE) {
                            reference.get().ivActivityRightTop.setVisibility(View.VISIBLE);
                        }
                        reference.get().iconRTPosition++;
                    } else {
                        if (reference.get().ivActivityRightTop.getVisibility() != View.GONE) {
                            reference.get().ivActivityRightTop.setVisibility(View.GONE);
                        }
                    }
                    if (reference.get().iconRBBeanList.size() > 0) {
                        if (reference.get().iconRBPosition >= reference.get().iconRBBeanList.size()) {
                            reference.get().iconRBPosition = 0;
                        }
                        reference.get().iconRBBean = reference.get().iconRBBeanList.get(reference.get().iconRBPosition);
                        Glide.with(reference.get().getActivity())
                                .load(reference.get().iconRBBean.getPicUrl())
                                .asBitmap()
                                .into(reference.get().ivActivityRightBottom);
                        if (reference.get().ivActivityRightBottom.getVisibility() != View.VISIBLE) {
                            reference.get().ivActivityRightBottom.setVisibility(View.VISIBLE);
                        }
                        reference.get().iconRBPosition++;
                    } else {
                        if (reference.get().ivActivityRightBottom.getVisibility() != View.GONE) {
                            reference.get().ivActivityRightBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data        切换城市或搜索返回的位置和城市信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles result code 101 from the city picker and the search screen: animates to the
        // returned point at zoom 16, shows and stores the city unless the extra is the literal
        // text 'null', resets the seven stored filter flags to '0', stores a non-empty city code
        // and reloads stations with mode 4. The fixed coordinates are used only when the extras
        // are missing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            double latitude = data.getDoubleExtra("lat", 22.543099);
            double longitude = data.getDoubleExtra("long", 114.057868);
            LatLng latLng = new LatLng(latitude, longitude);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));
            if (!"null".equals(data.getStringExtra("city"))) {
                mapLocationCityName.setText(data.getStringExtra("city"));
                SharedPreferencesUtils.setParam(getActivity(), StatusCode.switch_city, data.getStringExtra("city"));
            }
            SharedPreferencesUtils.setParam(getActivity(), "ACFast", "0");
            SharedPreferencesUtils.setParam(getActivity(), "ACSlow", "0");
            SharedPreferencesUtils.setParam(getActivity(), "DC", "0");
            SharedPreferencesUtils.setParam(getActivity(), "freeParking", "0");
            SharedPreferencesUtils.setParam(getActivity(), "isFree", "0");
            SharedPreferencesUtils.setParam(getActivity(), "isFullTimeOpen", "0");
            SharedPreferencesUtils.setParam(getActivity(), "parkingLock", "0");
            if (!StringUtils.isEmpty(data.getStringExtra("cityCode"))) {
                SharedPreferencesUtils.setParam(getActivity(), "cityCode", "" + data.getStringExtra("cityCode"));
            }
            getAllMapPoly(4);
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap calls this once the location layer is enabled. The client is created and started
        // only if none exists, in high-accuracy mode with this fragment as its listener; its
        // results reach the map only through mListener.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置: Hight_Accuracy 高精度模式定位，同时网络定位和GPS定位，优先返回高精度的定位结果。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位选项
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener makes later results ignored; the client is stopped, destroyed and
        // nulled so the next activate builds a new one, and the notice dialog is dismissed as
        // well.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        if (activityDialog != null) {
            if (activityDialog.isVisible()) {
                activityDialog.dismiss();
            }
            activityDialog = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling, notices and icons need a logged-in user, judged by a non-empty user id or type;
        // onPause makes the same check before stopping the poll.
        if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity())) || !StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
            startPullService();
            Map<String, String> mapp = new HashMap<>();
            mapp.put("stakeGroupId", "");
            mapp.put("userId", UseUtils.getUseID(getActivity()));
            mainMapPresenter.getNoticeList(getActivity(), mapp);

            Map<String, String> noticeList = new HashMap<>();
            noticeList.put("iconType", "0");
            noticeList.put("userId", UseUtils.getUseID(getActivity()));
            mainMapPresenter.getIconList(getActivity(), noticeList);
        }
        mapView.onResume();// 重新绘制加载地图
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (!StringUtils.isEmpty(UseUtils.getUseID(getActivity())) || !StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
            stopPullService();
        }
        mapView.onPause();// 暂停地图的绘制
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 保存地图当前的状态
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtlis.removeActivity(getActivity());
        mapView.onDestroy();// 销毁地图
        // Clearing isCount makes a ticker exit after its current sleep; the order thread is quit,
        // its queue dropped and the location client destroyed.
        isCount = false;
        mHandlerThread.quit();
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mAnimatorSet != null) {
            if (mAnimatorSet.isRunning()) {
                // Listeners are removed first because cancel ends the set, and onAnimationEnd
                // would otherwise start it again.
                mAnimatorSet.removeAllListeners();
            }
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        iconLTBeanList.clear();
        iconRTBeanList.clear();
        iconRBBeanList.clear();
        // The icon handler's queued ICON messages are dropped, and the timer and task are
        // cancelled so no further ticks arrive.
        if (mIconHandle != null) {
            mIconHandle.removeCallbacksAndMessages(null);
            mIconHandle = null;
        }
        if (iconTimer != null) {
            iconTimer.cancel();
            iconTimer = null;
        }
        if (mIconTimerTask != null) {
            mIconTimerTask.cancel();
            mIconTimerTask = null;
        }
    }


    /**
     * 接收智能筛选选择的条件
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(searchStakeGroupBeanEvent bean) {
        // Only type '1' is applied: it stores every filter value and reloads stations with mode 3;
        // other types are ignored.
        if (bean.getType().equals("1")) {
            isShAXuan = true;
            orderBy = bean.getOrderBy();
            ACFast = bean.getACFast();
            ACSlow = bean.getACSlow();
            DC = bean.getDC();
            freeParking = bean.getFreeParking();
            isFree = bean.getIsFree();
            isFullTimeOpen = bean.getIsFullTimeOpen();
            parkingLock = bean.getParkingLock();
            getAllMapPoly(3);
        }
    }

    /**
     * 根据筛选条件或者当前位置获取地图上的电站
     * 1=首次定位成功后请求地图数据
     * 2=点击当前位置按钮，用定位得到的cityCode请求
     * 3=用于智能筛选
     * 4=切换城市或搜索返回后请求
     */
    private void getAllMapPoly(final int from) {
        Map<String, String> map = new HashMap<>();
        // Modes 1, 2 and 4 send empty filter fields. Mode 1 sends no cityCode, mode 2 uses the
        // code from the first location result, and modes 3 and 4 read cityCode from the ACache
        // through AMapUtil.getCityNo and also send calDistanceDesc '30'. An unknown mode sends
        // nothing.
        switch (from) {
            case 1:
                map.put("orderBy", "");
                map.put("userId", useID);
                map.put("version", "1");
                map.put("ACFast", "");
                map.put("ACSlow", "");
                map.put("DC", "");
                map.put("freeParking", "");
                map.put("isFree", "");
                map.put("isFullTimeOpen", "");
                map.put("parkingLock", "");
                mainMapPresenter.getMapPoly(getActivity(), map);
                break;
            case 2:
                map.put("cityCode", dignweiCityCode);
                map.put("orderBy", "");
                map.put("userId", useID);
                map.put("version", "1");
                map.put("ACFast", "");
                map.put("ACSlow", "");
                map.put("DC", "");
                map.put("freeParking", "");
                map.put("isFree", "");
                map.put("isFullTimeOpen", "");
                map.put("parkingLock", "");
                mainMapPresenter.getMapPoly(getActivity(), map);
                break;
            case 3:
                map.put("cityCode", AMapUtil.getCityNo(ACache.get(getActivity()).getAsString("cityCode")));
                map.put("userId", useID);
                map.put("version", "1");
                map.put("ACFast", ACFast);
                map.put("orderBy", orderBy);
                map.put("ACSlow", ACSlow);
                map.put("DC", DC);
                map.put("freeParking", freeParking);
                map.put("isFree", isFree);
                map.put("isFullTimeOpen", isFullTimeOpen);
                map.put("parkingLock", parkingLock);
                map.put("calDistanceDesc", "30");
                mainMapPresenter.getMapPoly(getActivity(), map);
                break;
            case 4:
                map.put("cityCode", AMapUtil.getCityNo(ACache.get(getActivity()).getAsString("cityCode")));
                map.put("userId", useID);
                map.put("version", "1");
                map.put("ACFast", "");
                map.put("orderBy", "");
                map.put("ACSlow", "");
                map.put("DC", "");
                map.put("freeParking", "");
                map.put("isFree", "");
                map.put("isFullTimeOpen", "");
                map.put("parkingLock", "");
                map.put("calDistanceDesc", "30");
                mainMapPresenter.getMapPoly(getActivity(), map);
                break;
        }
    }

    /**
     * 扫码充电
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(SweepCodeChargeEvent bean) {

        // Type '2' shows the scan-to-charge button and hides any open info window; type '1' hides
        // the button. The visibility checks make repeated events no-ops.
        if (bean.getSweepCodeType().equals("2")) {
            if (viewArcLayoutGoRecharge.getVisibility() == View.GONE) {
                viewArcLayoutGoRecharge.setVisibility(View.VISIBLE);
                if (myMarker != null) {
                    myMarker.hideInfoWindow();
                }
            }
        } else if (bean.getSweepCodeType().equals("1")) {
            if (viewArcLayoutGoRecharge.getVisibility() == View.VISIBLE) {
                viewArcLayoutGoRecharge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticker loop and the order thread, unregisters from EventBus and clears the
        // bound fields, so no event or tick touches views that are gone.
        super.onDestroyView();
        mainMapPresenter.onDestroyView();
        isCount = false;
        mHandlerThread.quit();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /*************************************************点击方法***********************************************************/

    public void onClick(View view) {
        // Single dispatcher for every view wired in the view binder; the view id selects the case.
        switch (view.getId()) {
            case R.id.lin_ad:
                Intent web = new Intent(getActivity(), WebActivity.class);
                if (mYouHuiAdShuanxunBean != null) {
                    web.putExtra("url", mYouHuiAdShuanxunBean.getUrl());
                    web.putExtra("content", mYouHuiAdShuanxunBean.getTitle());
                    startActivity(web);
                }
                break;
            case R.id.map_location_city_name://切换城市
                isShAXuan = false;
                Intent intent = new Intent(getActivity(), SwitchCityActivity.class);
                // The city picker and search both use request code 101, while onActivityResult
                // checks only the result code.
                startActivityForResult(intent, 101);
                break;
            case R.id.map_location_other_list:
                // With cached coordinates it resets the seven stored filter flags to '0' and opens
                // the nearby list. Without them it opens the list only if GPS is on; otherwise it
                // opens the GPS settings, showing a warning first if no longitude was ever cached.
                if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("long")) && !StringUtils.isEmpty(ACache.get(getActivity()).getAsString("lat"))) {
                    SharedPreferencesUtils.setParam(getActivity(), "ACFast", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "ACSlow", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "DC", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "freeParking", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "isFree", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "isFullTimeOpen", "0");
                    SharedPreferencesUtils.setParam(getActivity(), "parkingLock", "0");
                    Intent listShow = new Intent(getActivity(), NearStationActivity.class);
                    listShow.putExtra("listinfo", (Serializable) list);
                    startActivity(listShow);
                } else {
                    if (LocationUtils.isGpsEnabled()) {//打开gps后进入
                        Intent listShow = new Intent(getActivity(), NearStationActivity.class);
                        listShow.putExtra("listinfo", (Serializable) list);
                        startActivity(listShow);
                    } else {
                        if (ACache.get(getActivity()).getAsString("long") == null) {//如果定位失败也不跳转
                            ToastUtils.showPostEvaluatToast(getActivity(), "您的app定位失败，请检查网络或者定位权限");
                        }
                        LocationUtils.openGpsSettings();
                    }

                }

                break;
            case R.id.map_location_seek_city://搜索
                Intent seekIntent = new Intent(getActivity(), SeekActivity.class);
                startActivityForResult(seekIntent, 101);
                break;
            case R.id.nav_list_bar_chongdain_status:
                Intent mChargingPileGunListActivity = new Intent(getActivity(), ChargingPileGunListActivity.class);
                startActivity(mChargingPileGunListActivity);
                break;
            case R.id.nav_list_bar_location_dingwei://定位当前位置
                isShAXuan = false;
                // The locate button reloads stations for the first result's city (mode 2) before
                // the permission check. It then goes through PermissionAddUtil when location was
                // permanently denied, or through getLocatiponPresss otherwise.
                navListBarLocationDingwei.setImageResource(R.drawable.location_dingwei);
                SharedPreferencesUtils.setParam(getActivity(), "cityCode", "" + dignweiCityCode);
                getAllMapPoly(2);
                Log.e("location-tag", "开始获取位置权限——----------------------------------》");
                if (AndPermission.hasAlwaysDeniedPermission(this, Permission.Group.LOCATION)) {
                    mListPermissions.clear();
                    mListPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    PermissionAddUtil.checkPermission(getActivity(), mListPermissions, getString(R.string.permission_location), permissionCallback, "使用地图功能需要获取位置权限！", LOCATIONTAG);
                } else {
                    getLocatiponPresss();
                }
                break;
            case R.id.nav_list_bar_location_question:    //问号
                mainMapPresenter.getShowQuesstionDialog(getActivity());
                break;
            case R.id.nav_list_bar_location_shaxuan://智能筛选
                Intent maptoSearch = new Intent(getActivity(), ScreenPowerStationActivity.class);
                maptoSearch.putExtra("Type", "1");
                startActivity(maptoSearch);
                break;
            case R.id.view_arcLayout_go_recharge:    //扫码充电
                System.out.println("开始扫码------");
                // Scanning continues only when ButtonClicUtils.isFastClick returns true; a
                // permanent camera denial goes through PermissionAddUtil with SCAN_TAG, and
                // otherwise the scanner opens directly.
                if (ButtonClicUtils.isFastClick()) {
                    if (AndPermission.hasAlwaysDeniedPermission(this, Permission.Group.CAMERA)) {
                        mListPermissions.clear();
                        mListPermissions.add(Manifest.permission.CAMERA);
                        PermissionAddUtil.checkPermission(getActivity(), mListPermissions, getString(R.string.permission_camera), permissionCallback, "扫描设备条码需要获取拍照和存储权限！", SCAN_TAG);
                    } else {
                        Intent intentStart = new Intent(getActivity(), SweepCodeChargeActivity.class);
                        startActivity(intentStart);
                    }
                }

                break;
            case R.id.tv_broadcast:
                // mNoticeBean is the notice currently on screen; a jump URL opens the web page,
                // and without one its text is shown in the notice dialog.
                if (mNoticeBean == null || getActivity() == null) return;
                if (!TextUtils.isEmpty(mNoticeBean.getJumpUrl())) {
                    Intent intentWeb = new Intent(getActivity(), WebActivity.class);
                    intentWeb.putExtra("url", mNoticeBean.getJumpUrl());
                    intentWeb.putExtra("content", mNoticeBean.getTitle());
                    startActivity(intentWeb);
                } else {
                    showActivityDialog();
                }
                break;
            case R.id.iv_activity_left_top:
                // Each corner opens the icon it last showed, and only when that icon has a jump
                // URL.
                if (iconLTBean != null && !TextUtils.isEmpty(iconLTBean.getJumpUrl())) {
                    Intent intent1 = new Intent(getActivity(), WebActivity.class);
                    intent1.putExtra("url", iconLTBean.getJumpUrl());
                    intent1.putExtra("content", iconLTBean.getTitle());
                    startActivity(intent1);
                }
                break;
            case R.id.iv_activity_right_top:
                if (iconRTBean != null && !TextUtils.isEmpty(iconRTBean.getJumpUrl())) {
                    Intent intent1 = new Intent(getActivity(), WebActivity.class);
                    intent1.putExtra("url", iconRTBean.getJumpUrl());
                    intent1.putExtra("content", iconRTBean.getTitle());
                    startActivity(intent1);
                }
                break;
            case R.id.iv_activity_right_bottom:
                if (iconRBBean != null && !TextUtils.isEmpty(iconRBBean.getJumpUrl())) {
                    Intent intent1 = new Intent(getActivity(), WebActivity.class);
                    intent1.putExtra("url", iconRBBean.getJumpUrl());
                    intent1.putExtra("content", iconRBBean.getTitle());
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定位
     */
    private void getLocatiponPresss() {
        // Asks for location permission, with a dialog whose Allow button resumes the request
        // through the executor. On a grant with GPS on and a good result, it pushes that result to
        // the blue dot, zooms to 14 and shows the trimmed city name; with GPS off it opens the GPS
        // prompt. Without a good result yet, nothing moves.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale((context, permissions, executor) -> new AlertDialog.Builder(context)
                        .setTitle("权限申请")
                        .setMessage("使用地图功能需要获取位置权限")
                        .setPositiveButton("允许", (dialog, which) -> executor.execute())
                        .setNegativeButton("取消", null)
                        .create()
                        .show())
                .onGranted(permissions -> {
                    if (AMapUtil.isOPenGPS(getActivity())) {
                        if (mAmapLocation != null && mAmapLocation.getErrorCode() == 0) {
                            mListener.onLocationChanged(mAmapLocation);
                            LatLng latLng = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                            if (mAmapLocation.getCity() != null) {
                                mapLocationCityName.setText(getSeekCity(mAmapLocation.getCity()));
                            }
                        }
                    } else {
                        AMapUtil.initGPS(getActivity());
                    }
                })
                .onDenied(permissions -> {
                    ToastUtils.showPostEvaluatToast(getActivity(), "获取当前位置需要获取定位权限");
                    if (AndPermission.hasAlwaysDeniedPermission(this, Permission.Group.LOCATION)) {
                        PermissionAddUtil.initPermission(getActivity());
                    }
                })
                .start();
    }

    private void showActivityDialog() {
        // One dialog instance is reused and refilled with the current notice's text; show is
        // skipped while it is already visible, and deactivate dismisses and drops it.
        if (activityDialog == null) {
            activityDialog = new ActivityDialog();
        }
        activityDialog.setContentTx(mNoticeBean.getContents());
        if (!activityDialog.isVisible())
            activityDialog.show(getChildFragmentManager(), ActivityDialog.class.getSimpleName());
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Builds the marker window from the four counts stored by showGroupDetail; for example 2
        // free of 6 fast and 3 free of 8 slow shows '2', '/6', '3' and '/8'.
        View view = getLayoutInflater().inflate(R.layout.layout_map_info_window, null);
        TextView ChargingStationQuickChargeText = (TextView) view.findViewById(R.id.my_collect_charging_station_quick_charge);
        TextView ChargingStationQuickAllText = (TextView) view.findViewById(R.id.my_collect_charging_station_quick_all);
        TextView ChargingStationSlowFillingText = (TextView) view.findViewById(R.id.my_collect_charging_station_slow_filling);
        TextView ChargingStationSlowFillingAllText = (TextView) view.findViewById(R.id.my_collect_charging_station_slow_filling_all);
        ChargingStationQuickChargeText.setText(ChargingStationQuickCharge);
        ChargingStationQuickAllText.setText("/" + ChargingStationQuickAll);
        ChargingStationSlowFillingText.setText(ChargingStationSlowFilling);
        ChargingStationSlowFillingAllText.setText("/" + ChargingStationSlowFillingAll);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 顶栏订单轮询
     */
    private void startPullService() {
        // Created on the calling thread's looper, which for onResume is the main thread, so tick
        // messages sent from the order thread update views there. CHARGING_ORDER and
        // PLACEMENT_ORDER show arg1 seconds as hh:mm:ss with their status label, ORDER_NUMBER
        // shows the order count, and GONE hides the bar.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CHARGING_ORDER:
                        if (isAdded()) {
                            navListBarChongdainTime.setText(caculateTime(msg.arg1));
                        }
                        if (navListBarChongdainStatus != null) {
                            navListBarChongdainStatus.setText("充电中");
                        }
                        break;
                    case PLACEMENT_ORDER:
                        if (isAdded()) {
                            navListBarChongdainTime.setText(caculateTime(msg.arg1));
                        }
                        if (navListBarChongdainStatus != null) {
                            navListBarChongdainStatus.setText("占位时长");
                        }
                        break;
                    case GONE:
                        viewShadowLayoutChongdian.setVisibility(View.GONE);
                        break;
                    case ORDER_NUMBER:
                        if (isAdded()) {
                            navListBarChongdainTime.setText(msg.arg1 + "个");
                        }
                        if (navListBarChongdainStatus != null) {
                            navListBarChongdainStatus.setText("进行中");
                        }
                        break;
                }
            }
        };
        // The task is built only when none exists; stopPullService nulls it, so a resume after a
        // pause builds a new one.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    JSONObject jsonObjectVolley = new JSONObject();
                    // Each poll sends the user id, user type and orderTypes '1' as JSON to
                    // urlGetOrder.
                    jsonObjectVolley.put("userId", UseUtils.getUseID(getActivity()));
                    jsonObjectVolley.put("userType", UseUtils.getUseType(getActivity()));
                    jsonObjectVolley.put("orderTypes", "1");
                    HttpGetInfomation.sendVolleyJson(getActivity(), jsonObjectVolley.toString(), urlGetOrder, new HttpGetInfomation.VolleyJsonCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) throws Exception {
                            Log.d("xg", "mapOrder" + jsonObject.toString());
                            if (StatusCode.SUCCESS_CODE.equals(jsonObject.getString("resultCode"))) {
                                MapOrderBean bean = new Gson().fromJson(jsonObject.toString(), MapOrderBean.class);
                                // More than one order shows the count, exactly one order shows its
                                // running time, and no orders stops the ticker and hides the bar.
                                // A non-success resultCode changes nothing.
                                if (bean.getData() != null && bean.getData().getOrderList() != null && bean.getData().getOrderList().size() != 0) {
                                    if (bean.getData().getOrderList().size() > 1) {
                                        viewShadowLayoutChongdian.setVisibility(View.VISIBLE);
                                        // This loop sends the same count every second until
                                        // isCount is cleared.
                                        runnable = () -> {
                                            isCount = true;
                                            while (isCount) {
                                                Message message = new Message();
                                                message.arg1 = bean.getData().getOrderList().size();
                                                message.what = ORDER_NUMBER;
                                                handler.sendMessage(message);
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };
                                        // Clearing isCount makes any loop already running on the
                                        // order thread exit after its current sleep. The
                                        // single-thread looper then runs the newly posted
                                        // runnable, which sets isCount back to true.
                                        isCount = false;
                                        mHandler.removeCallbacks(runnable);
                                        mHandler.post(runnable);
                                        viewShadowLayoutChongdian.setOnClickListener(v -> {
                                            Intent intent = new Intent(getActivity(), ChargingPileGunListActivity.class);
                                            startActivity(intent);
                                        });
                                    } else if (bean.getData().getOrderList().size() > 0) {
                                        // Reached only when the list holds exactly one order, so
                                        // the loop body runs once.
                                        for (int i = 0; i < bean.getData().getOrderList().size(); i++) {
                                            isCount = true;
                                            MapOrderBean.DataBean.OrderListBean orderListBean = bean.getData().getOrderList().get(i);
                                            // Seconds already elapsed. The ticker adds one before
                                            // the first message and one per second after it, so a
                                            // longTime of '59' shows 00:01:00, then 00:01:01.
                                            final int[] t = new int[]{Integer.parseInt(orderListBean.getLongTime())};
                                            if ("2".equals(orderListBean.getOrderType())) {//占位中
                                                t[0] = t[0] + 1;
                                                viewShadowLayoutChongdian.setVisibility(View.VISIBLE);
                                                runnable = () -> {
                                                    isCount = true;
                                                    while (isCount) {
                                                        Message message = new Message();
                                                        message.arg1 = t[0];
                                                        message.what = PLACEMENT_ORDER;
                                                        handler.sendMessage(message);
                                                        t[0] = t[0] + 1;
                                                        try {
                                                            Thread.sleep(1000);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };
                                                isCount = false;
                                                mHandler.removeCallbacks(runnable);
                                                mHandler.post(runnable);
                                                viewShadowLayoutChongdian.setOnClickListener(v -> {
                                                    Intent intent = new Intent(getActivity(), ChargingPileGunListActivity.class);
                                                    startActivity(intent);
                                                });
                                            } else if ("1".equals(orderListBean.getOrderType())) {//充电中
                                                // Charging orders (type '1') tick the same way with
                                                // CHARGING_ORDER; any other order type starts no
                                                // ticker.
                                                t[0] = t[0] + 1;
                                                viewShadowLayoutChongdian.setVisibility(View.VISIBLE);
                                                runnable = () -> {
                                                    isCount = true;
                                                    while (isCount) {
                                                        Message message = new Message();
                                                        message.arg1 = t[0];
                                                        message.what = CHARGING_ORDER;
                                                        handler.sendMessage(message);
                                                        t[0] = t[0] + 1;
                                                        try {
                                                            Thread.sleep(1000);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };
                                                isCount = false;
                                                mHandler.removeCallbacks(runnable);
                                                mHandler.post(runnable);
                                                viewShadowLayoutChongdian.setOnClickListener(v -> {
                                                    Intent intent = new Intent(getActivity(), ChargingPileGunListActivity.class);
                                                    startActivity(intent);
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    // With no orders, the cleared flag stops the running ticker at
                                    // its next check.
                                    isCount = false;
                                    if (viewShadowLayoutChongdian != null) {
                                        viewShadowLayoutChongdian.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }
        // First poll at once, then every 60 000 ms until stopPullService.
        timer.schedule(timerTask, 0, 60000);
    }

    private void stopPullService() {
        if (timer != null) {
            // Only the poll is stopped here; a ticker already running keeps going until isCount is
            // cleared.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Splits seconds into two-digit hours, minutes and seconds: 3725 gives hour 01 with 125 left,
     * then minute 02 with 5 left, so '01:02:05'. Hours above 99 print with more digits. An input
     * of -5 leaves hour and minute at 00 and seconds at '-5', which the '-' check turns into
     * '00:00:0'.
     */
    private String caculateTime(long times) {
        StringBuffer s = new StringBuffer();
        String hour = "";    //时
        String minute = "";  //分
        String seconds = ""; //秒

        hour = String.format("%02d", times / 3600);
        times = times - (Long.valueOf(hour) * 3600);
        minute = String.format("%02d", times / 60);
        times = times - (Long.valueOf(minute) * 60);
        seconds = String.format("%02d", times);

        if (seconds.contains("-")) {
            //避免出现秒为负值的情况
            s.append(hour + ":");
            s.append(minute + ":");
            s.append("0");
        } else {
            s.append(hour + ":");
            s.append(minute + ":");
            s.append(seconds);
        }
        return s.toString();
    }


    /**
     * 获取用户可用的广告，显示在顶部
     */
    public void getHeadAds() {
        // Requests the user's usable ads on the io scheduler and handles the result on the main
        // thread. Only the first ad is loaded into linAd and kept for its click; an empty list
        // leaves linAd as it was.
        RetrofitFactory.INSTANCE.getAPI()
                .getUserUseableAdvert(UseUtils.getUseID(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<YouHuiAdShuanxunBean>>(getActivity(), false) {

                    @Override
                    protected void onSuccees(BaseEntity<List<YouHuiAdShuanxunBean>> listBaseEntity) {
                        if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                            mYouHuiAdShuanxunBean = listBaseEntity.getData().get(0);
                            Glide.with(getActivity()).load(mYouHuiAdShuanxunBean.getImage()).asBitmap().into(linAd);
                            linAd.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
