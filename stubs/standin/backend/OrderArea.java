// Part of the backend stand-in: the orders-and-bills area: my orders by month and state (paid,
// unpaid, paid but not reviewed), read from ChargingArea's charging and occupancy orders, and the
// charge bills: the finished charges of the account (ChargingArea) and of the user's IC cards
// (WalletArea's card charges), each with a numeric id kept for the bill's lifetime, listed by page,
// by month per card with a report of the months before, and one by one.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderArea implements Backend.Area {
    /**
     * A finished charge as its bill shows it: cardNo "" = the account's (fee paid from the balance, or
     * against a prepaid order, whose rest back to the balance is toBalance).
     */
    public static class Bill {
        public int id;
        public String userId, cardNo = "", orderId = "", chargeCode = "", station = "", stationId = "", gunName = "";
        public String payTypeStr = "账户余额";
        public long start, end;
        public double kwh, fee, balanceAfter, toBalance;
        public boolean prepaid;
    }

    private final Map<String, Integer> ids = new HashMap<>();
    private Backend b;

    @Override
    public void install(Backend b) {
        this.b = b;
        // type "1" unpaid (arrears left), "2" paid, "3" paid and not reviewed yet; by the month the order ended
        b.onUser("/phone/appapi/charge/getOrderRecord.p", (r, u) -> {
            ChargingArea c = b.area(ChargingArea.class);
            String type = r.str("type");
            List<ChargingArea.Session> mine = new ArrayList<>();
            for (ChargingArea.Session s : new ArrayList<>(c.sessions)) {
                c.update(s);
                boolean unpaid = c.unpaid(s);
                if (s.userId.equals(u.id) && s.settled && s.endedAt >= 0 && b.clock.format(s.endedAt, "yyyy-MM").equals(r.str("atMonth"))
                        && !"cancelled".equals(s.state) && ("1".equals(type) ? unpaid : !unpaid && ("2".equals(type) || s.isCharge() && s.satisfaction < 0))) {
                    mine.add(s);
                }
            }
            mine.sort(Comparator.comparingLong((ChargingArea.Session s) -> s.endedAt).reversed());
            JSONArray list = new JSONArray();
            for (ChargingArea.Session s : mine) {
                JSONObject o = new JSONObject(true);
                o.put("uuid", s.id);
                o.put("orderType", s.isCharge() ? 1 : 2);
                o.put("orderCode", s.orderCode);
                o.put("orderDate", String.valueOf(s.endedAt));
                o.put("orderDateStr", b.clock.format(s.endedAt, "yyyy-MM-dd HH:mm"));
                o.put("paymentPrice", WalletArea.money(s.paid));
                o.put("orderTypeStr", s.isCharge() ? "充电订单" : "占位订单");
                o.put("chargeTypeStr", payType(s));
                o.put("groupName", s.gun.pile.station.name);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("list", list);
            return Backend.ok(o);
        });
        b.onUser("/phone/cloud/chargeBill/billList.p", (r, u) -> {
            List<Bill> all = bills(u);
            JSONArray list = new JSONArray();
            for (Bill x : r.page(all, "pageNo", "pageSize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("id", String.valueOf(x.id));
                o.put("groupname", x.station);
                o.put("gunName", x.gunName);
                o.put("chargeFee", WalletArea.money(x.fee));
                o.put("chargeTypeStr", x.payTypeStr);
                o.put("sendtime", x.end);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("list", list);
            return Backend.ok(o);
        });
        b.on("/phone/cloud/chargeBill/getChargeBiiDetail.p", r -> {
            for (User u : b.users.all()) {
                for (Bill x : bills(u)) {
                    if (String.valueOf(x.id).equals(r.str("id"))) {
                        return Backend.ok(detail(x));
                    }
                }
            }
            return Backend.fail("账单不存在");
        });
        b.onUser("/phone/cloud/chargeBill/getChargeBiiMonthReport.p", (r, u) -> {
            String card = r.str("cardCode");
            String month = r.str("year") + "-" + r.str("month");
            List<Bill> mine = new ArrayList<>();
            for (Bill x : bills(u)) {
                if (card.isEmpty() || card.equals(x.cardNo)) {
                    mine.add(x);
                }
            }
            JSONArray billList = new JSONArray();
            double total = 0;
            for (Bill x : mine) {
                if (b.clock.format(x.end, "yyyy-MM").equals(month)) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", String.valueOf(x.id));
                    o.put("groupname", x.station);
                    o.put("gunName", x.gunName);
                    o.put("chargeValue", WalletArea.money(x.fee));
                    o.put("chargeTypeStr", x.payTypeStr);
                    o.put("sendtime", String.valueOf(x.end));
                    billList.add(o);
                    total += x.fee;
                }
            }
            JSONArray reports = new JSONArray();
            int y = (int) r.num("year", 2000), m = (int) r.num("month", 1);
            for (int k = 5; k >= 0; k--) {
                int mm = ((m - 1 - k) % 12 + 12) % 12 + 1, yy = y + Math.floorDiv(m - 1 - k, 12);
                String key = String.format("%04d-%02d", yy, mm);
                double sum = mine.stream().filter(x -> b.clock.format(x.end, "yyyy-MM").equals(key)).mapToDouble(x -> x.fee).sum();
                JSONObject o = new JSONObject(true);
                o.put("year", String.valueOf(yy));
                o.put("month", String.format("%02d", mm));
                o.put("money", WalletArea.round(sum));
                reports.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("billTotal", String.valueOf(billList.size()));
            o.put("billMoney", WalletArea.money(total));
            o.put("reports", reports);
            o.put("billList", billList);
            return Backend.ok(o);
        });
    }

    /** The user's bills, newest first: the account's finished charges and those of the cards bound now. */
    public List<Bill> bills(User u) {
        List<Bill> out = accountBills(u);
        List<JSONObject> moves = b.area(WalletArea.class).moves(u);
        for (Bill x : out) {
            x.balanceAfter = u.balance + u.reBalance;
            for (JSONObject m : moves) {
                if (m.getLongValue("approveDateTime") > x.end) {
                    x.balanceAfter -= ("1".equals(m.getString("flows")) ? 1 : -1) * m.getDoubleValue("cash");
                }
            }
        }
        for (WalletArea.Card c : b.area(WalletArea.class).cards(u)) {
            for (int i = 0; i < c.charges.size(); i++) {
                WalletArea.CardCharge ch = c.charges.get(i);
                Bill x = new Bill();
                x.id = id("card:" + c.cardNo + ":" + i);
                x.userId = u.id;
                x.cardNo = c.cardNo;
                x.payTypeStr = "充电卡";
                x.chargeCode = "K" + b.clock.format(ch.end, "yyyyMMddHHmm") + c.cardNo.substring(12);
                fill(x, ch.gun, ch.start, ch.end, ch.kwh, ch.fee, ch.balanceAfter);
                out.add(x);
            }
        }
        out.sort(Comparator.comparingLong((Bill x) -> x.end).reversed());
        return out;
    }

    /** The account's finished charges (ChargingArea's), as bills without the balance after them. */
    public List<Bill> accountBills(User u) {
        List<Bill> out = new ArrayList<>();
        for (ChargingArea.Session s : new ArrayList<>(b.area(ChargingArea.class).sessions)) {
            if (s.userId.equals(u.id) && s.isCharge() && s.settled && s.kWh > 0) {
                Bill x = new Bill();
                x.id = id("order:" + s.id);
                x.userId = u.id;
                x.orderId = s.id;
                x.chargeCode = s.orderCode;
                x.payTypeStr = payType(s);
                x.prepaid = s.prepaid != null;
                x.toBalance = "2".equals(s.payType) ? s.refunded : 0;
                fill(x, s.gun, s.pluggedAt >= 0 ? s.pluggedAt : s.startedAt, s.endedAt, s.kWh, s.paid, 0);
                out.add(x);
            }
        }
        return out;
    }

    /** What the user's charges and occupancies took from (or gave back to) the balance: {title, type, amount, time}. */
    public List<Object[]> balanceMoves(User u) {
        List<Object[]> out = new ArrayList<>();
        for (Bill x : accountBills(u)) {
            if (!x.prepaid && x.fee > 0) {
                out.add(new Object[]{x.station, "充电消费", -x.fee, x.end});
            } else if (x.toBalance > 0) {
                out.add(new Object[]{x.station, "预付退回余额", x.toBalance, x.end});
            }
        }
        for (ChargingArea.Session s : new ArrayList<>(b.area(ChargingArea.class).sessions)) {
            if (s.userId.equals(u.id) && !s.isCharge() && s.settled && s.paid > 0) {
                out.add(new Object[]{s.gun.pile.station.name, "占位费", -s.paid, s.endedAt});
            }
        }
        return out;
    }

    static String payType(ChargingArea.Session s) {
        return "1".equals(s.userType) ? "企业账户" : s.prepaid != null ? "预付费" : "账户余额";
    }

    private void fill(Bill x, Stations.Gun gun, long start, long end, double kwh, double fee, double balanceAfter) {
        x.station = gun.pile.station.name;
        x.stationId = gun.pile.station.id;
        x.gunName = gun.codeSelf;
        x.start = start;
        x.end = end;
        x.kwh = kwh;
        x.fee = fee;
        x.balanceAfter = balanceAfter;
    }

    /** The bill's numeric id, given in the order bills are first seen. */
    public synchronized int id(String key) {
        return ids.computeIfAbsent(key, k -> ids.size() + 1);
    }

    private JSONObject detail(Bill x) {
        JSONObject o = new JSONObject(true);
        o.put("id", x.id);
        o.put("cardCode", x.cardNo);
        o.put("chargeFee", WalletArea.money(x.fee));
        o.put("groupname", x.station);
        o.put("gunName", x.gunName);
        o.put("chargestatusStr", "已完成");
        o.put("chargeTypeStr", x.payTypeStr);
        o.put("chargeEnd", String.valueOf(x.end));
        o.put("chargeCode", x.chargeCode);
        o.put("bebalance", WalletArea.money(x.balanceAfter));
        o.put("chargeStart", x.start);
        o.put("chargeTime", (int) ((x.end - x.start) / 60_000));
        o.put("chargeType", x.cardNo.isEmpty() ? 0 : 1);
        o.put("chargeValue", x.kwh);
        o.put("chargestatus", 1);
        o.put("sendtime", x.end);
        o.put("memberId", x.userId);
        o.put("orderId", x.orderId);
        o.put("stakegroupId", x.stationId);
        o.put("year", b.clock.format(x.end, "yyyy"));
        o.put("month", b.clock.format(x.end, "MM"));
        return o;
    }
}
