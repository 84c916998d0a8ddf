// Part of the backend stand-in: the coupons/activities area's screens: my coupons by status and their
// counts, exchange codes (each redeemable once), the activity centre (PromotionArea's ads of kind
// "activity": ongoing "4", or taken down "5" once their window has ended; joined per user), and the
// shares: every share sheet opened (share.p, guests too) and the completed QQ shares with their
// rewards (PointsArea.sharePoints, once per shared item and user). The coupons
// themselves are kept in one place, PromotionArea (coupons, give, usable, rows).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CouponArea implements Backend.Area {
    /** An exchange code: what it gives, and the user who redeemed it (null while unused). */
    public static class Code {
        public final List<PromotionArea.Template> gives = new ArrayList<>();
        public String usedBy;
    }

    /** A share the app reported: the user ("" for a guest), the shared item and, for a completed QQ share, its type. */
    public static class Share {
        public final String userId, shareId, shareType;
        public final long at;

        Share(String userId, String shareId, String shareType, long at) {
            this.userId = userId;
            this.shareId = shareId;
            this.shareType = shareType;
            this.at = at;
        }
    }

    public final Map<String, Code> codes = new LinkedHashMap<>();
    public final List<Share> shares = new ArrayList<>();
    private final Set<String> rewarded = new HashSet<>();
    private Backend b;

    /** A new exchange code giving these coupons. */
    public Code code(String code, PromotionArea.Template... gives) {
        Code c = new Code();
        java.util.Collections.addAll(c.gives, gives);
        codes.put(code, c);
        return c;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        code("CD2024VIP", new PromotionArea.Template("兑换码专享券", "0", 10, 30, 30, "兑换码兑换，单笔充电满30元可用"));
        code("FUWU8ZHE", new PromotionArea.Template("服务费8折券", "1", 8, 0, 15, "兑换码兑换，仅抵扣服务费"));

        b.onUser("/phone/cloud/coupon/getCouponList.p", (r, u) -> {
            List<PromotionArea.Coupon> list = new ArrayList<>();
            for (PromotionArea.Coupon c : promotions().coupons) {
                if (c.userId.equals(u.id) && String.valueOf(c.status(b.clock.now())).equals(r.str("status"))) {
                    list.add(0, c);
                }
            }
            return Backend.ok(promotions().rows(list));
        });
        b.onUser("/phone/cloud/coupon/getCouponNum.p", (r, u) -> {
            int[] n = new int[3];
            for (PromotionArea.Coupon c : promotions().coupons) {
                if (c.userId.equals(u.id)) {
                    n[c.status(b.clock.now())]++;
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("unUsedNum", String.valueOf(n[0]));
            d.put("usedNum", String.valueOf(n[1]));
            d.put("overdueNum", String.valueOf(n[2]));
            return Backend.ok(d);
        });
        b.onUser("/phone/cloud/coupon/getCouponsByExchangeCode.p", (r, u) -> {
            String key = r.str("exchangeCode", "code").trim();
            Code c = codes.get(key.toUpperCase());
            if (key.isEmpty()) {
                return Backend.fail("请输入兑换码");
            } else if (c == null) {
                return Backend.fail("兑换码不存在");
            } else if (c.usedBy != null) {
                return Backend.fail(c.usedBy.equals(u.id) ? "您已兑换过该兑换码" : "兑换码已被使用");
            }
            c.usedBy = u.id;
            return Backend.ok(promotions().rows(promotions().give(u, "code:" + key.toUpperCase(), c.gives)), "兑换成功");
        });
        b.onUser("/phone/appapi/system/getPromotions.p", (r, u) -> {
            long now = b.clock.now();
            List<PromotionArea.Ad> list = new ArrayList<>();
            for (PromotionArea.Ad ad : promotions().ads) {
                if (ad.kind.equals("activity") && now >= ad.start) {
                    list.add(0, ad);
                }
            }
            JSONArray rows = new JSONArray();
            for (PromotionArea.Ad ad : r.page(list, "pageno", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("id", ad.id);
                o.put("title", ad.title);
                o.put("startTime", b.clock.format(ad.start, "yyyy-MM-dd"));
                o.put("url", ad.url);
                o.put("type", String.valueOf(ad.type));
                o.put("subType", ad.subType);
                o.put("status", now < ad.end ? "4" : "5");
                o.put("isJoin", ad.joined.contains(u.id) ? "1" : "0");
                o.put("shareId", ad.shareId);
                o.put("shareType", ad.shareType);
                o.put("shareModel", ad.shareModel);
                rows.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("list", rows);
            return Backend.ok(d);
        });
        b.on("/phone/cloud/promotionLog/share.p", r -> {
            shares.add(new Share(r.userId(), r.str("promotionId"), "", b.clock.now()));
            JSONObject d = new JSONObject(true);
            d.put("shareCount", shares.size());
            return Backend.ok(d);
        });
        b.onUser("/phone/cloud/coupon/sharePromotion.p", (r, u) -> {
            String item = r.str("shareId");
            shares.add(new Share(u.id, item, r.str("shareType"), b.clock.now()));
            JSONArray data = new JSONArray();
            PointsArea points = b.area(PointsArea.class);
            if (!item.isEmpty() && !"null".equals(item) && points.sharePoints > 0 && rewarded.add(u.id + ":" + item)) {
                points.earn(u, "分享", points.sharePoints);
                JSONObject o = new JSONObject(true);
                o.put("points", String.valueOf(points.sharePoints));
                data.add(o);
            }
            return Backend.ok(data, data.isEmpty() ? "分享成功" : "分享成功，获得" + points.sharePoints + "积分");
        });
    }

    private PromotionArea promotions() {
        return b.area(PromotionArea.class);
    }
}
