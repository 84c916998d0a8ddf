// Part of the backend stand-in: the points and member-level area: each user's points log (earned and
// spent; the balance and growth themselves are User.points/growth), the points rules (getRankRule.p),
// the points mall's goods (each gives a coupon through PromotionArea) and the exchange records.
// Points earned expire after overdueYears, on the first day of the month after; the profile's
// tobeOverduePoints counts those that go on the next first, the oldest spent first.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PointsArea implements Backend.Area {
    /** A row of a user's points log: points > 0 earned, < 0 spent. */
    public static class Log {
        public final String userId, typeName;
        public final int points;
        public final long at;

        Log(String userId, String typeName, int points, long at) {
            this.userId = userId;
            this.typeName = typeName;
            this.points = points;
            this.at = at;
        }
    }

    /** Goods of the points mall: its price in points and the coupon it gives (valid expiryDay days). */
    public static class Goods {
        public final String id, name, remark;
        public final int points;
        public final PromotionArea.Template coupon;

        public Goods(String id, String name, int points, String remark, PromotionArea.Template coupon) {
            this.id = id;
            this.name = name;
            this.points = points;
            this.remark = remark;
            this.coupon = coupon;
        }
    }

    public static class Exchange {
        public final String orderId, userId;
        public final Goods goods;
        public final long at;

        Exchange(String orderId, String userId, Goods goods, long at) {
            this.orderId = orderId;
            this.userId = userId;
            this.goods = goods;
            this.at = at;
        }
    }

    public final List<Log> logs = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    /**
     * The rules: points per kWh charged, for a completed car profile, the first test drive booked
     * with the account's phone (PromotionArea), the first car, a share.
     */
    public int perKwh = 1, perfectCar = 50, testDrivePoints = 30, addCarPoints = 20, sharePoints = 5, overdueYears = 1;
    private Backend b;

    /** Adds points (and as much growth) to the user, with a log row. */
    public void earn(User u, String typeName, int points) {
        u.points += points;
        u.growth += points;
        logs.add(new Log(u.id, typeName, points, b.clock.now()));
    }

    /** Takes points from the user if there are enough; false otherwise. */
    public boolean spend(User u, String typeName, int points) {
        if (u.points < points) {
            return false;
        }
        u.points -= points;
        logs.add(new Log(u.id, typeName, -points, b.clock.now()));
        return true;
    }

    /** Points that expire on the first day of next month. */
    public int expiring(User u) {
        Calendar next = Calendar.getInstance(Clock.ZONE, Locale.CHINA);
        next.setTimeInMillis(b.clock.now());
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.add(Calendar.MONTH, 1);
        next.add(Calendar.YEAR, -overdueYears);
        int old = 0, spent = 0;
        for (Log l : logs) {
            if (l.userId.equals(u.id)) {
                if (l.points < 0) {
                    spent -= l.points;
                } else if (l.at < next.getTimeInMillis()) {
                    old += l.points;
                }
            }
        }
        return Math.max(0, Math.min(u.points, old - spent));
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        goods.add(new Goods("G1", "5元充电券", 500, "<p>单笔充电满20元可用，抵扣充电费用</p>",
                new PromotionArea.Template("积分兑换5元券", "0", 5, 20, 30, "积分商城兑换，单笔充电满20元可用")));
        goods.add(new Goods("G2", "服务费9折券", 300, "<p>充电服务费打9折，无门槛</p>",
                new PromotionArea.Template("积分兑换9折券", "1", 9, 0, 15, "积分商城兑换，仅抵扣服务费")));
        goods.add(new Goods("G3", "20元充电券", 1800, "<p>单笔充电满60元可用</p>",
                new PromotionArea.Template("积分兑换20元券", "0", 20, 60, 30, "积分商城兑换，单笔充电满60元可用")));
        b.users.addInfo((u, r, o) -> o.put("tobeOverduePoints", String.valueOf(expiring(u))));

        b.onUser("/phone/cloud/points/getRankRule.p", (r, u) -> {
            JSONObject info = b.users.info(u, r);
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"pointsVal", "rank", "rankName", "nextRrank", "nextRankGrowth", "nextRankGrowthDvalue", "tobeOverduePoints"}) {
                d.put(k, info.get(k));
            }
            d.put("nextRrankName", info.get("nextRankName"));
            JSONObject p = new JSONObject(true);
            p.put("id", "1");
            p.put("points", String.valueOf(perKwh));
            p.put("perfectCar", String.valueOf(perfectCar));
            p.put("testDrivePoints", String.valueOf(testDrivePoints));
            p.put("addCarPoints", String.valueOf(addCarPoints));
            p.put("sharePoints", String.valueOf(sharePoints));
            p.put("overdueYear", String.valueOf(overdueYears));
            p.put("status", "1");
            d.put("points", p);
            JSONObject g = new JSONObject(true);
            String[] names = {"ordinary", "siver", "gold", "platinum", "dimond"};
            double[] rates = {1, 1.2, 1.5, 1.8, 2};
            for (int i = 0; i < names.length; i++) {
                g.put(names[i], String.valueOf(Users.RANK_GROWTH[i]));
                g.put(names[i] + "_points", String.valueOf(rates[i]));
            }
            g.put("id", "1");
            g.put("growUpVal", "1");
            g.put("growDownDays", "365");
            g.put("status", "1");
            d.put("growth", g);
            return Backend.ok(d);
        });
        b.onUser("/phone/cloud/points/getPointsLogs.p", (r, u) -> {
            List<Log> mine = new ArrayList<>();
            for (Log l : logs) {
                if (l.userId.equals(u.id) && (l.points > 0) == "1".equals(r.str("type"))) {
                    mine.add(l);
                }
            }
            Collections.reverse(mine);
            JSONArray list = new JSONArray();
            for (Log l : r.page(mine, "pageno", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("typeName", l.typeName);
                o.put("points", String.valueOf(Math.abs(l.points)));
                o.put("time", b.clock.format(l.at, "MM-dd HH:mm"));
                o.put("currentTime", l.at);
                o.put("year", b.clock.format(l.at, "yyyy"));
                o.put("month", b.clock.format(l.at, "MM"));
                list.add(o);
            }
            return Backend.ok(paged(list));
        });
        b.on("/phone/cloud/points/getGoodsList.p", r -> {
            JSONArray list = new JSONArray();
            for (Goods g : r.page(goods, "pageno", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("id", g.id);
                o.put("name", g.name);
                o.put("points", String.valueOf(g.points));
                list.add(o);
            }
            return Backend.ok(paged(list));
        });
        b.on("/phone/cloud/points/getGoodsInfo.p", r -> {
            Goods g = goods(r.str("goodsId"));
            if (g == null) {
                return Backend.fail("商品不存在或已下架");
            }
            JSONObject d = new JSONObject(true);
            d.put("remark", g.remark);
            d.put("expiryDay", String.valueOf(g.coupon.days));
            return Backend.ok(d);
        });
        b.onUser("/phone/cloud/points/exchange.p", (r, u) -> {
            Goods g = goods(r.str("goodsId"));
            if (g == null) {
                return Backend.fail("商品不存在或已下架");
            }
            if (!spend(u, "积分兑换", g.points)) {
                return Backend.fail("积分不足");
            }
            b.area(PromotionArea.class).give(u, "goods:" + g.id, Collections.singletonList(g.coupon));
            exchanges.add(new Exchange("E" + (100001 + exchanges.size()), u.id, g, b.clock.now()));
            return Backend.ok("", "兑换成功");
        });
        b.onUser("/phone/cloud/points/getExchangeLogs.p", (r, u) -> {
            List<Exchange> mine = new ArrayList<>();
            for (Exchange e : exchanges) {
                if (e.userId.equals(u.id)) {
                    mine.add(0, e);
                }
            }
            JSONArray list = new JSONArray();
            for (Exchange e : r.page(mine, "pageno", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("orderId", e.orderId);
                o.put("goodsName", e.goods.name);
                o.put("points", String.valueOf(e.goods.points));
                o.put("exchangeTime", b.clock.format(e.at, "yyyy-MM-dd HH:mm"));
                list.add(o);
            }
            return Backend.ok(paged(list));
        });
    }

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The page the request asks for (pageno from 1, pagesize rows). */
    private static JSONObject paged(JSONArray list) {
        JSONObject d = new JSONObject(true);
        d.put("size", list.size());
        d.put("list", list);
        return d;
    }
}
