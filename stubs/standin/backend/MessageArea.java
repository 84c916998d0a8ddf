// Part of the backend stand-in: the messages area. Holds each user's messages (system, service and
// "money" bill messages, type "3"), answers userMsg.p with those newer than the app's last load
// (sendMsgTime), a page at a time, newest first, serves a message's page, and counts the unread ones
// (newer than the sendMsgTime getUserInfo.p carries) into the profile's unReadNum.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageArea implements Backend.Area {
    public static class Message {
        public final String id, userId, type, title, contents;
        public final long pushtime;
        public String picurl = "", contenturl = "", shareId = "", shareType = "", shareModel = "";
        public String groupName = "", gunName = "", chargeFee = "", chargeType = "", chargeTypeStr = "";

        Message(String id, String userId, String type, String title, String contents, long pushtime) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.contents = contents;
            this.pushtime = pushtime;
        }
    }

    public final List<Message> messages = new ArrayList<>();
    private Backend b;

    /** A message to the user, sent now; type "1" system, "2" service. Its page is its contenturl. */
    public Message send(User u, String type, String title, String contents) {
        Message m = new Message("M" + (messages.size() + 1), u.id, type, title, contents, b.clock.now());
        m.contenturl = b.url("/win-app/html/message.html?id=" + m.id);
        messages.add(m);
        return m;
    }

    /** A money message of a charge's bill: the app opens the bill whose id is the message id. */
    public Message bill(User u, String billId, String groupName, String gunName, double fee, String chargeType, String chargeTypeStr) {
        Message m = new Message(billId, u.id, "3", "充电扣费通知", "您的充电订单已完成扣费", b.clock.now());
        m.groupName = groupName;
        m.gunName = gunName;
        m.chargeFee = String.format("%.2f", fee);
        m.chargeType = chargeType;
        m.chargeTypeStr = chargeTypeStr;
        messages.add(m);
        return m;
    }

    /** The user's messages sent after the time (ms text; empty or unreadable: all), newest first. */
    public List<Message> since(User u, String time) {
        long after;
        try {
            after = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            after = Long.MIN_VALUE;
        }
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.userId.equals(u.id) && m.pushtime > after) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        b.users.addInfo((u, r, o) -> o.put("unReadNum", String.valueOf(since(u, r.str("sendMsgTime")).size())));
        b.onUser("/phone/sysapi/admin/userMsg.p", (r, u) -> {
            List<Message> newer = since(u, r.str("sendMsgTime"));
            JSONArray list = new JSONArray();
            for (Message m : r.page(newer, "pageno", "pagesize", 10)) {
                list.add(row(m));
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            data.put("total", newer.size());
            return Backend.ok(data);
        });
        b.page("/win-app/html/message.html", r -> {
            for (Message m : messages) {
                if (m.id.equals(r.str("id"))) {
                    return Backend.Resource.html(m.title, "<p>" + m.contents + "</p><p>" + b.clock.format(m.pushtime, "yyyy-MM-dd HH:mm") + "</p>");
                }
            }
            return null;
        });
    }

    private JSONObject row(Message m) {
        JSONObject o = new JSONObject(true);
        o.put("messageId", m.id);
        o.put("type", m.type);
        o.put("contenttype", "");
        o.put("pushcontent", m.title);
        o.put("contents", m.contents);
        o.put("pushtime", String.valueOf(m.pushtime));
        o.put("pushtimeStr", b.clock.format(m.pushtime, "yyyy-MM-dd HH:mm"));
        o.put("picurl", m.picurl);
        o.put("contenturl", m.contenturl);
        o.put("shareId", m.shareId);
        o.put("shareType", m.shareType);
        o.put("shareModel", m.shareModel);
        o.put("groupName", m.groupName);
        o.put("gunName", m.gunName);
        o.put("chargeFee", m.chargeFee);
        o.put("chargeType", m.chargeType);
        o.put("chargeTypeStr", m.chargeTypeStr);
        return o;
    }
}
