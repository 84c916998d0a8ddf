/*
 * Exercises the map, the station sheet, filters, city switching, search, the paged station list,
 * the legend, notices and navigation through AppDriver. Map loads, markers and lists update
 * asynchronously, so most steps poll with await, which waits up to 10 s and prints the screen on
 * failure. Markers are read from the AMap of the map view and matched to backend stations through
 * the ClusterOverlay cluster each marker carries. last returns the most recent request the backend
 * received on a path, so tests check the parameters the app sent. The preference reads confirm
 * what the app stored from the location fix and the filters.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import privebex.cn.electriccharge_privebex.bean.NearListBean;
import privebex.cn.electriccharge_privebex.ui.activty.MainActivity;
import privebex.cn.electriccharge_privebex.ui.activty.NearStationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.StakeGroupDetalActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PaymentOptionsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ScreenPowerStationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SeekActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SwitchCityActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterItem;
import privebex.cn.electriccharge_privebex.util.win_map.ClusterOverlay;
import standin.backend.MapArea;
import standin.backend.PromotionArea;
import standin.backend.Req;
import standin.backend.StationSearchArea;
import standin.backend.Stations;

/** The map and finding stations (J15–J23), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * The map's station request. Tests read its cityCode, parkingLock and orderBy through
     * last(MAP).
     */
    private static final String MAP = "/phone/cloud/stake/mapDisplay.p";
    @Rule
    public AppDriver app = new AppDriver();

    private void await(BooleanSupplier condition) {
        // waitFor returns false on timeout, and the assertion message is then a dump of the
        // current screen.
        assertTrue(app.screen(), app.waitFor(condition, 10_000));
    }

    private void tap(int id) {
        // Waits for the view to exist before clicking, because screens and dialogs appear after
        // asynchronous loads.
        await(() -> app.view(id) != null);
        app.click(id);
    }

    private void tap(String text) {
        await(() -> !app.find(text).isEmpty());
        app.click(text);
    }

    /** Taps the row of a ListView that shows this text. */
    private void tapRow(int listId, String text) {
        await(() -> !app.find(text).isEmpty());
        // Only rows currently laid out as children are searched. A row scrolled out of view ends
        // in the AssertionError below.
        ListView list = app.view(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                // performItemClick expects the adapter position, which is the first visible
                // position plus the child index. The child index is passed as the id.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " on " + app.screen());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. A non-TextView
     * leaf simply returns false, because the loop runs only for ViewGroups.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The station names the list's adapter holds, in order. */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter rather than the views, so rows off screen count too. Items that are
        // not NearListBean.DataBean are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof NearListBean.DataBean) {
                out.add(((NearListBean.DataBean) o).getGroupName());
            }
        }
        return out;
    }

    private AMap map() {
        TextureMapView v = app.view(R.id.map);
        // Fails with the screen dump instead of a NullPointerException when no map view is on the
        // top screen.
        assertTrue(app.screen(), v != null);
        return v.getMap();
    }

    private List<Marker> markers() {
        // Only markers on the visible map area are returned, so the counts below depend on the
        // camera's position and zoom.
        return map().getMapScreenMarkers();
    }

    /** The main screen as a guest, with the location permission granted, once the stations are on the map. */
    private void guestOnMap() {
        // Permissions are granted before firstStart so the first location fix is requested and the
        // stations load.
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.firstStart();
        await(() -> !markers().isEmpty());
    }

    /** The marker whose cluster holds the station. */
    private Marker markerAt(Stations.Station s) {
        for (Marker m : markers()) {
            // Each marker's object is its Cluster. A station can sit inside a multi-station
            // cluster, so every item is checked.
            for (ClusterItem item : ((ClusterOverlay.Cluster) m.getObject()).getClusterItems()) {
                if (item.getPile().getStakeGroupId().equals(s.id)) {
                    return m;
                }
            }
        }
        throw new AssertionError("no marker of " + s.name);
    }

    /** Taps the station's marker: its bottom sheet opens. */
    private void openSheet(String stationId) {
        map().clickMarker(markerAt(app.backend.stations.byId(stationId)));
        // The sheet counts as open once a dialog is shown and 导航 is on screen.
        await(() -> !app.dialogs().isEmpty() && app.texts().contains("导航"));
    }

    /** Scrolls the sheet to a row of its gun list, or back to its header (-1). */
    private void scrollSheet(int to) {
        RecyclerView guns = app.view(R.id.charging_station_quick_charge_recyclerview);
        await(() -> guns.getAdapter().getItemCount() > 3);
        // The adapter has two rows before the first gun, so gun row n sits at position n + 2. A
        // value of -1 scrolls to position 0.
        guns.scrollToPosition(to < 0 ? 0 : to + 2);
        app.settle();
    }

    private String pref(String key) {
        // String.valueOf lets stored numbers and strings be compared as text.
        return String.valueOf(SharedPreferencesUtils.getParam(app.app, key, ""));
    }

    @Test
    public void j15_theMapShowsTheStationsNearTheFirstFix() {
        guestOnMap();
        // At the camera the first fix chose, all five seeded stations show as separate markers.
        assertEquals(5, markers().size());
        assertEquals("22.543099", pref("lat"));
        assertEquals("114.057868", pref("long"));
        assertEquals("深圳", pref("currentcity"));
        assertEquals("440300", pref("cityCode"));
        assertTrue(app.texts().contains("深圳"));
        // far out the 3 Shenzhen stations make one cluster; a tap on it zooms in two levels
        map().moveCamera(CameraUpdateFactory.zoomTo(7));
        await(() -> markers().size() == 3);
        map().clickMarker(markerAt(app.backend.stations.byId("G1001")));
        await(() -> map().getCameraPosition().zoom == 9);
        // locate me: the located city's stations, the camera back on the fix
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9, 116.4), 12));
        tap(R.id.nav_list_bar_location_dingwei);
        await(() -> markers().size() == 3);
        assertEquals("440300", last(MAP).str("cityCode"));
        assertEquals(22.543099, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals(14, map().getCameraPosition().zoom, 0);
    }

    @Test
    public void j16_aStationsSummaryPricesFreeGunsAndLabels() {
        guestOnMap();
        openSheet("G1001");
        Stations.Station s = app.backend.stations.byId("G1001");
        StationSearchArea area = app.backend.area(StationSearchArea.class);
        List<String> t = app.texts();
        assertTrue(t.toString(), t.contains("科技园充电站") && t.contains(s.address));
        // The current price is shown with two decimals, next to the listed 2.00元/度 and the
        // discount label.
        assertTrue(t.contains(String.format("%.2f", area.priceNow(s))) && t.contains("2.00元/度") && t.contains("充电9折"));
        assertTrue(t.contains("对外开放") && t.contains("有空闲") && t.contains("免费停车"));
        assertTrue(t.contains("3") && t.contains("/4") && t.contains("2") && t.contains("/2"));
        assertEquals(View.GONE, app.<View>view(R.id.view_arcLayout_go_recharge).getVisibility());
        // the marker's info window: free fast and slow guns
        View window = app.top().findViewById(R.id.map);
        assertEquals("3", ((TextView) window.findViewById(R.id.my_collect_charging_station_quick_charge)).getText().toString());
        // fast guns, then the slow tab
        scrollSheet(1);
        assertTrue(app.texts().containsAll(Arrays.asList("1号枪", "快充60KW", "空闲", "2号枪", "充电中")));
        scrollSheet(-1);
        tap(R.id.charging_station_quick_charge_two);
        scrollSheet(0);
        await(() -> app.texts().contains("慢充7KW") && app.texts().contains("5号枪"));
        // Switching to the slow tab reloads the guns with stakeType 0.
        assertEquals("0", last("/phone/cloud/stake/searchStakebyGroup.p").str("stakeType"));
        // a guest's charge button leads to the login
        tap("立即充电");
        // A guest pressing 立即充电 is sent to the first login screen instead of payment.
        assertTrue(app.top() instanceof PrepareLoginActivity);
    }

    @Test
    public void j16_aUsersGunButtonOpensThePaymentOptions() {
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.startLoggedIn("13800000000");
        await(() -> !markers().isEmpty());
        openSheet("G1001");
        scrollSheet(0);
        tap("立即充电");
        Activity pay = app.top();
        assertTrue(pay instanceof PaymentOptionsActivity);
        Intent i = pay.getIntent();
        // For a logged-in user, the first fast gun of G1001 passes its group, pile, gun number,
        // type and power to the payment screen as string extras.
        assertEquals("G1001", i.getStringExtra("stakeGroupId"));
        assertEquals("G100101", i.getStringExtra("stakeid"));
        assertEquals("1", i.getStringExtra("gunNo"));
        assertEquals("1", i.getStringExtra("stakeType"));
        assertEquals("60", i.getStringExtra("stakepower"));
    }

    @Test
    public void j17_theFilterReloadsTheMapAndTheList() {
        guestOnMap();
        tap(R.id.nav_list_bar_location_shaxuan);
        assertTrue(app.top() instanceof ScreenPowerStationActivity);
        // The ground-lock filter is sent as parkingLock 1 and also saved in preferences. Only
        // G1002 then remains on the map.
        tap(R.id.sps_ground_lock_rl);
        tap(R.id.sps_confirm_btn);
        await(() -> markers().size() == 1);
        assertEquals("1", last(MAP).str("parkingLock"));
        assertEquals("1", pref("parkingLock"));
        // markerAt throws if G1002 has no marker, so this call is itself the assertion.
        markerAt(app.backend.stations.byId("G1002"));
        // the list: its filter tab
        tap(R.id.map_location_other_list);
        tap(R.id.nearstation_head_three);
        assertTrue(app.top() instanceof ScreenPowerStationActivity);
        tap(R.id.sps_full_time_opening_rl);
        tap(R.id.sps_confirm_btn);
        assertTrue(app.top() instanceof NearStationActivity);
        ListView list = app.view(R.id.loadmore_list);
        // On the list, the filter is applied through searchStakeGroup.p with isFullTimeOpen 1. The
        // two remaining stations must come back in this order.
        await(() -> "1".equals(last("/phone/cloud/stake/searchStakeGroup.p").str("isFullTimeOpen")));
        await(() -> names(list).equals(Arrays.asList("福田中心充电站", "科技园充电站")));
    }

    @Test
    public void j18_switchingCityMovesTheMapThere() {
        guestOnMap();
        tap(R.id.map_location_city_name);
        assertTrue(app.top() instanceof SwitchCityActivity);
        await(() -> app.texts().contains("广州市"));
        assertTrue(app.texts().contains("深圳市") && app.texts().contains("北京市") && app.texts().contains("深圳"));
        tap("广州市");
        await(() -> markers().size() == 1);
        assertEquals("440100", last(MAP).str("cityCode"));
        // Picking 广州市 requests city 440100 and moves the camera to that city's latitude, leaving
        // one marker.
        assertEquals(23.12911, map().getCameraPosition().target.latitude, 1e-6);
        assertTrue(app.texts().contains("广州"));
        markerAt(app.backend.stations.byId("G2001"));
    }

    @Test
    public void j19_searchingAStationByNameKeepsAHistory() {
        guestOnMap();
        tap(R.id.map_location_seek_city);
        assertTrue(app.top() instanceof SeekActivity && app.texts().contains("还没有搜索记录"));
        app.type(R.id.et_activity_seek_input, "福田");
        await(() -> app.texts().contains("福田中心充电站"));
        assertEquals("福田", last("/phone/cloud/stake/searchStake.p").str("groupName"));
        tapRow(R.id.lv_activity_seek, "福田中心充电站");
        await(() -> app.top() instanceof MainActivity);
        Stations.Station s = app.backend.stations.byId("G1002");
        assertEquals(s.lat, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals("440300", last(MAP).str("cityCode"));
        // Reads ActivityCollectorUtlis's static activity list by reflection. No destroyed activity
        // may still be held there after search returns to the map.
        List<Activity> collected = ReflectionHelpers.getStaticField(ActivityCollectorUtlis.class, "activities");
        assertFalse(collected.stream().anyMatch(Activity::isDestroyed));
        tap(R.id.map_location_seek_city);
        // Reopening search shows the station picked last instead of the empty-history text.
        assertTrue(app.texts().contains("福田中心充电站") && !app.texts().contains("还没有搜索记录"));
    }

    @Test
    public void j20_theListSortsByDistanceOrPriceAndPages() {
        ListView list = twelveStationsListed();
        assertEquals("福田中心充电站", names(list).get(0));
        assertEquals("科技园充电站", names(list).get(1));
        // the next page, then the end
        loadMore(list);
        await(() -> names(list).size() == 12);
        loadMore(list);
        await(() -> app.texts().contains("没有更多数据了"));
        assertEquals("3", last("/phone/cloud/stake/searchStakeGroup.p").str("pageNum"));
        // by price: the cheapest first
        tap(R.id.nearstation_head_two);
        // Sorting by price restarts from the first page of 10, with orderBy 2.
        await(() -> names(list).size() == 10 && "2".equals(last("/phone/cloud/stake/searchStakeGroup.p").str("orderBy")));
        // The backend's current prices of the Shenzhen stations are all below 99, so 99 works as
        // the starting upper bound.
        double cheapest = 99;
        for (Stations.Station s : app.backend.stations.inCity("440300")) {
            cheapest = Math.min(cheapest, app.backend.area(StationSearchArea.class).priceNow(s));
        }
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            prices.add(((NearListBean.DataBean) list.getAdapter().getItem(i)).getGroupChargePrice());
        }
        assertEquals(String.format("%.2f", cheapest), prices.get(0));
        List<String> sorted = new ArrayList<>(prices);
        Collections.sort(sorted);
        // Compares the text order of the formatted prices with the order the list shows.
        assertEquals(sorted, prices);
        // a row opens the station's detail; the toolbar's map icon goes back to the map in that order
        tap(R.id.layout_charge_detal);
        assertTrue(app.top() instanceof StakeGroupDetalActivity);
        assertEquals(names(list).get(0), app.top().getIntent().getStringExtra("groupName"));
        app.top().finish();
        tap(R.id.toolbar_right_iv);
        assertTrue(app.top() instanceof MainActivity);
        // The map opened from the list keeps the price sort, so the map request carries orderBy 2
        // as well.
        assertEquals("2", last(MAP).str("orderBy"));
    }

    /** Drags the list to its end and lets it stop there: it loads the next page (2 s later). */
    /** Nine more 南山 stations (twelve in 深圳), then the guest's station list with its first page of 10. */
    private ListView twelveStationsListed() {
        Stations stations = app.backend.stations;
        // Adds G191 to G199 in 440300 at latitudes 22.51 to 22.59 and longitude 113.90. With the
        // three seeded Shenzhen stations this makes twelve, and each has one 60 kW pile.
        for (int i = 1; i <= 9; i++) {
            stations.add("G19" + i, "南山第" + i + "充电站", "深圳市南山区", "440300", "深圳", 22.50 + i * 0.01, 113.90, 1 + i * 0.05).addPile("1号直流桩", true, 60, 1);
        }
        guestOnMap();
        tap(R.id.map_location_other_list);
        assertTrue(app.top() instanceof NearStationActivity);
        ListView list = app.view(R.id.loadmore_list);
        // Only the first page of 10 is loaded when the list opens.
        await(() -> names(list).size() == 10);
        return list;
    }

    private void loadMore(ListView list) {
        // Scrolls half a screen at a time, at most 100 times, until the last adapter item is
        // visible. waitFor(() -> false, 30) is a plain 30 ms pause between scrolls.
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
            app.waitFor(() -> false, 30);
        }
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        app.advance(2100);
    }

    @Test
    public void j21_noticesIconsAndTheTopAd() {
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.startLoggedIn("13800000000");
        // The first notice the backend serves must appear in the marquee as 通知： followed by its
        // contents.
        MapArea.Notice n = app.backend.area(MapArea.class).notices.get(0);
        await(() -> app.texts().contains("通知：" + n.contents));
        await(() -> app.<View>view(R.id.iv_activity_left_top).isShown() && app.<View>view(R.id.lin_ad).isShown());
        tap(R.id.tv_broadcast);
        await(() -> app.dialogs().size() > 0 && app.texts().contains("温馨提示：" + n.contents));
        // The left-top icon is the first ad active for slot icon0, given the last iconList.p
        // request, so its url must be what WebActivity receives.
        PromotionArea.Ad icon = app.backend.area(PromotionArea.class).active("icon0", last("/phone/sysapi/h5/iconList.p")).get(0);
        app.back();
        tap(R.id.iv_activity_left_top);
        assertTrue(app.top() instanceof WebActivity);
        assertEquals(icon.url, app.top().getIntent().getStringExtra("url"));
        app.back();
        tap(R.id.lin_ad);
        assertTrue(app.top() instanceof WebActivity);
        assertEquals("充电送积分", app.top().getIntent().getStringExtra("content"));
    }

    @Test
    public void j22_theMapLegend() {
        guestOnMap();
        tap(R.id.nav_list_bar_location_question);
        // The legend opens as exactly one dialog and closes with balance_close.
        assertEquals(1, app.dialogs().size());
        assertTrue(app.texts().contains("图例说明") && app.texts().contains("快充/慢充：空闲枪数/总枪数"));
        tap(R.id.balance_close);
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void j23_navigateInAmapOrBaiduMaps() {
        guestOnMap();
        openSheet("G1001");
        tap(R.id.my_collect_charging_station_go_gaode);
        // With neither map app installed, the chooser marks them 未安装 and tapping AMap only shows a
        // toast.
        assertTrue(app.texts().contains("未安装"));
        tap(R.id.liner_dialog_map_gaode);
        assertTrue(app.toasts().contains("您未安装高德地图，请先安装"));
        // Installs both packages in the shadow PackageManager so the next attempt sends the
        // intents.
        for (String pkg : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            shadowOf(app.app.getPackageManager()).installPackage(p);
        }
        // back closes the chooser and sheet. Advancing 1000 ms lets them finish before the sheet
        // is opened again.
        app.back();
        app.advance(1000);
        openSheet("G1001");
        tap(R.id.my_collect_charging_station_go_gaode);
        tap(R.id.liner_dialog_map_gaode);
        // app.outside holds the intents the app sent to other apps, with the newest last.
        Intent amap = app.outside.get(app.outside.size() - 1);
        assertEquals("com.autonavi.minimap", amap.getPackage());
        // The AMap URI carries G1001's coordinates with six decimals.
        assertTrue(amap.getDataString().contains("lat=22.540503&lon=113.953102"));
        tap(R.id.liner_dialog_map_baidu);
        assertTrue(app.outside.get(app.outside.size() - 1).getDataString().startsWith("baidumap://map/geocoder?location=22.54"));
    }

    @Test
    public void withoutTheLocationPermissionAStationIsNotOpened() {
        app.firstStart();
        await(() -> !markers().isEmpty());
        map().clickMarker(markerAt(app.backend.stations.byId("G1001")));
        // Without the location permission, a tap on a marker opens BridgeActivity to ask for it.
        await(() -> app.top().getClass().getSimpleName().equals("BridgeActivity"));
        // Answers request code 1 with -1, which is PackageManager.PERMISSION_DENIED. The app must
        // then only toast and never ask for the station detail.
        app.top().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        await(() -> app.toasts().contains("此项需要获取定位权限"));
        assertTrue(app.backend.calls("/phone/cloud/stake/stakeGroupDetail.p").isEmpty());
    }

    @Test
    public void withGpsOffTheMapAsksForItAndNoFixMeansNoList() {
        LocationManager lm = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Both providers are off and the location client is set to report error 12, so no fix
        // arrives.
        AMapLocationClient.setError(12, "缺少定位权限");
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.firstStart();
        assertTrue(app.texts().contains("地图功能需要您打开GPS！"));
        tap("确定");
        // Confirming the GPS dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.outside.get(app.outside.size() - 1).getAction());
        app.settle();
        assertTrue(markers().isEmpty() && app.backend.calls(MAP).isEmpty());
        // With no fix, no coordinates are stored and the map request is never sent. Opening the
        // list only shows a toast.
        assertEquals("", pref("lat"));
        tap(R.id.map_location_other_list);
        assertTrue(app.toasts().contains("您的app定位失败，请检查网络或者定位权限"));
        assertFalse(app.top() instanceof NearStationActivity);
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        guestOnMap();
        tap(R.id.map_location_seek_city);
        app.type(R.id.et_activity_seek_input, "不存在的电站");
        // A name with no match leaves the search screen open and shows the no-result toast.
        await(() -> app.toasts().contains("此城市暂无搜索的桩群名称"));
        assertTrue(app.top() instanceof SeekActivity);
    }

    @Test
    public void aCityWithNoStationShowsNone() {
        // Sets the fix to Shanghai with code 310101, which the app stores as the city code 310100.
        // No seeded station is in that city.
        AMapLocationClient.setFix(31.230416, 121.473701, "上海市", "310101");
        guestOnMap();
        assertEquals("310100", pref("cityCode"));
        tap(R.id.nav_list_bar_location_dingwei);
        await(() -> markers().isEmpty());
        assertEquals("310100", last(MAP).str("cityCode"));
        tap(R.id.map_location_other_list);
        await(() -> app.texts().contains("没有符合筛选条件的数据哦"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theFeeRulesOfAListedStationCarryOnlyItsOwnOffer() {
        guestOnMap();
        tap(R.id.map_location_other_list);
        assertTrue(app.top() instanceof NearStationActivity);
        ListView list = app.view(R.id.loadmore_list);
        // 科技园 has the offer PR1, 福田 none
        for (String[] row : new String[][]{{"福田中心充电站", "UUID=G1002"}, {"科技园充电站", "UUID=G1001"}}) {
            await(() -> !app.find("福田中心充电站").isEmpty() && !app.find("科技园充电站").isEmpty());
            View price = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), row[0])) {
                    price = list.getChildAt(i).findViewById(R.id.charging_price);
                }
            }
            app.click(price);
            String url = app.top().getIntent().getStringExtra("url");
            // promotionId=PR1 must be in the url for G1001 and absent for G1002.
            assertTrue(url, url.contains(row[1]) && url.contains("promotionId=PR1") == row[1].equals("UUID=G1001"));
            app.back();
        }
    }

    private Req last(String path) {
        List<Req> calls = app.backend.calls(path);
        // Throws if the app never sent a request on this path.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void aStationOpenedAfterTheNextPageReturnsToTheListWithoutRepeats() {
        ListView list = twelveStationsListed();
        loadMore(list);
        await(() -> names(list).size() == 12);
        tap(R.id.layout_charge_detal);
        assertTrue(app.top() instanceof StakeGroupDetalActivity);
        // Counts the list requests made so far, so the wait below can tell when returning from the
        // detail has reloaded the list.
        int asked = app.backend.calls("/phone/cloud/stake/searchStakeGroup.p").size();
        app.top().finish();
        await(() -> app.top() instanceof NearStationActivity && app.backend.calls("/phone/cloud/stake/searchStakeGroup.p").size() > asked);
        app.settle();
        // The reload starts again from page 1, and the name set being as large as the list proves
        // no station is listed twice.
        assertEquals("1", last("/phone/cloud/stake/searchStakeGroup.p").str("pageNum"));
        assertEquals(new java.util.HashSet<>(names(list)).size(), names(list).size());
    }
}
