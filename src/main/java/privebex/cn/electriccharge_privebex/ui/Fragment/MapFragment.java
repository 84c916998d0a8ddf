/*
 * Shows charging piles on an AMap map inside a Fragment and keeps an order banner up to date. init
 * configures the map and registers the fragment as its location source, so AMap calls activate,
 * which starts the location client. On the first successful fix, onLocationChanged caches the
 * coordinates and city, then getAllPiles loads every pile into a ClusterOverlay. That overlay
 * draws markers through getDrawAble and sends taps to onClick(Marker, List). Tapping one pile
 * fetches its group detail and hands it to the host activity through
 * OnFragmentInteractionListener. While the fragment is resumed, a Timer polls the order endpoint
 * every minute and drives a per-second counter on a private HandlerThread, which the shared
 * volatile isCount flag stops.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MapOrderBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.StakeGroup;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.Pile;
import privebex.cn.electriccharge_privebex.ui.activty.CurrentOrderActivity;
import privebex.cn.electriccharge_privebex.ui.activty.LoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ManualLocationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.NearStakesActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PileSubscribingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SeekActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.HintPopupWindow;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.LocationUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterClickListener;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterItem;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterOverlay;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterRender;
import privebex.cn.electriccharge_privebex.util.win_map.MakerIconUtils;

public class MapFragment extends Fragment implements LocationSource, View.OnClickListener
        , AMapLocationListener, ClusterRender, ClusterClickListener {

    /**
     * Endpoint that returns every pile shown on the map; posted to by getAllPiles.
     */
    public static final String urlPoly = "https://app.charge-platform.example:9001/phone/cloud/stake/mapDisplay.p";
    /**
     * Endpoint that returns the detail of one pile group; posted to by choiceMarker when a
     * single-pile marker is tapped.
     */
    public static final String urlGroupDetail =
            "https://app.charge-platform.example:9001/phone/cloud/stake/stakeGroupDetail.p";
    /**
     * Message codes for the main-thread handler built in startPullService: SUBSCRIBEE and CHARGING
     * carry minutes in arg1 and seconds in arg2, and GONE hides the order banner.
     */
    private static final int SUBSCRIBEE = 0;
    private static final int CHARGING = 1;
    private static final int GONE = 2;
    /**
     * Endpoint polled once a minute by the TimerTask in startPullService to fetch the user's
     * current orders.
     */
    public static final String urlGetOrder =
            "https://app.charge-platform.example:9001/phone/cloud/stake/mapOrder.p";
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Local key-value cache holding "lat", "long" and "currentcity"; init reads the position from
     * it and onLocationChanged writes it.
     */
    private ACache aCache;
    /**
     * Map view whose lifecycle methods are forwarded from this fragment's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy.
     */
    private TextureMapView mapView;
    private TextView tvPosition;

    /**
     * Callback handed over by AMap in activate; it is cleared in deactivate, and onLocationChanged
     * ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Created once in init from mapView; it stays non-null afterwards, which keeps init from
     * configuring the map twice.
     */
    private AMap aMap;
    /**
     * Most recent successful fix, used by the locate button and by choiceMarker for the request
     * coordinates; it stays null until the first fix with error code 0.
     */
    private AMapLocation mAmapLocation;
    /**
     * The pop view, kept only as the anchor for the marker-explanation popup.
     */
    TextView linearLayout;

    /**
     * Passed as a Serializable extra to NearStakesActivity by the list button.
     */
    private List<StakeGroup> list = new ArrayList<>();

    private OnFragmentInteractionListener mFragmentListener;
    RelativeLayout rlOrder;
    TextView tvOrder;
    /**
     * Becomes true after the first successful fix, so the caching, the pile load and the city-code
     * upload in onLocationChanged happen once per fragment instance.
     */
    private boolean isLocation = false;
    /**
     * Background thread whose looper runs the countdown runnables, so their one-second sleeps
     * never block the UI thread.
     */
    private HandlerThread mHandlerThread;
    /**
     * Static handler on mHandlerThread's looper; it is replaced every time onCreateView builds a
     * new thread.
     */
    static Handler mHandler;
    static Runnable runnable;
    RelativeLayout rlOrder1;
    TextView tvOrder1;
    /**
     * Timer and task that poll orders; both are set to null in stopPullService so that the next
     * startPullService builds fresh ones.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view, starts the counter thread, creates the map view and wires the widgets
        // before returning the layout.
        View view = inflater.inflate(R.layout.fragment_near, container, false);
        aCache = ACache.get(getActivity());
        AMapUtil.initGPS(getActivity());
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // When a thread from an earlier view is still around, stop its counter loop and quit it
        // before replacing it, so that only one counter thread is alive.
        if (mHandlerThread != null) {
            isCount = false;
            mHandlerThread.quit();
        }
        mHandlerThread = new HandlerThread("order");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        //在Fragment中的实现
        mapView.onCreate(savedInstanceState);
        // findView must run before init, because the location callbacks that init enables write to
        // tvPosition.
        findView(view);
        init();
        return view;
    }

    private void getAllPiles() {
        // The body is an empty string when nobody is logged in, and holds only the userId
        // otherwise.
        String json = "";
        if (new User(getActivity()).getCurrentUser() != null) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userId", new User(getActivity()).getCurrentUser().getUUID());
            json = jsonObj.toJSONString();
        }
        HttpGetInfomation.sendVolleyJson(getActivity(), json, urlPoly, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject js) throws Exception {
                if (StatusCode.SUCCESS_CODE.endsWith(js.getString("resultCode"))) {
                    ElectricObject el = new ElectricObject(js);
                    mPileList = el.getPiles();
                    // A new overlay replaces any earlier one, using a cluster radius of
                    // clusterRadius dp converted to pixels; for example, 30 dp at density 3 gives
                    // 90 px.
                    mClusterOverlay = new ClusterOverlay(aMap, mPileList, dp2px(getActivity(), clusterRadius), getActivity());
                    mClusterOverlay.setClusterRenderer(MapFragment.this);
                    mClusterOverlay.setOnClusterClickListener(MapFragment.this);
                } else {
                    // A failed result code shows the server's msg text; network errors are ignored
                    // in onError.
                    ToastUtils.show(getActivity(), js.getString("msg"));
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity has to implement OnFragmentInteractionListener, because choiceMarker
        // hands it the selected stake group.
        super.onAttach(activity);
        try {
            mFragmentListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The failure is rethrown with a message that names the activity which lacks the
            // interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * 初始化地图，并移动到缓存的上次定位位置
     */
    private void init() {
        // Configures the map only on the first call, starting at zoom 14 and re-centring on the
        // cached fix when there is one.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            mUiSettings = aMap.getUiSettings();
            // A missing "long" entry or an unparsable number throws a RuntimeException, which is
            // caught so that the map still gets set up at its default position.
            try {
                if (aCache.getAsString("lat") != null) {
                    Log.i("latitude", aCache.getAsString("lat"));
                    double latitude = Double.parseDouble(aCache.getAsString("lat"));
                    double longitude = Double.parseDouble(aCache.getAsString("long"));
                    LatLng point = new LatLng(latitude, longitude);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            setUpMap();
        }
    }

    /**
     * Extracts the city name from an address. For "广东省深圳市" the text between 省 (index 2) and 市
     * (index 5) gives substring(3, 5) = "深圳". For "深圳市" the text before 市 gives "深圳". An empty
     * input, or one without 市, keeps "全国".
     */
    private String getSeekCity(String seekAddress) {
        String cityName = "全国";
        if (!StringUtils.isEmpty(seekAddress)) {
            if (seekAddress.contains("省") && seekAddress.contains("市")) {
                cityName = seekAddress.substring(seekAddress.indexOf("省") + 1, seekAddress.indexOf("市"));
            } else if (seekAddress.contains("市")) {
                cityName = seekAddress.substring(0, seekAddress.indexOf("市"));
            }
        }
        return cityName;
    }

    /**
     * 设置各个点击事件
     *
     * @param view
     */
    private void findView(View view) {
        // Looks up the widgets the fragment updates later and routes the search, list, locate,
        // position and marker-explanation clicks to onClick.
        linearLayout = (TextView) view.findViewById(R.id.linearLayout_pop);
        tvPosition = (TextView) view.findViewById(R.id.tv_fragment_near_positon);
        TextView tvSearch = (TextView)view.findViewById(R.id.tv_fragment_locate_search);
        tvSearch.setOnClickListener(this);
        rlOrder1 = (RelativeLayout) view.findViewById(R.id.rl_fragment_map_order_1);
        tvOrder1 = (TextView) view.findViewById(R.id.tv_fragment_map_order_1);
        ImageView imLocate = (ImageView) view.findViewById(R.id.iv_local_near_local);
        rlOrder = (RelativeLayout) view.findViewById(R.id.rl_fragment_map_order);
        tvOrder = (TextView) view.findViewById(R.id.tv_fragment_map_order);
        ImageView ivList = (ImageView) view.findViewById(R.id.iv_fragment_locate_list);
        LinearLayout linPosition = (LinearLayout) view.findViewById(R.id.lin_fragment_near_positon);
        ImageView ivMarkerExplain = (ImageView)view.findViewById(R.id.iv_fragment_near_marker_explain);
        ivList.setOnClickListener(this);
        imLocate.setOnClickListener(this);
        linPosition.setOnClickListener(this);
        ivMarkerExplain.setOnClickListener(this);

    }

    /**
     * 定位
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this once it has the location source and the location layer is enabled; the
        // client is created only if none exists, is set to high-accuracy mode, and reports to
        // onLocationChanged.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and clears it, so that a later activate builds a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts order polling on every resume; onPause cancels it, so polling runs only while the
        // fragment is visible.
        startPullService();
        mapView.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // stopPullService cancels and nulls the timer. A cancelled java.util.Timer cannot be
        // scheduled again, so startPullService has to build a new one.
        stopPullService();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Setting isCount to false ends any running counter loop before its thread's looper is
        // quit.
        isCount = false;
        mHandlerThread.quit();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 设置地图控件和定位样式
     */
    private void setUpMap() {
        // Enables the scale bar and all gestures, hides the zoom buttons, registers this fragment
        // as the location source, and shows the location layer with a custom icon and transparent
        // accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        mUiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationRotateAngle(180);
        mUiSettings.setAllGesturesEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));//设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。

    }

    @Override
    public void onClick(View v) {
        // The locate button re-centres on the last good fix at zoom 14 and refreshes the city
        // label; it does nothing before the first successful fix.
        switch (v.getId()) {
            case R.id.iv_local_near_local:
                if (mAmapLocation != null
                        && mAmapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(mAmapLocation);// 显示系统小蓝点
                    LatLng latLng = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(latLng, 14));
                    if (mAmapLocation.getCity() != null) {
                        tvPosition.setText(getSeekCity(mAmapLocation.getCity()));
                    }
                }
                break;
            case R.id.lin_fragment_near_positon:
                // The manual-location and search screens both use request code 101;
                // onActivityResult acts on a result code of 101 and does not check the request
                // code.
                Intent intent = new Intent(getActivity(), ManualLocationActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_fragment_locate_search:
                //进入搜索页面
                Intent intentSeek = new Intent(getActivity(),SeekActivity.class);
                startActivityForResult(intentSeek,101);
                break;
            case R.id.iv_fragment_locate_list:
                // The nearby list requires a logged-in user, and otherwise opens the login screen.
                // When the user is logged in, the list opens if a position is cached or GPS is on;
                // if neither holds, a toast is shown and the GPS settings are opened.
                if (new User(getActivity()).getCurrentUser() != null) {
                    if (!StringUtils
                            .isEmpty(ACache.get(getActivity()).getAsString("long")) &&
                            !StringUtils.isEmpty(ACache.get(getActivity()).getAsString("lat"))) {
                        Intent intentList = new Intent(getActivity(), NearStakesActivity.class);
                        intentList.putExtra("listinfo", (Serializable) list);
                        startActivity(intentList);
                    } else {
                        if (LocationUtils.isGpsEnabled()) {
                            Intent intentList = new Intent(getActivity(), NearStakesActivity.class);
                            intentList.putExtra("listinfo", (Serializable) list);
                            startActivity(intentList);
                        } else {
                            ToastUtils.show(getActivity(), "附近列表需要请先打开定位服务");
                            LocationUtils.openGpsSettings();
                        }
                    }

                } else {
                    Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_fragment_near_marker_explain:
                // Shows the marker legend popup anchored on the pop view.
                HintPopupWindow hintPopupWindow = new HintPopupWindow(getActivity());
                hintPopupWindow.showPopupWindow(linearLayout);
                break;
            default:
                break;
        }
    }

    /**
     * 接收页面活动传回的内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Moves the camera to the returned coordinates at zoom 16, falling back to the default
        // coordinates when an extra is missing. The city label is left unchanged when the returned
        // city equals the text "null".
        if (resultCode == 101) {
            LatLng lt = new LatLng(data.getDoubleExtra("lat", 22.543099), data.getDoubleExtra("long", 114.057868));
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(lt, 16));
            if (!"null".equals(data.getStringExtra("city"))) {
                tvPosition.setText(data.getStringExtra("city"));
            }
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are kept and forwarded to the blue dot; failed fixes are
        // just logged with their code and message.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mAmapLocation = aMapLocation;
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // The first good fix caches latitude, longitude and city, loads the piles, sets
                // the label and uploads the city; later fixes only update mAmapLocation and the
                // dot.
                if (!isLocation) {
                    ACache.get(getActivity()).put("lat", "" + aMapLocation.getLatitude());
                    ACache.get(getActivity()).put("long", "" + aMapLocation.getLongitude());
                    isLocation = true;
                    aCache.put("currentcity", getSeekCity(mAmapLocation.getCity()));
                    getAllPiles();
                    tvPosition.setText(getSeekCity(mAmapLocation.getCity()));
                    AMapUtil.sentCityCode(getActivity(), mAmapLocation.getCity());
                }

            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Overlay built in getAllPiles that clusters mPileList markers and calls back into this
     * fragment for icons and clicks.
     */
    private ClusterOverlay mClusterOverlay;
    private List<ClusterItem> mPileList = new ArrayList<>();
    /**
     * Cluster radius in dp, converted with dp2px before it is passed to ClusterOverlay.
     */
    private int clusterRadius = 30;

    /**
     * 聚合点图标回调，如果聚合点的数目大于1的话
     * 则填充的drawable为多个图标聚合在一起的图标
     *
     * @param clusterNum
     * @param clusterItems
     * @return
     */
    @Override
    public Drawable getDrawAble(int clusterNum, List<ClusterItem> clusterItems) {
        // Picks a marker icon from the pile type and status, following the existing comments. A
        // single pile of type "0" gets the offline icon when its status is "0" and the online icon
        // otherwise. Any other type gets the third-party icon, and a cluster of several piles gets
        // the combined icon.
        Drawable bitmapDrawable;
        MakerIconUtils makerIconUtils = new MakerIconUtils(getActivity());
        if (clusterNum == 1) {
            Pile pile = clusterItems.get(0).getPile();
            if (pile.getType().equals("0")) {
                if ("0".equals(pile.getStatus())) {
                    //离线桩
                    bitmapDrawable = makerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_DISABLE, "0");
                } else {
                    //在线桩
                    bitmapDrawable = makerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_ENABLE, "0");
                }

            } else {
                //三方桩
                bitmapDrawable = makerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_THREE_PARTY, "0");
            }
        } else {
            //多个点的聚合点。
            bitmapDrawable = makerIconUtils.getBitMapAsIcon(MakerIconUtils.MakerType.STAKE_POLY, "0");
        }

        return bitmapDrawable;
    }

    @Override
    public void onMarkersAdded(HashMap<String, Marker> markerHashMap) {

    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Tapping one pile loads its group detail. Tapping a cluster zooms in by two levels around
        // the marker, for example from zoom 12 to 14, so the cluster splits.
        if (clusterItems.size() == 1) {
            Pile pile = clusterItems.get(0).getPile();
            choiceMarker(marker, pile);
        } else {
            //点击的是一个聚合点
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom + 2));
        }
    }

    /**
     * 选择marker
     *
     * @param marker
     * @param pile
     */
    private void choiceMarker(Marker marker, Pile pile) {
        // Asks the server for the tapped pile's group. mAmapLocation must already hold a fix,
        // because its coordinates go into the request.
        AMapUtil.jumpPoint(marker, aMap);
        JSONObject json = new JSONObject();
        json.put("type", pile.getType());
        json.put("userId", UserManager.getUserId(getActivity()));
        json.put("calLongtitude", mAmapLocation.getLongitude());
        json.put("calLatitude", mAmapLocation.getLatitude());
        json.put("stakeGroupId", pile.getStakeGroupId());
        json.put("version", "1");
        HttpGetInfomation.sendVolleyJson(getActivity(), json.toString()
                , urlGroupDetail, new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject js) throws Exception {
                        if (StatusCode.SUCCESS_CODE.equals(js.getString("resultCode"))) {
                            // The group is parsed from the "data" string of the response and
                            // passed to the host activity; a non-success code or a network error
                            // changes nothing.
                            ElectricObject el = new ElectricObject(js.getString("data"));
                            mFragmentListener.onFragmentInteraction(el.getStakeGroup()
                            );
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }


    /**
     * Implemented by the host activity; choiceMarker calls onFragmentInteraction with the selected
     * StakeGroup.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object object);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 30 dp at density
        // 2.75 gives 82.5 + 0.5 = 83.0, which becomes 83 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void startPullService() {
        // The handler belongs to the thread that calls onResume, so the counter thread hands text
        // updates over to it. Seconds are padded to two digits; for example, arg1 2 and arg2 5 are
        // shown as 2 and "05".
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUBSCRIBEE:
                        String miao = "" + msg.arg2;
                        if (msg.arg2 < 10) {
                            miao = "0" + miao;
                        }
                        // The isAdded check guards getString, which needs an attached activity,
                        // because messages can still arrive after the fragment is detached.
                        if (isAdded()) {
                            tvOrder.setText(getString(R.string.subscring, "" + msg.arg1, miao));
                        }
                        break;
                    case CHARGING:
                        String miao1 = "" + msg.arg2;
                        if (msg.arg2 < 10) {
                            miao1 = "0" + miao1;
                        }
                        if (isAdded()) {
                            tvOrder.setText(getString(R.string.charging, "" + msg.arg1, miao1));
                        }
                        break;
                    case GONE:
                        // Sent when a subscription countdown reaches zero; it hides only the first
                        // banner.
                        rlOrder.setVisibility(View.GONE);
                        break;
                }

            }
        };
        // The task body runs on the Timer's own thread and polls only while a user is logged in.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 线程运行内容
                    if (UserManager.isLogin(getActivity())) {
                        JSONObject json = new JSONObject();
                        json.put("userId", UserManager.getUserId(getActivity()));
                        json.put("userType", new User(getActivity()).getCurrentUser().getUserType());
                        HttpGetInfomation.sendVolleyJson(getActivity(), json.toString(), urlGetOrder, new HttpGetInfomation.VolleyJsonCallback() {
                            @Override
                            public void onSuccess(JSONObject js) throws Exception {
                                if (StatusCode.SUCCESS_CODE.equals(js.getString("resultCode"))) {
                                    Gson gson = new Gson();
                                    MapOrderBean mapOrderBean = gson.fromJson(js.toString(), MapOrderBean.class);
                                    // An empty or missing order list stops the counter loop and
                                    // hides both banners.
                                    if (mapOrderBean.getData().getOrderList() == null || mapOrderBean.getData().getOrderList().size() == 0) {
                                        isCount = false;
                                        rlOrder.setVisibility(View.GONE);
                                        rlOrder1.setVisibility(View.GONE);
                                    } else {
                                        // For user type "0" each order starts a counter, but each
                                        // one clears the queue and replaces the one before it, so
                                        // the last listed order is the one that keeps counting.
                                        if ("0".equals(new User(getActivity()).getCurrentUser().getUserType())) {
                                            for (int i = 0; i < mapOrderBean.getData().getOrderList().size(); i++) {
                                                isCount = true;
                                                MapOrderBean.DataBean.OrderListBean orderListBean = mapOrderBean.getData().getOrderList().get(i);
                                                // A one-element array lets the lambdas change the
                                                // count. The count is treated as seconds: the
                                                // display shows count / 60 minutes and count % 60
                                                // seconds.
                                                final int[] count = {Integer.parseInt(orderListBean.getLongTime())};
                                                if ("0".equals(orderListBean.getOrderType())) {
                                                    // Subscription orders count down. For longTime "3",
                                                    // the count is first lowered to 2, so the ticks show
                                                    // 0:02 and then 0:01. The count then reaches 0,
                                                    // which stops the loop and sends GONE.
                                                    count[0]--;
                                                    rlOrder.setVisibility(View.VISIBLE);
                                                    rlOrder.setBackgroundResource(R.drawable.shape_corg_yellow);
                                                    runnable = () -> {
                                                        isCount = true;
                                                        while (isCount) {
                                                            Message msg = new Message();
                                                            msg.arg1 = count[0] / 60;
                                                            msg.arg2 = count[0] % 60;
                                                            msg.what = SUBSCRIBEE;
                                                            handler.sendMessage(msg);
                                                            count[0]--;
                                                            if (count[0] <= 0) {
                                                                isCount = false;
                                                                handler.sendEmptyMessage(GONE);
                                                            }
                                                            try {
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    };
                                                    // Clearing isCount makes a loop already running on
                                                    // the thread exit after its current sleep. Removing
                                                    // the queued callbacks drops any runnable not yet
                                                    // started, so the new runnable runs next and sets
                                                    // isCount back to true.
                                                    isCount = false;
                                                    mHandler.removeCallbacksAndMessages(null);
                                                    mHandler.post(runnable);
                                                    rlOrder.setOnClickListener(v -> {
                                                        Intent intent = new Intent(getActivity(), PileSubscribingActivity.class);
                                                        startActivity(intent);
                                                    });
                                                } else {
                                                    // Charging orders count up from one second past
                                                    // longTime and keep running until isCount is cleared
                                                    // by a new poll, an empty list, onDestroy or a new
                                                    // view.
                                                    count[0]++;
                                                    rlOrder.setVisibility(View.VISIBLE);
                                                    rlOrder.setBackgroundResource(R.drawable.shape_corg_cicle);
                                                    runnable = () -> {
                                                        isCount = true;
                                                        while (isCount) {
                                                            Message msg = new Message();
                                                            msg.arg1 = count[0] / 60;
                                                            msg.arg2 = count[0] % 60;
                                                            msg.what = CHARGING;
                                                            handler.sendMessage(msg);
                                                            count[0]++;
                                                            try {
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    };
                                                    isCount = false;
                                                    mHandler.removeCallbacksAndMessages(null);
                                                    mHandler.post(runnable);
                                                    rlOrder.setOnClickListener(v -> {
                                                        Intent intent = new Intent(getActivity(), CurrentOrderActivity.class);
                                                        startActivity(intent);
                                                    });

                                                }

                                            }
                                        } else {
                                            // For other user types, no timers are started. Orders
                                            // are counted by type: type "0" adds to the first
                                            // banner's total and every other type adds to the
                                            // second.
                                            int subscrobeSum = 0;
                                            int chargingSum = 0;
                                            for (int i = 0; i < mapOrderBean.getData().getOrderList().size(); i++) {
                                                if (String.valueOf(0).equals(mapOrderBean.getData().getOrderList().get(i).getOrderType())) {
                                                    subscrobeSum++;
                                                } else {
                                                    chargingSum++;
                                                }
                                            }
                                            if (subscrobeSum > 0) {
                                                rlOrder.setVisibility(View.VISIBLE);
                                                rlOrder.setBackgroundResource(R.drawable.shape_corg_yellow);
                                                tvOrder.setText(getString(R.string.total_order_subscribe, "" + subscrobeSum));
                                                rlOrder.setOnClickListener(v -> {
                                                    Intent intent = new Intent(getActivity(), PileSubscribingActivity.class);
                                                    startActivity(intent);
                                                });
                                            } else {
                                                rlOrder.setVisibility(View.GONE);
                                            }
                                            if (chargingSum > 0) {
                                                rlOrder1.setVisibility(View.VISIBLE);
                                                rlOrder1.setBackgroundResource(R.drawable.shape_corg_cicle);
                                                tvOrder1.setText(getString(R.string.total_order_charge, "" + chargingSum));
                                                rlOrder1.setOnClickListener((View v) -> {
                                                    Intent intent = new Intent(getActivity(), CurrentOrderActivity.class);
                                                    startActivity(intent);
                                                });
                                            } else {
                                                rlOrder1.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        // Runs the poll at once and then every 60000 ms, which is one minute.
        timer.schedule(timerTask, 0, 60000);
    }

    private void stopPullService() {
        // Cancels the schedule and drops both objects, because neither a cancelled Timer nor a
        // cancelled TimerTask can be scheduled again.
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;
    }

    /**
     * Written from the main thread and read by the counter loop on mHandlerThread; being volatile
     * makes a write of false visible, so the loop stops within one sleep.
     */
    volatile boolean isCount = false;
}
