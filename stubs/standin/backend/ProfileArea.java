// Part of the backend stand-in: the profile area. Nickname and sex (userModify.p), the avatar
// (uploadHeadIcon.p: Base64 image kept and served under /attach/head/), the birthday (set once), the
// car catalogue (carBrandList.p) and the user's car model (updateUserCarType.p), the user's car (use
// type, plate, model, range: getMyCar.p / setMyCar.p), the message and charging settings
// (infoConfigGet.p / infoConfigSet.p; the low-balance threshold is User.beThreshold, which
// getUserInfo.p reports), and the H5 help pages under /win-app/dist/.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ProfileArea implements Backend.Area {
    /** The use types MyCarActivity lists, by index. */
    public static final String[] USE_TYPES = {"出租车", "网约车", "大巴车", "厢式货车", "面包车", "私家车"};

    public static class Model {
        public final String id, brand, name;

        Model(String id, String brand, String name) {
            this.id = id;
            this.brand = brand;
            this.name = name;
        }
    }

    public static class Car {
        public final String id, userId;
        public int useType;
        public String carTypeId = "", carNo = "", carVin = "", maxEndurance = "";

        Car(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** The message switches and discount priorities of a user ("1"/"0"). */
    public static class Settings {
        public String notesystem = "1", noteservice = "1", wininfo = "0", addstake = "0", priorityRuleCP = "0", priorityRuleTM = "0";
    }

    /** Brand → its logo URL, and the models by id. */
    public final Map<String, String> brands = new LinkedHashMap<>();
    public final Map<String, Model> models = new LinkedHashMap<>();
    public final Map<String, Car> cars = new HashMap<>();
    public final Map<String, Settings> settings = new HashMap<>();
    private int avatars;
    private Backend b;

    public Model addModel(String id, String brand, String name, int rgb) {
        if (!brands.containsKey(brand)) {
            brands.put(brand, b.image("/attach/brand/" + (brands.size() + 1) + ".png", rgb, 16, 16));
        }
        Model m = new Model(id, brand, name);
        models.put(id, m);
        return m;
    }

    public Settings settings(User u) {
        Settings s = settings.get(u.id);
        if (s == null) {
            settings.put(u.id, s = new Settings());
        }
        return s;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        addModel("301", "比亚迪", "秦EV", 0xC62828);
        addModel("302", "比亚迪", "汉EV", 0xC62828);
        addModel("303", "比亚迪", "元PLUS", 0xC62828);
        addModel("311", "特斯拉", "Model 3", 0x424242);
        addModel("312", "特斯拉", "Model Y", 0x424242);
        addModel("321", "蔚来", "ES6", 0x1565C0);
        addModel("322", "蔚来", "ET5", 0x1565C0);
        addModel("331", "广汽埃安", "AION S", 0x00897B);
        addModel("341", "北汽新能源", "EU5", 0x2E7D32);

        b.onUser("/phone/cloud/system/userModify.p", (r, u) -> {
            if (r.params.containsKey("nickname")) {
                String name = r.str("nickname").trim();
                if (!name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}")) {
                    return Backend.fail("昵称不符合要求");
                }
                u.nickname = name;
            }
            if (r.params.containsKey("usersex")) {
                if (!r.str("usersex").matches("[12]")) {
                    return Backend.fail("性别不正确");
                }
                u.sex = r.str("usersex");
            }
            return Backend.ok("", "修改成功");
        });
        b.onUser("/phone/cloud/system/uploadHeadIcon.p", (r, u) -> {
            String text = r.str("headImage").replaceAll("\\s", "");
            byte[] image;
            try {
                image = Base64.getDecoder().decode(text.substring(text.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return Backend.fail("请上传头像图片");
            }
            u.headpic = b.putFile("/attach/head/" + u.id + "_" + (++avatars) + ".jpg", image, "image/jpeg");
            return Backend.ok(u.headpic, "上传成功");
        });
        b.onUser("/phone/cloud/system/updateUserBirthday.p", (r, u) -> {
            if (!u.birthday.isEmpty()) {
                return Backend.fail("生日只能设置一次");
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            f.setLenient(false);
            f.setTimeZone(Clock.ZONE);
            try {
                if (!r.str("birthday").matches("\\d{4}-\\d{2}-\\d{2}") || f.parse(r.str("birthday")).getTime() > b.clock.now()) {
                    return Backend.fail("生日不正确");
                }
            } catch (ParseException e) {
                return Backend.fail("生日不正确");
            }
            u.birthday = r.str("birthday");
            return Backend.ok("", "修改成功");
        });
        b.on("/phone/sysapi/user/carBrandList.p", r -> {
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> brand : brands.entrySet()) {
                JSONArray types = new JSONArray();
                for (Model m : models.values()) {
                    if (m.brand.equals(brand.getKey())) {
                        JSONObject t = new JSONObject(true);
                        t.put("id", m.id);
                        t.put("name", m.name);
                        types.add(t);
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("name", brand.getKey());
                o.put("brandPic", brand.getValue());
                o.put("carTypeList", types);
                data.add(o);
            }
            return Backend.ok(data);
        });
        b.onUser("/phone/sysapi/user/updateUserCarType.p", (r, u) -> {
            Model m = models.get(r.str("carTypeId"));
            if (m == null) {
                return Backend.fail("车型不存在");
            }
            u.carTypeId = m.id;
            u.carTypeName = m.brand + " " + m.name;
            return Backend.ok("", "修改成功");
        });
        b.onUser("/phone/cloud/car/getMyCar.p", (r, u) -> {
            Car c = cars.get(u.id);
            return Backend.ok(c == null ? null : car(c));
        });
        b.onUser("/phone/cloud/car/setMyCar.p", (r, u) -> {
            int useType = r.integer("useType", -1);
            String plate = r.str("carNo").trim().toUpperCase(Locale.ROOT);
            String range = r.str("maxEndurance").trim();
            if (useType < 0 || useType >= USE_TYPES.length) {
                return Backend.fail("请选择车辆用途");
            } else if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9\\u4e00-\\u9fa5]")) {
                return Backend.fail("车牌号格式不正确");
            } else if (r.has("carTypeId") && !models.containsKey(r.str("carTypeId"))) {
                return Backend.fail("车型不存在");
            } else if (!range.isEmpty() && !range.matches("\\d{1,4}")) {
                return Backend.fail("续航里程不正确");
            }
            Car c = cars.get(u.id);
            if (c == null) {
                cars.put(u.id, c = new Car(String.valueOf(cars.size() + 1), u.id));
            }
            c.useType = useType;
            c.carNo = plate;
            c.carTypeId = r.str("carTypeId");
            c.carVin = r.str("carVin");
            c.maxEndurance = range;
            return Backend.ok(car(c), "保存成功");
        });
        b.onUser("/phone/cloud/system/infoConfigGet.p", (r, u) -> Backend.ok(config(u)));
        b.onUser("/phone/cloud/system/infoConfigSet.p", (r, u) -> {
            String[] names = {"notesystem", "noteservice", "wininfo", "addstake", "priorityRuleCP", "priorityRuleTM"};
            for (String n : names) {
                if (r.has(n) && !r.str(n).matches("[01]")) {
                    return Backend.fail("设置项不正确");
                }
            }
            String threshold = r.str("beThreshold").trim();
            if (r.has("beThreshold") && !threshold.matches("\\d{1,6}(\\.\\d{1,2})?")) {
                return Backend.fail("余额提醒阈值须为数字");
            }
            Settings s = settings(u);
            s.notesystem = r.has("notesystem") ? r.str("notesystem") : s.notesystem;
            s.noteservice = r.has("noteservice") ? r.str("noteservice") : s.noteservice;
            s.wininfo = r.has("wininfo") ? r.str("wininfo") : s.wininfo;
            s.addstake = r.has("addstake") ? r.str("addstake") : s.addstake;
            s.priorityRuleCP = r.has("priorityRuleCP") ? r.str("priorityRuleCP") : s.priorityRuleCP;
            s.priorityRuleTM = r.has("priorityRuleTM") ? r.str("priorityRuleTM") : s.priorityRuleTM;
            if (r.has("beThreshold")) {
                u.beThreshold = Double.parseDouble(threshold);
            }
            return Backend.ok(config(u), "设置成功");
        });
        b.page("/win-app/dist/", r -> Backend.Resource.html("常见问题",
                "<h4>如何扫码充电？</h4><p>在首页点击“扫码充电”，扫描充电桩上的二维码，选择支付方式后开始充电。</p>"
                        + "<h4>余额不足怎么办？</h4><p>在“我的-余额”中充值，或在设置中调整余额提醒阈值。</p>"
                        + "<h4>如何绑定车辆？</h4><p>在“我的-我的车辆”中填写车牌号和车型。</p>"));
    }

    /** MySeetingBean.data. */
    private JSONObject config(User u) {
        Settings s = settings(u);
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("notesystem", s.notesystem);
        o.put("noteservice", s.noteservice);
        o.put("wininfo", s.wininfo);
        o.put("addstake", s.addstake);
        o.put("priorityRuleCP", s.priorityRuleCP);
        o.put("priorityRuleTM", s.priorityRuleTM);
        o.put("beThreshold", Backend.plain(u.beThreshold));
        return o;
    }

    /** MyCarBean. */
    private JSONObject car(Car c) {
        Model m = models.get(c.carTypeId);
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("useType", c.useType);
        o.put("carTypeId", c.carTypeId);
        o.put("carTypeName", m == null ? "" : m.brand + " " + m.name);
        o.put("carNo", c.carNo);
        o.put("carVin", c.carVin);
        o.put("maxEndurance", c.maxEndurance);
        return o;
    }
}
