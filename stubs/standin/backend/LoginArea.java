// Part of the backend stand-in: the login area beside AccountArea's SMS login: whether a number has a
// password account, password login, the first password, resetting a forgotten password by SMS,
// changing the bound phone number by a code sent to the new number, logout and closing the account.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public class LoginArea implements Backend.Area {
    private static final String PHONE = "1\\d{10}";
    private static final long CODE_LIFE = 5 * 60_000;

    @Override
    public void install(Backend b) {
        b.onOpen("/phone/sysapi/user/checkuser.p", r -> {
            if (!r.str("phoneNumber").matches(PHONE)) {
                return Backend.fail("请输入正确的手机号");
            }
            User u = b.users.byPhone(r.str("phoneNumber"));
            return Backend.ok(u != null && u.password != null, "");
        });
        b.onOpen("/phone/sysapi/user/loginp.p", r -> {
            User u = b.users.byPhone(r.str("phoneNumber"));
            if (u == null || u.password == null) {
                return Backend.fail("该手机号未设置密码，请使用验证码登录");
            }
            if (!u.password.equals(r.str("passport"))) {
                return Backend.fail("密码错误");
            }
            if (u.frozen) {
                return Backend.fail("账号已被冻结，请联系客服");
            }
            b.users.login(u, r.str("mac"));
            u.isNew = false;
            return Backend.ok(AccountArea.session(u), "登录成功");
        });
        b.onUser("/phone/sysapi/user/addpass.p", (r, u) -> {
            String error = badPassword(r.str("passport"));
            if (error != null) {
                return Backend.fail(error);
            }
            u.password = r.str("passport");
            return Backend.ok("", "设置密码成功");
        });
        b.onOpen("/phone/sysapi/user/smscode2reset.p", r -> {
            String phone = r.str("phoneNumber");
            if (b.users.byPhone(phone) == null) {
                return Backend.fail("该手机号未注册");
            }
            return send(b, phone, "reset", "验证码已发送");
        });
        // The code is checked here and used up by resetpass.p, which gets it again.
        b.onOpen("/phone/sysapi/user/checkcode2reset.p", r -> {
            String phone = r.str("phoneNumber");
            String code = b.users.lastCode(phone, "reset");
            if (code == null || !code.equals(r.str("smsCode")) || b.clock.now() - b.users.codeSentAt(phone, "reset") > CODE_LIFE) {
                return Backend.fail("验证码错误或已过期");
            }
            return Backend.ok("", "");
        });
        b.onOpen("/phone/sysapi/user/resetpass.p", r -> {
            String phone = r.str("phoneNumber");
            User u = b.users.byPhone(phone);
            String error = badPassword(r.str("passport"));
            if (u == null) {
                return Backend.fail("该手机号未注册");
            }
            if (error != null) {
                return Backend.fail(error);
            }
            if (!b.users.useCode(phone, "reset", r.str("smsCode"))) {
                return Backend.fail("验证码错误或已过期");
            }
            u.password = r.str("passport");
            return Backend.ok("", "修改密码成功");
        });
        b.onUser("/phone/sysapi/user/newsmscode.p", (r, u) -> {
            String phone = r.str("phoneNumber");
            if (!phone.matches(PHONE)) {
                return Backend.fail("请输入正确的手机号");
            }
            if (phone.equals(u.phone)) {
                return Backend.fail("新手机号不能与原手机号相同");
            }
            if (b.users.byPhone(phone) != null) {
                return Backend.fail("该手机号已被注册");
            }
            return send(b, phone, "change:" + u.id, "发送成功");
        });
        b.onUser("/phone/sysapi/user/changphone.p", (r, u) -> {
            String phone = r.str("phoneNumber");
            if (b.users.byPhone(phone) != null) {
                return Backend.fail("该手机号已被注册");
            }
            if (!b.users.useCode(phone, "change:" + u.id, r.str("smscode"))) {
                return Backend.fail("验证码错误或已过期");
            }
            u.phone = phone;
            return Backend.ok("", "绑定成功");
        });
        b.onUser("/phone/sysapi/user/outlogin.p", (r, u) -> {
            b.users.logout(u);
            return Backend.ok("", "退出成功");
        });
        // A closed account keeps its id (ids are never reused) but loses its number and login: the
        // number can register anew.
        b.onUser("/phone/sysapi/user/logoff.p", (r, u) -> {
            b.users.logout(u);
            u.phone = "";
            u.password = null;
            u.frozen = true;
            return Backend.ok("", "注销成功");
        });
    }

    /** Sends a code for the purpose, at most one a minute per number. */
    private static JSONObject send(Backend b, String phone, String purpose, String msg) {
        long sent = b.users.codeSentAt(phone, purpose);
        if (sent >= 0 && b.clock.now() - sent < 60_000) {
            return Backend.fail("验证码发送过于频繁，请稍后再试");
        }
        b.users.sendCode(phone, purpose);
        return Backend.ok("", msg);
    }

    private static String badPassword(String p) {
        return p.length() < 6 || p.length() > 20 ? "密码长度为6-20位" : null;
    }
}
