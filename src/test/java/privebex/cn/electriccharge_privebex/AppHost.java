package privebex.cn.electriccharge_privebex;

import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the app from its launcher activity against the backend stand-in,
 * printing each screen it reaches. A fresh install: the splash and its agreement (agreed), the
 * guide to its last page's button, the login screen (closed), the main screen and its three tabs;
 * then a login with the SMS code the stand-in prints, and a later start as that user: the start-up
 * ad's countdown, auto-login, the main screen with the promotion pop-up (closed), the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void run() {
        app.log = true;
        app.launch();
        app.show();
        app.click("同意");
        app.show();
        ViewPager guide = app.view(R.id.wizard_vp);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page);
            app.settle();
            app.show();
        }
        app.click(R.id.wizard_btn_login_register);
        app.show();
        app.click(R.id.login_toobar_close);
        app.show();
        for (int tab : new int[]{R.string.str_service, R.string.str_mine, R.string.str_nearby}) {
            app.click(app.app.getString(tab));
            app.show();
        }
        app.closeAll();
        app.logIn("13800000000");
        app.closeAll();
        app.launch();
        app.show();
        app.advance(1000);
        app.show();
        app.advance(2000);
        app.show();
        app.back();
        app.click(app.app.getString(R.string.str_mine));
        app.show();
    }
}
