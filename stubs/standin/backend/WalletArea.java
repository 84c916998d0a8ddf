// Part of the backend stand-in: the wallet area: the balance (User.balance recharged part, reBalance
// gifted part), recharge orders of the account or of an IC card and their payment reported by the
// payment providers' notify (Alipay and WeChat stand-ins), the gifts of a recharge (gift balance and
// coupons, PromotionArea's), recharge records and balance movements (charges read from ChargingArea
// through OrderArea), refunds of the recharged balance to the original payment route (settled by the
// clock a day later; one with no route or older than a year fails and can be refunded by hand to an
// Alipay account), and the IC charging cards with their binding by SMS code and their bills.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletArea implements Backend.Area {
    public static final long DAY = 24 * 3600_000L;
    /** Gift balance of a recharge: at least [0] yuan gives [1] yuan. */
    static final int[][] GIFTS = {{1000, 120}, {500, 50}};
    private static String alipayKey;

    /**
     * A recharge order; cardNo "" = the account. cashtype "0" Alipay, "1" WeChat; payType "" a wallet
     * recharge, "0" paying arrears, "1"/"2" a prepaid charge.
     */
    public static class Recharge {
        public final String tradeno, userId, cardNo, cashtype, payType;
        public final double cash;
        public final long createdAt;
        public long paidAt = -1;
        public int gift;
        public boolean couponsGiven;
        public double refunded;

        Recharge(String tradeno, String userId, String cardNo, String cashtype, String payType, double cash, long createdAt) {
            this.tradeno = tradeno;
            this.userId = userId;
            this.cardNo = cardNo;
            this.cashtype = cashtype;
            this.payType = payType;
            this.cash = cash;
            this.createdAt = createdAt;
        }

        public boolean paid() {
            return paidAt >= 0;
        }

        /** A prepaid charge (payType "1"/"2"): ChargingArea settles it against the charge it started. */
        public boolean prepaid() {
            return "1".equals(payType) || "2".equals(payType);
        }

        public String route() {
            return "1".equals(cashtype) ? "微信" : "支付宝";
        }
    }

    /** A refund of part of the balance to one recharge's route (tradeNo "" when there is none). */
    public static class Refund {
        public final String orderCode, tradeNo, route;
        public final double amount;
        public final long appliedAt, recharged;
        /** 1 refunding, 2 failed (to refund by hand: manualAt set once asked for), 3 refunded. */
        public int status = 1;
        public long doneAt = -1, manualAt = -1;
        public String failReason, alipayAccount = "", alipayUserName = "", userName = "";

        Refund(String orderCode, String tradeNo, String route, double amount, long appliedAt, long recharged) {
            this.orderCode = orderCode;
            this.tradeNo = tradeNo;
            this.route = route;
            this.amount = amount;
            this.appliedAt = appliedAt;
            this.recharged = recharged;
        }
    }

    public static class Application {
        public final String uuid, userId;
        public final List<Refund> rows = new ArrayList<>();

        Application(String uuid, String userId) {
            this.uuid = uuid;
            this.userId = userId;
        }
    }

    /** A charge paid with an IC card swiped at a pile. */
    public static class CardCharge {
        public final Stations.Gun gun;
        public final long start, end;
        public final double kwh, fee, balanceAfter;

        CardCharge(Stations.Gun gun, long start, long end, double kwh, double fee, double balanceAfter) {
            this.gun = gun;
            this.start = start;
            this.end = end;
            this.kwh = kwh;
            this.fee = fee;
            this.balanceAfter = balanceAfter;
        }
    }

    public static class Card {
        public final String cardNo;
        public double balance;
        /** The user it is bound to, "" when unbound. */
        public String userId = "";
        public final List<CardCharge> charges = new ArrayList<>();

        Card(String cardNo, double balance) {
            this.cardNo = cardNo;
            this.balance = balance;
        }
    }

    public final Map<String, Recharge> recharges = new LinkedHashMap<>();
    public final List<Application> applications = new ArrayList<>();
    public final Map<String, Card> cards = new LinkedHashMap<>();
    public String wxPaySignKey;
    private Backend b;

    @Override
    public void install(Backend b) {
        this.b = b;
        wxPaySignKey = Long.toHexString(new SecureRandom().nextLong());
        long t0 = b.clock.now();
        List<Stations.Gun> guns = new ArrayList<>();
        for (Stations.Station s : b.stations.all()) {
            guns.addAll(s.guns());
        }
        double[][] seed = {{100, 4}, {50, 2}, {0, 0}};
        // each card's swipes at piles before: one every 17 days, at the station's price then
        for (int i = 0; i < seed.length; i++) {
            Card c = card("620000000000000" + (i + 1), seed[i][0]);
            double after = c.balance;
            for (int k = 1; k <= seed[i][1]; k++) {
                long end = t0 - (k * 17L + i * 5) * DAY;
                Stations.Gun g = guns.get((k + i) % guns.size());
                double kwh = 10 + 3 * k + i;
                double fee = round(kwh * g.pile.station.stageAt(b.clock.minuteOfDay(end - 3600_000L)).price());
                c.charges.add(0, new CardCharge(g, end - 3600_000L, end, kwh, fee, after));
                after = round(after + fee);
            }
        }

        b.users.addInfo((u, r, o) -> o.put("cardNum", String.valueOf(cards(u).size())));
        b.onUser("/phone/appapi/recharge/getBalanceDetail.p", (r, u) -> {
            JSONObject o = new JSONObject(true);
            o.put("totlaBalanceStr", money(u.balance + u.reBalance));
            o.put("balance", money(u.balance));
            o.put("reBalance", money(u.reBalance));
            return Backend.ok(o);
        });
        b.onUser("/phone/appapi/recharge/getPayConfigInfo.p", (r, u) -> {
            JSONObject o = new JSONObject(true);
            o.put("alipayKey", alipayKey());
            o.put("wxPaySignKey", wxPaySignKey);
            return Backend.ok(o);
        });
        b.onUser("/phone/appapi/recharge/getReChargeOrder.p", (r, u) -> {
            double cash = r.num("cash", 0);
            String cardNo = "2".equals(r.str("rechargetype")) ? r.str("cardno") : "";
            if (cash <= 0 || cash % 10 != 0 && !"0".equals(r.str("payType"))) {
                return Backend.fail("充值金额必须为10的整数倍");
            } else if (!"0".equals(r.str("cashtype")) && !"1".equals(r.str("cashtype"))) {
                return Backend.fail("请选择支付方式");
            } else if ("2".equals(r.str("rechargetype")) && !cards.containsKey(cardNo)) {
                return Backend.fail("卡号不正确");
            }
            JSONObject o = new JSONObject(true);
            o.put("tradeno", order(u, cardNo, r.str("cashtype"), r.str("payType"), cash).tradeno);
            return Backend.ok(o);
        });
        for (String path : new String[]{"/phone/appapi/recharge/aliAppPayNotify.p", "/phone/appapi/recharge/weChatNotify.p",
                "/phone/cloud/cardrecharge/alipayNotify.p", "/phone/cloud/cardrecharge/weChatNotify.p"}) {
            b.on(path, r -> {
                Recharge rc = recharges.get(r.str("out_trade_no"));
                // Paid is read from the posted fields alone, whereas Alipay's and WeChat Pay's
                // notifies are signed and a real server verifies them first; Alipay's
                // TRADE_FINISHED, which also reports a paid trade, is refused here.
                if (rc == null || !("TRADE_SUCCESS".equals(r.str("trade_status")) || "SUCCESS".equals(r.str("result_code")))) {
                    return Backend.fail("fail");
                } else if (r.has("total_amount") && r.num("total_amount", -1) != rc.cash) {
                    return Backend.fail("金额不符");
                }
                paid(rc);
                return Backend.ok("success");
            });
        }
        b.onUser("/phone/cloud/coupon/generatorCouponsByRechange.p", (r, u) -> {
            Recharge rc = recharges.get(r.str("flowId"));
            if (rc == null || !rc.userId.equals(u.id) || !rc.paid()) {
                return Backend.fail("充值未到账");
            }
            List<PromotionArea.Template> gift = new ArrayList<>();
            if (!rc.couponsGiven && rc.cash >= 100) {
                gift.add(new PromotionArea.Template("充值赠送券", "0", 5, 20, 30, "充值满100元赠送，单笔充电满20元可用"));
            }
            if (!rc.couponsGiven && rc.cash >= 500) {
                gift.add(new PromotionArea.Template("充值赠送券", "0", 20, 60, 30, "充值满500元赠送，单笔充电满60元可用"));
            }
            rc.couponsGiven = true;
            PromotionArea p = b.area(PromotionArea.class);
            return Backend.ok(p.rows(p.give(u, "recharge:" + rc.tradeno, gift)), gift.isEmpty() ? "本次充值无赠送优惠券" : "获得充值赠送优惠券");
        });
        b.onUser("/phone/appapi/recharge/getRechargeNew.p", (r, u) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Recharge rc : recharges.values()) {
                if (rc.userId.equals(u.id) && rc.paid()) {
                    String type = rc.cardNo.isEmpty() ? rc.route() + "充值" : "充电卡充值";
                    String kind = rc.prepaid() ? "预付充电" : "0".equals(rc.payType) ? "补缴欠费" : rc.gift > 0 ? "充值送" + rc.gift + "元" : "充值";
                    rows.add(record(kind, type, rc.cash, rc.paidAt));
                }
            }
            return page(rows, r);
        });
        b.onUser("/phone/appapi/recharge/getConsume.p", (r, u) -> page(moves(u), r));

        b.onUser("/phone/sysapi/refund/money.p", (r, u) -> {
            JSONObject o = new JSONObject(true);
            o.put("totalBalance", round(u.balance + u.reBalance));
            o.put("refundBalance", round(Math.max(0, u.balance)));
            o.put("balance", round(u.balance));
            o.put("rebalance", (int) u.reBalance);
            return Backend.ok(o);
        });
        b.onUser("/phone/sysapi/refund/apply.p", (r, u) -> {
            double total = u.balance;
            Object a = apply(u);
            return a instanceof String ? Backend.fail((String) a) : Backend.ok("退款" + money(total) + "元，预计"
                    + b.clock.format(b.clock.now() + DAY, "yyyy-MM-dd HH:mm") + "前原路退回");
        });
        b.onUser("/phone/sysapi/refund/refunding.p", (r, u) -> {
            JSONObject o = new JSONObject(true);
            JSONArray list = new JSONArray();
            int failNum = 0;
            double failMoney = 0;
            String uuid = "";
            for (Application a : applications) {
                if (a.userId.equals(u.id) && a.rows.stream().anyMatch(f -> status(f) != 3)) {
                    uuid = a.uuid;
                    for (Refund f : a.rows) {
                        if (status(f) == 2 && f.manualAt < 0) {
                            failNum++;
                            failMoney += f.amount;
                        }
                        if (status(f) != 3) {
                            list.add(row(f));
                        }
                    }
                }
            }
            o.put("uuid", uuid);
            o.put("failNum", failNum);
            o.put("failMoney", round(failMoney));
            o.put("rechargeList", list);
            return Backend.ok(o);
        });
        b.onUser("/phone/sysapi/refund/refunded.p", (r, u) -> {
            List<Refund> done = new ArrayList<>();
            for (Application a : applications) {
                for (Refund f : a.userId.equals(u.id) ? a.rows : new ArrayList<Refund>()) {
                    if (status(f) == 3) {
                        done.add(0, f);
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (Refund x : r.page(done, "pageno", "pagesize", 10)) {
                list.add(row(x));
            }
            JSONObject o = new JSONObject(true);
            o.put("total", done.size());
            o.put("list", list);
            return Backend.ok(o);
        });
        b.page("/win-h5/", r -> Backend.Resource.html("退款说明", "<p>可退款金额为充值余额，赠送金额不予退款。</p>"
                + "<p>退款按充值记录原路退回，一般1天内到账。</p><p>充值超过一年或无原支付记录的，原路退款失败后可申请人工退款至支付宝账户。</p>"));
        // No user id is sent: the refund application names its user.
        b.on("/phone/sysapi/refund/underline.p", r -> {
            Application a = null;
            for (Application x : applications) {
                if (x.uuid.equals(r.str("refundId"))) {
                    a = x;
                }
            }
            if (a == null) {
                return Backend.fail("退款申请不存在");
            } else if (!r.has("userName") || !r.has("alipayAccount") || !r.has("alipayUserName")) {
                return Backend.fail("请填写完整的姓名和支付宝账号信息");
            }
            int n = 0;
            for (Refund f : a.rows) {
                if (status(f) == 2 && f.manualAt < 0) {
                    f.manualAt = b.clock.now();
                    f.userName = r.str("userName");
                    f.alipayAccount = r.str("alipayAccount");
                    f.alipayUserName = r.str("alipayUserName");
                    n++;
                }
            }
            return n == 0 ? Backend.fail("没有需要人工退款的记录") : Backend.ok("人工退款申请已提交");
        });

        b.onUser("/phone/cloud/card/getCardInfo.p", (r, u) -> {
            JSONArray list = new JSONArray();
            for (Card c : cards(u)) {
                JSONObject o = new JSONObject(true);
                o.put("cardNo", c.cardNo);
                o.put("balance", money(c.balance));
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("cardList", list);
            return Backend.ok(o);
        });
        b.onUser("/phone/cloud/card/getSmsCode.p", (r, u) -> {
            Card c = cards.get(r.str("cardId"));
            if (c == null) {
                return Backend.fail("卡号不正确");
            } else if (!c.userId.isEmpty()) {
                return Backend.fail(c.userId.equals(u.id) ? "该卡已绑定" : "该卡已被其他用户绑定");
            }
            b.users.sendCode(u.phone, "card" + c.cardNo);
            return Backend.ok("", "发送成功");
        });
        b.onUser("/phone/cloud/card/cardBinding.p", (r, u) -> {
            Card c = cards.get(r.str("cardNo"));
            if (c == null) {
                return Backend.fail("卡号不正确");
            } else if (!c.userId.isEmpty()) {
                return Backend.fail(c.userId.equals(u.id) ? "该卡已绑定" : "该卡已被其他用户绑定");
            } else if (!b.users.useCode(u.phone, "card" + c.cardNo, r.str("smsCode"))) {
                return Backend.fail("验证码错误或已过期");
            }
            c.userId = u.id;
            return Backend.ok("", "绑定成功");
        });
        b.onUser("/phone/cloud/card/cardUnBinding.p", (r, u) -> {
            List<String> nos = r.list("cardNo");
            for (String no : nos) {
                Card c = cards.get(no);
                if (c == null || !c.userId.equals(u.id)) {
                    return Backend.fail("卡号不正确");
                }
            }
            for (String no : nos) {
                cards.get(no).userId = "";
            }
            return nos.isEmpty() ? Backend.fail("请选择要解绑的卡") : Backend.ok("", "解绑成功");
        });
    }

    /** The balance's movements: recharges and their gifts, refunds, and what charges and occupancies took (OrderArea's). */
    public List<JSONObject> moves(User u) {
        List<JSONObject> rows = new ArrayList<>();
        for (Recharge rc : recharges.values()) {
            if (rc.userId.equals(u.id) && rc.paid() && rc.cardNo.isEmpty() && !rc.prepaid()) {
                rows.add(record("0".equals(rc.payType) ? "补缴欠费" : "充值", rc.route() + "充值", rc.cash, rc.paidAt));
                if (rc.gift > 0) {
                    rows.add(record("充值赠送", "赠送金额", rc.gift, rc.paidAt));
                }
            }
        }
        for (Application a : applications) {
            for (Refund f : a.userId.equals(u.id) ? a.rows : new ArrayList<Refund>()) {
                rows.add(record("余额退款", "退款", -f.amount, f.appliedAt));
            }
        }
        for (Object[] m : b.area(OrderArea.class).balanceMoves(u)) {
            rows.add(record((String) m[0], (String) m[1], (Double) m[2], (Long) m[3]));
        }
        return rows;
    }

    public Card card(String cardNo, double balance) {
        Card c = new Card(cardNo, balance);
        cards.put(cardNo, c);
        return c;
    }

    public List<Card> cards(User u) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.userId.equals(u.id)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A new recharge order (WeChat's: registered with WeChat's server and its notify URL). */
    public Recharge order(User u, String cardNo, String cashtype, String payType, double cash) {
        String no = "R" + b.clock.format(b.clock.now(), "yyyyMMddHHmmss") + String.format("%04d", recharges.size() + 1);
        Recharge rc = new Recharge(no, u.id, cardNo, cashtype, payType, cash, b.clock.now());
        recharges.put(no, rc);
        if ("1".equals(cashtype)) {
            WXAPIFactory.unifiedOrder(no, b.url(cardNo.isEmpty() ? "/phone/appapi/recharge/weChatNotify.p" : "/phone/cloud/cardrecharge/weChatNotify.p"));
        }
        return rc;
    }

    /**
     * Applies for a refund of the whole recharged balance: one refund per recharge still refundable,
     * newest first, to its route, and the rest with no route; the balance goes. Returns the
     * application, or why there is none.
     */
    public Object apply(User u) {
        double left = round(u.balance);
        if (left <= 0) {
            return "暂无可退款金额";
        }
        for (Application a : applications) {
            if (a.userId.equals(u.id) && a.rows.stream().anyMatch(f -> status(f) != 3)) {
                return "您有退款正在处理中，请勿重复申请";
            }
        }
        long now = b.clock.now();
        Application a = new Application("RF" + (applications.size() + 1), u.id);
        List<Recharge> mine = new ArrayList<>();
        for (Recharge rc : recharges.values()) {
            if (rc.userId.equals(u.id) && rc.paid() && rc.cardNo.isEmpty() && !rc.prepaid() && rc.cash > rc.refunded) {
                mine.add(0, rc);
            }
        }
        for (Recharge rc : mine) {
            double part = round(Math.min(left, rc.cash - rc.refunded));
            if (part > 0) {
                rc.refunded += part;
                left = round(left - part);
                a.rows.add(new Refund(refundCode(now, a.rows.size()), rc.tradeno, rc.route(), part, now, rc.paidAt));
            }
        }
        if (left > 0) {
            a.rows.add(new Refund(refundCode(now, a.rows.size()), "", "", left, now, -1));
        }
        applications.add(a);
        u.balance = 0;
        return a;
    }

    public Recharge recharge(String tradeno) {
        return recharges.get(tradeno);
    }

    /**
     * A payment provider reported the order paid: once, the card or the balance is credited (a wallet
     * recharge with its gift, or arrears); a prepaid charge credits nothing.
     */
    public synchronized void paid(Recharge rc) {
        if (rc.paid()) {
            return;
        }
        rc.paidAt = b.clock.now();
        if (!rc.cardNo.isEmpty()) {
            cards.get(rc.cardNo).balance += rc.cash;
            return;
        } else if (rc.prepaid()) {
            return;
        }
        User u = b.users.byId(rc.userId);
        u.balance = round(u.balance + rc.cash);
        for (int[] g : rc.payType.isEmpty() ? GIFTS : new int[0][]) {
            if (rc.gift == 0 && rc.cash >= g[0]) {
                rc.gift = g[1];
                u.reBalance += g[1];
            }
        }
    }

    /** The refund's state now: a day after it was asked for (or taken by hand) it is refunded or has failed. */
    public int status(Refund f) {
        long now = b.clock.now();
        if (f.status == 1 && now >= f.appliedAt + DAY) {
            if (f.tradeNo.isEmpty() || f.appliedAt - f.recharged > 365 * DAY) {
                f.status = 2;
                f.failReason = f.tradeNo.isEmpty() ? "无原支付记录，无法原路退回" : "原支付已超过一年，无法原路退回";
            } else {
                f.status = 3;
                f.doneAt = f.appliedAt + DAY;
            }
        }
        if (f.status == 2 && f.manualAt >= 0 && now >= f.manualAt + DAY) {
            f.status = 3;
            f.doneAt = f.manualAt + DAY;
        }
        return f.status;
    }

    private JSONObject row(Refund f) {
        boolean manual = f.manualAt >= 0;
        int s = status(f) == 2 && manual ? 1 : status(f);
        JSONObject o = new JSONObject(true);
        o.put("orderCode", f.orderCode);
        o.put("refundAmount", f.amount);
        o.put("status", s);
        o.put("statusStr", s == 3 ? "已退款" : s == 2 ? "退款失败" : manual ? "人工退款中" : "退款中");
        o.put("approveDate", b.clock.format(f.appliedAt, "yyyy-MM-dd HH:mm"));
        o.put("refundDate", f.doneAt < 0 ? "" : b.clock.format(f.doneAt, "yyyy-MM-dd HH:mm"));
        o.put("tradeNo", f.tradeNo);
        o.put("cashTypeStr", manual ? "支付宝(人工)" : f.route.isEmpty() ? "余额" : f.route);
        o.put("alipayAccount", f.alipayAccount);
        o.put("failReason", s == 2 ? f.failReason : null);
        return o;
    }

    private JSONObject record(String promotion, String type, double cash, long at) {
        JSONObject o = new JSONObject(true);
        o.put("promotionName", promotion);
        o.put("orderTypeStr", type);
        o.put("flows", cash >= 0 ? "1" : "2");
        o.put("cash", money(Math.abs(cash)));
        o.put("approveDate", b.clock.format(at, "MM-dd HH:mm"));
        o.put("approveDateTime", at);
        o.put("YEAR", b.clock.format(at, "yyyy"));
        o.put("MONTH", b.clock.format(at, "MM"));
        return o;
    }

    /** Records newest first, the page asked for (pageno from 1, pagesize). */
    private static JSONObject page(List<JSONObject> rows, Req r) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("approveDateTime")).reversed());
        JSONArray list = new JSONArray();
        list.addAll(r.page(rows, "pageno", "pagesize", 10));
        JSONObject o = new JSONObject(true);
        o.put("size", list.size());
        o.put("list", list);
        return Backend.ok(o, "");
    }

    private String refundCode(long now, int i) {
        return "TK" + b.clock.format(now, "yyyyMMddHHmmss") + (applications.size() + 1) + i;
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A PKCS#8 RSA private key (Base64) for the app to sign its Alipay orders with. */
    private static synchronized String alipayKey() {
        if (alipayKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                alipayKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return alipayKey;
    }
}
