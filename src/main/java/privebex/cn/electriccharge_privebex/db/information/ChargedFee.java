/*
 * Holds one charging-fee record as eighteen plain string fields with getters and setters and no
 * logic. ElectricObject.getChargedFee fills thirteen of them from JSON. groupName, satisfaction,
 * discountPrice, originalPrice and consumptionType are not read there, so they stay null after
 * that parse unless set through their setters. Amounts, times and status are all strings, so any
 * arithmetic or comparison needs parsing, and a missing JSON key yields null.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class ChargedFee {

    private String chargetime;
    private String chargeapprove;
    private String chargestart;
    private String memberid;
    private String chargestatus;
    /**
     * Stored as text; null here means the key was absent from the parsed JSON, so check for null
     * before parsing it for math.
     */
    private String chargefee;
    private String chargeend;
    private String chargeid;
    private String chargevalue;
    private String address;
    private String accountid;
    /**
     * getChargedFee reads this from the upper-case key "UUID". Keys are case-sensitive, so a
     * response using "uuid" would leave it null.
     */
    private String UUID;
    /**
     * This is the first of the five fields getChargedFee never sets; code that needs them must
     * fill them separately.
     */
    private String groupName;
    private String satisfaction;
    /**
     * Filled from the "chargeInfo" key as a plain string. If that value is a nested JSON object,
     * this field holds the object's JSON text.
     */
    private String chargeInfo;
    private String discountPrice;
    private String originalPrice;
    private String consumptionType;

    public String getChargetime() {
        return chargetime;
    }

    public void setChargetime(String chargetime) {
        this.chargetime = chargetime;
    }

    public String getChargeapprove() {
        return chargeapprove;
    }

    public void setChargeapprove(String chargeapprove) {
        this.chargeapprove = chargeapprove;
    }

    public String getChargestart() {
        return chargestart;
    }

    public void setChargestart(String chargestart) {
        this.chargestart = chargestart;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getChargestatus() {
        return chargestatus;
    }

    public void setChargestatus(String chargestatus) {
        this.chargestatus = chargestatus;
    }

    public String getChargefee() {
        return chargefee;
    }

    public void setChargefee(String chargefee) {
        this.chargefee = chargefee;
    }

    public String getChargeend() {
        return chargeend;
    }

    public void setChargeend(String chargeend) {
        this.chargeend = chargeend;
    }

    public String getChargeid() {
        return chargeid;
    }

    public void setChargeid(String chargeid) {
        this.chargeid = chargeid;
    }

    public String getChargevalue() {
        return chargevalue;
    }

    public void setChargevalue(String chargevalue) {
        this.chargevalue = chargevalue;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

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

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }
}
