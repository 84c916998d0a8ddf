/*
 * Describes one charging-station group: identifiers, name, status and type, address, three path
 * strings, AC and DC stake totals and free counts, distance, prices and fees, a favour status, and
 * two fastjson arrays for pay styles and labels. It extends Position and implements Serializable,
 * so instances can be passed wherever a Serializable is expected. Every accessor reads or writes
 * exactly one field with no conversion or validation.
 */
package privebex.cn.electriccharge_privebex.db.information;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

/**
 * Java serialization writes Position's fields only if Position itself implements Serializable.
 * Otherwise Position needs an accessible no-arg constructor, and its state is rebuilt by that
 * constructor on read rather than restored.
 */
public class StakeGroup extends Position implements Serializable {
    private String UUID;
    private String groupName;
    private String carTypeList;
    private String ordersIn7Days;
    private String groupstatus;
    private String groupType;
    private String groupAddress;
    /**
     * The three path strings are independent slots, and an unused slot simply stays null.
     */
    private String groupPath1;
    private String groupPath2;
    private String groupPath3;
    /**
     * AC and DC totals and their free counts are separate strings. Nothing here keeps free at or
     * below total, so stakeAc "4" with stakeAcFree "6" is stored exactly as given.
     */
    private String stakeAc;
    private String stakeAcFree;
    private String stakeDc;
    private String stakeDcFree;
    private String calDistance;
    /**
     * groupChargePrice and groupPrice are distinct fields with no link between them, so setting
     * one leaves the other untouched.
     */
    private String groupChargePrice;
    private String groupPrice;
    private String favourStatus;

    private String serviceFee;
    private String parkPrice;
    private String priceType;
    /**
     * payStyle and label hold fastjson JSONArray references. The setter stores the caller's array
     * and the getter hands that same array back, so editing its elements changes this object's
     * state. Serializing a StakeGroup also serializes the arrays' contents, so every element must
     * be serializable or writing fails.
     */
    private JSONArray payStyle;
    private JSONArray label;


    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(String carTypeList) {
        this.carTypeList = carTypeList;
    }

    public String getOrdersIn7Days() {
        return ordersIn7Days;
    }

    public void setOrdersIn7Days(String ordersIn7Days) {
        this.ordersIn7Days = ordersIn7Days;
    }


    public String getGroupstatus() {
        return groupstatus;
    }

    public void setGroupstatus(String groupstatus) {
        this.groupstatus = groupstatus;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public String getGroupPath1() {
        return groupPath1;
    }

    public void setGroupPath1(String groupPath1) {
        this.groupPath1 = groupPath1;
    }

    public String getGroupPath2() {
        return groupPath2;
    }

    public void setGroupPath2(String groupPath2) {
        this.groupPath2 = groupPath2;
    }

    public String getGroupPath3() {
        return groupPath3;
    }

    public void setGroupPath3(String groupPath3) {
        this.groupPath3 = groupPath3;
    }

    public String getStakeAc() {
        return stakeAc;
    }

    public void setStakeAc(String stakeAc) {
        this.stakeAc = stakeAc;
    }

    public String getStakeAcFree() {
        return stakeAcFree;
    }

    public void setStakeAcFree(String stakeAcFree) {
        this.stakeAcFree = stakeAcFree;
    }

    public String getStakeDc() {
        return stakeDc;
    }

    public void setStakeDc(String stakeDc) {
        this.stakeDc = stakeDc;
    }

    public String getStakeDcFree() {
        return stakeDcFree;
    }

    public void setStakeDcFree(String stakeDcFree) {
        this.stakeDcFree = stakeDcFree;
    }

    public String getCalDistance() {
        return calDistance;
    }

    public void setCalDistance(String calDistance) {
        this.calDistance = calDistance;
    }

    public String getGroupChargePrice() {
        return groupChargePrice;
    }

    public void setGroupChargePrice(String groupChargePrice) {
        this.groupChargePrice = groupChargePrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getParkPrice() {
        return parkPrice;
    }

    public void setParkPrice(String parkPrice) {
        this.parkPrice = parkPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public JSONArray getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(JSONArray payStyle) {
        this.payStyle = payStyle;
    }

    public JSONArray getLabel() {
        return label;
    }

    public void setLabel(JSONArray label) {
        this.label = label;
    }

    public String getFavourStatus() {
        return favourStatus;
    }

    public void setFavourStatus(String favourStatus) {
        this.favourStatus = favourStatus;
    }
}
