// Part of the backend stand-in: the accounts, the SMS codes it "sends" (random, printed, valid five
// minutes by its clock) and the login tokens. A login issues a new token and revokes the one before
// it: a request still carrying a revoked token is answered 701 (logged in on another phone).
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Users {
    /** Adds an area's fields to the profile of getUserInfo.p. */
    public interface Info {
        void add(User u, Req r, JSONObject profile);
    }

    static final String[] RANKS = {"普通会员", "白银会员", "黄金会员", "铂金会员", "钻石会员"};
    static final int[] RANK_GROWTH = {0, 1000, 3000, 6000, 10000};

    private final Backend b;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byId = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final List<Info> infos = new ArrayList<>();

    Users(Backend b) {
        this.b = b;
    }

    public User byId(String id) {
        return id == null || id.isEmpty() ? null : byId.get(id);
    }

    public User byPhone(String phone) {
        for (User u : byId.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User byToken(String token) {
        for (User u : byId.values()) {
            if (!token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public List<User> all() {
        return new ArrayList<>(byId.values());
    }

    /** A new account for the phone number. */
    public User register(String phone) {
        User u = new User(String.valueOf(10001 + byId.size()), phone, b.clock.now());
        byId.put(u.id, u);
        return u;
    }

    /** Logs the user in on a device: a new token, the previous one revoked. */
    public String login(User u, String mac) {
        if (!u.token.isEmpty()) {
            revoked.add(u.token);
        }
        u.token = "t" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        u.mac = mac;
        return u.token;
    }

    /** Ends the user's login (logout): the token no longer works. */
    public void logout(User u) {
        revoked.add(u.token);
        u.token = "";
    }

    public boolean revoked(String token) {
        return revoked.contains(token);
    }

    /** "Sends" a random six-digit code for the purpose (e.g. "login") and prints it. */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new String[]{code, String.valueOf(b.clock.now())});
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** When a code for the purpose was last sent to the phone (ms), or -1. */
    public long codeSentAt(String phone, String purpose) {
        String[] c = codes.get(purpose + ":" + phone);
        return c == null ? -1 : Long.parseLong(c[1]);
    }

    /** The code last sent and not yet used (test hook), or null. */
    public String lastCode(String phone, String purpose) {
        String[] c = codes.get(purpose + ":" + phone);
        return c == null ? null : c[0];
    }

    /** True when the code is the one sent for the purpose within five minutes; a right code is used up. */
    public boolean useCode(String phone, String purpose, String code) {
        String[] c = codes.get(purpose + ":" + phone);
        if (c == null || !c[0].equals(code) || b.clock.now() - Long.parseLong(c[1]) > 5 * 60_000) {
            return false;
        }
        codes.remove(purpose + ":" + phone);
        return true;
    }

    public void addInfo(Info info) {
        infos.add(info);
    }

    /** The profile getUserInfo.p answers: the account's fields, then each area's. */
    public JSONObject info(User u, Req r) {
        int rank = 0;
        while (rank + 1 < RANKS.length && u.growth >= RANK_GROWTH[rank + 1]) {
            rank++;
        }
        int next = Math.min(rank + 1, RANKS.length - 1);
        JSONObject o = new JSONObject(true);
        o.put("uuid", u.id);
        o.put("phone", u.phone);
        o.put("nickname", u.nickname);
        o.put("headpic", u.headpic);
        o.put("usersex", u.sex);
        o.put("birthday", u.birthday);
        o.put("userType", u.userType);
        o.put("isFreeze", u.frozen ? "1" : "0");
        o.put("balance", String.format("%.2f", u.balance + u.reBalance));
        o.put("beThreshold", String.format("%.2f", u.beThreshold));
        o.put("payType", u.payType);
        o.put("payAmount", u.payAmount);
        o.put("orgnize", u.orgnize);
        o.put("orgnizeName", u.orgnizeName);
        o.put("carTypeId", u.carTypeId);
        o.put("carTypeName", u.carTypeName);
        o.put("cardNum", "0");
        o.put("couponNum", "0");
        o.put("unReadNum", "0");
        o.put("pointsVal", String.valueOf(u.points));
        o.put("growthVal", String.valueOf(u.growth));
        o.put("rank", String.valueOf(rank + 1));
        o.put("rankName", RANKS[rank]);
        o.put("nextRrank", String.valueOf(next + 1));
        o.put("nextRankName", RANKS[next]);
        // the growth still wanting to the next level, and the width of this level's band
        o.put("nextRankGrowth", String.valueOf(Math.max(0, RANK_GROWTH[next] - u.growth)));
        o.put("nextRankGrowthDvalue", String.valueOf(RANK_GROWTH[next] - RANK_GROWTH[rank]));
        o.put("tobeOverduePoints", "0");
        o.put("share", "");
        o.put("promotions", new ArrayList<String>());
        for (Info i : infos) {
            i.add(u, r, o);
        }
        return o;
    }
}
