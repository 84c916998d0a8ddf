/*
 * Map marker data for one charging station. It implements ClusterItem, so a clusterer can read its
 * position and get the station back. Coordinates and pile counts arrive as strings through the
 * setters, and only getPosition converts any of them.
 */
package privebex.cn.electriccharge_privebex.db.information.adpterBean;

import com.amap.api.maps.model.LatLng;

import privebex.cn.electriccharge_privebex.util.win_map.ClusterItem;

/**
 * One map marker (a station) for clustering. type "0" own station, else third party; status "0"
 * offline.
 */
public class Pile implements ClusterItem {
    private String stakeGroupId;
    private String status;
    private String type;
    private String latitude;
    private String longtitude;
    private String stakeAc;
    private String stakeAcFree;
    private String stakeDc;
    private String stakeDcFree;

    public String getStakeGroupId() {
        return stakeGroupId;
    }

    public void setStakeGroupId(String stakeGroupId) {
        this.stakeGroupId = stakeGroupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public void setStakeAc(String stakeAc) {
        this.stakeAc = stakeAc;
    }

    public void setStakeAcFree(String stakeAcFree) {
        this.stakeAcFree = stakeAcFree;
    }

    public void setStakeDc(String stakeDc) {
        this.stakeDc = stakeDc;
    }

    public void setStakeDcFree(String stakeDcFree) {
        this.stakeDcFree = stakeDcFree;
    }

    /**
     * The marker position from the latitude and longtitude text, which must be numeric.
     */
    @Override
    public LatLng getPosition() {
        // LatLng takes latitude first; e.g. "31.2" and "121.5" give LatLng(31.2, 121.5). A null
        // string or non-numeric text throws, so both coordinate setters must be called before the
        // marker is placed.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longtitude));
    }

    @Override
    public Pile getPile() {
        return this;
    }
}
