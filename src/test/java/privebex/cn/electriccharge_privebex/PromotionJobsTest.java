/*
 * Drives the app through the AppDriver rule and checks what it shows against the backend's areas
 * for coupons, points and promotions. Each test first sets data on the backend objects (coupons
 * given, points earned, clock moved, ads changed), then taps views by text or id. It then checks
 * screen texts, toasts, the top activity, loaded URLs and the backend's recorded calls and state,
 * so setup must come before the screen that reads it. The helpers find backend areas, search view
 * trees for WebViews and visible texts, and open screens that several tests share. Sharing is
 * checked through the static recorders on Tencent and WXAPIFactory.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privebex.cn.electriccharge_privebex.ui.activty.ActivityCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.GetForTongzhiActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyVipCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SubscribeTestDrivingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.VipExchangeSuccessActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import standin.backend.CouponArea;
import standin.backend.PointsArea;
import standin.backend.PromotionArea;
import standin.backend.User;

/**
 * Coupons and exchange codes (J60), member level (J61), points (J62), the points mall
 * (J63), the activity centre (J64), the Service tab's banners (J65), test drives (J66), web pages
 * and sharing (J67), from the launcher against the stand-in; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * The one account every test here logs in with; j66 also types it as the booking phone, and
     * its points check relies on that phone matching the account's.
     */
    private static final String PHONE = "13800000013";

    /**
     * JUnit makes a new test instance, and so a new AppDriver, for each test method; every helper
     * reaches the app and the backend through this field.
     */
    @Rule
    public AppDriver app = new AppDriver();

    private PromotionArea promos() {
        return app.backend.area(PromotionArea.class);
    }

    private PointsArea points() {
        return app.backend.area(PointsArea.class);
    }

    /**
     * Scans the promotion area's ads in list order by id and fails the test at once when none
     * matches, so callers that read .url or .end never get null.
     */
    private PromotionArea.Ad ad(String id) {
        for (PromotionArea.Ad a : promos().ads) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new AssertionError("no ad " + id);
    }

    /**
     * True only if every given text appears somewhere in app.texts(); order and repeats are
     * ignored, and with no arguments it is true.
     */
    private boolean shows(String... texts) {
        return app.texts().containsAll(Arrays.asList(texts));
    }

    /**
     * Robolectric's application shadow keeps the last PopupWindow it saw, so call this right after
     * the step that opens the popup you want.
     */
    private PopupWindow popup() {
        return shadowOf(app.app).getLatestPopupWindow();
    }

    /**
     * findViewById returns null for an id that isn't in the popup, and the cast fails for a
     * non-TextView, so a wrong id fails the test here.
     */
    private static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, in child order: returns the first WebView found, or null when the tree has
     * none; for a view that isn't a ViewGroup the loop condition is false, so it stops at once.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Needs a WebView on the top screen; this gives the URL last handed to it, which the page
     * tests compare with backend URLs.
     */
    private String loaded() {
        return shadowOf(webView(app.top().getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The web engine's part (Robolectric's WebView loads nothing): the page starts and finishes. */
    private void pageLoads() {
        WebView w = webView(app.top().getWindow().getDecorView());
        // Started comes before finished, as in a real load, and both get the URL last loaded;
        // settle then runs whatever the screen posted from these callbacks.
        shadowOf(w).getWebViewClient().onPageStarted(w, loaded(), null);
        shadowOf(w).getWebViewClient().onPageFinished(w, loaded());
        app.settle();
    }

    /** Mine → 优惠券, the exchange dialog open. */
    private void openExchange() {
        app.click("我的");
        app.click(R.id.fragment_personal_head_youhui);
        // The coupon screen's right toolbar text opens the exchange dialog; tests that want the
        // list close it again with 取消.
        app.click(R.id.toolbar_right_tv);
    }

    /** Taps a coupon tab (a TabLayout tab clicks through performClick, not a listener). */
    private void tab(String title) {
        // find returns the title's TextView; its parent is the tab view, and clicking that selects
        // the tab.
        app.click((View) app.find(title).get(0).getParent());
    }

    /** The texts of the coupon tab showing. */
    private List<String> page() {
        ViewPager pager = app.view(R.id.vp_coupon);
        List<String> out = new ArrayList<>();
        // Only the current page's fragment is walked, so texts from the tab titles and from other
        // pages don't mix into the result.
        texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // isShown is false if the view or any ancestor is hidden, so hidden and empty TextViews
        // are skipped; texts come out in depth-first order.
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Types into the exchange dialog's field and confirms, so the dialog must already be open
     * (openExchange or a toolbar click).
     */
    private void redeem(String code) {
        app.type(R.id.couple_duihuan_quxiap_et_message, code);
        app.click(R.id.couple_duihuan_queding_tv);
    }

    /** Service tab → 活动中心, the list loaded. */
    /** Logs in with the given growth and opens 我的 → the member centre. */
    private User vipCentreAt(int growth) {
        // Growth is set on the backend user before the centre opens, so the screen's data loaded
        // on opening sees it; j61 and the last test rely on this.
        User u = app.startLoggedIn(PHONE);
        u.growth = growth;
        app.click("我的");
        app.click(R.id.tv_mine_vip);
        return u;
    }

    private void activityCentre() {
        app.click("服务");
        app.click("活动中心");
        // Lets the activity list's request answer before tests read its texts.
        app.advance(100);
    }

    @Test
    public void j60_seeMyCouponsByStatusAndRedeemAnExchangeCode() {
        User u = app.startLoggedIn(PHONE);
        // the first login in Shenzhen gave one coupon; one more usable, one used at a charge, one expired
        promos().give(u, "test", Arrays.asList(new PromotionArea.Template("夜间充电券", "0", 1.5, 10, 30, "夜间可用"),
                new PromotionArea.Template("周末充电券", "1", 9, 0, 30, "周末可用"),
                new PromotionArea.Template("过期充电券", "0", 2, 0, 0, "已过期")));
        List<PromotionArea.Coupon> mine = promos().coupons;
        // The area's first-login coupon comes first and the three templates follow, so with four
        // coupons index 2 is 周末充电券; marking it used leaves 2 unused (首单 and 夜间), 1 used and 1
        // expired.
        mine.get(mine.size() - 2).used = true;
        openExchange();
        // openExchange leaves the dialog open; 取消 closes it so the list behind it can be read.
        app.click("取消");
        assertTrue(app.screen(), shows("未使用(2)", "已使用(1)", "已过期(1)", "夜间充电券", "夜间可用", "1.5"));
        assertTrue(page().containsAll(Arrays.asList("夜间充电券", "深圳首单立减券")) && !page().contains("周末充电券"));
        tab("已使用(1)");
        assertTrue(page().containsAll(Arrays.asList("周末充电券", "9")) && !page().contains("夜间充电券"));
        tab("已过期(1)");
        assertTrue(page().contains("过期充电券") && !page().contains("周末充电券"));
        // a code from a promotion card gives its coupon at once
        app.click(R.id.toolbar_right_tv);
        redeem("cd2024vip");
        assertTrue(app.toasts().contains("兑换成功") && app.dialogs().isEmpty());
        // The tab's title now counts three, since the redeemed coupon joins the unused ones.
        tab("未使用(3)");
        assertTrue(page().containsAll(Arrays.asList("兑换码专享券", "10", "夜间充电券")));
        assertEquals(u.id, app.backend.area(CouponArea.class).codes.get("CD2024VIP").usedBy);
    }

    @Test
    public void exchangeCodesMustBeGivenKnownAndUnused() {
        app.startLoggedIn(PHONE);
        // Marks the code as used by another registered account, so redeeming it here must be
        // refused.
        app.backend.area(CouponArea.class).codes.get("FUWU8ZHE").usedBy = app.backend.users.register("13900000001").id;
        openExchange();
        redeem(" ");
        assertTrue(shows("请输入兑换码"));
        assertTrue(app.backend.calls("/phone/cloud/coupon/getCouponsByExchangeCode.p").isEmpty());
        redeem("NOSUCHCODE");
        assertTrue(app.toasts().contains("兑换码不存在"));
        redeem("FUWU8ZHE");
        assertTrue(app.toasts().contains("兑换码已被使用"));
        app.click("取消");
        // indexOf below 0 means no success toast at any point, and the counts are unchanged from
        // before.
        assertTrue(shows("未使用(1)", "已使用(0)") && app.toasts().indexOf("兑换成功") < 0);
    }

    @Test
    public void j61_seeMyLevelAndGrowthAndReadTheLevelRules() {
        User u = vipCentreAt(1500);
        // 白银会员 (1000), 500 of the 2000 to 黄金会员 (3000) done
        ImageView rank = app.view(R.id.vip_activity_my_info_iv);
        // At 1500 growth the rank icon is the second level's.
        assertEquals(R.drawable.vip_chouse_2, shadowOf(rank.getDrawable()).getCreatedFromResId());
        // The first bar is full, and the second shows (1500 − 1000) / (3000 − 1000) = 0.25, that
        // is 25.
        assertEquals(100, ((ProgressBar) app.view(R.id.horizontalProgress02)).getProgress());
        assertEquals(25, ((ProgressBar) app.view(R.id.horizontalProgress03)).getProgress());
        // The popup with the remaining growth appears only after a delay; 3000 − 1500 = 1500.
        app.advance(300);
        assertEquals("还差1500成长值升级", text(popup(), R.id.vip_graw_tv));
        app.click("等级规则");
        assertTrue(app.top() instanceof AdvertisingActivity && shows("等级规则"));
        assertTrue(loaded().startsWith(app.backend.url("/win-app/dist/#/levelRule?userId=" + u.id)));
        app.back();
        app.click(R.id.vipcenter_tequan);
        assertTrue(app.top() instanceof MyVipCenterActivity);
    }

    @Test
    public void j62_seeMyPointsThoseAboutToExpireAndTheirLog() {
        User u = app.startLoggedIn(PHONE);
        points().earn(u, "充电", 300);
        // 400 days puts the first 300 points more than a year back; the later 120 and the 100
        // spent give 300 + 120 − 100 = 320.
        app.backend.clock.advance(400 * PromotionArea.DAY);
        points().earn(u, "充电", 120);
        points().spend(u, "积分兑换", 100);
        app.click("我的");
        app.click(R.id.fragment_personal_head_vip);
        // the 300 of last year go next month, less the 100 spent since
        assertTrue(app.screen(), shows("我的积分", "320", "下月1日过期：200积分", "1积分1度电"));
        app.click(R.id.my_vip_detal);
        app.advance(400);
        // The log's first tab lists the income only; the spending entry appears after the next tab
        // is chosen.
        assertTrue(app.screen(), shows("积分明细", "充电", "+300", "+120") && !shows("-100"));
        app.click(R.id.task_alarmlist_all_progess);
        app.advance(400);
        assertTrue(shows("积分兑换", "-100"));
        app.back();
        app.click("积分说明");
        assertTrue(loaded().startsWith(app.backend.url("/win-app/dist/#/pointDesc")));
    }

    @Test
    public void j63_exchangePointsInTheMallAndSeeTheRecords() {
        User u = app.startLoggedIn(PHONE);
        points().earn(u, "充电", 800);
        app.click("我的");
        app.click(R.id.tv_mine_mall);
        assertTrue(shows("可用积分800", "5元充电券", "服务费9折券", "  满300积分可兑换"));
        // Index 1 is the second item, the 300-point 服务费9折券; index 0 is 5元充电券.
        app.click(app.find("兑换").get(1));
        assertTrue(shows("服务费9折券", "300积分兑换", " 兑换之日起15天内有效") && app.texts().contains("充电服务费打9折，无门槛\n\n"));
        app.click("300积分兑换");
        app.click("确定");
        assertTrue(app.top() instanceof VipExchangeSuccessActivity && shows("兑换成功", "服务费9折券"));
        app.click("完成");
        // 800 − 300 = 500, on the Mine screen and on the backend user alike.
        assertTrue(app.screen(), shows("积分", "500"));
        assertEquals(500, u.points);
        // The newest usable coupon is the one the exchange made, with the exchange title rather
        // than the item name.
        assertEquals("积分兑换9折券", promos().usable(u).get(promos().usable(u).size() - 1).t.title);
        app.click(R.id.tv_mine_mall);
        app.click("兑换记录");
        app.advance(400);
        // The record shows the order number the backend gave this first exchange.
        assertTrue(shows("服务费9折券", "300积分兑换", "单号：E100001"));
    }

    @Test
    public void tooFewPointsCannotBeExchanged() {
        User u = app.startLoggedIn(PHONE);
        points().earn(u, "充电", 400);
        app.click("我的");
        app.click(R.id.tv_mine_mall);
        app.click(app.find("兑换").get(0));
        // With 400 points the first item can't be taken, so its button reads 积分不足 and is disabled.
        assertTrue(shows("积分不足") && !app.find("积分不足").get(0).isEnabled());
        app.back();
        app.click(app.find("兑换").get(1));
        // spent elsewhere meanwhile: the server refuses
        points().spend(u, "积分兑换", 200);
        app.click("300积分兑换");
        app.click("确定");
        assertTrue(app.toasts().contains("积分不足") && !(app.top() instanceof VipExchangeSuccessActivity));
        assertEquals(200, u.points);
        // A refusal leaves the balance at 200 and no exchange record.
        assertTrue(points().exchanges.isEmpty());
    }

    @Test
    public void j64_browseTheActivityCentreAndJoinAnActivity() {
        User u = app.startLoggedIn(PHONE);
        activityCentre();
        assertTrue(app.top() instanceof ActivityCenterActivity);
        assertTrue(shows("充值送券", "周末充电狂欢", "春节充电节", "新能源汽车知识"));
        app.click("充值送券");
        // Without the faked load callbacks the claim page wouldn't show its button.
        pageLoads();
        assertTrue(app.top() instanceof GetForTongzhiActivity && shows("充值送券", "立即领取"));
        assertEquals(ad("AC1").url, loaded());
        app.click("立即领取");
        // Claiming shows the coupon's amount and condition; closing the dialog turns the button
        // into 已参与.
        assertTrue(shows("10", " 满50元可用"));
        app.click(R.id.btn_dilaog_delete);
        assertTrue(shows("已参与"));
        assertEquals("满50减10", promos().usable(u).get(promos().usable(u).size() - 1).t.title);
        app.back();
        app.click("周末充电狂欢");
        // This ad opens the other page type, and its URL carries the ad's id for sharing.
        assertTrue(app.top() instanceof AdvertisingActivity && loaded().contains("shareId=AC2"));
        app.back();
        app.click("新能源汽车知识");
        assertTrue(app.top() instanceof WebActivity && shows("新能源汽车知识"));
    }

    @Test
    public void anActivityJoinedOrTakenDownCannotBeClaimed() {
        User u = app.startLoggedIn(PHONE);
        activityCentre();
        app.click("春节充电节");
        pageLoads();
        // A taken-down activity shows a disabled 已下架 button without any request.
        assertTrue(shows("已下架") && !app.find("已下架").get(0).isEnabled());
        app.back();
        // taken down, then joined elsewhere, while its page is open
        app.click("充值送券");
        pageLoads();
        PromotionArea.Ad ad = ad("AC1");
        // An end equal to now already counts as ended for the server.
        ad.end = app.backend.clock.now();
        app.click("立即领取");
        // After a refusal the button stays enabled, so the user can try again.
        assertTrue(app.toasts().contains("活动已结束") && app.find("立即领取").get(0).isEnabled());
        ad.end = Long.MAX_VALUE;
        ad.joined.add(u.id);
        app.click("立即领取");
        assertTrue(app.toasts().contains("您已参与过该活动"));
        app.back();
        // The wait after Back lets the list reload before the activity is opened again.
        app.advance(100);
        app.click("充值送券");
        pageLoads();
        assertTrue(shows("已参与") && !app.find("已参与").get(0).isEnabled());
        // Only the first-login coupon: neither refused claim gave one.
        assertEquals(1, promos().usable(u).size());
    }

    @Test
    public void j65_serviceBannersOpenTheirPagesOnceLoggedIn() {
        app.firstStart();
        app.click("服务");
        RecyclerView banners = app.view(R.id.recycler);
        // As a guest, a banner tap leads to login instead of its page.
        app.click(banners.getChildAt(0).findViewById(R.id.item_image));
        assertTrue(app.top() instanceof PrepareLoginActivity);
        app.closeAll();
        User u = app.startLoggedIn(PHONE);
        app.click("服务");
        banners = app.view(R.id.recycler);
        assertEquals(2, banners.getAdapter().getItemCount());
        app.click(banners.getChildAt(0).findViewById(R.id.item_image));
        assertTrue(app.top() instanceof WebActivity && shows("新能源汽车试驾"));
        // The ad's URL is expected to end where the user id goes; the app appends the id and the
        // area code.
        assertEquals(ad("S1").url + u.id + "&areaId=440300", loaded());
    }

    @Test
    public void j66_bookATestDriveForPoints() {
        User u = app.startLoggedIn(PHONE);
        app.click("服务");
        app.click("预约试驾");
        assertTrue(app.top() instanceof SubscribeTestDrivingActivity);
        app.click("提交预约");
        // An empty form is refused on the phone with a toast.
        assertTrue(app.toasts().contains("请填写完整的预约信息"));
        app.type(R.id.et_test_drive_name, "张三");
        app.type(R.id.et_test_drive_phone, PHONE);
        app.type(R.id.et_test_drive_car, "Model 3");
        app.type(R.id.et_test_drive_date, "2024-05-01");
        app.click("提交预约");
        assertTrue(app.toasts().contains("预约成功") && shows("已预约：张三，" + PHONE + "，Model 3，2024-05-01"));
        // the server holds it; the first with the account's phone earns the rule's points, a second none
        app.click("提交预约");
        assertEquals(2, promos().testDrives.get(u.id).size());
        app.back();
        app.click("我的");
        app.click(R.id.fragment_personal_head_vip);
        assertTrue(app.screen(), shows("我的积分", String.valueOf(points().testDrivePoints), "+" + points().testDrivePoints));
        assertEquals(points().testDrivePoints, u.points);
    }

    @Test
    public void j67_readWebPagesAndShareThem() {
        User u = app.startLoggedIn(PHONE);
        // The WeChat recorder is static, so it is cleared here; sentRequests index 0 and 1 then
        // belong to this test.
        WXAPIFactory.reset();
        WXAPIFactory.setWXAppInstalled(true);
        activityCentre();
        app.click("周末充电狂欢");
        AdvertisingActivity page = (AdvertisingActivity) app.top();
        // the share sheet: QQ, and QQ's answer reports the share, which earns points once
        app.click(R.id.toolbar_right_iv);
        app.click(popup().getContentView().findViewById(R.id.dialog_test_car_qq));
        assertEquals("qq", Tencent.lastShareTarget());
        assertEquals(page.getIntent().getStringExtra("url"), Tencent.lastShareParams().getString("targetUrl"));
        // The share is reported to the backend with the ad's id as soon as QQ is chosen, before QQ
        // answers.
        assertEquals("AC2", app.backend.calls("/phone/cloud/promotionLog/share.p").get(0).str("promotionId"));
        // Stands in for QQ reporting success; settle lets the toast and the 知道了 dialog appear.
        Tencent.lastShareListener().onComplete(null);
        app.settle();
        assertTrue(app.toasts().contains("分享成功") && shows("知道了"));
        assertEquals(points().sharePoints, u.points);
        app.click("知道了");
        // the page's JS shares the annual bill image to WeChat
        String bill = app.backend.image("/attach/bill/2024.png", 0x3385FF, 40, 60);
        page.shareAction("{\"content\":\"" + bill + "\"}");
        // Gives the app time to fetch the image and show the share choices.
        app.advance(1000);
        app.click("微信");
        // The request may be sent off the main thread, so the test polls for up to 5 seconds.
        assertTrue(app.waitFor(() -> !WXAPIFactory.sentRequests().isEmpty(), 5000));
        SendMessageToWX.Req img = (SendMessageToWX.Req) WXAPIFactory.sentRequests().get(0);
        // WXSceneSession is a chat, not Moments.
        assertTrue(img.message.mediaObject instanceof WXImageObject && img.scene == SendMessageToWX.Req.WXSceneSession);
        // the page asks for a login
        page.loginAction("");
        app.settle();
        assertTrue(app.top() instanceof PrepareLoginActivity);
        // Two Backs: first off the login screen, then off the ad page, back to the activity list.
        app.back();
        app.back();
        // a WebActivity page's JS shares to Moments
        app.click("新能源汽车知识");
        ((WebActivity) app.top()).handleShare("{\"link\":\"http://share.example/a\",\"imgUrl\":\"\",\"title\":\"知识\",\"desc\":\"d\",\"type\":1}");
        assertTrue(app.waitFor(() -> WXAPIFactory.sentRequests().size() == 2, 5000));
        SendMessageToWX.Req web = (SendMessageToWX.Req) WXAPIFactory.sentRequests().get(1);
        assertEquals("http://share.example/a", ((WXWebpageObject) web.message.mediaObject).webpageUrl);
        // type 1 in the JSON selects Moments (WXSceneTimeline), and no transaction id is set.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, web.scene);
        assertNull(web.transaction);
    }

    @Test
    public void anActivityPageGetsItsShareTypeUnchanged() {
        app.startLoggedIn(PHONE);
        activityCentre();
        app.click("周末充电狂欢");
        assertTrue(app.top() instanceof AdvertisingActivity);
        // The ad's shareType goes into the URL as stored, right before the area code.
        assertTrue(loaded(), loaded().contains("&shareType=" + ad("AC2").shareType + "&areaId="));
    }

    @Test
    public void theGrowthBarShowsAShareThatIsNoExactDouble() {
        // 白银会员 (1000), 1140 of the 2000 to 黄金会员 (3000) done: 57 %, though 0.57 * 100 is 56.99999999999999
        vipCentreAt(2140);
        // Truncating the double would give 56; 57 needs rounding, or integer arithmetic such as
        // 1140 × 100 / 2000.
        assertEquals(57, ((ProgressBar) app.view(R.id.horizontalProgress03)).getProgress());
    }
}
