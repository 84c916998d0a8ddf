// Part of the backend stand-in: the charging area. A scanned or typed code names a pile or a gun
// (getScanInfo.p); a start (startCharge.p, with its checks) makes a charging session on a gun, which
// then follows the stand-in's clock: waiting for the plug (plugDelay after the start; cancelled when
// not plugged within PLUG_TIMEOUT), charging (energy at the pile's power, SOC from socStart towards
// 100, voltage, current, temperature; fees per kWh from the station's time-of-use stage of each
// minute, less the chosen promotion), and ended: stopped by the user, finished by the
// pile (SOC 100, or the fee reached the session's limit: the balance or the prepaid amount), or a
// fault. The gun's state in Stations moves with it. The end settles the order once (coupon, paid
// amount from the balance or against the prepaid order, the rest refunded or owed as arrears,
// points, the bill's message); at a station with a parking fee an occupancy order (orderType
// "2") follows until the user confirms it (checkParkingOrder.p) and pays its fee. Running orders
// show on the map's bar (mapOrder.p) and the current-orders list; finished ones stay in sessions
// for the bill (chargeDetail.p), the evaluation, the share and the orders area.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChargingArea implements Backend.Area {
    public static final String RUNNING = "您已有一个充电中订单，请先结束后再使用。";
    /** The stand-in car's battery, kWh; the free parking after a charge, minutes. */
    public static final double BATTERY = 60;
    public static final int PARK_FREE_MINUTES = 30;
    public static final long PLUG_TIMEOUT = 90_000;

    /**
     * An order of a user on a gun: orderType "1" a charge, "2" occupying the spot after a charge.
     * Money in yuan, energy in kWh, times in ms of the stand-in's clock. finished: no longer
     * running (a charge that ended, or an occupancy that was confirmed).
     */
    public static class Session {
        public final String id, userId, orderType;
        public final Stations.Gun gun;
        public final long startedAt;
        public boolean finished;
        public String orderCode = "";
        /** "0" personal, "1" group; pay "0" account balance, "1"/"2" prepaid (rest to the route / to the balance). */
        public String userType = "0", payType = "0";
        /** The prepaid recharge order (bundleId; its money held apart from the balance) of a prepaid charge, else null. */
        public WalletArea.Recharge prepaid;
        public String promotionId = "", discountType = "";
        /** "preparing" (waiting for the plug), "charging", then "finished" (by the pile), "stopped" (by the user), "fault", "cancelled" (never plugged). */
        public String state = "preparing";
        public long pluggedAt = -1, endedAt = -1;
        public int socStart = 30;
        /** The session ends when its fee reaches this. */
        public double limit = Double.MAX_VALUE;
        public double kWh, electricFee, serviceFee, discount;
        /** Series for the chart: one point per 5 minutes of charging. */
        public final List<Double> powers = new ArrayList<>();
        public final List<Integer> temps = new ArrayList<>();
        public final List<String> times = new ArrayList<>();
        public String couponId = "";
        public double couponAmount;
        /** Settled at the end: paid = fee after discount and coupon; refunded = the prepaid rest, sent back to
         *  its route (payType "1") or to the balance ("2"); owed = the balance below zero it left (arrears; see unpaid). */
        public boolean settled, acknowledged;
        public double paid, refunded, owed;
        public int points;
        /** The evaluation (satisfaction -1: none yet) and the share for points. */
        public int satisfaction = -1;
        public String feedback = "", labels = "";
        public boolean shared;
        /** A charge's occupancy order, and an occupancy order's charge. */
        public Session park, charge;
        public double parkFee;

        public Session(String id, String userId, String orderType, Stations.Gun gun, long startedAt) {
            this.id = id;
            this.userId = userId;
            this.orderType = orderType;
            this.gun = gun;
            this.startedAt = startedAt;
        }

        public boolean isCharge() {
            return "1".equals(orderType);
        }

        public double fee() {
            return round(electricFee + serviceFee - discount);
        }

        public int soc() {
            return (int) Math.min(100, socStart + kWh / BATTERY * 100);
        }

        /** kW, V, A while charging (0 otherwise). */
        public double power() {
            return !"charging".equals(state) ? 0 : gun.pile.dc ? gun.pile.power * 0.8 : gun.pile.power * 0.95;
        }

        public double volt() {
            return !"charging".equals(state) ? 0 : gun.pile.dc ? 400 : 220;
        }

        public double current() {
            return power() == 0 ? 0 : round(power() * 1000 / volt());
        }

        /** The gun state the app reads (getChargingOrder.p gunstatus): 4 preparing, 2 charging, 3 fault, 1 ended. */
        public String gunstatus() {
            return "preparing".equals(state) ? "4" : "charging".equals(state) ? "2" : "fault".equals(state) ? "3" : "1";
        }
    }

    /** How long after a start the driver plugs the gun in (ms; negative: never). */
    public long plugDelay = 5_000;
    public final List<Session> sessions = new ArrayList<>();
    /** Guns whose parking lock was asked to open, with the time asked. */
    private final java.util.Map<Stations.Gun, Long> unlocking = new java.util.HashMap<>();
    private Backend b;

    public Session session(String id) {
        for (Session s : sessions) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The user's orders still running (charges waiting or charging, occupancies), brought up to now. */
    public synchronized List<Session> running(String userId) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions) {
            update(s);
            if (!s.finished && s.userId.equals(userId)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Brings a session up to the clock: plugged in, charging on, finished by the pile, or cancelled. */
    public synchronized void update(Session s) {
        long now = b.clock.now();
        if (s.finished || !s.isCharge()) {
            return;
        }
        if ("preparing".equals(s.state)) {
            if (plugDelay >= 0 && now >= s.startedAt + plugDelay && plugDelay < PLUG_TIMEOUT) {
                s.state = "charging";
                s.pluggedAt = s.startedAt + plugDelay;
                s.gun.status = 2;
            } else if (now >= s.startedAt + PLUG_TIMEOUT) {
                s.state = "cancelled";
                s.endedAt = s.startedAt + PLUG_TIMEOUT;
                s.finished = true;
                free(s.gun);
                return;
            } else {
                return;
            }
        }
        long end = run(s, now);
        if (end >= 0) {
            end(s, end, "finished");
        }
    }

    /** Charges minute by minute from the plug to until; returns when the pile ended it (SOC 100 or the limit), or -1. */
    private long run(Session s, long until) {
        s.kWh = s.electricFee = s.serviceFee = s.discount = 0;
        s.powers.clear();
        s.temps.clear();
        s.times.clear();
        double perMinute = s.gun.pile.dc ? s.gun.pile.power * 0.8 / 60 : s.gun.pile.power * 0.95 / 60;
        StationSearchArea.Promotion offer = offer(s);
        for (long t = s.pluggedAt; t + 60_000 <= until; t += 60_000) {
            int minute = b.clock.minuteOfDay(t);
            if ((t - s.pluggedAt) % 300_000 == 0) {
                s.powers.add(round(perMinute * 60));
                s.temps.add(25 + (int) (15 * s.soc() / 100.0));
                s.times.add(b.clock.format(t, "HH:mm"));
            }
            Stations.Stage st = s.gun.pile.station.stageAt(minute);
            double k = Math.min(perMinute, (100 - s.socStart) / 100.0 * BATTERY - s.kWh);
            s.kWh += k;
            s.electricFee += k * st.electricFee;
            s.serviceFee += k * st.serviceFee;
            if (offer != null && offer.holds(minute)) {
                s.discount += k * st.price() * (1 - offer.discount / 10);
            }
            if (s.soc() >= 100 || s.fee() >= s.limit) {
                return t + 60_000;
            }
        }
        return -1;
    }

    /** The station's promotion the start chose (StationSearchArea's), or null. */
    private StationSearchArea.Promotion offer(Session s) {
        StationSearchArea a = b.area(StationSearchArea.class);
        for (StationSearchArea.Promotion p : a == null ? new ArrayList<StationSearchArea.Promotion>() : a.promotionsOf(s.gun.pile.station)) {
            if (p.id.equals(s.promotionId)) {
                return p;
            }
        }
        return null;
    }

    /** Ends a charge at that time (state "finished", "stopped" or "fault") and settles it. */
    public synchronized void end(Session s, long at, String state) {
        if (s.pluggedAt >= 0) {
            run(s, at);
        }
        s.state = state;
        s.endedAt = at;
        s.finished = true;
        settle(s);
        Stations.Station st = s.gun.pile.station;
        if ("fault".equals(state)) {
            s.gun.status = 3;
        } else if (!st.freeParking && s.kWh > 0) {
            Session p = new Session("PK" + (1001 + sessions.size()), s.userId, "2", s.gun, at);
            p.orderCode = "P" + s.orderCode;
            p.userType = s.userType;
            p.charge = s;
            s.park = p;
            sessions.add(p);
            s.gun.status = 6;
        } else {
            free(s.gun);
        }
    }

    /** A fault of the pile under a running charge (test hook): it ends now, the gun shows the fault. */
    public void fault(Session s) {
        update(s);
        if (!s.finished) {
            end(s, b.clock.now(), "fault");
        }
    }

    private void free(Stations.Gun g) {
        g.status = 1;
        if (g.parkingLock) {
            g.lockStatus = "2";
        }
    }

    /** Once: the coupon, the amount paid from the balance (gift part first) or against the prepaid order, the points, the bill's message. */
    private void settle(Session s) {
        if (s.settled) {
            return;
        }
        s.settled = true;
        User u = b.users.byId(s.userId);
        PromotionArea.Coupon c = coupon(s.userId, s.couponId);
        if (c != null && s.fee() >= c.t.minFee) {
            s.couponAmount = round(Math.min(s.fee(), "1".equals(c.t.type) ? s.serviceFee * (1 - c.t.amount / 10) : c.t.amount));
            c.used = true;
        } else {
            s.couponId = "";
        }
        s.paid = round(Math.max(0, s.fee() - s.couponAmount));
        if (s.prepaid != null) {
            double rest = round((s.prepaid.paid() ? s.prepaid.cash : 0) - s.paid);
            if (rest >= 0 && "1".equals(s.payType)) {
                s.prepaid.refunded += rest;
            }
            s.refunded = Math.max(0, rest);
            u.balance = round(u.balance + ("2".equals(s.payType) || rest < 0 ? rest : 0));
        } else {
            double gift = Math.min(Math.max(u.reBalance, 0), s.paid);
            u.reBalance = round(u.reBalance - gift);
            u.balance = round(u.balance - (s.paid - gift));
        }
        s.owed = round(Math.max(0, -(u.balance + u.reBalance)));
        PointsArea points = b.area(PointsArea.class);
        if (points != null && (int) (s.kWh * points.perKwh) > 0) {
            s.points = (int) (s.kWh * points.perKwh);
            points.earn(u, "充电", s.points);
        }
        // the bill's money message (充电扣费通知) of a charge paid from the account
        MessageArea messages = b.area(MessageArea.class);
        if (messages != null && s.prepaid == null && s.isCharge() && s.kWh > 0) {
            messages.bill(u, String.valueOf(b.area(OrderArea.class).id("order:" + s.id)), s.gun.pile.station.name, s.gun.codeSelf, s.paid, "0", OrderArea.payType(s));
        }
    }

    /** An order that left arrears the user has not paid back yet (the balance is still below zero). */
    public boolean unpaid(Session s) {
        User u = b.users.byId(s.userId);
        return s.owed > 0 && u != null && u.balance + u.reBalance < 0;
    }

    private PromotionArea.Coupon coupon(String userId, String id) {
        PromotionArea p = b.area(PromotionArea.class);
        User u = b.users.byId(userId);
        for (PromotionArea.Coupon c : p == null || u == null ? new ArrayList<PromotionArea.Coupon>() : p.usable(u)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The occupancy fee up to that time: each started hour after the free minutes at the station's price per hour. */
    public double parkFee(Session p, long at) {
        Matcher m = Pattern.compile("(\\d+(\\.\\d+)?)元/小时").matcher(p.gun.pile.station.parkPrice);
        long minutes = (at - p.startedAt) / 60_000 - PARK_FREE_MINUTES;
        return !m.find() || minutes <= 0 ? 0 : round(Math.ceil(minutes / 60.0) * Double.parseDouble(m.group(1)));
    }

    public Stations.Gun gun(String stakeId, String gunNo) {
        for (Stations.Station st : b.stations.all()) {
            for (Stations.Pile p : st.piles) {
                for (Stations.Gun g : p.guns) {
                    if (p.id.equals(stakeId) && g.gunNo.equals(gunNo)) {
                        return g;
                    }
                }
            }
        }
        return null;
    }

    private Session onGun(Stations.Gun g) {
        for (Session s : sessions) {
            if (s.gun == g && s.isCharge() && !s.finished) {
                return s;
            }
        }
        return null;
    }

    private Session charge(Req r) {
        Session s = session(r.str("chargeuuid", "chargeUuid", "chargeId"));
        if (s != null) {
            update(s);
        }
        return s;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        b.on("/phone/cloud/stake/mapOrder.p", r -> {
            JSONArray list = new JSONArray();
            for (Session s : running(r.userId())) {
                JSONObject o = new JSONObject(true);
                o.put("orderType", s.orderType);
                o.put("longTime", String.valueOf((b.clock.now() - s.startedAt) / 1000));
                list.add(o);
            }
            JSONObject data = new JSONObject(true);
            data.put("orderList", list);
            return Backend.ok(data);
        });
        b.on("/phone/cloud/charge/getScanInfo.p", this::scan);
        b.onUser("/phone/cloud/charge/chargingOrderList.p", (r, u) -> {
            JSONArray data = new JSONArray();
            for (Session s : running(u.id)) {
                if (s.isCharge()) {
                    data.add(row(s));
                }
            }
            return Backend.ok(data);
        });
        b.onUser("/phone/cloud/charge/startCharge.p", this::start);
        b.onUser("/phone/cloud/charge/openLock.p", (r, u) -> {
            Stations.Gun g = gun(r.str("stakeId"), r.str("gunIndex"));
            if (g == null || !g.parkingLock) {
                return Backend.fail("该枪没有地锁");
            }
            unlocking.put(g, b.clock.now());
            return Backend.ok("", "正在开启地锁");
        });
        b.onUser("/phone/cloud/charge/checkLockStatus.p", (r, u) -> {
            Stations.Gun g = gun(r.str("stakeId"), r.str("gunIndex"));
            Long asked = g == null ? null : unlocking.get(g);
            if (g != null && "1".equals(g.lockStatus)) {
                return Backend.ok("", "地锁已打开");
            } else if (asked == null || b.clock.now() - asked < 2_000) {
                return Backend.fail("地锁尚未打开");
            }
            g.lockStatus = "1";
            unlocking.remove(g);
            return Backend.ok("", "地锁已打开");
        });
        b.on("/phone/appapi/charge/getChargingOrder.p", r -> {
            Session s = charge(r);
            return s == null || !s.isCharge() ? Backend.fail("订单不存在") : Backend.ok(progress(s), "查询成功");
        });
        b.onUser("/phone/cloud/charge/userAvailableCouponList.p", (r, u) -> {
            Session s = charge(r);
            PromotionArea p = b.area(PromotionArea.class);
            List<PromotionArea.Coupon> list = new ArrayList<>();
            for (PromotionArea.Coupon c : p.usable(u)) {
                if (s != null && s.fee() >= c.t.minFee) {
                    list.add(c);
                }
            }
            return Backend.ok(p.rows(list));
        });
        b.on("/phone/cloud/charge/stopCharge.p", r -> {
            Session s = charge(r);
            if (s == null || !s.isCharge()) {
                return Backend.fail("订单不存在");
            } else if (s.finished) {
                return Backend.fail("充电已结束，请在订单中查看账单");
            } else if (r.has("conponId") && coupon(s.userId, r.str("conponId")) == null) {
                return Backend.fail("优惠券不可用");
            }
            s.couponId = r.str("conponId");
            end(s, b.clock.now(), "stopped");
            return Backend.ok("", "结束充电成功");
        });
        b.on("/phone/appapi/charge/callbackCharge.p", r -> {
            Session s = charge(r);
            if (s == null || !s.finished) {
                return Backend.fail(s == null ? "订单不存在" : "充电尚未结束");
            }
            s.acknowledged = true;
            return Backend.ok("");
        });
        b.onUser("/phone/cloud/charge/stopChargingOrder.p", (r, u) -> {
            int n = 0;
            for (Session s : running(u.id)) {
                if (s.isCharge()) {
                    end(s, b.clock.now(), "stopped");
                    n++;
                }
            }
            return n == 0 ? Backend.fail("当前没有进行中的订单") : Backend.ok("", "已结束" + n + "个充电订单");
        });
        b.onUser("/phone/cloud/charge/unLiquidatedOrder.p", (r, u) -> {
            JSONArray data = new JSONArray();
            for (Session s : running(u.id)) {
                data.add(row(s));
            }
            return Backend.ok(data);
        });
        b.on("/phone/appapi/charge/parkOrderDetail.p", r -> {
            Session p = session(r.str("parkuuid"));
            return p == null || p.isCharge() ? Backend.fail("订单不存在") : Backend.ok(park(p));
        });
        b.on("/phone/cloud/charge/checkParkingOrder.p", r -> {
            Session p = session(r.str("parkuuid"));
            if (p == null || p.isCharge()) {
                return Backend.fail("订单不存在");
            } else if (p.finished) {
                return Backend.fail("订单已完成");
            }
            p.parkFee = parkFee(p, b.clock.now());
            p.endedAt = b.clock.now();
            p.finished = true;
            p.settled = true;
            p.paid = p.parkFee;
            User u = b.users.byId(p.userId);
            u.balance -= p.parkFee;
            p.owed = round(Math.max(0, -u.balance));
            free(p.gun);
            return Backend.ok("", "占位订单已完成");
        });
        b.on("/phone/appapi/charge/chargeDetail.p", r -> {
            Session s = charge(r);
            return s == null || !s.isCharge() ? Backend.oldFail("订单不存在") : Backend.oldSuccess(bill(s));
        });
        b.onUser("/phone/cloud/charge/evaluate.p", (r, u) -> {
            Session s = charge(r);
            if (s == null || !s.userId.equals(u.id) || !s.settled) {
                return Backend.fail("订单不存在或未结束");
            } else if (s.satisfaction >= 0) {
                return Backend.fail("该订单已评价");
            } else if (r.str("feedback").trim().length() < 2) {
                return Backend.fail("评价少于2个字");
            }
            s.satisfaction = Math.max(0, Math.min(5, r.integer("satisfaction", 5)));
            s.feedback = r.str("feedback");
            s.labels = r.str("lable");
            StationDetailArea d = b.area(StationDetailArea.class);
            if (d != null) {
                d.addReview(s.gun.pile.station.id, u.id, u.nickname, s.satisfaction, s.feedback);
            }
            return Backend.ok("", "评价成功");
        });
        b.onUser("/phone/cloud/points/shareOrder.p", (r, u) -> {
            Session s = charge(r);
            PointsArea points = b.area(PointsArea.class);
            if (s == null || !s.userId.equals(u.id) || !s.settled) {
                return Backend.fail("订单不存在或未结束");
            } else if (s.shared) {
                return Backend.fail("该订单已分享过");
            }
            s.shared = true;
            points.earn(u, "分享订单", points.sharePoints);
            return Backend.ok("", "分享成功，积分已到账");
        });
        b.onUser("/phone/cloud/system/payTypeSet.p", (r, u) -> {
            if (!r.str("payType").matches("[012]") || !"0".equals(r.str("payType")) && (r.num("payAmount", 0) <= 0 || r.num("payAmount", 0) % 10 != 0)) {
                return Backend.fail("支付方式或预付金额不正确");
            }
            u.payType = r.str("payType");
            u.payAmount = r.has("payAmount") ? r.str("payAmount") : u.payAmount;
            return Backend.ok("", "设置成功");
        });
    }

    /** getScanInfo.p: the code of a pile (all its guns) or of a gun (that gun). */
    private JSONObject scan(Req r) {
        String code = r.str("stakeId").trim();
        Stations.Gun one = b.stations.gunByQr(code);
        Stations.Pile pile = one != null ? one.pile : null;
        for (Stations.Station st : b.stations.all()) {
            for (Stations.Pile p : st.piles) {
                pile = p.id.equalsIgnoreCase(code) ? p : pile;
            }
        }
        if (pile == null) {
            return Backend.fail("未找到该电桩，请核对编码");
        } else if ("0".equals(pile.station.status)) {
            return Backend.fail("该电站暂停开放");
        }
        Stations.Station st = pile.station;
        User u = r.user();
        StationSearchArea a = b.area(StationSearchArea.class);
        JSONObject sum = a == null ? new JSONObject() : a.summary(st, r);
        Stations.Stage stage = st.stageAt(b.clock.minuteOfDay(b.clock.now()));
        JSONObject scan = new JSONObject(true);
        scan.put("stakeId", pile.id);
        scan.put("stakeGroupId", st.id);
        scan.put("stakeName", st.name);
        scan.put("chargeType", pile.dc ? "直流" : "交流");
        scan.put("power", String.valueOf(pile.power));
        scan.put("price", money(stage.price()));
        scan.put("groupChargePrice", sum.getOrDefault("groupChargePrice", money(stage.price())));
        scan.put("originalGroupChargePrice", sum.getOrDefault("originalGroupChargePrice", money(stage.price())));
        scan.put("groupChargePriceStage", stage.from + "-" + stage.to);
        scan.put("promotionNum", Integer.parseInt(String.valueOf(sum.getOrDefault("promotionNum", "0"))));
        for (String k : new String[]{"promotionName", "promotionId", "discountType", "customerId"}) {
            scan.put(k, sum.getOrDefault(k, ""));
        }
        boolean lock = false;
        JSONArray guns = new JSONArray();
        for (Stations.Gun g : pile.guns) {
            lock |= g.parkingLock;
            Session s = onGun(g);
            if (s != null) {
                update(s);
            }
            if (one == null || one == g) {
                JSONObject o = new JSONObject(true);
                o.put("gunNo", g.gunNo);
                o.put("gunName", g.codeSelf);
                o.put("type", st.type);
                o.put("status", String.valueOf(g.status));
                o.put("isFast", pile.dc ? "1" : "0");
                o.put("lockStatus", g.lockStatus);
                o.put("soc", s == null || s.pluggedAt < 0 ? "" : String.valueOf(s.soc()));
                guns.add(o);
            }
        }
        scan.put("hasParkingLock", lock ? "1" : "0");
        scan.put("gunList", guns);
        JSONObject data = new JSONObject(true);
        data.put("scan", scan);
        if (u != null && "0".equals(u.userType)) {
            for (Session s : running(u.id)) {
                if (s.isCharge()) {
                    JSONObject busy = Backend.fail(RUNNING);
                    busy.put("data", data);
                    return busy;
                }
            }
        }
        return Backend.ok(data);
    }

    /** startCharge.p with its checks; a bundleId names the prepaid order the app has just paid. */
    private JSONObject start(Req r, User u) {
        Stations.Gun g = gun(r.str("stakeId"), r.str("gunIndex"));
        Session busy = g == null ? null : onGun(g);
        if (busy != null) {
            update(busy);
        }
        boolean group = "1".equals(u.userType);
        double total = u.balance + u.reBalance;
        WalletArea.Recharge bundle = b.area(WalletArea.class).recharges.get(r.str("bundleId"));
        if (g == null) {
            return Backend.fail("未找到该电桩，请核对编码");
        } else if ("0".equals(g.pile.station.status)) {
            return Backend.fail("该电站暂停开放");
        } else if (!g.free()) {
            return Backend.fail(Stations.GUN_STATES[g.status] + "，" + "请选择其它充电枪");
        } else if (g.parkingLock && "2".equals(g.lockStatus)) {
            return Backend.fail("请先开启地锁");
        }
        for (Session s : running(u.id)) {
            if (s.isCharge() && !group) {
                return Backend.fail(RUNNING);
            }
        }
        if (r.has("bundleId") && (bundle == null || !bundle.userId.equals(u.id) || !bundle.payType.matches("[12]") || used(bundle))) {
            return Backend.fail("预付订单无效");
        } else if (bundle != null && !bundle.paid()) {
            return Backend.fail("预付金额未到账");
        } else if (total < 0) {
            return Backend.fail(String.format(Locale.US, "您有欠款%.2f元，请先支付欠款", -total));
        } else if (bundle == null && total <= (group ? 10 : 1)) {
            return Backend.fail("余额不足，请先充值");
        }
        Session s = begin(u, g, bundle, r.str("promotionId").equals("null") ? "" : r.str("promotionId"), r.str("discountType"));
        long now = s.startedAt;
        JSONObject d = new JSONObject(true);
        d.put("uuid", s.id);
        d.put("chargeid", s.id);
        d.put("gunName", g.codeSelf);
        d.put("stakeGroupId", g.pile.station.id);
        d.put("stakeUuid", g.pile.id);
        d.put("portindex", g.gunNo);
        d.put("chargestatus", "0");
        d.put("orderType", "1");
        d.put("paytype", s.payType);
        d.put("memberid", u.id);
        d.put("bebalance", money(total));
        d.put("chargestart", b.clock.format(now, "yyyy-MM-dd HH:mm:ss"));
        d.put("chargecode", s.orderCode);
        d.put("chargetype", g.pile.dc ? "直流" : "交流");
        return Backend.ok(d, "启动成功，请插枪");
    }

    /** A charge of the user on the gun starts now (the checks passed): the gun is preparing. */
    public synchronized Session begin(User u, Stations.Gun g, WalletArea.Recharge bundle, String promotionId, String discountType) {
        long now = b.clock.now();
        Session s = new Session("CH" + (1001 + sessions.size()), u.id, "1", g, now);
        s.orderCode = b.clock.format(now, "yyyyMMddHHmmss") + g.pile.id + g.gunNo;
        s.userType = u.userType;
        s.prepaid = bundle;
        s.payType = bundle != null ? bundle.payType : "0";
        s.limit = bundle != null ? bundle.cash : u.balance + u.reBalance;
        s.promotionId = promotionId;
        s.discountType = discountType;
        s.socStart = 20 + sessions.size() * 7 % 40;
        sessions.add(s);
        g.status = 4;
        return s;
    }

    private boolean used(WalletArea.Recharge o) {
        for (Session s : sessions) {
            if (s.prepaid == o) {
                return true;
            }
        }
        return false;
    }

    /** A row of the running orders (chargingOrderList.p, unLiquidatedOrder.p). */
    private JSONObject row(Session s) {
        JSONObject o = new JSONObject(true);
        o.put("chargeUuid", s.id);
        o.put("orderCode", s.orderCode);
        o.put("orderType", s.orderType);
        o.put("orderStatus", s.isCharge() ? s.state : "parking");
        o.put("groupName", s.gun.pile.station.name);
        o.put("gunNo", s.gun.gunNo);
        o.put("gunSelf", s.gun.codeSelf);
        o.put("soc", s.isCharge() && s.pluggedAt >= 0 ? String.valueOf(s.soc()) : "");
        o.put("attr", s.gun.pile.dc ? "1" : "0");
        o.put("power", String.valueOf(s.gun.pile.power));
        o.put("parkingTimeStr", s.isCharge() ? "" : "已占位" + duration(b.clock.now() - s.startedAt));
        return o;
    }

    /** getChargingOrder.p, read both as ChargingBean and ChargingOrderBean: numbers where either has one. */
    private JSONObject progress(Session s) {
        JSONObject d = new JSONObject(true);
        d.put("orderUuid", s.id);
        d.put("gunName", s.gun.pile.station.name + s.gun.codeSelf + "号枪");
        d.put("gunno", s.gun.gunNo);
        d.put("stakeId", s.gun.pile.id);
        d.put("gunstatus", s.gunstatus());
        d.put("attr", s.gun.pile.dc ? 1 : 0);
        d.put("soc", s.soc());
        d.put("startTime", s.pluggedAt >= 0 ? s.pluggedAt : s.startedAt);
        d.put("uploadTime", s.finished ? s.endedAt : b.clock.now());
        d.put("chargeTime", duration((s.finished ? s.endedAt : b.clock.now()) - (s.pluggedAt >= 0 ? s.pluggedAt : s.startedAt)));
        d.put("chargeValue", money(s.kWh));
        d.put("chargeFee", money(s.fee()));
        d.put("discount", s.discount > 0 ? money(s.discount) : "");
        d.put("current", s.current());
        d.put("volt", s.volt());
        d.put("power", round(s.power()));
        int temp = s.temps.isEmpty() ? 25 : s.temps.get(s.temps.size() - 1);
        d.put("temperature", String.valueOf(temp));
        d.put("maxPower", s.gun.pile.power);
        d.put("maxCurrent", s.gun.pile.dc ? 250 : 32);
        d.put("maxVolt", s.gun.pile.dc ? 750 : 220);
        d.put("maxTemp", "50");
        d.put("powerArray", s.powers);
        d.put("tempArray", s.temps);
        d.put("timeArray", s.times);
        User u = b.users.byId(s.userId);
        d.put("balance", money(u == null ? 0 : u.balance + u.reBalance));
        d.put("satisfaction", s.satisfaction < 0 ? null : String.valueOf(s.satisfaction));
        return d;
    }

    /** chargeDetail.p (old envelope): the bill; "计算中" until the charge has ended. */
    public JSONObject bill(Session s) {
        User u = b.users.byId(s.userId);
        String fmt = "yyyy-MM-dd HH:mm:ss";
        JSONObject fee = new JSONObject(true);
        fee.put("chargevalue", s.settled ? money(s.kWh) : "计算中");
        fee.put("chargefee", money(s.fee() + s.discount));
        fee.put("chargetime", duration(s.endedAt - (s.pluggedAt >= 0 ? s.pluggedAt : s.startedAt)));
        fee.put("chargestart", b.clock.format(s.pluggedAt >= 0 ? s.pluggedAt : s.startedAt, fmt));
        fee.put("chargeend", s.settled ? b.clock.format(s.endedAt, fmt) : "");
        fee.put("electricityfee", money(s.electricFee));
        fee.put("servicefee", money(s.serviceFee));
        fee.put("promotionAmount", money(s.discount));
        fee.put("couponAmount", money(s.couponAmount));
        fee.put("discountAmount", money(s.discount + s.couponAmount));
        fee.put("discountType", s.discountType);
        fee.put("customerDiscount", "");
        fee.put("paidAmount", money(s.paid));
        fee.put("balance", money(u.balance + u.reBalance));
        fee.put("chargeapprove", s.state);
        fee.put("socStart", String.valueOf(s.socStart));
        fee.put("socEnd", String.valueOf(s.soc()));
        JSONObject stake = new JSONObject(true);
        Stations.Pile p = s.gun.pile;
        stake.put("uuid", p.id);
        stake.put("stakeId", p.id);
        stake.put("name", p.name);
        stake.put("gunName", s.gun.codeSelf);
        stake.put("gun", Integer.parseInt(s.gun.gunNo));
        stake.put("codeSelf", s.gun.codeSelf);
        stake.put("stakeGroupId", p.station.id);
        stake.put("stakeGroupName", p.station.name);
        stake.put("address", p.station.address);
        stake.put("staketypename", p.dc ? "直" : "交");
        stake.put("attr", p.dc ? "1" : "0");
        stake.put("wattagerate", p.power);
        stake.put("groupstatus", p.station.status);
        JSONObject process = progress(s);
        process.put("satisfaction", s.satisfaction < 0 ? "" : String.valueOf(s.satisfaction));
        JSONObject card = new JSONObject(true);
        card.put("account", u.phone);
        card.put("memberid", u.id);
        card.put("username", u.nickname);
        JSONObject o = new JSONObject(true);
        o.put("resultCode", "0");
        o.put("balance", money(u.balance + u.reBalance));
        o.put("chargefee", fee);
        o.put("stakeinfo", stake);
        o.put("chargingProcess", process);
        o.put("cardInfo", card);
        return o;
    }

    /** parkOrderDetail.p: a running occupancy's fee so far, a confirmed one's fee. */
    private JSONObject park(Session p) {
        long end = p.finished ? p.endedAt : b.clock.now();
        User u = b.users.byId(p.userId);
        JSONObject d = new JSONObject(true);
        d.put("groupId", p.gun.pile.station.id);
        d.put("groupName", p.gun.pile.station.name);
        d.put("gunName", p.gun.codeSelf);
        d.put("startTime", p.startedAt);
        d.put("startTimeStr", b.clock.format(p.startedAt, "yyyy-MM-dd HH:mm"));
        d.put("endTimeStr", p.finished ? b.clock.format(end, "yyyy-MM-dd HH:mm") : "");
        d.put("parkTime", duration(end - p.startedAt));
        d.put("parkFreeStr", "免费" + PARK_FREE_MINUTES + "分钟");
        d.put("parkPrice", p.gun.pile.station.parkPrice);
        d.put("parkFee", money(p.finished ? p.parkFee : parkFee(p, end)));
        d.put("hisBalance", money(u.balance + u.reBalance));
        d.put("parkType", p.finished ? "2" : "1");
        d.put("satisfaction", "0");
        return d;
    }

    static String duration(long ms) {
        long m = Math.max(0, ms) / 60_000;
        return m >= 60 ? m / 60 + "小时" + m % 60 + "分钟" : m + "分钟";
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
