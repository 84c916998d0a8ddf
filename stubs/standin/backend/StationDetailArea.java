// Part of the backend stand-in: the station-detail area: a station's reviews, adding and removing
// favourites and the favourites list (the favourites themselves are StationSearchArea's, whose
// detail marks them), the charges of the last 7 days (ChargingArea's sessions, seeded with past
// ones), the offers usable at a station (StationSearchArea's promotions, priced by the stage now),
// the fault form's piles, fault reports with their uploaded photos, and the shared station page.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class StationDetailArea implements Backend.Area {
    public static final long DAY = 24 * 3600_000L;

    /** A review; status "1" published, "0" under review (shown to its author only). */
    public static class Review {
        public final String stationId, userId, nickname, text;
        public final int score;
        public final long time;
        public String status = "1", headpic = "", reply = "";
        public long replyTime;

        public Review(String stationId, String userId, String nickname, int score, String text, long time) {
            this.stationId = stationId;
            this.userId = userId;
            this.nickname = nickname;
            this.score = score;
            this.text = text;
            this.time = time;
        }
    }

    public static class FaultReport {
        public final String userId, stationId, stakeId, stakeName, remark, categoryIds, categories, pics;

        FaultReport(Req r) {
            userId = r.userId();
            stationId = r.str("stakeGroupId");
            stakeId = r.str("stakeId");
            stakeName = r.str("stakeName");
            remark = r.str("remark");
            categoryIds = r.str("troubleCategoryIds");
            categories = r.str("troubleCategorys");
            pics = r.str("troublePics");
        }
    }

    public final List<Review> reviews = new ArrayList<>();
    public final List<FaultReport> faults = new ArrayList<>();
    private Backend b;

    @Override
    public void install(Backend b) {
        this.b = b;
        seed();
        b.on("/phone/cloud/system/groupEvaluate.p", r -> {
            String station = r.str("stakegroupId");
            List<Review> shown = new ArrayList<>();
            double sum = 0;
            int published = 0;
            for (Review v : reviews) {
                if (v.stationId.equals(station) && ("1".equals(v.status) || v.userId.equals(r.userId()))) {
                    shown.add(0, v);
                }
                if (v.stationId.equals(station) && "1".equals(v.status)) {
                    sum += v.score;
                    published++;
                }
            }
            JSONArray list = new JSONArray();
            for (Review v : r.page(shown, "pageno", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("nickname", v.nickname);
                o.put("headpic", v.headpic);
                o.put("evaluatetime", b.clock.format(v.time, "yyyy-MM-dd HH:mm"));
                o.put("evaluateStr", encode(v.text));
                o.put("score", v.score);
                o.put("status", v.status);
                o.put("revaluate", v.reply);
                o.put("revaluatetime", v.reply.isEmpty() ? "" : b.clock.format(v.replyTime, "yyyy-MM-dd HH:mm"));
                o.put("averageSorce", published == 0 ? "0" : String.format(Locale.US, "%.1f", sum / published));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("list", list);
            return Backend.ok(d);
        });
        b.onUser("/phone/cloud/system/setGroupFavour.p", (r, u) -> {
            if (b.stations.byId(r.str("groupuuid")) == null) {
                return Backend.fail("电站不存在");
            }
            return favourites(u).add(r.str("groupuuid")) ? Backend.ok("", "收藏成功") : Backend.fail("已收藏该电站");
        });
        b.onUser("/phone/cloud/system/cancelGroupFavour.p", (r, u) ->
                favourites(u).removeAll(r.list("groupuuid")) ? Backend.ok("", "取消收藏成功") : Backend.fail("未收藏该电站"));
        b.onUser("/phone/cloud/system/getGroupFavour.p", (r, u) -> {
            JSONArray data = new JSONArray();
            for (String id : favourites(u)) {
                Stations.Station s = b.stations.byId(id);
                if (s != null) {
                    data.add(0, b.area(StationSearchArea.class).summary(s, r));
                }
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/stake/searchLatestOrder.d", r -> {
            Stations.Station s = b.stations.byId(r.str("stakegroupid"));
            if (s == null) {
                return Backend.fail("电站不存在");
            }
            long today = startOfDay(b.clock.now());
            JSONArray days = new JSONArray();
            JSONArray list = new JSONArray();
            for (int i = 6; i >= 0; i--) {
                JSONObject o = new JSONObject(true);
                o.put("time", b.clock.format(today - i * DAY, "MM-dd"));
                o.put("count", charges(s, today - i * DAY) - (i == 0 ? 0 : charges(s, today - (i - 1) * DAY)));
                days.add(o);
                list.add(0, o);
            }
            JSONObject d = new JSONObject(true);
            d.put("todayOrderCount", String.valueOf(charges(s, today)));
            d.put("everyDayOrderCounts", days);
            d.put("everyDayOrderList", list);
            return Backend.ok(d);
        });
        b.on("/phone/cloud/charge/userAvailableDiscountList.p", r -> {
            Stations.Station s = b.stations.byId(r.str("stakeGroupId"));
            if (s == null) {
                return Backend.fail("电站不存在");
            }
            int minute = b.clock.minuteOfDay(b.clock.now());
            Stations.Stage st = s.stageAt(minute);
            JSONArray data = new JSONArray();
            for (StationSearchArea.Promotion p : b.area(StationSearchArea.class).promotionsOf(s)) {
                boolean allDay = p.from.equals(p.to) || "00:00".equals(p.from) && "24:00".equals(p.to);
                JSONObject o = new JSONObject(true);
                o.put("promotionId", p.id);
                o.put("promotionName", p.name);
                o.put("promotionType", 1);
                o.put("discountType", p.discountType);
                o.put("customerId", "");
                o.put("discount", p.discount == Math.floor(p.discount) ? String.valueOf((int) p.discount) : String.valueOf(p.discount));
                o.put("discountTotalFee", money(st.price() * (p.holds(minute) ? p.discount / 10 : 1)));
                o.put("totalFee", money(st.price()));
                o.put("stage", allDay ? null : p.from + "-" + p.to);
                o.put("stageDiscount", allDay ? null : o.getString("discount"));
                o.put("stageStr", st.from + "-" + st.to);
                o.put("disAndCoupon", "1");
                o.put("promotionContent", (allDay ? "全天" : p.from + "-" + p.to) + "充电享" + o.getString("discount") + "折");
                o.put("isNow", p.holds(minute) ? 1 : 0);
                o.put("isShowTimeSlot", false);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.on("/phone/sysapi/user/searchStakeGunbyGroup.p", r -> {
            Stations.Station s = b.stations.byId(r.str("stakeGroupId"));
            if (s == null) {
                return Backend.fail("电站不存在");
            }
            JSONArray data = new JSONArray();
            for (Stations.Pile p : s.piles) {
                JSONObject o = new JSONObject(true);
                o.put("stakeId", p.id);
                o.put("name", p.name);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.onUser("/phone/sysapi/attach/uploadFile.p", (r, u) -> {
            if (r.uploads.isEmpty()) {
                return Backend.fail("请选择要上传的图片");
            }
            JSONArray data = new JSONArray();
            for (Req.Upload f : r.uploads) {
                boolean png = f.bytes.length > 1 && f.bytes[1] == 'P';
                String path = "/attach/" + r.str("moduleType") + "/" + u.id + "-" + b.clock.now() + "-" + data.size() + (png ? ".png" : ".jpg");
                JSONObject o = new JSONObject(true);
                o.put("filePath", b.putFile(path, f.bytes, png ? "image/png" : "image/jpeg"));
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.onUser("/phone/sysapi/user/feedbackTrouble.p", (r, u) -> {
            Stations.Station s = b.stations.byId(r.str("stakeGroupId"));
            if (s == null) {
                return Backend.fail("电站不存在");
            }
            if (r.has("stakeId") && s.piles.stream().noneMatch(p -> p.id.equals(r.str("stakeId")))) {
                return Backend.fail("电桩不存在");
            }
            if (!r.has("troubleCategoryIds")) {
                return Backend.fail("请选择故障类型");
            }
            if (r.str("remark").trim().isEmpty()) {
                return Backend.fail("请描述故障情况");
            }
            if (r.str("remark").length() > 200) {
                return Backend.fail("故障描述不能超过200字");
            }
            faults.add(new FaultReport(r));
            return Backend.ok("", "提交成功");
        });
        b.page("/win-app/html/share.html", r -> {
            Stations.Station s = b.stations.byId(r.str("UUID"));
            return s == null ? null : Backend.Resource.html(s.name, "<p>" + s.address + "</p><p>快充" + s.count(true, false)
                    + "，慢充" + s.count(false, false) + "，当前电价" + money(b.area(StationSearchArea.class).priceNow(s)) + "元/度</p>");
        });
    }

    /** The user's favourite station ids (kept by StationSearchArea), in the order added. */
    public Set<String> favourites(User u) {
        return b.area(StationSearchArea.class).favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    public Review addReview(String stationId, String userId, String nickname, int score, String text) {
        Review v = new Review(stationId, userId, nickname, score, text, b.clock.now());
        reviews.add(v);
        return v;
    }

    /** Charging sessions at the station started since then (up to now). */
    private long charges(Stations.Station s, long since) {
        long now = b.clock.now();
        return b.area(ChargingArea.class).sessions.stream()
                .filter(x -> x.gun.pile.station == s && x.startedAt >= since && x.startedAt <= now).count();
    }

    private long startOfDay(long t) {
        Calendar c = Calendar.getInstance(Clock.ZONE, Locale.CHINA);
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reviews of G1001, and finished charges of other drivers over the last 7 days (oldest day first). */
    private void seed() {
        long today = startOfDay(b.clock.now());
        int[][] counts = {{4, 6, 3, 5, 7, 2, 3}, {1, 0, 2, 1, 3, 0, 1}};
        String[] stations = {"G1001", "G1002"};
        for (int k = 0; k < counts.length; k++) {
            List<Stations.Gun> guns = b.stations.byId(stations[k]).guns();
            for (int day = 0; day < 7; day++) {
                for (int i = 0; i < counts[k][day]; i++) {
                    long at = today - (6 - day) * DAY + (day == 6 ? i * 1000L : 9 * 3600_000L + i * 1800_000L);
                    ChargingArea.Session x = new ChargingArea.Session("H" + stations[k] + day + i, "", "1", guns.get(i % guns.size()), at);
                    x.finished = true;
                    b.area(ChargingArea.class).sessions.add(x);
                }
            }
        }
        Review v = new Review("G1001", "", "张先生", 5, "充电很快，车位也多", b.clock.now() - 3 * DAY);
        v.reply = "感谢您的支持，欢迎再来";
        v.replyTime = v.time + 3600_000L;
        v.headpic = b.image("/attach/head/r1.png", 0x3385FF, 16, 16);
        reviews.add(v);
        reviews.add(new Review("G1001", "", "李女士", 4, "夜间充电便宜，就是入口不好找", b.clock.now() - DAY));
        // the server's logo, the picture of shares that name none (SocialShareDialog)
        b.image("/attach/fileupload/logo.png", 0x1E88E5, 16, 16);
    }
}
