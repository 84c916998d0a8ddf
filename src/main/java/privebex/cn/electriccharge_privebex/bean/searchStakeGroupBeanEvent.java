/*
 * Bundles the map filter settings into one event object: Type, ACFast, ACSlow, DC, freeParking,
 * isFree, isFullTimeOpen, parkingLock and orderBy, all Strings. There is no no-argument
 * constructor, so every instance needs all nine values at creation, though the setters can change
 * them afterwards.
 */
package privebex.cn.electriccharge_privebex.bean;

//地图条件设置
public class searchStakeGroupBeanEvent {
    /**
     * Capitalised field name, so the constructor and setter assign it without this, because the
     * lower-case parameter does not shadow it.
     */
    private String Type;
    private String ACFast;
    private String ACSlow;
    private String DC;
    private String freeParking;
    private String isFree;
    private String isFullTimeOpen;
    private String parkingLock;
    private String orderBy;

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Arguments are stored in order with no null or value check. Swapping two of these adjacent
     * String arguments still compiles and silently fills the wrong filters.
     */
    public searchStakeGroupBeanEvent(String type, String ACFast, String ACSlow, String DC, String freeParking, String isFree,
                                     String isFullTimeOpen, String parkingLock, String orderBy) {
        Type = type;
        this.ACFast = ACFast;
        this.ACSlow = ACSlow;
        this.DC = DC;
        this.freeParking = freeParking;
        this.isFree = isFree;
        this.isFullTimeOpen = isFullTimeOpen;
        this.parkingLock = parkingLock;
        this.orderBy = orderBy;
    }


    public String getType() {
        return Type;
    }

    /**
     * Assigns Type directly; the parameter type is a different identifier, so no this is needed.
     */
    public void setType(String type) {
        Type = type;
    }

    public String getACFast() {
        return ACFast;
    }

    public void setACFast(String ACFast) {
        this.ACFast = ACFast;
    }

    public String getACSlow() {
        return ACSlow;
    }

    public void setACSlow(String ACSlow) {
        this.ACSlow = ACSlow;
    }

    public String getDC() {
        return DC;
    }

    public void setDC(String DC) {
        this.DC = DC;
    }

    public String getFreeParking() {
        return freeParking;
    }

    public void setFreeParking(String freeParking) {
        this.freeParking = freeParking;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsFullTimeOpen() {
        return isFullTimeOpen;
    }

    public void setIsFullTimeOpen(String isFullTimeOpen) {
        this.isFullTimeOpen = isFullTimeOpen;
    }

    public String getParkingLock() {
        return parkingLock;
    }

    public void setParkingLock(String parkingLock) {
        this.parkingLock = parkingLock;
    }
}
