/*
 * Holds the display values for one charging-station group as a plain mutable bean: coordinates,
 * service fee, AC and DC counts, a distance, an address, a charge price and a fee strategy. Each
 * getter returns its field untouched and each setter overwrites it with no checks, so every field
 * stays null until it is set.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class GroupInfo {
    /**
     * Coordinates are kept as text, not numbers. Code that places or measures them must parse them
     * itself and handle null or non-numeric values.
     */
    private String longtitude;
    private String latitude;
    private String servicefee;
    /**
     * The counts are strings too, so "0", "" and null are three different values to callers.
     */
    private String numAC;
    private String numDC;
    private String calDistance;
    private String groupaddress;
    private String groupChargePrice;

    private String feestrategy;

    public String getGroupChargePrice() {
        return groupChargePrice;
    }

    public void setGroupChargePrice(String groupChargePrice) {
        this.groupChargePrice = groupChargePrice;
    }

    public String getGroupaddress() {
        return groupaddress;
    }

    public void setGroupaddress(String groupaddress) {
        this.groupaddress = groupaddress;
    }

    public String getCalDistance() {
        return calDistance;
    }

    public void setCalDistance(String calDistance) {
        this.calDistance = calDistance;
    }

    public String getNumAC() {
        return numAC;
    }

    public void setNumAC(String numAC) {
        this.numAC = numAC;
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

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getNumDC() {
        return numDC;
    }

    public void setNumDC(String numDC) {
        this.numDC = numDC;
    }

    public String getFeestrategy() {
        return feestrategy;
    }

    public void setFeestrategy(String feestrategy) {
        this.feestrategy = feestrategy;
    }


}
