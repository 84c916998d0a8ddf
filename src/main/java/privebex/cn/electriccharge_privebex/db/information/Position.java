/*
 * Serializable, so a point can be put in a Bundle or Intent extra. The coordinates stay strings
 * and are never parsed here, so any text, null included, is accepted.
 */
package privebex.cn.electriccharge_privebex.db.information;

import java.io.Serializable;

/**
 * A map point as text (longtitude keeps the server's spelling), plus the distance shown for it.
 */
public class Position implements Serializable {
    private String longtitude;
    private String latitude;
    private String distance;

    /**
     * Leaves all three fields null, for code that fills them through the setters.
     */
    public Position() {
    }

    public Position(String longtitude, String latitude) {
        this.longtitude = longtitude;
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
