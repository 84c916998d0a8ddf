/*
 * Runs the charging screens end to end under Robolectric against the in-process backend held by
 * the driver rule. Each test seeds a logged-in user with driver(), reaches a screen by intent or
 * through the scanner, taps views, then checks both what is on screen and what the backend
 * recorded: requests, session state, gun status and balances. Time runs on two clocks that are
 * moved separately: app.backend.clock drives charging sessions, app.advance drives the app's
 * looper and timers, so moving only one leaves the screen unchanged. Helpers such as charged()
 * create sessions in ChargingArea directly, so a test can begin at any point of a charge.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import privebex.cn.electriccharge_privebex.adapter.PaymentAccountDragAdatpter;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.*;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import standin.backend.ChargingArea;
import standin.backend.PromotionArea;
import standin.backend.Req;
import standin.backend.Stations;
import standin.backend.User;

/** Jobs J35–J46 (charging, from the scan to the bill) and the rules they rest on, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargingJobsTest {
    /**
     * Every test reaches the app and the backend only through this driver: app.app is the
     * application context and app.backend holds users, stations, sessions and the recorded calls.
     */
    @Rule
    public AppDriver app = new AppDriver();

    // ---- set-up ----

    /** A driver with this balance, logged in as the login screen leaves it (the prefs), camera and storage allowed. */
    private User driver(double balance) {
        // The suffix is the number of users already registered, padded to four digits, so with two
        // users the number is 13800130002 and a second driver in one test gets a different number.
        User u = app.backend.users.register("1380013" + String.format("%04d", app.backend.users.all().size()));
        // Set straight on the backend record; tests use 0, 0.5 and -10 to reach the recharge,
        // low-balance and arrears paths.
        u.balance = balance;
        // The login issues the token that the preferences below hand to the app.
        app.backend.users.login(u, "test");
        // Flat key/value pairs, key at each even index and value after it, so the app starts past
        // the agreement and guide with this user's session and payment choice.
        Object[] prefs = {StatusCode.IS_SHOWUSERAGREEMENT, true, StatusCode.isFirstUse, false, StatusCode.islogin, true,
                StatusCode.token, u.token, StatusCode.useId, u.id, StatusCode.useType, u.userType,
                StatusCode.payType, u.payType, StatusCode.payAmount, u.payAmount};
        // Steps by two; an odd-length array would fail on the last key.
        for (int i = 0; i < prefs.length; i += 2) {
            SharedPreferencesUtils.setParam(app.app, (String) prefs[i], prefs[i + 1]);
        }
        // Granted up front so the scanner and the photo picker open without a permission prompt.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return u;
    }

    /** The map, then its scan button (the camera permission answers after a moment). */
    private void openScanner() {
        // a new process: no tap remembered by the double-tap guard
        ReflectionHelpers.setStaticField(ButtonClicUtils.class, "lastClickTime", -500L);
        app.open(new Intent(app.app, MainActivity.class));
        app.click(R.id.view_arcLayout_go_recharge);
        // Polls up to 20 times 300 ms, six seconds of app time, for the scanner to come on top.
        for (int i = 0; i < 20 && !(app.top() instanceof SweepCodeChargeActivity); i++) {
            app.advance(300);
        }
        // The screen dump is the failure message, so a failing test shows what was on top instead.
        assertTrue(app.screen(), app.top() instanceof SweepCodeChargeActivity);
    }

    /**
     * Hands the text to the CaptureFragment in fl_my_container as a decoded scan; the scanner must
     * be on top, or the cast or lookup fails.
     */
    private void scan(String text) {
        ((CaptureFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).deliverScan(text);
        // Settling and then 100 ms let the pile lookup answer and the next screen start.
        app.settle();
        app.advance(100);
    }

    private ChargingArea charging() {
        return app.backend.area(ChargingArea.class);
    }

    private Stations.Gun gun(String station, int index) {
        // The index counts from zero: index 0 is the gun the app shows as 1号枪, as j38 checks.
        return app.backend.stations.byId(station).guns().get(index);
    }

    /** A charge of the user started on the gun, plugged in and charging for that many minutes. */
    private ChargingArea.Session charged(User u, Stations.Gun g, int minutes) {
        ChargingArea.Session s = charging().begin(u, g, null, "", "");
        // Only the backend clock moves: plugDelay brings the gun to charging and the minutes add
        // charge time, e.g. 30 minutes adds 1,800,000 ms; update() then brings the session up to
        // that clock.
        app.backend.clock.advance(charging().plugDelay + minutes * 60_000L);
        charging().update(s);
        return s;
    }

    private void openCharging(ChargingArea.Session s) {
        // The title is fixed to the station of G1001, which is where the tests using this helper
        // charge.
        app.open(new Intent(app.app, PileChargingActivity.class).putExtra("chargeid", s.id).putExtra("chargeName", "科技园充电站"));
    }

    /** The main screen, then 科技园充电站's detail over it. */
    private void openTechParkDetail() {
        // The main screen goes first so the detail has a screen under it to go back to.
        app.open(new Intent(app.app, MainActivity.class));
        app.open(new Intent(app.app, StakeGroupDetalActivity.class).putExtra("groupUuid", "G1001").putExtra("groupName", "科技园充电站"));
        // The 100 ms let the detail load its piles and guns.
        app.advance(100);
    }

    private boolean shows(String text) {
        return app.texts().contains(text);
    }

    private boolean toasted(String text) {
        return app.toasts().contains(text);
    }

    private Req last(String path) {
        // Null when the path was never called; callers read fields straight away, so a missing
        // call fails there.
        List<Req> calls = app.backend.calls(path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private void waitFor(Class<?> screen, long millis) {
        // Polls for up to millis of app time, then settles so the new screen has drawn before the
        // asserts.
        assertTrue(app.screen(), app.waitFor(() -> screen.isInstance(app.top()), millis));
        app.settle();
    }

    /** ChargeActivity (a scanned pile) to PaymentOptions, then the commit: the checks, the offer, the start. */
    private void commitFromScan(String code, String button) {
        // Shared by the tests that start from a scanned gun; button is the text of
        // ChargeActivity's action, e.g. 立即充电 or 开启地锁, and the commit leaves the app in whatever
        // the checks lead to.
        openScanner();
        scan(code);
        app.click(button);
        assertTrue(app.screen(), app.top() instanceof PaymentOptionsActivity);
        app.click(R.id.tv_commit);
    }

    // ---- the jobs ----

    @Test
    public void j35_scanPickOrTypeAPileCodeThenAGun() throws Exception {
        driver(100);
        openScanner();
        // An eight-character code opens one gun, shown with its station, number, state and current
        // type.
        scan("G1001011");
        assertTrue(app.screen(), app.top() instanceof ChargeActivity && shows("科技园充电站") && shows("1号枪") && shows("空  闲") && shows("直流"));
        app.back();

        app.click(R.id.sweep_input_code_iv);
        // A code one character shorter opens a pile, and the screen lists its guns 3号枪 and 4号枪.
        app.type(R.id.bt_sweep_ziji_input_code_et, "G100102");
        app.click(R.id.bt_sweep_ziji_input_code_queding);
        app.advance(100);
        assertTrue(app.screen(), app.top() instanceof ChargeActivity && shows("3号枪") && shows("4号枪"));
        app.back();

        // Draws a QR code for G1002011 pixel by pixel, black where the matrix is set and white
        // elsewhere, so the app decodes it from a picked photo rather than from the camera.
        BitMatrix qr = new QRCodeWriter().encode("G1002011", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // Saved under the public Pictures folder, which the photo picker lists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pile.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.click(R.id.ll_sweep_chouse_image);
        // A second of app time lets the picker list the photos; the first row is taken to be
        // pile.png.
        app.advance(1000);
        ListView photos = findList(app.top().getWindow().getDecorView());
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        app.click("完成");
        app.advance(100);
        // G1002's gun has a parking lock, so the action reads 开启地锁 instead of 立即充电.
        assertTrue(app.screen(), app.top() instanceof ChargeActivity && shows("福田中心充电站") && shows("开启地锁"));

        app.back();
        scan("G1001011");
        // The scanner is still under ChargeActivity after back, so the usual path to the payment
        // screen is checked last.
        app.click("立即充电");
        assertTrue(app.screen(), app.top() instanceof PaymentOptionsActivity && shows("科技园充电站1号枪") && shows("快充"));
    }

    /**
     * Depth first in child order, returning the first ListView found, or null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void j36_startFromAGunOnTheStationDetail() {
        User u = driver(100);
        openTechParkDetail();
        app.click("立即充电");
        // A user with balance and no prepaid choice pays from the personal account.
        assertTrue(app.screen(), app.top() instanceof PaymentOptionsActivity && shows("使用个人账户开始充电"));
        app.click(R.id.tv_commit);
        assertTrue(app.screen(), app.top() instanceof WaitChargeActivity);
        ChargingArea.Session s = charging().running(u.id).get(0);
        assertEquals("G1001", s.gun.pile.station.id);
        // The gun is set to 4 on commit; j41 shows it becomes 2 once plugged in.
        assertEquals(4, s.gun.status);
    }

    @Test
    public void j37_chooseHowToPay() {
        User u = driver(100);
        openScanner();
        scan("G1001011");
        app.click("立即充电");
        app.click(R.id.ll_payment_account);
        assertTrue(app.screen(), app.top() instanceof PaymentAccountActivity && shows("账户余额：100.0元"));
        // Choosing prepaid and making it the first choice sets payType to 1 on the backend, with a
        // default prepay of 20.
        app.click(R.id.cvPrepaid);
        app.click("设为优先使用");
        assertTrue(app.screen(), app.top() instanceof PaymentOptionsActivity && shows("预付费") && shows("预付 20 元 启动充电"));
        assertEquals("1", u.payType);

        app.click(R.id.ll_payment_amount);
        assertTrue(app.screen(), app.top() instanceof RechargePrepaidActivity);
        GridView amounts = app.view(R.id.gr_activtiy_recharge_chose);
        // Position 3 of the amount grid is the 50, as the check below shows.
        amounts.performItemClick(amounts.getChildAt(3), 3, 3);
        // Sending the rest to the personal account sets payType 2 and payAmount 50.
        app.click(R.id.tvPersonalAccount);
        app.click(R.id.toolbar_return_iv);
        assertTrue(app.screen(), shows("预付 50 元 启动充电") && shows("充电结束后剩余金额将充值到个人账户"));
        assertEquals("2", u.payType);
        assertEquals("50", u.payAmount);

        app.click(R.id.ll_payment_account);
        app.click(R.id.toolbar_right_tv);
        app.advance(100);
        assertTrue(app.screen(), app.top() instanceof PaymentAccountDragActivity && app.texts().indexOf("预付费") < app.texts().indexOf("个人账户"));
        RecyclerView list = app.view(R.id.recyclerView);
        ((PaymentAccountDragAdatpter) list.getAdapter()).onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        app.click(R.id.toolbar_return_iv);
        assertTrue(app.screen(), app.top() instanceof PaymentAccountActivity);
        assertEquals("0", u.payType);
    }

    @Test
    public void j38_startTheChargeWithItsChecks() {
        User u = driver(100);
        commitFromScan("G1001011", "立即充电");
        Req start = last("/phone/cloud/charge/startCharge.p");
        assertEquals("G100101", start.str("stakeId"));
        // The offer step attaches promotion PR1 to the start request, and the session keeps it.
        assertEquals("PR1", start.str("promotionId"));
        assertTrue(app.screen(), app.top() instanceof WaitChargeActivity && shows("请将1号枪插入车辆"));
        ChargingArea.Session s = charging().running(u.id).get(0);
        assertEquals("PR1", s.promotionId);
        assertEquals(4, gun("G1001", 0).status);
    }

    @Test
    public void j38_parkingLockOpensBeforeTheCharge() {
        driver(100);
        Stations.Gun g = gun("G1002", 0);
        commitFromScan(g.qrCode, "开启地锁");
        assertTrue(app.screen(), shows("该车位设有地锁，请确认车辆已到达车位后再开启地锁"));
        app.click("确定");
        // The lock is opened with one request and reads 2 until the backend moves on.
        assertTrue(app.backend.calls("/phone/cloud/charge/openLock.p").size() == 1 && "2".equals(g.lockStatus));
        // Both clocks move: three seconds for the backend to finish opening, two seconds for the
        // app to poll and toast.
        app.backend.clock.advance(3000);
        app.advance(2000);
        assertTrue(app.toasts().toString(), toasted("地锁已打开"));
        assertEquals("1", g.lockStatus);
        // Opening the lock does not start a charge.
        assertEquals(0, app.backend.calls("/phone/cloud/charge/startCharge.p").size());
    }

    @Test
    public void j39_payAPrepaidAmountAndStart() {
        User u = driver(0);
        u.payType = "1";
        SharedPreferencesUtils.setParam(app.app, StatusCode.payType, "1");
        commitFromScan("G1001011", "立即充电");
        assertTrue(app.screen(), app.top() instanceof RechargePrepaidPayActivity && shows("￥ 20 元") && shows("立即支付并启动充电"));
        app.click(R.id.lin_activity_recharge_alipay);
        app.advance(600);
        app.click(R.id.tvActivityRehargePay);
        // Without a queued answer the Alipay payment fails, no charge starts and the balance stays
        // 0.
        assertTrue(app.toasts().toString(), app.waitFor(() -> toasted("充值失败"), 5000) && app.top() instanceof RechargePrepaidPayActivity);
        assertTrue(charging().running(u.id).isEmpty());
        assertEquals(0, u.balance, 0.001);

        // Queues 9000 as the answer so the next payment succeeds.
        PayTask.answerNextPayment("9000");
        app.advance(600);
        app.click(R.id.tvActivityRehargePay);
        assertTrue(app.toasts().toString(), app.waitFor(() -> toasted("恭喜你，充值成功"), 5000));
        waitFor(WaitChargeActivity.class, 3000);
        ChargingArea.Session s = charging().running(u.id).get(0);
        // The paid prepay's trade number goes out as bundleId, and the session's limit is the 20
        // paid; the balance stays 0.
        assertEquals(last("/phone/cloud/charge/startCharge.p").str("bundleId"), s.prepaid.tradeno);
        assertTrue(s.prepaid.paid() && s.limit == 20);
        assertEquals(0, u.balance, 0.001);
    }

    @Test
    public void j40_payOutstandingArrears() {
        User u = driver(-10);
        u.payType = "1";
        SharedPreferencesUtils.setParam(app.app, StatusCode.payType, "1");
        commitFromScan("G1001011", "立即充电");
        // A negative balance blocks the start with this message, quoting the balance.
        assertTrue(app.screen(), shows("您的账户余额为-10.0元,请先支付欠额,支付成功后可继续使用充电服务"));
        app.click("去支付");
        assertTrue(app.screen(), app.top() instanceof RechargePrepaidPayActivity && shows("支付欠款"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // WeChat is installed both in the package manager and in the SDK flag, so the app offers
        // and uses it.
        shadowOf(app.app.getPackageManager()).installPackage(wechat);
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.answerNextPay(0);
        app.click(R.id.lin_activity_recharge_wetchat);
        app.advance(600);
        app.click(R.id.tvActivityRehargePay);
        assertTrue(app.screen(), shows("恭喜你，充值成功"));
        // Up to five seconds of app time for the app to return to the payment screen after the
        // success.
        for (int i = 0; i < 10 && !(app.top() instanceof PaymentOptionsActivity); i++) {
            app.advance(500);
        }
        assertTrue(app.screen(), app.top() instanceof PaymentOptionsActivity);
        // Paying the arrears of 10 brings the balance from -10 to exactly 0, and the order is
        // placed with payType 0.
        assertEquals(0, u.balance, 0.001);
        assertEquals("0", last("/phone/appapi/recharge/getReChargeOrder.p").str("payType"));
        app.click(R.id.tv_commit);
        // With payType 1 and a zero balance, committing now asks for the prepay.
        assertTrue(app.screen(), app.top() instanceof RechargePrepaidPayActivity && shows("立即支付并启动充电"));
    }

    @Test
    public void j41_waitForTheGunToBePluggedIn() {
        User u = driver(100);
        ChargingArea.Session s = charging().begin(u, gun("G1001", 0), null, "", "");
        app.open(new Intent(app.app, WaitChargeActivity.class).putExtra("chargeid", s.id).putExtra("gunName", "1"));
        assertTrue(app.screen(), shows("请将1号枪插入车辆") && "4".equals(s.gunstatus()));
        // Only the backend clock moves; the wait screen polls and switches once it sees the gun
        // plugged in.
        app.backend.clock.advance(charging().plugDelay);
        waitFor(PileChargingActivity.class, 12_000);
        assertEquals("charging", s.state);
        assertEquals(2, s.gun.status);
    }

    @Test
    public void j42_watchTheProgressUntilThePileFinishes() {
        User u = driver(100);
        ChargingArea.Session s = charged(u, gun("G1001", 0), 30);
        openCharging(s);
        // A second update after opening keeps the session matching what the screen fetched.
        charging().update(s);
        assertTrue(app.screen(), shows(String.format("%.2f", s.fee())) && shows(String.format("%.2f", s.kWh)) && shows("400.0") && shows("120.0")
                && shows("预估费用(元)") && shows("充电中"));
        // The ring's text is the state of charge with a percent sign, read by reflection.
        assertEquals(s.soc() + "%", ReflectionHelpers.getField(app.view(R.id.donut_progress), "text"));
        com.github.mikephil.charting.charts.LineChart chart = app.view(R.id.lc_activity_pile_charging_chat);
        // Data set 1 of the chart has one entry per power sample of the session.
        assertEquals(s.powers.size(), chart.getData().getDataSetByIndex(1).getEntryCount());

        // Three hours on the backend clock let the pile reach 100% and finish by itself.
        app.backend.clock.advance(3 * 3600_000L);
        waitFor(PileChargeDetailActivity.class, 35_000);
        assertEquals("finished", s.state);
        assertEquals(100, s.soc());
        // The app acknowledges the end exactly once, and the paid amount comes off the balance of
        // 100.
        assertTrue(s.acknowledged && app.backend.calls("/phone/appapi/charge/callbackCharge.p").size() == 1);
        assertEquals(1, s.gun.status);
        assertEquals(100 - s.paid, u.balance, 0.001);
    }

    @Test
    public void j43_stopChargingWithACoupon() {
        User u = driver(100);
        PromotionArea promo = app.backend.area(PromotionArea.class);
        // One coupon, 1.5 off from a 5 spend; the stop button then opens the coupon list before
        // stopping.
        PromotionArea.Coupon c = promo.give(u, "test", Arrays.asList(new PromotionArea.Template("满5减1.5", "0", 1.5, 5, 30, "满5元可用"))).get(0);
        ChargingArea.Session s = charged(u, gun("G1001", 0), 20);
        openCharging(s);
        app.click(R.id.btn_activity_pile_charging_stop);
        assertTrue(app.screen(), app.top() instanceof UseCouponListActivity && shows("满5减1.5") && shows("1.5"));
        app.click("满5减1.5");
        app.click(R.id.usecoupon_button_chouse);
        app.click("确定");
        assertEquals(c.id, last("/phone/cloud/charge/stopCharge.p").str("conponId"));
        assertTrue(app.screen(), app.top() instanceof PileChargeDetailActivity && shows("1.50"));
        assertTrue(c.used && "stopped".equals(s.state) && s.couponAmount == 1.5);
        // The balance and reBalance together come to 100 minus what was paid.
        assertEquals(100 - s.paid, u.balance + u.reBalance, 0.001);
        assertEquals(1, app.backend.calls("/phone/appapi/charge/callbackCharge.p").size());
    }

    @Test
    public void j44_myRunningOrdersFromTheMap() {
        User u = driver(100);
        // The G1002 session is ended first but its gun stays held, so the list counts two running
        // orders: one charging, one 占位中.
        ChargingArea.Session park = charged(u, gun("G1002", 2), 10);
        charging().end(park, app.backend.clock.now(), "stopped");
        ChargingArea.Session s = charged(u, gun("G1001", 0), 10);
        app.open(new Intent(app.app, MainActivity.class));
        app.advance(1500);
        assertTrue(app.screen(), shows("进行中") && shows("2个"));
        app.click(R.id.nav_list_bar_chongdain_status);
        assertTrue(app.screen(), app.top() instanceof ChargingPileGunListActivity && shows("充电中") && shows("占位中")
                && shows("订单编号: " + s.orderCode));
        app.click("充电中");
        assertTrue(app.screen(), app.top() instanceof PileChargingActivity);
        // Opening the charging row asks for that order by its id.
        assertEquals(s.id, last("/phone/appapi/charge/getChargingOrder.p").str("chargeuuid"));
    }

    @Test
    public void j45_settleAnOccupancyFee() {
        User u = driver(100);
        ChargingArea.Session s = charged(u, gun("G1002", 2), 10);
        charging().end(s, app.backend.clock.now(), "stopped");
        // Ending a charge on this gun leaves it at 6, held rather than free.
        assertEquals(6, s.gun.status);
        // Two hours at the 5 per hour shown give the 10 charged below.
        app.backend.clock.advance(2 * 3600_000L);
        app.open(new Intent(app.app, ChargingPileGunListActivity.class));
        app.click("占位中");
        assertTrue(app.screen(), app.top() instanceof ParkFeeNoPairDetailActivity && shows("福田中心充电站") && shows("停车费5元/小时"));
        double before = u.balance;
        app.click(R.id.btn_activity_park_fee_detail_evaluate);
        assertTrue(app.screen(), app.top() instanceof ParkFeeDetailActivity && shows("￥10.00"));
        // Settling frees the gun and takes the 10 from the balance.
        assertTrue(s.park.finished && s.park.parkFee == 10 && s.gun.status == 1);
        assertEquals(before - 10, u.balance, 0.001);
    }

    @Test
    public void j46_billThenEvaluateAndShareForPoints() {
        User u = driver(100);
        ChargingArea.Session s = charged(u, gun("G1001", 0), 40);
        charging().end(s, app.backend.clock.now(), "stopped");
        app.open(new Intent(app.app, PileChargeDetailActivity.class).putExtra("chargeid", s.id));
        assertTrue(app.screen(), shows("科技园充电站") && shows(String.format("%.2f", s.kWh)) && shows(String.format("%.2f", s.paid)));

        app.click("去评价");
        app.type(R.id.postEvaluation_edittext, "充电很快，服务好");
        app.click("发布");
        assertTrue(app.screen(), app.top() instanceof PostEvaluationSuccessActivity);
        // No stars are tapped, so the evaluation goes out with satisfaction 5.
        assertEquals("充电很快，服务好", s.feedback);
        assertEquals(5, s.satisfaction);

        app.back();
        int points = u.points;
        app.click("分享订单");
        // The share choices open in a popup window rather than a new screen.
        PopupWindow share = shadowOf(app.app).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.dialog_test_car_qq).performClick();
        assertEquals("qq", Tencent.lastShareTarget());
        // Completing the QQ listener with null is taken as a successful share, which credits
        // points.
        Tencent.lastShareListener().onComplete(null);
        app.settle();
        assertTrue(app.toasts().toString(), toasted("分享成功，积分已到账"));
        assertTrue(s.shared && u.points > points);
    }

    // ---- rules and error paths ----

    @Test
    public void aBillStillCalculatingIsAskedForAgainUntilItArrives() {
        User u = driver(100);
        ChargingArea.Session s = charged(u, gun("G1001", 0), 40);
        // The detail opens before the session ends, so its first answer has no bill yet.
        app.open(new Intent(app.app, PileChargeDetailActivity.class).putExtra("chargeid", s.id));
        charging().end(s, app.backend.clock.now(), "stopped");
        // Three seconds of app time let the screen ask again and show the bill.
        app.advance(3000);
        assertTrue(app.screen(), app.top() instanceof PileChargeDetailActivity && shows(String.format("%.2f", s.kWh)));
    }

    @Test
    public void unknownCodeBusyGunAndGuest() {
        driver(100);
        openScanner();
        scan("NOPE");
        // An unknown code only toasts, leaving the scanner open for another try.
        assertTrue(app.toasts().toString(), toasted("未找到该电桩，请核对编码") && app.top() instanceof SweepCodeChargeActivity);
        scan("G1001012");
        app.click("充电中");
        // A busy gun shows its state as the action; tapping it toasts the message for state 2.
        assertTrue(app.toasts().toString(), toasted(StatusCode.getStringByStakeStatus(2)));
        app.back();

        // An empty user id makes the app treat the user as a guest.
        SharedPreferencesUtils.setParam(app.app, StatusCode.useId, "");
        scan("G1001011");
        app.click("立即充电");
        assertTrue(app.screen(), app.top() instanceof PrepareLoginActivity);
        // The guest is sent to log in and ChargeActivity is closed rather than left underneath.
        assertFalse(app.activities().stream().anyMatch(a -> a instanceof ChargeActivity));
    }

    @Test
    public void tooLittleBalanceOrBelowTheThreshold() {
        // Half a unit is too little to start, so a recharge popup opens instead of a screen.
        User u = driver(0.5);
        commitFromScan("G1001011", "立即充电");
        PopupWindow recharge = shadowOf(app.app).getLatestPopupWindow();
        assertTrue(recharge.isShowing());
        recharge.getContentView().findViewById(R.id.btnConfirm).performClick();
        app.settle();
        assertTrue(app.screen(), app.top() instanceof ReChargeActivity);
        app.closeAll();

        u.balance = 30;
        // With a balance above zero but under the threshold of 50, the app warns and lets the user
        // go on.
        u.beThreshold = 50;
        commitFromScan("G1001011", "立即充电");
        assertTrue(app.screen(), shows("您的余额小于您设置的余额阈值"));
        app.click("继续充电");
        assertTrue(app.screen(), app.top() instanceof WaitChargeActivity);
    }

    @Test
    public void aRunningOrderIsOfferedToBeEnded() {
        User u = driver(100);
        // A session already running on another gun of the same pile makes the scan offer to end it
        // first.
        ChargingArea.Session s = charged(u, gun("G1001", 2), 5);
        openScanner();
        scan("G1001011");
        assertTrue(app.screen(), shows("您当前有进行中的订单，是否结束订单?"));
        app.click("确定");
        assertTrue(app.toasts().toString(), toasted("已结束1个充电订单"));
        assertEquals("stopped", s.state);
    }

    @Test
    public void thePlugInTimesOut() {
        User u = driver(100);
        // With plugDelay at -1 the session ends cancelled, not charging, once PLUG_TIMEOUT passes,
        // as checked below.
        charging().plugDelay = -1;
        ChargingArea.Session s = charging().begin(u, gun("G1001", 0), null, "", "");
        app.open(new Intent(app.app, WaitChargeActivity.class).putExtra("chargeid", s.id).putExtra("gunName", "1"));
        app.backend.clock.advance(ChargingArea.PLUG_TIMEOUT);
        // Up to 95 seconds of app time for the wait screen to notice the timeout and warn.
        assertTrue(app.waitFor(() -> shows("您未及时打开枪充电，枪即将锁住，请将枪放回原处，或重新打开枪"), 95_000));
        app.click("确认");
        assertFalse(app.top() instanceof WaitChargeActivity);
        // The update brings the session to the backend clock, where the timeout has cancelled it
        // and freed the gun.
        charging().update(s);
        assertEquals("cancelled", s.state);
        assertEquals(1, s.gun.status);
    }

    @Test
    public void aFaultEndsTheCharge() {
        User u = driver(100);
        ChargingArea.Session s = charged(u, gun("G1001", 0), 15);
        // The fault comes before the screen opens, so the first fetch already shows the dialog.
        charging().fault(s);
        openCharging(s);
        assertTrue(app.screen(), shows("充电桩被断开,枪状态异常，充电枪已自动关闭，稍后请到充电记录查看账单详情。"));
        app.click("确认");
        assertFalse(app.top() instanceof PileChargingActivity);
        assertEquals(3, s.gun.status);
        // A fault still bills what was charged.
        assertEquals(100 - s.paid, u.balance, 0.001);
    }

    @Test
    public void aStopThatFailsLeadsToMyOrders() {
        User u = driver(100);
        PromotionArea promo = app.backend.area(PromotionArea.class);
        // A coupon is given so the stop button opens the coupon list.
        promo.give(u, "test", Arrays.asList(new PromotionArea.Template("满5减2", "0", 2, 5, 30, "满5元可用")));
        ChargingArea.Session s = charged(u, gun("G1001", 0), 20);
        openCharging(s);
        app.click(R.id.btn_activity_pile_charging_stop);
        // The session finishes behind the list, so the stop sent after skipping the coupon meets
        // an ended charge.
        charging().end(s, app.backend.clock.now(), "finished");
        app.click(R.id.usecoupon_button_jump);
        app.click("确定");
        assertTrue(app.toasts().toString(), toasted("充电已结束，请在订单中查看账单"));
        assertTrue(app.screen(), shows("充电桩被断开,枪状态异常，充电枪已自动关闭，稍后请到充电记录查看账单详情。"));
        app.click("确认");
        // Confirming the dialog leads to the order list, where the bill can be found.
        assertTrue(app.screen(), app.top() instanceof MyOrderActivity);
    }

    @Test
    public void aChargeOnASlowGunLeavesTheFastGunsAsTheyAre() {
        User u = driver(100);
        openTechParkDetail();
        // The second tab lists the slow guns, the first of them shown as 5号枪.
        app.click(R.id.charging_station_quick_charge_two);
        app.advance(100);
        assertTrue(app.screen(), shows("5号枪"));
        app.click("立即充电");
        app.click(R.id.tv_commit);
        assertTrue(app.screen(), app.top() instanceof WaitChargeActivity);
        app.backend.clock.advance(charging().plugDelay);
        waitFor(PileChargingActivity.class, 12_000);
        assertEquals("G1001", charging().running(u.id).get(0).gun.pile.station.id);
        // the fast tab still shows its first gun as the stand-in has it: free
        android.support.v4.app.Fragment quick = null;
        // Searches the child fragments of every fragment of the detail screen; the last
        // quick-charge fragment found wins, and if none is found the lookup below fails.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) app.activities().stream().filter(a -> a instanceof StakeGroupDetalActivity)
                .findFirst().get()).getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                quick = c instanceof privebex.cn.electriccharge_privebex.ui.Fragment.starkGroupZhongdaunQuickFragment ? c : quick;
            }
        }
        RecyclerView guns = quick.getView().findViewById(R.id.re_fragment_starkgroupzhongdaun);
        // Stakestatus 1 on the first fast gun shows the list was not changed by the charge on the
        // slow gun.
        assertEquals("1", ((privebex.cn.electriccharge_privebex.adapter.StarkGroupGunListAdapter) guns.getAdapter()).getData().get(0).getStakestatus());
    }
}
