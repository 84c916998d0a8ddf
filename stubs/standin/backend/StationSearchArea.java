// Part of the backend stand-in: the station search area: a station's summary and detail (prices of the
// stage in force, the promotion in force, free guns, labels, photos, car brands/types, favourite mark),
// the guns of a station by fast/slow, the station list by city with filters, ordering and pages, the
// search by name and the cities that have stations. Holds the stations' promotions, photos, car
// brands/types and the users' favourites (userId -> station ids).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StationSearchArea implements Backend.Area {
    /** A promotion of a station: discount in 折 (8 = 20% off) from..to ("HH:mm", may wrap midnight); discountType "0" traditional, "1" time-differentiated. */
    public static class Promotion {
        public final String id, stationId, name, discountType, from, to;
        public final double discount;

        public Promotion(String id, String stationId, String name, String discountType, double discount, String from, String to) {
            this.id = id;
            this.stationId = stationId;
            this.name = name;
            this.discountType = discountType;
            this.discount = discount;
            this.from = from;
            this.to = to;
        }

        public boolean holds(int minute) {
            int f = minutes(from), t = minutes(to);
            return f <= t ? minute >= f && minute < t : minute >= f || minute < t;
        }

        private static int minutes(String hhmm) {
            return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
        }
    }

    public final List<Promotion> promotions = new ArrayList<>();
    /** Logo URLs of the car brands that charge at a station, and its car types {name, picUrl}. */
    public final Map<String, List<String>> carBrands = new HashMap<>();
    public final Map<String, List<String[]>> carTypes = new HashMap<>();
    public final Map<String, Set<String>> favourites = new HashMap<>();
    private Backend b;

    @Override
    public void install(Backend b) {
        this.b = b;
        promotions.add(new Promotion("PR1", "G1001", "充电9折", "0", 9, "00:00", "24:00"));
        Stations.Station s = b.stations.byId("G1001");
        s.photos.add(b.image("/attach/group/G1001_1.png", 0x90A4AE, 16, 12));
        s.photos.add(b.image("/attach/group/G1001_2.png", 0x78909C, 16, 12));
        carBrands.put("G1001", new ArrayList<>(Arrays.asList(b.image("/attach/brand/byd.png", 0xD32F2F, 8, 8))));
        carTypes.put("G1001", new ArrayList<>(Arrays.<String[]>asList(new String[]{"秦EV", b.image("/attach/car/qin.png", 0x455A64, 12, 8)})));

        b.on("/phone/cloud/stake/stakeGroupDetail.p", r -> {
            Stations.Station st = b.stations.byId(r.str("stakeGroupId"));
            return st == null ? Backend.fail("电站不存在") : Backend.ok(detail(st, r));
        });
        b.on("/phone/cloud/stake/searchStakebyGroup.p", r -> {
            Stations.Station st = b.stations.byId(r.str("stakeGroupId"));
            if (st == null) {
                return Backend.fail("电站不存在");
            }
            JSONArray data = new JSONArray();
            for (Stations.Gun g : st.guns()) {
                if (!r.has("stakeType") || g.pile.dc == "1".equals(r.str("stakeType"))) {
                    data.add(gun(g));
                }
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/stake/searchStakeGroup.p", r -> {
            List<Stations.Station> found = new ArrayList<>();
            double lat = r.num("calLatitude", Double.NaN), lng = r.num("calLongtitude", Double.NaN);
            double within = r.num("calDistanceDesc", Double.NaN);
            for (Stations.Station st : b.stations.all()) {
                if ((!r.has("cityCode") || st.cityCode.equals(r.str("cityCode"))) && MapArea.filtered(r, st)
                        && (Double.isNaN(within) || Double.isNaN(lat) || st.distanceKm(lat, lng) <= within)) {
                    found.add(st);
                }
            }
            if ("2".equals(r.str("orderBy"))) {
                found.sort(Comparator.comparingDouble(this::priceNow));
            } else if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                found.sort(Comparator.comparingDouble(st -> st.distanceKm(lat, lng)));
            }
            JSONArray data = new JSONArray();
            for (Stations.Station st : r.page(found, "pageNum", "pagesize", 10)) {
                data.add(summary(st, r));
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/stake/searchStake.p", r -> {
            String name = r.str("groupName").trim();
            double lat = r.num("latitude", Double.NaN), lng = r.num("longtitude", Double.NaN);
            List<Stations.Station> found = new ArrayList<>();
            for (Stations.Station st : b.stations.all()) {
                if (!name.isEmpty() && st.name.contains(name)) {
                    found.add(st);
                }
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                found.sort(Comparator.comparingDouble(st -> st.distanceKm(lat, lng)));
            }
            JSONArray data = new JSONArray();
            for (Stations.Station st : found) {
                JSONObject o = new JSONObject(true);
                o.put("uuid", st.id);
                o.put("groupname", st.name);
                o.put("groupaddress", st.address);
                o.put("latitude", String.valueOf(st.lat));
                o.put("longtitude", String.valueOf(st.lng));
                o.put("cityCode", st.cityCode);
                o.put("cityName", cityName(st));
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.on("/phone/cloud/stake/stakeGroupCitys.p", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (Stations.Station st : b.stations.all()) {
                names.add(cityName(st));
            }
            JSONArray data = new JSONArray();
            for (String n : names) {
                JSONObject o = new JSONObject(true);
                o.put("name", n);
                data.add(o);
            }
            return Backend.ok(data);
        });
    }

    /** "深圳" -> "深圳市", as the app's geocoder and city helpers expect. */
    private static String cityName(Stations.Station st) {
        return st.cityName.endsWith("市") ? st.cityName : st.cityName + "市";
    }

    /** The promotion in force now with the lowest price, or null. */
    public Promotion promotionNow(Stations.Station st) {
        int minute = b.clock.minuteOfDay(b.clock.now());
        Promotion best = null;
        for (Promotion p : promotions) {
            if (p.stationId.equals(st.id) && p.holds(minute) && (best == null || p.discount < best.discount)) {
                best = p;
            }
        }
        return best;
    }

    public List<Promotion> promotionsOf(Stations.Station st) {
        List<Promotion> out = new ArrayList<>();
        for (Promotion p : promotions) {
            if (p.stationId.equals(st.id)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The price per kWh now: the stage in force, with the promotion in force. */
    public double priceNow(Stations.Station st) {
        Promotion p = promotionNow(st);
        return Math.round(st.stageAt(b.clock.minuteOfDay(b.clock.now())).price() * (p == null ? 10 : p.discount) * 10) / 100.0;
    }

    /** The station summary the lists read (NearListBean, CollectionBean items). */
    public JSONObject summary(Stations.Station st, Req r) {
        JSONObject o = new JSONObject(true);
        Stations.Stage stage = st.stageAt(b.clock.minuteOfDay(b.clock.now()));
        Promotion now = promotionNow(st);
        List<Promotion> all = promotionsOf(st);
        o.put("uuid", st.id);
        o.put("stakeGroupId", st.id);
        o.put("groupName", st.name);
        o.put("groupAddress", st.address);
        o.put("calDistance", r.has("calLatitude") && r.has("calLongtitude")
                ? String.format("%.1f", st.distanceKm(r.num("calLatitude", 0), r.num("calLongtitude", 0))) : "");
        o.put("latitude", String.valueOf(st.lat));
        o.put("longtitude", String.valueOf(st.lng));
        o.put("stakeDc", String.valueOf(st.count(true, false)));
        o.put("stakeDcFree", String.valueOf(st.count(true, true)));
        o.put("stakeAc", String.valueOf(st.count(false, false)));
        o.put("stakeAcFree", String.valueOf(st.count(false, true)));
        o.put("groupChargePrice", String.format("%.2f", priceNow(st)));
        o.put("originalGroupChargePrice", String.format("%.2f", st.originalPrice));
        o.put("groupChargePriceStage", stage.from + "-" + stage.to);
        o.put("parkPrice", st.parkPrice);
        o.put("promotionNum", String.valueOf(all.size()));
        o.put("promotionName", all.size() == 1 ? all.get(0).name : now == null ? "" : now.name);
        o.put("promotionId", now == null ? "" : now.id);
        o.put("discountType", now == null ? "" : now.discountType);
        o.put("customerId", "");
        List<String> labels = new ArrayList<>(st.labels);
        if ("1".equals(st.status)) {
            labels.add(st.count(true, true) + st.count(false, true) > 0 ? "有空闲" : "无空闲");
        }
        o.put("label", labels);
        for (int i = 1; i <= 3; i++) {
            o.put("groupPath" + i, st.photos.size() >= i ? st.photos.get(i - 1) : "");
        }
        return o;
    }

    /** The station detail (StakeGroupDetalBean.data). */
    public JSONObject detail(Stations.Station st, Req r) {
        JSONObject o = summary(st, r);
        o.put("type", st.type);
        o.put("groupType", st.groupType);
        User u = r.user();
        o.put("favourStatus", u != null && favourites.getOrDefault(u.id, new LinkedHashSet<>()).contains(st.id) ? "1" : "0");
        long weekAgo = b.clock.now() - 7 * 24 * 3600_000L;
        ChargingArea charging = b.area(ChargingArea.class);
        o.put("ordersIn7Days", String.valueOf(charging == null ? 0
                : charging.sessions.stream().filter(x -> x.gun.pile.station == st && x.startedAt >= weekAgo).count()));
        o.put("carBrandList", carBrands.getOrDefault(st.id, new ArrayList<>()));
        JSONArray types = new JSONArray();
        for (String[] t : carTypes.getOrDefault(st.id, new ArrayList<>())) {
            JSONObject c = new JSONObject(true);
            c.put("name", t[0]);
            c.put("picUrl", t[1]);
            types.add(c);
        }
        o.put("carTypeList", types);
        return o;
    }

    /** A gun as GroupBottonGunListBean reads it. */
    public static JSONObject gun(Stations.Gun g) {
        JSONObject o = new JSONObject(true);
        o.put("stakeid", g.pile.id);
        o.put("gunNo", g.gunNo);
        o.put("codeSelf", g.codeSelf);
        o.put("name", g.pile.station.name);
        o.put("UUID", g.pile.id + "-" + g.gunNo);
        o.put("staketype", g.pile.dc ? "1" : "2");
        o.put("staketypename", g.pile.dc ? "直" : "交");
        o.put("attr", g.pile.dc ? "1" : "0");
        o.put("stakepower", String.valueOf(g.pile.power));
        o.put("stakestatus", String.valueOf(g.status));
        o.put("stakestatusname", Stations.GUN_STATES[g.status]);
        o.put("soc", g.status == 2 && g.soc > 0 ? String.valueOf(g.soc) : "");
        o.put("hasParkingLock", g.parkingLock ? "1" : "0");
        o.put("lockStatus", g.lockStatus);
        o.put("guncount", String.valueOf(g.pile.guns.size()));
        o.put("devicename", g.pile.name);
        o.put("address", g.pile.station.address);
        return o;
    }
}
