/*
 * Robolectric tests that drive the app's station screens through AppDriver and check shown texts,
 * toasts, started intents and what app.backend recorded. Most tests enter through detail(), which
 * opens the station detail directly, or through myFavourites(), which logs in and walks Mine → 收藏.
 * Both first put the same fixed longitude and latitude into ACache, so the distances they show can
 * be predicted. settle() is called after each tap that sends a request and advances the driver
 * clock until the app's OkHttp dispatcher is idle, so the assertions that follow see the reply.
 * The small helpers find views by text or id and fail with the current screen's text in the
 * message.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.tencent.tauth.Tencent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import privebex.cn.electriccharge_privebex.adapter.MyCollectionListAdapter;
import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ImageGalleryActivity;
import privebex.cn.electriccharge_privebex.ui.activty.StakeGroupDetalActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import standin.backend.PromotionArea;
import standin.backend.StationDetailArea;
import standin.backend.StationSearchArea;
import standin.backend.Stations;
import standin.backend.User;

/** Jobs J24–J34: a station's detail, guns, reviews, favourites, share, hotline, 7-day counts, fault report, fee rules, offers. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    private static final String PHONE = "13800000009";

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppDriver
     * from this initialiser.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void j24_stationDetailFromMyFavourites() {
        // The user has one favourite, and tapping its row opens the detail screen with the station
        // name as the groupName extra.
        myFavourites("G1001");
        app.click("科技园充电站");
        settle();
        assertEquals("科技园充电站", started(StakeGroupDetalActivity.class).getStringExtra("groupName"));
        Stations.Station s = app.backend.stations.byId("G1001");
        StationSearchArea search = app.backend.area(StationSearchArea.class);
        // The expected distance uses the 22.54/113.95 position the helpers cached and one decimal
        // place, so 1.234 km would be expected as "1.2km".
        String distance = String.format("%.1fkm", s.distanceKm(22.54, 113.95));
        for (String t : Arrays.asList("科技园充电站", s.address, distance, "对外开放", "免费停车", "有空闲", String.format("%.2f", search.priceNow(s)),
                "原价：" + String.format("%.2f", s.originalPrice) + "元/度", "充电9折", "30", "2张")) {
            assertTrue(t + " on " + app.screen(), shows(t));
        }
        // The maintenance notice is checked only after 1.1 s of driver time has passed, not on
        // first render.
        app.advance(1100);
        assertTrue(app.screen(), shows("通知：科技园充电站3号交流桩维护至本周五"));
        // The car-list control opens a screen that lists 秦EV, and back returns to the detail
        // screen for the photo check.
        app.click(R.id.stark_group_detal_head_car_list);
        assertTrue(app.screen(), shows("秦EV"));
        app.back();
        app.click(R.id.nearstation_jifei_tupian_iv);
        // The gallery receives the station's photo list as its images extra, and its counter
        // starts at 1 of 2 photos.
        assertEquals(s.photos, started(ImageGalleryActivity.class).getStringArrayListExtra("images"));
        assertTrue(app.screen(), shows("1/2"));
    }

    @Test
    public void j25_gunsFastAndSlowThenCharge() {
        app.logIn(PHONE);
        detail("G1001");
        // Guns 1 to 4 are the fast guns listed first, and gun 5 must not appear until the second
        // tab is chosen.
        for (String t : Arrays.asList("1号枪", "2号枪", "3号枪", "4号枪", "快充60KW", "充电中")) {
            assertTrue(t + " on " + app.screen(), shows(t));
        }
        assertFalse(shows("5号枪"));
        // The second tab switches the list to the slow guns, which are 5 and 6 at 7 kW, and
        // removes gun 1.
        app.click(R.id.charging_station_quick_charge_two);
        settle();
        assertTrue(app.screen(), shows("5号枪") && shows("6号枪") && shows("慢充7KW") && !shows("1号枪"));
        app.click(R.id.charging_station_quick_charge_ll_one);
        // A busy gun's button only toasts the status text for stake status 2 and opens nothing.
        app.click(gunButton("充电中"));
        assertEquals(StatusCode.getStringByStakeStatus(2), lastToast());
        // A free gun's button opens PaymentOptionsActivity with the station, stake, gun number and
        // stake type as string extras.
        app.click(gunButton("立即充电"));
        Intent pay = started(privebex.cn.electriccharge_privebex.ui.activty.PaymentOptionsActivity.class);
        assertEquals("G1001", pay.getStringExtra("stakeGroupId"));
        assertEquals("G100101", pay.getStringExtra("stakeid"));
        assertEquals("1", pay.getStringExtra("gunNo"));
        assertEquals("1", pay.getStringExtra("stakeType"));
    }

    @Test
    public void j26_reviews() {
        app.logIn(PHONE);
        detail("G1001");
        app.click("评论");
        settle();
        for (String t : Arrays.asList("张先生", "李女士", "充电很快，车位也多", "夜间充电便宜，就是入口不好找", "客服回复：感谢您的支持，欢迎再来", "平均分4.5")) {
            assertTrue(t + " on " + app.screen(), shows(t));
        }
        // a review without a reply shows no reply line
        assertFalse(app.screen(), shows("客服回复："));
    }

    @Test
    public void j26_leavingJustAfterReachingTheBottomOfTheReviews() {
        app.logIn(PHONE);
        detail("G1001");
        app.click("评论");
        settle();
        NestedScrollView scroll = app.view(R.id.nestedScrollView);
        // Content height minus viewport height is the furthest scroll offset, and the check that
        // follows proves the reviews were taller than the view, so the bottom was really reached.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(scroll.getScrollY() > 0);
        app.back();
        // the next page is asked for 550 ms after the bottom is reached, by when the reviews are gone
        app.advance(1000);
        assertFalse(app.top() instanceof StakeGroupDetalActivity);
    }

    @Test
    public void j27_addAndRemoveFavourite() {
        User u = app.logIn(PHONE);
        detail("G1002");
        app.click(R.id.toolbar_iv_collection);
        settle();
        assertEquals("收藏成功", lastToast());
        assertTrue(app.backend.area(StationSearchArea.class).favourites.get(u.id).contains("G1002"));
        // All screens are closed and the detail is reopened, so the second tap works from a
        // favourite state loaded from the backend.
        app.closeAll();
        detail("G1002");
        app.click(R.id.toolbar_iv_collection);
        settle();
        assertEquals("取消收藏成功", lastToast());
        assertFalse(app.backend.area(StationSearchArea.class).favourites.get(u.id).contains("G1002"));
    }

    @Test
    public void j28_myFavouritesEditSelectAllRemove() {
        User u = myFavourites("G1001", "G1002", "G2001");
        // The favourites were added as G1001, G1002, G2001 and are listed in reverse order, so
        // G2001 (天河) comes first and G1001 (科技园) comes last.
        assertEquals(Arrays.asList("天河体育中心充电站", "福田中心充电站", "科技园充电站"), favouriteRows());
        app.click("编辑");
        app.click("全选");
        assertTrue(app.screen(), shows("取消全选"));
        // Select all followed by deselect all leaves nothing ticked, so only the row ticked next
        // is removed.
        app.click("取消全选");
        tick("福田中心充电站");
        app.click(R.id.message_delect);
        settle();
        assertEquals("取消收藏成功", lastToast());
        // The backend keeps the remaining ids in the order they were added.
        assertEquals(Arrays.asList("G1001", "G2001"), new ArrayList<>(app.backend.area(StationDetailArea.class).favourites(u)));
        assertEquals(Arrays.asList("天河体育中心充电站", "科技园充电站"), favouriteRows());
        // The 编辑 label shows again after the removal.
        assertTrue(app.screen(), shows("编辑"));
    }

    @Test
    public void j29_shareStation() throws Exception {
        User u = app.logIn(PHONE);
        detail("G1001");
        app.click(R.id.toolbar_iv_fankuui);
        app.click(R.id.group_more_data_dialog_fenxiang);
        // The share is logged to the backend as soon as 分享 is tapped, before a target is picked,
        // so this waits up to 5 s for the call.
        assertTrue(app.waitFor(() -> !app.backend.calls("/phone/cloud/promotionLog/share.p").isEmpty(), 5000));
        assertEquals(u.id, app.backend.calls("/phone/cloud/promotionLog/share.p").get(0).str("userid"));
        // The share targets sit in a PopupWindow, which is reached through the Robolectric shadow
        // of the application.
        PopupWindow pop = shadowOf(app.app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.dialog_test_car_qq).performClick();
        settle();
        // Picking QQ closes the popup and hands the parameters to the Tencent SDK, which the test
        // reads back.
        assertFalse(pop.isShowing());
        assertEquals("qq", Tencent.lastShareTarget());
        String url = Tencent.lastShareParams().getString("targetUrl");
        // The share link is built from the server address, with the station id as UUID and type=0.
        assertEquals(NetworkPort.INSTANCE.getIp() + "/win-app/html/share.html?UUID=G1001&type=0", url);
        assertEquals("科技园充电站", Tencent.lastShareParams().getString("title"));
        // get() fetches the shared page, which must contain the station's street address.
        assertTrue(get(url).contains("深圳市南山区科技园科苑路15号"));
        // the share's picture: the server's logo
        assertTrue(get(Tencent.lastShareParams().getString("imageUrl")).startsWith("\u0089PNG"));
    }

    @Test
    public void j30_callCustomerService() {
        detail("G1001");
        app.click(R.id.toolbar_iv_fankuui);
        app.click(R.id.group_more_data_dialog_kehu);
        // Without CALL_PHONE granted, the hotline entry only toasts a hint and no call intent is
        // sent.
        assertEquals("请在设置里拨打电话权限", lastToast());
        shadowOf(app.app).grantPermissions(Manifest.permission.CALL_PHONE);
        app.click(R.id.toolbar_iv_fankuui);
        app.click(R.id.group_more_data_dialog_kehu);
        // app.outside collects intents that leave the app, and the newest one must be the call to
        // the hotline.
        Intent call = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void j31_chargesOfTheLast7Days() {
        detail("G1001");
        app.click(R.id.stark_group_detal_head_chongdain_detal);
        // The chart screen is reached from the detail header and waits up to 5 s for today's count
        // text.
        assertEquals("ChargingFrequencyActivity", top());
        assertTrue(app.screen(), app.waitFor(() -> shows("今日充电3次"), 5000));
        LineChart chart = app.view(R.id.lc_activity_charging_frequency);
        List<Integer> counts = new ArrayList<>();
        // The Y values of the first data set are read back as whole counts, in chart order.
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            counts.add((int) chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY());
        }
        // The chart runs oldest day first, so today's 3 is the last value.
        assertEquals(Arrays.asList(4, 6, 3, 5, 7, 2, 3), counts);
        ListView days = app.view(R.id.lv_activity_charging_frequency_detail);
        assertEquals(7, days.getAdapter().getCount());
        // its rows, today first: the day and its count
        for (int i = 0; i < 7; i++) {
            View row = days.getAdapter().getView(i, null, days);
            assertEquals(app.backend.clock.format(app.backend.clock.now() - i * 24 * 3600_000L, "MM-dd"),
                    ((TextView) row.findViewById(R.id.tv_item_left)).getText().toString());
            // Row i is i days before today, so its count is counts[6 - i]: row 0 shows counts[6] =
            // 3, which is today's count.
            assertEquals(counts.get(6 - i) + "次", ((TextView) row.findViewById(R.id.tv_item_right)).getText().toString());
        }
    }

    @Test
    public void j32_reportAFaultWithPhoto() throws Exception {
        User u = app.logIn(PHONE);
        // An 8×8 PNG is written to the public Pictures folder first, so the app's photo picker has
        // a file to list.
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pics, "fault.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fault("G1001");
        app.click(R.id.feedback_dianzhan_list);
        settle();
        assertTrue(app.screen(), shows("1号直流桩") && shows("4号交流桩"));
        // Choosing the second DC stake and confirming puts its name on the form.
        app.click("2号直流桩");
        app.click(R.id.faultfeedback_dialog_queding);
        assertTrue(app.screen(), shows("2号直流桩"));
        pickType("充电桩故障");
        app.type(R.id.feedback_et_input_mioashu, "插枪后无法启动");
        app.click(R.id.iv_add_photo);
        // The picker's ListView is the first child of the first child of the top screen's content
        // root, and the row to tap is found by the file's absolute path in its ArrayAdapter.
        ListView photos = (ListView) ((ViewGroup) ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int at = ((ArrayAdapter<String>) photos.getAdapter()).getPosition(new File(pics, "fault.png").getAbsolutePath());
        photos.performItemClick(photos.getChildAt(at), at, at);
        app.click("完成");
        app.click("提交");
        settle();
        assertEquals("谢谢您的反馈", lastToast());
        StationDetailArea.FaultReport f = app.backend.area(StationDetailArea.class).faults.get(0);
        // The stored report carries the user, station, stake, text and the category id string and
        // name the backend recorded for the chosen type.
        assertEquals(Arrays.asList(u.id, "G1001", "G100102", "2号直流桩", "插枪后无法启动", "103002006003", "充电桩故障"),
                Arrays.asList(f.userId, f.stationId, f.stakeId, f.stakeName, f.remark, f.categoryIds, f.categories));
        // The uploaded photo is served under the server's feedBackPic path, and fetching it
        // returns PNG bytes.
        assertTrue(f.pics, f.pics.startsWith(NetworkPort.INSTANCE.getIp() + "/attach/feedBackPic/"));
        assertTrue(get(f.pics).startsWith("\u0089PNG"));
        // After a successful submit the form closes and the detail screen is on top again.
        assertEquals("StakeGroupDetalActivity", top());
    }

    @Test
    public void j33_feeRulesWithTheChosenDiscount() throws Exception {
        User u = app.logIn(PHONE);
        detail("G1001");
        Stations.Station s = app.backend.stations.byId("G1001");
        // The expected price stage is the one covering the backend clock's current minute of the
        // day.
        Stations.Stage stage = s.stageAt(app.backend.clock.minuteOfDay(app.backend.clock.now()));
        app.click(R.id.rel_nearstation_shiduan_jifei);
        Intent i = started(AdvertisingActivity.class);
        assertEquals("计费详情", i.getStringExtra("content"));
        String url = i.getStringExtra("url");
        // The fee page URL carries the current and original prices to two decimals, the stage
        // range, PR1 as both the chosen and the applied promotion, and discountType 0.
        assertEquals(NetworkPort.INSTANCE.getIp() + "/win-app/html/feeRuleAction.html?UUID=G1001&USERID=" + u.id
                + "&groupChargePrice=" + String.format("%.2f", app.backend.area(StationSearchArea.class).priceNow(s))
                + "&originalGroupChargePrice=" + String.format("%.2f", s.originalPrice) + "&PromotionChouseId=PR1&groupChargePriceStage="
                + stage.from + "-" + stage.to + "&promotionId=PR1&discountType=0&CODE=code", url);
        // The fetched fee page must show the stage price to two decimals.
        assertTrue(get(url).contains(String.format("%.2f", stage.price())));
    }

    @Test
    public void j34_chooseAnOfferKeptForTheCharge() {
        app.logIn(PHONE);
        // A second promotion for G1001 is added before opening, so the banner counts 2 offers.
        app.backend.area(StationSearchArea.class).promotions.add(
                new StationSearchArea.Promotion("PR9", "G1001", "夜间8折", "0", 8, "22:00", "08:00"));
        detail("G1001");
        assertTrue(app.screen(), shows("有2个可参与的优惠活动"));
        app.click(R.id.rel_nearstation_youhui_huodong);
        settle();
        assertTrue(app.screen(), shows("充电9折") && shows("夜间8折"));
        app.click("夜间8折");
        app.click(R.id.btn_confirm);
        // Confirming stores the chosen promotion id and its discount type in SharedPreferences.
        assertEquals("PR9", SharedPreferencesUtils.getParam(app.app, StatusCode.promotionChouseId, ""));
        assertEquals("0", SharedPreferencesUtils.getParam(app.app, StatusCode.chooseDiscountType, ""));
        assertTrue(app.screen(), shows("夜间8折"));
    }

    @Test
    public void loginGates_sendAGuestToLogin() {
        detail("G1001");
        app.click(R.id.toolbar_iv_collection);
        leaveLogin();
        app.click(R.id.toolbar_iv_fankuui);
        app.click(R.id.group_more_data_dialog_fenxiang);
        // As a guest, no share call reaches the backend.
        assertTrue(app.backend.calls("/phone/cloud/promotionLog/share.p").isEmpty());
        leaveLogin();
        app.click(R.id.rel_nearstation_youhui_huodong);
        // The offers control only toasts for a guest and opens no login screen, so leaveLogin is
        // not called after it.
        assertEquals("登录查看更多优惠活动", lastToast());
        app.click(gunButton("立即充电"));
        leaveLogin();
        app.click("评论");
        assertEquals("PrepareLoginActivity", top());
        // After the review gate, only the login screen is left in the driver's activity list, so
        // the detail screen is no longer open.
        assertEquals(1, app.activities().size());
    }

    @Test
    public void faultReport_needsATypeAndAText() {
        app.logIn(PHONE);
        fault("G1002");
        app.type(R.id.feedback_et_input_mioashu, "车位被燃油车占用");
        app.click("提交");
        assertEquals("请选择故障类型", lastToast());
        // A missing type is caught before any request is sent.
        assertTrue(app.backend.calls("/phone/sysapi/user/feedbackTrouble.p").isEmpty());
        pickType("车位被占用");
        app.type(R.id.feedback_et_input_mioashu, "");
        app.click("提交");
        settle();
        // The empty description is refused, the form stays open and no report is stored.
        assertEquals("请描述故障情况", lastToast());
        assertEquals("FaultFeedbackActivity", top());
        assertTrue(app.backend.area(StationDetailArea.class).faults.isEmpty());
    }

    @Test
    public void favourites_removingTheLastShowsTheEmptyList() {
        User u = myFavourites("G1003");
        app.click("编辑");
        tick("宝安机场充电站");
        app.click(R.id.message_delect);
        settle();
        assertTrue(app.backend.area(StationDetailArea.class).favourites(u).isEmpty());
        // Removing the only favourite shows the empty-list text and hides 编辑.
        assertTrue(app.screen(), shows("还没有收藏\n快点去收藏吧") && !shows("编辑"));
    }

    /** The station detail as the map, lists and favourites open it, at a cached position. */
    private Activity detail(String id) {
        // The cached position is stored as strings, longitude under "long" and latitude under
        // "lat".
        ACache.get(app.app).put("long", "113.950000");
        ACache.get(app.app).put("lat", "22.540000");
        Stations.Station s = app.backend.stations.byId(id);
        // The extras match the ones the favourites list sends, as the favourites test shows.
        app.open(new Intent(app.app, StakeGroupDetalActivity.class).putExtra("groupUuid", id).putExtra("groupName", s.name));
        settle();
        return app.top();
    }

    /** Settles until the app's own HTTP client has no call left (a cold first call can outlast the driver's quiet wait). */
    private void settle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int rounds = 0;
        do {
            // Each round advances 20 ms of driver time, and the loop runs at least once even when
            // nothing is pending.
            app.advance(20);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0 && ++rounds < 500);
    }

    private String top() {
        return app.top().getClass().getSimpleName();
    }

    private String lastToast() {
        List<String> t = app.toasts();
        // With no toast this returns "", so assertEquals fails on a comparison and not on an index
        // error.
        return t.isEmpty() ? "" : t.get(t.size() - 1);
    }

    private boolean shows(String text) {
        // The text must equal a shown text exactly; a substring does not count.
        return app.texts().contains(text);
    }

    /** A user with these favourites (added first to last) opens Mine → 收藏 (with a cached position). */
    private User myFavourites(String... ids) {
        // Popup ads are removed before login, so the steps below run without one.
        app.backend.area(PromotionArea.class).ads.removeIf(a -> a.kind.equals("popup"));
        User u = app.logIn(PHONE);
        // The ids go to the backend in the given order, and the list shows them last-added first.
        app.backend.area(StationDetailArea.class).favourites(u).addAll(Arrays.asList(ids));
        ACache.get(app.app).put("long", "113.950000");
        ACache.get(app.app).put("lat", "22.540000");
        app.click(app.app.getString(R.string.str_mine));
        settle();
        app.click(R.id.tv_mine_collection);
        settle();
        assertEquals("MyCollectionActivity", top());
        return u;
    }

    /** The station names of the favourites list, top first. */
    private List<String> favouriteRows() {
        List<String> out = new ArrayList<>();
        // The rows come from the adapter's data, not from views, so rows scrolled off screen are
        // included.
        for (CollectionBean.DataBean d : ((MyCollectionListAdapter) ((RecyclerView) app.view(R.id.message_recyclerview)).getAdapter()).getCollectionList()) {
            out.add(d.getGroupName());
        }
        return out;
    }

    /** Taps a favourite's row (its tick box, in edit mode), scrolled into view. */
    private void tick(String name) {
        RecyclerView list = app.view(R.id.message_recyclerview);
        int at = favouriteRows().indexOf(name);
        // RecyclerView's findViewByPosition gives null for a row that is not laid out, so the list
        // is scrolled and settled before the tap.
        list.scrollToPosition(at);
        settle();
        app.click(list.getLayoutManager().findViewByPosition(at));
    }

    /** Leaves the login screen a gate opened, back to the screen under it. */
    private void leaveLogin() {
        assertEquals("PrepareLoginActivity", top());
        // Finishing the login screen and settling returns to the screen that opened it.
        app.top().finish();
        app.settle();
    }

    /** The first gun row's button showing this text. */
    private View gunButton(String text) {
        // app.find can also return labels with the same text, so only views with the gun button's
        // id count, and the first one found is used.
        for (View v : app.find(text)) {
            if (v.getId() == R.id.recharge_list_item_gun_go_recharge) {
                return v;
            }
        }
        // The error message includes the screen text, which shows which gun labels were there.
        throw new AssertionError("no gun button " + text + " on " + app.screen());
    }

    private Intent started(Class<?> c) {
        Intent i = app.top().getIntent();
        // This checks the class of the intent that started the top screen, so it fails if an
        // unexpected screen opened.
        assertEquals(app.screen(), c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The fault form as the detail's "more" dialog opens it. */
    private void fault(String id) {
        detail(id);
        app.click(R.id.toolbar_iv_fankuui);
        app.click(R.id.group_more_data_dialog_jiucuo);
        assertEquals("FaultFeedbackActivity", top());
        // The form must name the station it was opened from.
        assertTrue(shows(app.backend.stations.byId(id).name));
    }

    /** Taps a fault type in its grid. */
    private void pickType(String type) {
        GridView grid = app.view(R.id.feedback_gridview_guzhang);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid item equal to the type is clicked; if none matches, nothing is clicked and
            // a later assertion fails.
            if (type.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        settle();
    }

    private static String get(String url) throws Exception {
        // The \A delimiter makes the whole body one token, and ISO-8859-1 maps each byte to one
        // char, so binary data survives; an empty body gives "".
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, "ISO-8859-1").useDelimiter("\\A")) {
            String raw = sc.hasNext() ? sc.next() : "";
            // A body that starts with the PNG signature is returned as raw bytes, and anything
            // else is decoded again as UTF-8 so Chinese page text compares correctly.
            return raw.startsWith("\u0089PNG") ? raw : new String(raw.getBytes("ISO-8859-1"), "UTF-8");
        }
    }
}
