// Part of the backend stand-in: the stations/map area's start-path endpoints: the station markers
// (filtered by city and the map's filter flags), the scrolling notices, and the fee-rule page.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MapArea implements Backend.Area {
    /** A notice for one station, or for the map when stationId is "". */
    public static class Notice {
        public final String stationId, title, contents, jumpUrl;

        public Notice(String stationId, String title, String contents, String jumpUrl) {
            this.stationId = stationId;
            this.title = title;
            this.contents = contents;
            this.jumpUrl = jumpUrl;
        }
    }

    public final List<Notice> notices = new ArrayList<>();

    @Override
    public void install(Backend b) {
        notices.add(new Notice("", "通知", "每晚22:00至次日8:00充电电价优惠", ""));
        notices.add(new Notice("G1001", "通知", "科技园充电站3号交流桩维护至本周五", ""));
        b.on("/phone/cloud/stake/mapDisplay.p", r -> {
            List<Stations.Station> found = new ArrayList<>();
            for (Stations.Station s : b.stations.all()) {
                if ((!r.has("cityCode") || s.cityCode.equals(r.str("cityCode"))) && filtered(r, s)) {
                    found.add(s);
                }
            }
            if ("2".equals(r.str("orderBy"))) {
                int minute = b.clock.minuteOfDay(b.clock.now());
                found.sort((x, y) -> Double.compare(x.stageAt(minute).price(), y.stageAt(minute).price()));
            }
            JSONArray data = new JSONArray();
            for (Stations.Station s : found) {
                JSONObject o = new JSONObject(true);
                o.put("stakeGroupId", s.id);
                o.put("status", s.status);
                o.put("type", s.type);
                o.put("latitude", String.valueOf(s.lat));
                o.put("longtitude", String.valueOf(s.lng));
                o.put("stakeAc", String.valueOf(s.count(false, false)));
                o.put("stakeAcFree", String.valueOf(s.count(false, true)));
                o.put("stakeDc", String.valueOf(s.count(true, false)));
                o.put("stakeDcFree", String.valueOf(s.count(true, true)));
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.on("/phone/sysapi/h5/noticeList.p", r -> {
            JSONArray data = new JSONArray();
            for (Notice n : notices) {
                if (n.stationId.equals(r.str("stakeGroupId"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("title", n.title);
                    o.put("contents", n.contents);
                    o.put("jumpUrl", n.jumpUrl);
                    data.add(o);
                }
            }
            return Backend.ok(data);
        });
        b.page("/win-app/html/feeRuleAction.html", r -> {
            Stations.Station s = b.stations.byId(r.str("UUID"));
            if (s == null) {
                return null;
            }
            StringBuilder rows = new StringBuilder("<table><tr><th>时段</th><th>电费</th><th>服务费</th><th>合计(元/度)</th></tr>");
            for (Stations.Stage st : s.stages) {
                rows.append(String.format("<tr><td>%s-%s</td><td>%.2f</td><td>%.2f</td><td>%.2f</td></tr>",
                        st.from, st.to, st.electricFee, st.serviceFee, st.price()));
            }
            return Backend.Resource.html(s.name + " 计费规则", rows + "</table><p>" + s.parkPrice + "</p>");
        });
    }

    /** The map's filter flags: "1" means the filter is on. */
    static boolean filtered(Req r, Stations.Station s) {
        boolean ac = s.count(false, false) > 0;
        return !(on(r, "DC") && s.count(true, false) == 0)
                && !((on(r, "ACFast") || on(r, "ACSlow")) && !ac)
                && !(on(r, "freeParking") && !s.freeParking)
                && !(on(r, "isFree") && s.count(true, true) + s.count(false, true) == 0)
                && !(on(r, "isFullTimeOpen") && !s.fullTimeOpen())
                && !(on(r, "parkingLock") && s.guns().stream().noneMatch(g -> g.parkingLock));
    }

    private static boolean on(Req r, String flag) {
        return "1".equals(r.str(flag));
    }
}
