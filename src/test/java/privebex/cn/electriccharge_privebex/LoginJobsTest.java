/*
 * Drives the login and account jobs end to end through AppDriver, a JUnit rule that opens
 * activities, types and clicks by view id or visible text, advances time, and exposes the backend,
 * the toasts and the activity stack. Each test starts from the launcher or from one activity and
 * acts as a user would. It then checks the class name of the top activity, the toasts, the values
 * SharedPreferencesUtils stored, and the backend's record of the user. The small helpers read
 * preferences and the screen so the assertions stay short. account and prepareLogin create a user
 * with a password and reach the screen the app picks for a phone number.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.*;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import standin.backend.User;

/** Jobs J8–J14 (login and account) from the launcher or their first screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * The default "" makes a key that was never written, or was cleared, compare equal to "". j14
     * relies on this after logout.
     */
    private Object pref(String key) {
        return SharedPreferencesUtils.getParam(app.app, key, "");
    }

    private boolean loggedIn() {
        // The cast assumes islogin was stored as a Boolean. The default false makes a
        // never-written flag read as logged out.
        return (Boolean) SharedPreferencesUtils.getParam(app.app, StatusCode.islogin, false);
    }

    private String top() {
        return app.top().getClass().getSimpleName();
    }

    private String lastToast() {
        // If no toast has been shown, size() - 1 is -1 and get throws, so the test fails instead
        // of reading null.
        return app.toasts().get(app.toasts().size() - 1);
    }

    /** An account that has a password. */
    private User account(String phone, String password) {
        // isNew = false together with a password is what makes prepareLogin land on
        // LoginByPasswordActivity, as j09 and j11 assert. A freshly registered number goes to
        // LoginActivity instead.
        User u = app.backend.users.register(phone);
        u.password = password;
        u.isNew = false;
        return u;
    }

    /** The first login screen, opened as the login gates open it. */
    private void prepareLogin(String phone) {
        // The screen is opened straight from an Intent, not through the launcher, so no guide or
        // agreement dialog comes first.
        app.open(new Intent(app.app, PrepareLoginActivity.class));
        app.type(R.id.login_et_input, phone);
        app.click("下一步");
    }

    @Test
    public void j08_logInWithSmsCode() {
        app.launch();
        app.click("同意");
        ViewPager guide = app.view(R.id.wizard_vp);
        // Jumps the guide pager to its last page. settle lets the page change finish before
        // wizard_btn_login_register is clicked.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        app.settle();
        app.click(R.id.wizard_btn_login_register);
        app.type(R.id.login_et_input, "13900000001");
        app.click("下一步");
        assertEquals("LoginActivity", top());
        assertEquals("发送验证码成功", lastToast());
        assertEquals("13900000001", ((TextView) app.view(R.id.login_et_phonenumer)).getText().toString());
        // One second after the code is sent the label reads 59 seconds, so the countdown starts at
        // 60.
        app.advance(1000);
        assertTrue(app.texts().toString(), app.texts().contains("   (  59  秒)"));
        // lastCode takes the phone and a purpose ("login", "reset", "change:<id>") and returns the
        // code the backend issued for that pair.
        app.type(R.id.verificationcodeview, app.backend.users.lastCode("13900000001", "login"));
        // The agreement box must be ticked before 登录 is clicked.
        // rules_agreementTickedAndSmsCodeRightAndFresh shows the login request is not sent without
        // it.
        app.click(R.id.checkBox_AgreeAgreement);
        app.click("登录");
        assertEquals("SetPasswordActivity", top());
        User u = app.backend.users.byPhone("13900000001");
        assertEquals(u.token, pref(StatusCode.token));
        assertEquals(u.id, pref(StatusCode.useId));
        assertTrue(loggedIn());
        assertTrue(app.texts().contains("设置密码"));
        // The second activity from the top is MainActivity, so closing SetPasswordActivity returns
        // to the main screen.
        assertEquals(MainActivity.class, app.activities().get(app.activities().size() - 2).getClass());
    }

    @Test
    public void j09_logInWithPassword() {
        User u = account("13900000002", "abc123");
        prepareLogin("13900000002");
        assertEquals("LoginByPasswordActivity", top());
        app.type(R.id.login_et_input, "abc123");
        app.click("登录");
        assertEquals("MainActivity", top());
        assertEquals(u.token, pref(StatusCode.token));
        assertEquals(u.id, pref(StatusCode.useId));
        assertEquals("13900000002", pref(StatusCode.usePhone));
        assertTrue(loggedIn());
    }

    @Test
    public void j10_setPasswordAfterFirstSmsLogin() {
        User u = app.logIn("13900000003");
        app.open(new Intent(app.app, SetPasswordActivity.class).putExtra("type", "0"));
        // Five characters are refused with the format toast. The six- and seven-character
        // passwords in these tests are accepted.
        app.type(R.id.login_et_input, "12345");
        app.click("确定");
        assertEquals("密码格式错误，请重新输入", lastToast());
        app.type(R.id.login_et_input, "secret1");
        app.click("确定");
        assertEquals("MainActivity", top());
        assertEquals("设置密码成功", lastToast());
        assertEquals("secret1", u.password);
        // the number now goes to password login
        prepareLogin("13900000003");
        assertEquals("LoginByPasswordActivity", top());
    }

    @Test
    public void j11_resetForgottenPasswordBySms() {
        User u = account("13900000004", "old123");
        prepareLogin("13900000004");
        assertEquals("LoginByPasswordActivity", top());
        app.click("忘记密码");
        assertEquals("AlterPswByAuthCodeActivity", top());
        app.click(R.id.login_tv_getcode);
        assertTrue(app.toasts().contains("验证码已发送"));
        // After the request, the button text turns into a countdown that contains 秒.
        assertTrue(((TextView) app.view(R.id.login_tv_getcode)).getText().toString().contains("秒"));
        app.type(R.id.verificationcodeview, app.backend.users.lastCode("13900000004", "reset"));
        app.click("下一步");
        assertEquals("SetPasswordActivity", top());
        assertTrue(app.texts().contains("修改密码"));
        app.type(R.id.login_et_input, "new456");
        app.click("确定");
        assertEquals("LoginByPasswordActivity", top());
        assertEquals("修改密码成功", lastToast());
        assertEquals("new456", u.password);
        app.type(R.id.login_et_input, "new456");
        app.click("登录");
        assertEquals("MainActivity", top());
        assertEquals(u.token, pref(StatusCode.token));
    }

    @Test
    public void j12_loggedOutWhenTheAccountLogsInOnAnotherPhone() {
        User u = app.logIn("13900000005");
        // Logs the same user in on the backend under another device name. The token this app holds
        // is then rejected with 701, as the comment below describes.
        app.backend.users.login(u, "another-phone");
        // the Mine tab's two requests both answer 701: one login screen, the asking screen closed
        app.click(app.app.getString(R.string.str_mine));
        assertEquals("LoginActivity", top());
        // Exactly one activity must remain. Both 701 answers must produce a single login screen,
        // and the Mine screen must be closed.
        assertEquals(app.activities().toString(), 1, app.activities().size());
        assertTrue(app.toasts().contains("当前账号在其他手机登陆，您已被迫下线！"));
        assertFalse(loggedIn());
        // the flag written is the one the next start reads: no auto-login
        app.closeAll();
        app.launch();
        app.advance(1000);
        // After the restart, neither the boot request nor the autologin request may be sent,
        // because islogin was written as false.
        assertTrue(app.backend.calls("/phone/sysapi/admin/bootAppNew.p").isEmpty());
        assertTrue(app.backend.calls("/phone/sysapi/user/autologin.p").isEmpty());
        // and the number logs in again on this phone, though the app still sends the revoked token
        prepareLogin("13900000005");
        assertEquals("LoginActivity", top());
        app.type(R.id.verificationcodeview, app.backend.users.lastCode("13900000005", "login"));
        app.click(R.id.checkBox_AgreeAgreement);
        app.click("登录");
        assertTrue(app.activities().get(app.activities().size() - 2) instanceof MainActivity);
        // The stored token is still the user's token after the new SMS login.
        assertEquals(u.token, pref(StatusCode.token));
        assertTrue(loggedIn());
    }

    @Test
    public void j13_changeTheBoundPhoneNumber() {
        User u = app.logIn("13900000006");
        app.click(app.app.getString(R.string.str_mine));
        app.click(R.id.layout_fragment_person_gethead);
        assertTrue(app.texts().contains("139****0006"));
        app.click(R.id.re_activity_info_phonenumber);
        assertEquals("PhoneOldActivity", top());
        assertTrue(app.texts().contains("139****0006"));
        app.click("更换手机号");
        app.type(R.id.login_et_input, "13900000016");
        app.click("下一步");
        assertEquals("ChangePhoneActivity", top());
        assertTrue(app.texts().contains("139****0016"));
        ViewGroup code = app.view(R.id.verificationcodeview);
        ((TextView) code.getChildAt(0)).setText(app.backend.users.lastCode("13900000016", "change:" + u.id));
        app.click("提交");
        assertEquals("PersonInformationActivity", top());
        assertTrue(app.toasts().contains("恭喜你，绑定成功"));
        assertEquals("13900000016", u.phone);
        assertTrue(app.texts().contains("139****0016"));
    }

    @Test
    public void j14_logOutThenCloseTheAccount() {
        User u = app.logIn("13900000007");
        // The token is kept before logout so the test can check afterwards that the backend
        // revoked it.
        String token = u.token;
        app.click(app.app.getString(R.string.str_mine));
        app.click(R.id.ivbtn_set);
        app.click("退出登录");
        assertTrue(app.texts().contains("确定退出当前账号吗？"));
        app.click("确定");
        assertEquals("PrepareLoginActivity", top());
        assertTrue(app.toasts().contains("已退出登录"));
        assertEquals("", pref(StatusCode.useId));
        assertEquals("", pref(StatusCode.token));
        assertFalse(loggedIn());
        assertTrue(app.backend.users.revoked(token));
        // Logout also clears the JPush alias.
        assertNull(JPushInterface.alias());
        // the old user's screens are gone: closing the login screen lands on a new main screen
        assertEquals(app.activities().toString(), 1, app.activities().size());
        // Closing the login screen must start a fresh MainActivity, still leaving one activity,
        // because the old user's screens were finished.
        app.click(R.id.login_toobar_close);
        assertEquals("MainActivity", top());
        assertEquals(app.activities().toString(), 1, app.activities().size());

        app.logIn("13900000007");
        app.click(app.app.getString(R.string.str_mine));
        app.click(R.id.ivbtn_set);
        app.click("注销账户");
        app.click("确定");
        assertEquals("PrepareLoginActivity", top());
        assertEquals(app.activities().toString(), 1, app.activities().size());
        assertTrue(app.toasts().contains("账户已注销"));
        assertEquals("", pref(StatusCode.useId));
        // Closing the account removes the user, so looking up the number returns null.
        assertNull(app.backend.users.byPhone("13900000007"));
    }

    @Test
    public void rules_phoneNumberMustHave11Digits() {
        app.open(new Intent(app.app, PrepareLoginActivity.class));
        app.click("下一步");
        assertEquals("请输入正确的手机号", lastToast());
        app.type(R.id.login_et_input, "1390000");
        app.click("下一步");
        // Toasts accumulate, so the message appears twice: once for the empty number and once for
        // the seven-digit one. No checkuser.p request is sent for either.
        assertEquals(2, app.toasts().stream().filter("请输入正确的手机号"::equals).count());
        assertEquals("PrepareLoginActivity", top());
        assertTrue(app.backend.calls("/phone/sysapi/user/checkuser.p").isEmpty());
    }

    @Test
    public void rules_agreementTickedAndSmsCodeRightAndFresh() {
        // Opens the code login directly, with the phone passed as the phoneText extra.
        app.open(new Intent(app.app, LoginActivity.class).putExtra(StatusCode.phoneText, "13900000008"));
        app.click(R.id.login_tv_getcode);
        String code = app.backend.users.lastCode("13900000008", "login");
        app.type(R.id.verificationcodeview, code);
        app.click("登录");
        assertEquals("请勾选同意 《用户协议》及《隐私政策》", lastToast());
        assertTrue(app.backend.calls("/phone/sysapi/user/login.p").isEmpty());
        app.click(R.id.checkBox_AgreeAgreement);
        // Picks a code that surely differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        app.type(R.id.verificationcodeview, code.equals("000000") ? "111111" : "000000");
        app.click("登录");
        assertEquals("验证码错误或已过期", lastToast());
        // Moves only the backend clock 5 × 60 000 + 1000 = 301 000 ms past issue. The right code
        // is then refused as expired, while the app's own countdown is unaffected.
        app.backend.clock.advance(5 * 60_000 + 1000);
        app.type(R.id.verificationcodeview, code);
        app.click("登录");
        assertEquals(2, app.toasts().stream().filter("验证码错误或已过期"::equals).count());
        assertEquals("LoginActivity", top());
        assertFalse(loggedIn());
        // after the 60 s countdown a new code can be asked for, and it logs in
        app.advance(60_000);
        assertTrue(app.screen(), app.texts().contains("(获取验证码)"));
        app.click(R.id.login_tv_getcode);
        app.type(R.id.verificationcodeview, app.backend.users.lastCode("13900000008", "login"));
        app.click("登录");
        assertEquals("MainActivity", top());
        assertTrue(loggedIn());
    }

    @Test
    public void rules_passwordLengthAndWrongPasswordAndResetCode() {
        account("13900000009", "abc123");
        prepareLogin("13900000009");
        assertEquals("LoginByPasswordActivity", top());
        app.type(R.id.login_et_input, "abc12");
        app.click("登录");
        // abc12 has five characters, so the app rejects it locally with psw_fomate_error, and the
        // next line confirms loginp.p was never called.
        assertEquals(app.app.getString(R.string.psw_fomate_error), lastToast());
        assertTrue(app.backend.calls("/phone/sysapi/user/loginp.p").isEmpty());
        // The right length with a wrong character reaches the server, which answers with 密码错误. The
        // user stays logged out.
        app.type(R.id.login_et_input, "abc124");
        app.click("登录");
        assertTrue(app.toasts().contains("密码错误"));
        assertEquals("LoginByPasswordActivity", top());
        assertFalse(loggedIn());
        app.click("忘记密码");
        app.click(R.id.login_tv_getcode);
        assertTrue(app.toasts().contains("验证码已发送"));
        String code = app.backend.users.lastCode("13900000009", "reset");
        app.type(R.id.verificationcodeview, code.equals("000000") ? "111111" : "000000");
        app.click("下一步");
        assertEquals("验证码错误或已过期", lastToast());
        assertEquals("AlterPswByAuthCodeActivity", top());
        // "验证码登录" switches to the code login for the same number
        app.back();
        app.click("验证码登录");
        assertEquals("LoginActivity", top());
        assertEquals("13900000009", ((TextView) app.view(R.id.login_et_phonenumer)).getText().toString());
    }
}
