// Part of the backend stand-in: the station model (stations with piles and guns, time-of-use price
// stages, coordinates, city codes, labels), seeded with stations in 深圳 (440300), 广州 (440100) and
// 北京 (110100), the city codes of the AMap geocoder stand-in's table.
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Stations {
    /** Gun states the app knows: 0 reserved, 1 idle, 2 charging, 3 fault, 4 preparing, 5 offline, 6 gun not returned. */
    public static final String[] GUN_STATES = {"已预约", "空闲", "充电中", "故障", "准备中", "离线", "未归枪"};

    /** A time-of-use stage from..to ("HH:mm", "24:00" the end of day) with electricity and service fee per kWh. */
    public static class Stage {
        public final String from, to;
        public final double electricFee, serviceFee;

        public Stage(String from, String to, double electricFee, double serviceFee) {
            this.from = from;
            this.to = to;
            this.electricFee = electricFee;
            this.serviceFee = serviceFee;
        }

        public double price() {
            return electricFee + serviceFee;
        }

        boolean holds(int minute) {
            return minute >= minutes(from) && minute < minutes(to);
        }

        private static int minutes(String hhmm) {
            return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
        }
    }

    public static class Gun {
        public final Pile pile;
        /** Gun index on its pile ("1", "2"), and the number shown ("N号枪"). */
        public final String gunNo;
        public final String codeSelf;
        /** The text of the QR code on the gun. */
        public final String qrCode;
        public int status = 1;
        public int soc;
        public boolean parkingLock;
        /** "2" locked (needs opening), "1" open. */
        public String lockStatus = "1";

        Gun(Pile pile, String gunNo, String codeSelf) {
            this.pile = pile;
            this.gunNo = gunNo;
            this.codeSelf = codeSelf;
            this.qrCode = pile.id + gunNo;
        }

        public boolean free() {
            return status == 1;
        }
    }

    public static class Pile {
        public final Station station;
        public final String id;
        public final String name;
        /** DC fast pile, else AC slow pile; power in kW. */
        public final boolean dc;
        public final int power;
        public final List<Gun> guns = new ArrayList<>();

        Pile(Station station, String id, String name, boolean dc, int power) {
            this.station = station;
            this.id = id;
            this.name = name;
            this.dc = dc;
            this.power = power;
        }
    }

    public static class Station {
        public final String id;
        public String name, address, cityCode, cityName;
        public double lat, lng;
        /** "1" open, "0" closed (grey marker); type "0" station, "1" single pile; groupType "0" public. */
        public String status = "1", type = "0", groupType = "0";
        public String openTime = "00:00-24:00";
        public String parkPrice = "免费停车";
        public String payStyle = "APP支付";
        public String phone = "400-000-0000";
        public boolean freeParking = true;
        public final List<String> labels = new ArrayList<>();
        public final List<String> photos = new ArrayList<>();
        public final List<Pile> piles = new ArrayList<>();
        public final List<Stage> stages = new ArrayList<>();
        /** The price before any discount, per kWh. */
        public double originalPrice;

        Station(String id) {
            this.id = id;
        }

        public List<Gun> guns() {
            List<Gun> out = new ArrayList<>();
            for (Pile p : piles) {
                out.addAll(p.guns);
            }
            return out;
        }

        /** Guns on DC (or AC) piles, all or only the free ones. */
        public int count(boolean dc, boolean freeOnly) {
            int n = 0;
            for (Gun g : guns()) {
                if (g.pile.dc == dc && (!freeOnly || g.free())) {
                    n++;
                }
            }
            return n;
        }

        /** The price stage in force at that time (the clock's minute of day). */
        public Stage stageAt(int minuteOfDay) {
            for (Stage s : stages) {
                if (s.holds(minuteOfDay)) {
                    return s;
                }
            }
            return stages.get(0);
        }

        public boolean fullTimeOpen() {
            return "00:00-24:00".equals(openTime);
        }

        /** Great-circle distance in km. */
        public double distanceKm(double lat2, double lng2) {
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2);
            double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                    + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        }

        public Pile addPile(String name, boolean dc, int power, int guns) {
            Pile p = new Pile(this, id + String.format("%02d", piles.size() + 1), name, dc, power);
            for (int i = 1; i <= guns; i++) {
                p.guns.add(new Gun(p, String.valueOf(i), String.valueOf(guns().size() + i)));
            }
            piles.add(p);
            return p;
        }
    }

    private final List<Station> list = new ArrayList<>();

    Stations() {
        seed();
    }

    public List<Station> all() {
        return list;
    }

    public Station byId(String id) {
        for (Station s : list) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public List<Station> inCity(String cityCode) {
        List<Station> out = new ArrayList<>();
        for (Station s : list) {
            if (s.cityCode.equals(cityCode)) {
                out.add(s);
            }
        }
        return out;
    }

    public Gun gunByQr(String qr) {
        for (Station s : list) {
            for (Gun g : s.guns()) {
                if (g.qrCode.equals(qr)) {
                    return g;
                }
            }
        }
        return null;
    }

    /** A new station with the usual three price stages scaled by factor. */
    public Station add(String id, String name, String address, String cityCode, String cityName, double lat, double lng, double factor) {
        Station s = new Station(id);
        s.name = name;
        s.address = address;
        s.cityCode = cityCode;
        s.cityName = cityName;
        s.lat = lat;
        s.lng = lng;
        s.stages.add(new Stage("00:00", "08:00", round(0.35 * factor), round(0.40 * factor)));
        s.stages.add(new Stage("08:00", "22:00", round(1.00 * factor), round(0.80 * factor)));
        s.stages.add(new Stage("22:00", "24:00", round(0.60 * factor), round(0.60 * factor)));
        s.originalPrice = round(2.00 * factor);
        s.labels.add("对外开放");
        list.add(s);
        return s;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private void seed() {
        Station s = add("G1001", "科技园充电站", "深圳市南山区科技园科苑路15号", "440300", "深圳", 22.540503, 113.953102, 1.0);
        s.addPile("1号直流桩", true, 60, 2);
        s.addPile("2号直流桩", true, 60, 2);
        s.addPile("3号交流桩", false, 7, 1);
        s.addPile("4号交流桩", false, 7, 1);
        s.labels.add("免费停车");
        s.guns().get(1).status = 2;

        s = add("G1002", "福田中心充电站", "深圳市福田区福华三路88号", "440300", "深圳", 22.543099, 114.057868, 1.1);
        s.addPile("1号直流桩", true, 120, 2);
        s.addPile("2号交流桩", false, 7, 1);
        s.parkPrice = "停车费5元/小时";
        s.freeParking = false;
        for (Gun g : s.piles.get(0).guns) {
            g.parkingLock = true;
            g.lockStatus = "2";
        }

        s = add("G1003", "宝安机场充电站", "深圳市宝安区机场南路1号", "440300", "深圳", 22.632900, 113.814500, 0.9);
        s.addPile("1号直流桩", true, 60, 2);
        s.openTime = "07:00-23:00";
        s.guns().get(0).status = 3;
        s.guns().get(1).status = 2;

        s = add("G2001", "天河体育中心充电站", "广州市天河区天河路299号", "440100", "广州", 23.137500, 113.324000, 1.0);
        s.addPile("1号直流桩", true, 60, 2);
        s.addPile("2号交流桩", false, 7, 1);
        s.labels.add("免费停车");

        s = add("G3001", "国贸充电站", "北京市朝阳区建国门外大街1号", "110100", "北京", 39.908700, 116.460500, 1.2);
        s.addPile("1号直流桩", true, 120, 2);
        s.status = "0";
        s.labels.clear();
        s.labels.addAll(Arrays.asList("暂停开放"));
    }
}
