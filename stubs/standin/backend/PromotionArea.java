// Part of the backend stand-in: the coupons/activities area's start-path endpoints: the splash ad,
// the start-up promotion pop-up and claiming its coupons, the first-login-in-this-area coupon gift,
// the map's top advert, the Service tab's banners, its test-drive bookings and the floating icons;
// with the activity pages and the ad images. Holds the ads (each with a kind, a time window and an
// area; kind "activity": the activity centre, which CouponArea answers) and every user's coupons
// (the one coupon store).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionArea implements Backend.Area {
    public static final long DAY = 24 * 3600_000L;

    /** What a claim gives: a coupon of an amount (type "0", yuan) or a discount (type "1", e.g. 8 = 8折). */
    public static class Template {
        public final String title, type, remark;
        public final double amount, minFee;
        public final int days;

        public Template(String title, String type, double amount, double minFee, int days, String remark) {
            this.title = title;
            this.type = type;
            this.amount = amount;
            this.minFee = minFee;
            this.days = days;
            this.remark = remark;
        }
    }

    public static class Coupon {
        public final String id, userId, source;
        public final Template t;
        public final long receivedAt, expiresAt;
        public boolean used;

        Coupon(String id, String userId, String source, Template t, long receivedAt) {
            this.id = id;
            this.userId = userId;
            this.source = source;
            this.t = t;
            this.receivedAt = receivedAt;
            this.expiresAt = receivedAt + t.days * DAY;
        }

        /** 0 unused, 1 used, 2 expired. */
        public int status(long now) {
            return used ? 1 : now >= expiresAt ? 2 : 0;
        }
    }

    /** kind: "boot" splash ad, "popup" start-up promotion, "advert" map top ad, "banner" Service tab, "icon0"/"icon1" icons. */
    public static class Ad {
        public final String id, kind, title, image, url;
        public int type = 9, position;
        public String subType = "1", areaId = "", shareId = "", shareType = "", shareModel = "";
        public long start, end = Long.MAX_VALUE;
        public final List<Template> coupons = new ArrayList<>();
        public final Set<String> joined = new HashSet<>();

        public Ad(String id, String kind, String title, String image, String url) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.image = image;
            this.url = url;
        }
    }

    public final List<Ad> ads = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    /** Coupons given once per user on the first login in an area (city code). */
    public final Map<String, List<Template>> areaGifts = new HashMap<>();
    /** Each user's test-drive bookings: {name, phone, car, date}. */
    public final Map<String, List<String[]>> testDrives = new HashMap<>();
    private final Set<String> gifted = new HashSet<>();
    private Backend b;

    public Ad add(String id, String kind, String title, int rgb) {
        Ad ad = new Ad(id, kind, title, b.image("/attach/ad/" + id + ".png", rgb, 16, 16), b.url("/win-app/html/activity.html?id=" + id + "&userId="));
        ads.add(ad);
        return ad;
    }

    /** An activity of the activity centre, started days ago (negative), shared under its id. */
    private Ad activity(String id, String title, int rgb, int type, String subType, int days) {
        Ad ad = add(id, "activity", title, rgb);
        ad.type = type;
        ad.subType = subType;
        ad.start = b.clock.now() + days * DAY;
        ad.shareId = id;
        ad.shareType = "1";
        ad.shareModel = "0";
        return ad;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        add("B1", "boot", "充电季 好礼送不停", 0x2E7D32);
        Ad p = add("P1", "popup", "新用户礼包", 0xF57C00);
        p.type = 3;
        p.subType = "0";
        p.shareId = "S1";
        p.shareType = "1";
        p.shareModel = "1";
        p.coupons.add(new Template("充电抵用券", "0", 5, 20, 30, "单笔充电满20元可用"));
        p.coupons.add(new Template("服务费8折券", "1", 8, 0, 15, "仅抵扣服务费"));
        add("A1", "advert", "充电送积分", 0x1565C0);
        add("S1", "banner", "新能源汽车试驾", 0x6A1B9A);
        add("S2", "banner", "充值有礼", 0xC62828);
        add("I0", "icon0", "领券中心", 0xFFB300);
        add("I1", "icon1", "邀请有礼", 0x00897B);
        // the activity centre (CouponArea's getPromotions.p): coupons to claim, an activity page, one ended, an article
        activity("AC1", "充值送券", 0xE53935, 3, "0", -3).coupons.add(new Template("满50减10", "0", 10, 50, 30, "单笔充电满50元可用"));
        activity("AC2", "周末充电狂欢", 0x43A047, 3, "1", -2);
        activity("AC3", "春节充电节", 0x8E24AA, 3, "0", -60).end = b.clock.now() - 30 * DAY;
        activity("AC4", "新能源汽车知识", 0x1E88E5, 9, "1", -1);
        areaGifts.put("440300", new ArrayList<>(java.util.Collections.singletonList(new Template("深圳首单立减券", "0", 10, 30, 30, "深圳地区充电满30元可用"))));
        areaGifts.put("440100", new ArrayList<>(java.util.Collections.singletonList(new Template("广州首单立减券", "0", 8, 20, 30, "广州地区充电满20元可用"))));
        b.users.addInfo((u, r, o) -> o.put("couponNum", String.valueOf(usable(u).size())));

        b.on("/phone/sysapi/admin/bootAppNew.p", r -> {
            JSONArray data = new JSONArray();
            for (Ad ad : active("boot", r)) {
                JSONObject o = share(ad);
                o.put("imagepath", ad.image);
                o.put("imageurls", ad.url);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/coupon/getUserUseablePromotion.p", r -> {
            User u = r.user();
            JSONArray data = new JSONArray();
            for (Ad ad : active("popup", r)) {
                if (u != null && !ad.joined.contains(u.id)) {
                    data.add(item(ad));
                }
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/coupon/getUserUseableAdvert.p", r -> {
            JSONArray data = new JSONArray();
            for (Ad ad : active("advert", r)) {
                data.add(item(ad));
            }
            return Backend.ok(data);
        });
        b.onUser("/phone/cloud/coupon/generatorCouponsByCommon.p", (r, u) -> {
            Ad ad = null;
            for (Ad a : ads) {
                if (a.id.equals(r.str("promotionId")) && !a.coupons.isEmpty()) {
                    ad = a;
                }
            }
            long now = b.clock.now();
            if (ad == null) {
                return Backend.fail("活动不存在");
            } else if (now < ad.start || now >= ad.end) {
                return Backend.fail("活动已结束");
            } else if (ad.joined.contains(u.id)) {
                return Backend.fail("您已参与过该活动");
            }
            ad.joined.add(u.id);
            return Backend.ok(rows(give(u, ad.id, ad.coupons)), "领取成功");
        });
        b.onUser("/phone/cloud/coupon/generatorCouponsRegister.p", (r, u) -> {
            List<Template> gift = areaGifts.get(r.str("areaId"));
            if (gift == null || !gifted.add(u.id + ":" + r.str("areaId"))) {
                return Backend.ok(new JSONArray(), gift == null ? "该地区暂无活动" : "已领取");
            }
            return Backend.ok(rows(give(u, "area:" + r.str("areaId"), gift)), "领取成功");
        });
        // the Service tab's test-drive booking; the first with the account's phone earns the points rule's testDrivePoints
        b.onUser("/phone/cloud/car/subscribeTestDriving.p", (r, u) -> {
            String[] booking = {r.str("name").trim(), r.str("phone").trim(), r.str("car").trim(), r.str("date").trim()};
            if (Arrays.asList(booking).contains("")) {
                return Backend.fail("请填写完整的预约信息");
            }
            List<String[]> mine = testDrives.computeIfAbsent(u.id, k -> new ArrayList<>());
            PointsArea points = b.area(PointsArea.class);
            if (booking[1].equals(u.phone) && mine.stream().noneMatch(x -> x[1].equals(u.phone))) {
                points.earn(u, "预约试驾", points.testDrivePoints);
            }
            mine.add(booking);
            return Backend.ok("", "预约成功");
        });
        b.on("/phone/sysapi/admin/serviceBanner.p", r -> {
            JSONArray data = new JSONArray();
            for (Ad ad : active("banner", r)) {
                JSONObject o = share(ad);
                o.put("picurl", ad.image);
                o.put("jumpurl", ad.url);
                o.put("title", ad.title);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.on("/phone/sysapi/h5/iconList.p", r -> {
            JSONArray data = new JSONArray();
            for (Ad ad : active("icon" + r.str("iconType"), r)) {
                JSONObject o = new JSONObject(true);
                o.put("picUrl", ad.image);
                o.put("position", ad.position);
                o.put("jumpUrl", ad.url);
                o.put("title", ad.title);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.page("/win-app/html/activity.html", r -> {
            for (Ad ad : ads) {
                if (ad.id.equals(r.str("id"))) {
                    StringBuilder body = new StringBuilder();
                    for (Template t : ad.coupons) {
                        body.append("<p>").append(t.title).append("：").append(t.remark).append("</p>");
                    }
                    return Backend.Resource.html(ad.title, body + "<img src=\"" + ad.image + "\"/>");
                }
            }
            return null;
        });
    }

    /** Ads of a kind in their time window, for the request's area (or the user's last reported one). */
    public List<Ad> active(String kind, Req r) {
        User u = r.user();
        String area = r.has("areaId") ? r.str("areaId") : u == null ? "" : u.areaId;
        long now = b.clock.now();
        List<Ad> out = new ArrayList<>();
        for (Ad ad : ads) {
            if (ad.kind.equals(kind) && now >= ad.start && now < ad.end && (ad.areaId.isEmpty() || ad.areaId.equals(area))) {
                out.add(ad);
            }
        }
        return out;
    }

    /** The user's coupons that can still be used. */
    public List<Coupon> usable(User u) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.userId.equals(u.id) && c.status(b.clock.now()) == 0) {
                out.add(c);
            }
        }
        return out;
    }

    public List<Coupon> give(User u, String source, List<Template> templates) {
        List<Coupon> out = new ArrayList<>();
        for (Template t : templates) {
            Coupon c = new Coupon("C" + (coupons.size() + 1), u.id, source, t, b.clock.now());
            coupons.add(c);
            out.add(c);
        }
        return out;
    }

    /** Coupon rows as the coupon beans read them. */
    public JSONArray rows(List<Coupon> list) {
        JSONArray a = new JSONArray();
        for (Coupon c : list) {
            JSONObject o = new JSONObject(true);
            o.put("id", c.id);
            o.put("title", c.t.title);
            o.put("type", c.t.type);
            o.put("amount", Backend.plain(c.t.amount));
            o.put("reviceTime", b.clock.format(c.receivedAt, "yyyy.MM.dd"));
            o.put("abateTime", b.clock.format(c.expiresAt, "yyyy.MM.dd"));
            o.put("remark", c.t.remark);
            o.put("stageName", c.t.minFee > 0 ? "满" + Backend.plain(c.t.minFee) + "元可用" : "无门槛");
            o.put("minFeeUseDesc", c.t.minFee > 0 ? "满" + Backend.plain(c.t.minFee) + "元可用" : "无门槛");
            o.put("deductibleDesc", c.t.type.equals("0") ? "抵扣充电费用" : "抵扣服务费");
            o.put("status", String.valueOf(c.status(b.clock.now())));
            a.add(o);
        }
        return a;
    }

    private static JSONObject share(Ad ad) {
        JSONObject o = new JSONObject(true);
        o.put("shareId", ad.shareId);
        o.put("shareType", ad.shareType);
        o.put("shareModel", ad.shareModel);
        return o;
    }

    /** YouHuiAdShuanxunBean. */
    private static JSONObject item(Ad ad) {
        JSONObject o = share(ad);
        o.put("id", ad.id);
        o.put("title", ad.title);
        o.put("image", ad.image);
        o.put("url", ad.url);
        o.put("type", ad.type);
        o.put("subType", ad.subType);
        return o;
    }
}
