// Part of the backend stand-in: the login/account area's start-path endpoints: SMS code, login with
// the code (a new number registers), auto-login at start, the profile, and the reported city.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public class AccountArea implements Backend.Area {

    @Override
    public void install(Backend b) {
        b.onOpen("/phone/sysapi/user/smscode.p", r -> {
            String phone = r.str("phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                return Backend.fail("请输入正确的手机号");
            }
            long sent = b.users.codeSentAt(phone, "login");
            if (sent >= 0 && b.clock.now() - sent < 60_000) {
                return Backend.fail("验证码发送过于频繁，请稍后再试");
            }
            b.users.sendCode(phone, "login");
            return Backend.ok("", "发送成功");
        });
        b.onOpen("/phone/sysapi/user/login.p", r -> {
            String phone = r.str("phoneNumber");
            if (!r.has("phoneNumber") || !r.has("smscode")) {
                return Backend.fail("请输入手机号和验证码");
            }
            if (!b.users.useCode(phone, "login", r.str("smscode"))) {
                return Backend.fail("验证码错误或已过期");
            }
            User u = b.users.byPhone(phone);
            if (u == null) {
                u = b.users.register(phone);
            }
            if (u.frozen) {
                return Backend.fail("账号已被冻结，请联系客服");
            }
            b.users.login(u, r.str("mac"));
            return Backend.ok(session(u), "登录成功");
        });
        // The app keeps the token it has; a token revoked by a login elsewhere is answered 701 by the core.
        b.on("/phone/sysapi/user/autologin.p", r -> {
            User u = b.users.byId(r.userId());
            if (u == null) {
                return Backend.fail("用户不存在，请重新登录");
            }
            if (u.frozen) {
                return Backend.fail("账号已被冻结，请联系客服");
            }
            if (u.token.isEmpty()) {
                b.users.login(u, r.str("mac"));
            }
            return Backend.ok(session(u), "登录成功");
        });
        b.onUser("/phone/cloud/system/getUserInfo.p", (r, u) -> Backend.ok(b.users.info(u, r)));
        b.onUser("/phone/sysapi/user/sendAreaId.p", (r, u) -> {
            u.areaId = r.str("areaId");
            return Backend.ok("");
        });
    }

    /** LoginBean.data; "isNew" is "1" only on the account's first login. */
    static JSONObject session(User u) {
        JSONObject d = new JSONObject(true);
        d.put("token", u.token);
        d.put("userId", u.id);
        d.put("userType", u.userType);
        d.put("payType", u.payType);
        d.put("payAmount", u.payAmount);
        d.put("isNew", u.isNew ? "1" : "0");
        u.isNew = false;
        return d;
    }
}
