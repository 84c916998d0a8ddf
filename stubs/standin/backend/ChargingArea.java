// Part of the backend stand-in: the charging area, so far its running orders as the map's order bar
// reads them (mapOrder.p): charging sessions and occupancy (parking) orders, timed by the clock.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChargingArea implements Backend.Area {
    /** A running order of a user on a gun: orderType "1" charging, "2" occupying after the charge. */
    public static class Session {
        public final String id, userId, orderType;
        public final Stations.Gun gun;
        public final long startedAt;
        public boolean finished;

        public Session(String id, String userId, String orderType, Stations.Gun gun, long startedAt) {
            this.id = id;
            this.userId = userId;
            this.orderType = orderType;
            this.gun = gun;
            this.startedAt = startedAt;
        }
    }

    public final List<Session> sessions = new ArrayList<>();

    @Override
    public void install(Backend b) {
        b.on("/phone/cloud/stake/mapOrder.p", r -> {
            JSONArray list = new JSONArray();
            for (Session s : sessions) {
                if (!s.finished && s.userId.equals(r.userId())) {
                    JSONObject o = new JSONObject(true);
                    o.put("orderType", s.orderType);
                    o.put("longTime", String.valueOf((b.clock.now() - s.startedAt) / 1000));
                    list.add(o);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("orderList", list);
            return Backend.ok(data);
        });
    }
}
