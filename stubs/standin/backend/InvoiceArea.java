// Part of the backend stand-in: the invoice area (personal users). Invoiceable orders are the user's
// settled charges in ChargingArea (paid, no arrears left) not yet in an application; the least
// amount of an application (getLimitAmount.p); the split into one invoice per city (each city's
// charging service provider issues its own); a register of invoice titles (name, tax number) the
// title look-up searches, grown by the titles users apply with; applications (batches) with the
// user's last invoice details; each invoice of a batch is issued issueDelay after the one before it
// (the batch is 开票中, 部分开票, then 已开票), paper ones are then sent by courier; an issued
// invoice is a PDF served by GET (its pages: the invoice with up to five orders, then lists of 20).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceArea implements Backend.Area {
    public static final String CONTENT = "*供电*转售电力*生活服务*充电运营平台充电服务费";
    /** The least amount of an application, yuan; blank invoices left; the time between two issues of a batch (ms). */
    public double limit = 10;
    public int stock = 1000;
    public long issueDelay = 10 * 60_000;
    /** Invoice titles the look-up knows: name to tax number. */
    public final Map<String, String> titles = new LinkedHashMap<>();
    public final List<Batch> batches = new ArrayList<>();
    /** The details each user last applied with (SubmitOrderInfo.p). */
    private final Map<String, JSONObject> last = new LinkedHashMap<>();
    private Backend b;

    /** One invoice: the orders of one city (status in batchDetails.p: 0 applied, 1 issued). */
    public static class Invoice {
        public final String id, city;
        public final List<ChargingArea.Session> orders = new ArrayList<>();
        public long issuedAt;

        Invoice(String id, String city) {
            this.id = id;
            this.city = city;
        }

        public double amount() {
            double sum = 0;
            for (ChargingArea.Session s : orders) {
                sum += s.paid;
            }
            return Math.round(sum * 100) / 100.0;
        }
    }

    /** An application: type 0 e-mail with tax number, 1 e-mail personal, 2 paper, 3 paper special; info as the app sent it. */
    public static class Batch {
        public final String id, userId, type;
        public final long addedAt;
        public final JSONObject info;
        public final List<Invoice> invoices = new ArrayList<>();

        Batch(String id, String userId, String type, long addedAt, JSONObject info) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.addedAt = addedAt;
            this.info = info;
        }

        boolean paper() {
            return "2".equals(type) || "3".equals(type);
        }
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        titles.put("深圳市科创新能源科技有限公司", "91440300MA5DC1A23K");
        titles.put("深圳市科创电子有限公司", "91440300MA5EB7Q89X");
        titles.put("广州市天河绿能汽车服务有限公司", "91440101MA9UN4K56B");
        titles.put("北京国贸物业管理有限公司", "91110105MA01R2T38Q");
        b.onUser("/phone/invoice/getLimitAmount.p", (r, u) -> Backend.ok(Backend.plain(limit)));
        b.onUser("/phone/invoice/showOrders.p", (r, u) -> {
            List<ChargingArea.Session> all = invoiceable(u);
            JSONArray list = new JSONArray();
            for (ChargingArea.Session s : r.page(all, "pageNum", "pagesize", 8)) {
                JSONObject o = new JSONObject(true);
                o.put("orderId", s.id);
                o.put("time", b.clock.format(s.endedAt, "yyyy-MM-dd HH:mm"));
                o.put("stakeGroupName", s.gun.pile.station.name);
                o.put("orderPrice", money(s.fee()));
                o.put("invoicePrice", money(s.paid));
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("total", all.size());
            o.put("list", list);
            return Backend.ok(o);
        });
        b.onUser("/phone/invoice/SubmitOrderInfo.p", (r, u) -> {
            JSONObject info = new JSONObject(true);
            for (String k : new String[]{"id", "ttxx", "taxnumber", "email", "address", "addresser", "telephone", "ssqname", "ttzcdz", "ttzcdh", "ttkhyh", "ttyhzh"}) {
                info.put(k, last.containsKey(u.id) ? String.valueOf(last.get(u.id).getOrDefault(k, "")) : "");
            }
            JSONObject o = new JSONObject(true);
            o.put("userInfo", info);
            return Backend.ok(o);
        });
        b.onUser("/phone/invoice/getInvoiceCountAndAmount.p", (r, u) -> {
            List<ChargingArea.Session> orders = orders(u, r.list("idList"));
            if (orders == null) {
                return Backend.fail("订单不存在或已申请开票");
            }
            List<Invoice> split = split(orders, "");
            JSONArray amounts = new JSONArray();
            String status = split.size() > stock ? "1" : "0";
            for (Invoice i : split) {
                amounts.add(money(i.amount()));
            }
            for (ChargingArea.Session s : orders) {
                status = "1".equals(s.userType) ? "2" : status;
            }
            JSONObject o = new JSONObject(true);
            o.put("status", status);
            o.put("count", split.size());
            o.put("invoiceList", amounts);
            return Backend.ok(o);
        });
        b.onUser("/phone/invoice/checkNumberByCompany.p", (r, u) -> {
            String part = r.str("ttxx").trim();
            if (part.isEmpty()) {
                return Backend.ok(new JSONArray());
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> t : titles.entrySet()) {
                if (t.getKey().contains(part) && list.size() < 10) {
                    JSONObject o = new JSONObject(true);
                    o.put("name", t.getKey());
                    o.put("taxNo", t.getValue());
                    list.add(o);
                }
            }
            return Backend.ok(list);
        });
        b.onUser("/phone/invoice/submitInvoiceForm.p", this::submit);
        b.onUser("/phone/invoice/getInvoiceHistory.p", (r, u) -> {
            List<Batch> mine = new ArrayList<>();
            for (int i = batches.size() - 1; i >= 0; i--) {
                if (batches.get(i).userId.equals(u.id)) {
                    mine.add(batches.get(i));
                }
            }
            JSONArray list = new JSONArray();
            for (Batch x : r.page(mine, "pageNum", "pagesize", 10)) {
                JSONObject o = new JSONObject(true);
                o.put("batchid", x.id);
                o.put("type", x.type);
                o.put("status", String.valueOf(status(x)));
                o.put("amount", money(amount(x)));
                o.put("invoiceCount", String.valueOf(x.invoices.size()));
                o.put("addTime", b.clock.format(x.addedAt, "yyyy-MM-dd HH:mm"));
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("total", mine.size());
            o.put("list", list);
            return Backend.ok(o);
        });
        b.onUser("/phone/invoice/batchDetails.p", (r, u) -> {
            Batch x = batch(u, r.str("batchId"));
            return x == null ? Backend.fail("开票记录不存在") : Backend.ok(detail(x));
        });
        b.onUser("/phone/invoice/getOrdersByInvoiceId.p", (r, u) -> {
            JSONArray lists = new JSONArray();
            for (Invoice i : invoices(u, r.list("idList"))) {
                JSONArray list = new JSONArray();
                for (ChargingArea.Session s : i.orders) {
                    JSONObject o = new JSONObject(true);
                    o.put("orderTime", b.clock.format(s.endedAt, "yyyy-MM-dd HH:mm"));
                    o.put("stakeGroupName", s.gun.pile.station.name);
                    o.put("orderPrice", money(s.fee()));
                    o.put("invoicePrice", money(s.paid));
                    list.add(o);
                }
                lists.add(list);
            }
            JSONObject o = new JSONObject(true);
            o.put("invoiceList", lists);
            return Backend.ok(o);
        });
        b.onUser("/phone/invoice/getInvoiceDetails.p", (r, u) -> {
            JSONArray urls = new JSONArray();
            for (Invoice i : invoices(u, r.list("idList"))) {
                if (issued(i)) {
                    urls.add(b.url("/attach/invoice/" + i.id + ".pdf"));
                }
            }
            return Backend.ok(urls);
        });
        b.page("/attach/invoice/", r -> {
            for (Batch x : batches) {
                for (Invoice i : x.invoices) {
                    if (r.path.equals("/attach/invoice/" + i.id + ".pdf") && issued(i)) {
                        return new Backend.Resource(pdf(x, i), "application/pdf");
                    }
                }
            }
            return null;
        });
    }

    /** The user's settled, paid charges without arrears that no application holds yet, newest first. */
    public List<ChargingArea.Session> invoiceable(User u) {
        ChargingArea charging = b.area(ChargingArea.class);
        charging.running(u.id);
        List<ChargingArea.Session> out = new ArrayList<>();
        for (ChargingArea.Session s : charging.sessions) {
            if (s.userId.equals(u.id) && s.isCharge() && s.settled && s.paid > 0 && !charging.unpaid(s) && holder(s) == null) {
                out.add(0, s);
            }
        }
        return out;
    }

    private Invoice holder(ChargingArea.Session s) {
        for (Batch x : batches) {
            for (Invoice i : x.invoices) {
                if (i.orders.contains(s)) {
                    return i;
                }
            }
        }
        return null;
    }

    /** The invoiceable orders of the user with these ids; null if any is not (or no id is given). */
    private List<ChargingArea.Session> orders(User u, List<String> ids) {
        List<ChargingArea.Session> mine = invoiceable(u), out = new ArrayList<>();
        for (String id : ids) {
            ChargingArea.Session s = b.area(ChargingArea.class).session(id);
            if (s == null || !mine.contains(s) || out.contains(s)) {
                return null;
            }
            out.add(s);
        }
        return out.isEmpty() ? null : out;
    }

    /** One invoice per city of the orders' stations, in the order the cities first appear. */
    private List<Invoice> split(List<ChargingArea.Session> orders, String idPrefix) {
        Map<String, Invoice> byCity = new LinkedHashMap<>();
        int n = 0;
        for (Batch x : batches) {
            n += x.invoices.size();
        }
        for (ChargingArea.Session s : orders) {
            String city = s.gun.pile.station.cityName;
            if (!byCity.containsKey(city)) {
                byCity.put(city, new Invoice(idPrefix + (1001 + n + byCity.size()), city));
            }
            byCity.get(city).orders.add(s);
        }
        return new ArrayList<>(byCity.values());
    }

    private JSONObject submit(Req r, User u) {
        List<ChargingArea.Session> orders = orders(u, r.list("orderList"));
        JSONObject info = r.params.getJSONObject("userInfo");
        if (orders == null || info == null) {
            return Backend.fail("订单不存在或已申请开票");
        }
        String type = info.getString("type");
        String missing = !"0123".contains(String.valueOf(type)) || String.valueOf(type).length() != 1 ? "发票类型"
                : blank(info, "ttxx") ? "发票抬头"
                : !"1".equals(type) && !String.valueOf(info.getString("taxnumber")).matches("[0-9A-Za-z]{15,30}") ? "纳税人识别号"
                : type.compareTo("2") < 0 && !String.valueOf(info.getString("email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "电子邮箱"
                : type.compareTo("2") >= 0 && (blank(info, "addresser") || blank(info, "telephone") || blank(info, "ssqname") || blank(info, "address")) ? "收件信息"
                : "3".equals(type) && (blank(info, "ttzcdz") || blank(info, "ttzcdh")) ? "注册地址和电话"
                : "3".equals(type) && (blank(info, "ttkhyh") || blank(info, "ttyhzh")) ? "开户银行和银行账号" : null;
        if (missing != null) {
            return Backend.fail("请填写正确的" + missing);
        }
        List<Invoice> split = split(orders, "INV");
        double sum = 0;
        for (Invoice i : split) {
            sum += i.amount();
        }
        if (sum < limit - 0.001) {
            return Backend.fail("开票金额≥" + Backend.plain(limit) + "元才能开票");
        }
        for (ChargingArea.Session s : orders) {
            if ("1".equals(s.userType)) {
                return Backend.fail("集团用户订单不可开票");
            }
        }
        if (split.size() > stock) {
            return Backend.fail("库存不足,请过段时间重试");
        }
        apply(u, info, orders);
        return Backend.ok(null, "提交成功");
    }

    /** Files an application of the orders (checked) with the invoice details (userInfo as the app sends it). */
    public synchronized Batch apply(User u, JSONObject info, List<ChargingArea.Session> orders) {
        List<Invoice> split = split(orders, "INV");
        stock -= split.size();
        long now = b.clock.now();
        Batch x = new Batch("IB" + (1001 + batches.size()), u.id, info.getString("type"), now, info);
        for (int k = 0; k < split.size(); k++) {
            split.get(k).issuedAt = now + (k + 1) * issueDelay;
            x.invoices.add(split.get(k));
        }
        batches.add(x);
        JSONObject kept = (JSONObject) info.clone();
        kept.put("id", "UI" + u.id);
        last.put(u.id, kept);
        if (!blank(info, "taxnumber")) {
            titles.put(info.getString("ttxx"), info.getString("taxnumber"));
        }
        return x;
    }

    private static boolean blank(JSONObject o, String key) {
        return o.getString(key) == null || o.getString(key).trim().isEmpty();
    }

    private Batch batch(User u, String id) {
        for (Batch x : batches) {
            if (x.id.equals(id) && x.userId.equals(u.id)) {
                return x;
            }
        }
        return null;
    }

    private List<Invoice> invoices(User u, List<String> ids) {
        List<Invoice> out = new ArrayList<>();
        for (String id : ids) {
            for (Batch x : batches) {
                for (Invoice i : x.invoices) {
                    if (i.id.equals(id) && x.userId.equals(u.id)) {
                        out.add(i);
                    }
                }
            }
        }
        return out;
    }

    public boolean issued(Invoice i) {
        return b.clock.now() >= i.issuedAt;
    }

    /** 0 开票中 (none issued), 1 部分开票, 2 已开票. */
    public int status(Batch x) {
        int n = 0;
        for (Invoice i : x.invoices) {
            n += issued(i) ? 1 : 0;
        }
        return n == 0 ? 0 : n < x.invoices.size() ? 1 : 2;
    }

    private static double amount(Batch x) {
        double sum = 0;
        for (Invoice i : x.invoices) {
            sum += i.amount();
        }
        return sum;
    }

    private JSONObject detail(Batch x) {
        JSONObject inv = new JSONObject(true);
        inv.put("type", Integer.parseInt(x.type));
        inv.put("content", CONTENT);
        inv.put("addtime", b.clock.format(x.addedAt, "yyyy-MM-dd HH:mm"));
        for (String k : new String[]{"ttxx", "taxnumber", "ttzcdz", "ttzcdh", "ttkhyh", "ttyhzh"}) {
            inv.put(k, String.valueOf(x.info.getOrDefault(k, "")));
        }
        JSONArray list = new JSONArray();
        JSONArray logistics = new JSONArray();
        int orders = 0;
        for (Invoice i : x.invoices) {
            JSONObject o = new JSONObject(true);
            o.put("id", i.id);
            o.put("amount", money(i.amount()));
            o.put("status", issued(i) ? 1 : 0);
            o.put("issuetime", issued(i) ? b.clock.format(i.issuedAt, "yyyy-MM-dd HH:mm") : "");
            list.add(o);
            orders += i.orders.size();
            if (x.paper() && issued(i)) {
                JSONObject l = new JSONObject(true);
                l.put("logisticscompany", "顺丰速运");
                l.put("logisticsnumber", "SF" + b.clock.format(i.issuedAt, "yyMMddHHmm") + i.id.substring(3));
                logistics.add(l);
            }
        }
        inv.put("invoiceList", list);
        JSONObject to = new JSONObject(true);
        for (String k : new String[]{"email", "addresser", "telephone", "ssqname", "address"}) {
            to.put(k, String.valueOf(x.info.getOrDefault(k, "")));
        }
        JSONObject o = new JSONObject(true);
        o.put("orderCount", orders);
        o.put("status", status(x));
        o.put("invoiceInfo", inv);
        o.put("recipientInfo", to);
        o.put("logisticsInfo", logistics);
        return o;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- the invoice as a PDF: text in the standard Chinese font STSong-Light (UCS-2 codes) ----

    private byte[] pdf(Batch x, Invoice i) {
        List<List<String>> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        page.add(x.paper() ? "增值税普通发票" : "增值税电子普通发票");
        page.add("发票号码: " + i.id);
        page.add("开票日期: " + b.clock.format(i.issuedAt, "yyyy-MM-dd"));
        page.add("购买方: " + x.info.getString("ttxx"));
        if (!blank(x.info, "taxnumber")) {
            page.add("纳税人识别号: " + x.info.getString("taxnumber"));
        }
        page.add("销售方: " + i.city + "充电服务有限公司");
        page.add("项目: " + CONTENT);
        page.add("价税合计: ¥" + money(i.amount()));
        pages.add(page);
        for (int k = 0; k < i.orders.size(); k++) {
            if (k >= 5 && (k - 5) % 20 == 0) {
                page = new ArrayList<>();
                page.add("销货清单 (" + i.id + ")");
                pages.add(page);
            }
            ChargingArea.Session s = i.orders.get(k);
            page.add(s.orderCode + "  " + s.gun.pile.station.name + "  ¥" + money(s.paid));
        }
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            kids.append(6 + 2 * p).append(" 0 R ");
        }
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>");
        objs.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 40 800 Td");
            for (String line : pages.get(p)) {
                text.append(" <");
                for (char c : line.toCharArray()) {
                    text.append(String.format("%04X", (int) c));
                }
                text.append("> Tj T*");
            }
            text.append(" ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (7 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int k = 0; k < objs.size(); k++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (k + 1) + " 0 obj\n" + objs.get(k) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objs.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
