/*
 * Extends LitePal's DataSupport, so each instance maps to a row of its own table and is saved and
 * queried through the inherited methods. It holds the station's name, address, coordinates, a uuid
 * and city data.
 */
package privebex.cn.electriccharge_privebex.db.information.adpterBean;

import org.litepal.crud.DataSupport;

/**
 * A station picked in the search screen, kept as search history in the local database. lat is null
 * when the place has no coordinates.
 */
public class SeekInfo extends DataSupport {
    private String type;
    private String seekName;
    private String seekAdress;
    /**
     * A boxed Double rather than double, so a place without coordinates stores null instead of
     * 0.0, which would be a real point.
     */
    private Double lat;
    private Double longlate;
    private String uuid;
    private String cityCode;
    private String city;

    public void setType(String type) {
        this.type = type;
    }

    public String getSeekName() {
        return seekName;
    }

    public void setSeekName(String seekName) {
        this.seekName = seekName;
    }

    public void setSeekAdress(String seekAdress) {
        this.seekAdress = seekAdress;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLonglate() {
        return longlate;
    }

    public void setLonglate(Double longlate) {
        this.longlate = longlate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
