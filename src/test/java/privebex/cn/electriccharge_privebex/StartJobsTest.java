/*
 * Walks the app's start from the launcher: consent, guide pages, splash with its ad and
 * auto-login, the main tabs, the first-login area gift and the update download. Tests restart the
 * app with closeAll then launch, and drive timed steps such as the splash countdown with advance
 * rather than waiting. Checks read the top activity, texts, toasts, the boolean flags the app
 * stores through SharedPreferencesUtils (via pref), and the calls the backend recorded. Error
 * paths (no network, frozen account, login elsewhere, declined consent) each change backend or
 * device state before the launch.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Fragment.NearMapFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.PersonerMyCenterFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.ServiceFragment;
import privebex.cn.electriccharge_privebex.ui.activty.GuideAvtivity;
import privebex.cn.electriccharge_privebex.ui.activty.LoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MainActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SplashActicity;
import privebex.cn.electriccharge_privebex.ui.activty.UserProtocolActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.ui.activty.YouHuiJuanGetActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import standin.backend.PromotionArea;
import standin.backend.User;
import standin.backend.VersionArea;

/** Start, consent and main tabs (J1–J7), each from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private static final String PHONE = "13800000000";
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * An unset key reads as false; a non-Boolean stored under the key fails the cast.
     */
    private boolean pref(String key) {
        return (Boolean) SharedPreferencesUtils.getParam(app.app, key, false);
    }

    @Test
    public void j1_agreementLinksOpenTheTextsAndAgreeingGoesOn() {
        app.launch();
        // clickLink taps the linked span inside the consent text rather than a whole view.
        app.clickLink("《用户协议》");
        assertTrue(app.top() instanceof UserProtocolActivity && app.texts().contains("用户协议"));
        app.back();
        app.clickLink("《隐私政策》");
        assertTrue(app.top() instanceof UserProtocolActivity && app.texts().contains("隐私政策"));
        app.back();
        app.click("同意");
        // Agreeing stores the consent flag, so later launches skip the dialog.
        assertTrue(pref(StatusCode.IS_SHOWUSERAGREEMENT));
        assertTrue(app.top() instanceof GuideAvtivity);
    }

    @Test
    public void j2_threeGuidePagesEndInTheLoginButton() {
        app.launch();
        app.click("同意");
        ViewPager guide = app.view(R.id.wizard_vp);
        assertEquals(3, guide.getAdapter().getCount());
        View button = app.view(R.id.wizard_btn_login_register);
        guide.setCurrentItem(1);
        app.settle();
        // The login button is hidden on the middle page and is tapped only on the last one, index
        // 2.
        assertFalse(button.isShown());
        guide.setCurrentItem(2);
        app.settle();
        app.click(button);
        assertTrue(app.top() instanceof PrepareLoginActivity);
        // The extra tells the login screen it was opened from the guide.
        assertEquals("GuideAvtivity", app.top().getIntent().getStringExtra("jumpInType"));
        // the next start, as a guest: the splash's pause, then the main screen
        app.closeAll();
        app.launch();
        assertTrue(app.top() instanceof SplashActicity);
        app.advance(1000);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void j3_theStartAdCountsDownThenAutoLoginOpensMain() {
        // logIn then closeAll leaves a stored login, so the next launch takes the auto-login path.
        User u = app.logIn(PHONE);
        app.closeAll();
        app.launch();
        assertTrue(app.view(R.id.spach_sec_image_image).isShown());
        // The boot request already carries the logged-in user's id.
        assertEquals(u.id, app.backend.calls("/phone/sysapi/admin/bootAppNew.p").get(0).userId());
        app.advance(1000);
        // One second into the ad's countdown it shows 2秒; one more second and main opens.
        assertTrue(app.texts().contains("2秒"));
        app.advance(1000);
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(u.token, SharedPreferencesUtils.getParam(app.app, StatusCode.token, ""));
        // a tap on the ad opens its page instead, without auto-login
        app.closeAll();
        app.launch();
        app.click(R.id.spach_sec_image_image);
        assertTrue(app.top() instanceof WebActivity);
        assertEquals("启动页详情", app.top().getIntent().getStringExtra("content"));
        // The only auto-login call is the first launch's; the tapped launch made none.
        assertEquals(1, app.backend.calls("/phone/sysapi/user/autologin.p").size());
        // Back from the ad's page opens the main screen
        app.back();
        assertTrue(app.screen(), app.top() instanceof MainActivity);
    }

    @Test
    public void j4_theTabsShowTheirPagesAndDoubleBackLeaves() {
        app.startLoggedIn(PHONE);
        MainActivity main = (MainActivity) app.top();
        app.back();
        assertTrue(app.dialogs().isEmpty());
        app.click("服务");
        assertTrue(shown(main, ServiceFragment.class) && app.texts().contains("活动中心"));
        app.click("我的");
        assertTrue(shown(main, PersonerMyCenterFragment.class) && app.texts().contains("138****0000"));
        app.click("附近");
        assertTrue(shown(main, NearMapFragment.class));
        // back on a tab already made, its refresh event reloads it
        int banners = app.backend.calls("/phone/sysapi/admin/serviceBanner.p").size();
        int profiles = app.backend.calls("/phone/cloud/system/getUserInfo.p").size();
        app.click("服务");
        app.click("我的");
        assertEquals(banners + 1, app.backend.calls("/phone/sysapi/admin/serviceBanner.p").size());
        assertEquals(profiles + 1, app.backend.calls("/phone/cloud/system/getUserInfo.p").size());
        app.back();
        assertTrue(app.toasts().contains("再按一次退出程序"));
        assertTrue(app.top() == main);
        app.back();
        // The second Back closes main and stores the exit flag.
        assertTrue(main.isDestroyed() && pref(StatusCode.isTuichu));
    }

    /**
     * True only if a fragment of the given class is in the support manager and visible, so a tab
     * made earlier but hidden doesn't count.
     */
    private static boolean shown(MainActivity main, Class<?> tab) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void j5_thePromotionPopUpLeadsToClaimingItsCoupons() {
        User u = app.startLoggedIn(PHONE);
        ViewGroup banner = app.view(R.id.iv_activity_bandle);
        assertNotNull(banner);
        // The pop-up banner's clickable image sits two levels down in its view tree.
        app.click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertTrue(app.top() instanceof YouHuiJuanGetActivity);
        app.click("领取");
        ListView coupons = app.view(R.id.youhuijuan_dialog);
        assertTrue(coupons.getCount() == 2 && app.texts().contains("充电抵用券"));
        // Both coupons listed are on the backend, usable and tagged with the promotion's source.
        assertEquals(2, app.backend.area(PromotionArea.class).usable(u).stream().filter(c -> c.source.equals("P1")).count());
        app.click(R.id.btn_dilaog_delete);
        assertTrue(app.texts().contains("已参与"));
    }

    @Test
    public void j6_theFirstLoginInAnAreaGivesItsCouponsOnce() {
        User u = app.startLoggedIn(PHONE);
        assertEquals("440300", u.areaId);
        assertEquals("440300", app.backend.calls("/phone/cloud/coupon/generatorCouponsRegister.p").get(0).str("areaId"));
        app.closeAll();
        app.launch();
        // Three seconds cover the splash and the auto-login on the second launch.
        app.advance(3000);
        int gifts = 0;
        for (PromotionArea.Coupon c : app.backend.area(PromotionArea.class).coupons) {
            gifts += c.source.equals("area:440300") ? 1 : 0;
        }
        // The gift request is sent on both logins, but the backend gives the area's coupon once.
        assertEquals(2, app.backend.calls("/phone/cloud/coupon/generatorCouponsRegister.p").size());
        assertEquals(1, gifts);
    }

    @Test
    public void j7_aNewerVersionIsOfferedAndDownloadedForTheInstaller() throws Exception {
        VersionArea.Version v = app.backend.area(VersionArea.class).publish(2, "1.1.0", "修复已知问题", false);
        app.firstStart();
        assertTrue(app.texts().contains("发现新版本 1.1.0") && app.texts().contains("修复已知问题"));
        app.click("立即更新");
        // The download runs off the main thread; outside collects intents sent out of the app,
        // here the installer's.
        assertTrue(app.waitFor(() -> !app.outside.isEmpty(), 5000));
        Intent install = app.outside.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
        // The saved file is exactly as long as the published package.
        assertEquals(v.size, apk.length);
    }

    @Test
    public void withoutNetworkTheSplashStays() {
        ConnectivityManager cm = (ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the splash never moves on and only a toast explains it.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.launch();
        app.advance(5000);
        assertTrue(app.top() instanceof SplashActicity && app.dialogs().isEmpty());
        assertTrue(app.toasts().contains("网络未连接，请检查网络状态！"));
    }

    @Test
    public void decliningTheAgreementLeavesAndItIsAskedAgain() {
        app.launch();
        app.click("不同意");
        // Declining closes every activity and leaves the flag false, so the next launch asks
        // again.
        assertTrue(app.activities().isEmpty());
        assertFalse(pref(StatusCode.IS_SHOWUSERAGREEMENT));
        app.launch();
        assertTrue(app.texts().contains("同意"));
    }

    @Test
    public void aFailedAutoLoginKeepsTheSplash() {
        User u = app.logIn(PHONE);
        app.closeAll();
        // The stored login now belongs to a frozen account, so auto-login fails and the splash
        // stays with the server's message.
        u.frozen = true;
        app.launch();
        app.advance(3000);
        assertTrue(app.top() instanceof SplashActicity);
        assertTrue(app.toasts().contains("账号已被冻结，请联系客服"));
    }

    @Test
    public void aLoginOnAnotherPhoneLogsThisOneOut() {
        User u = app.logIn(PHONE);
        app.closeAll();
        // A login on another device replaces this device's session before the launch.
        app.backend.users.login(u, "another-phone");
        app.launch();
        assertTrue(app.top() instanceof LoginActivity);
        // The login screen gets an extra named 701 holding 701, and the stored login flag is
        // cleared.
        assertEquals("701", app.top().getIntent().getStringExtra("701"));
        assertFalse(pref(StatusCode.islogin));
        assertTrue(app.toasts().contains("当前账号在其他手机登陆，您已被迫下线！"));
    }
}
