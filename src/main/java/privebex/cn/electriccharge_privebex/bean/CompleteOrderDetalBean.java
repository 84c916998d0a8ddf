/*
 * Holds the details of one charging order in three parts: top-level text fields (result,
 * error_remark, balance), a ChargefeeBean with the amounts, times and energy of the charge, and a
 * StakeinfoBean describing the charging point and its price settings. Every getter returns its
 * field as stored and every setter overwrites it, with no checks or conversion. The nested beans
 * are separate objects, so getChargefee and getStakeinfo return null until the matching setter has
 * run. Callers reach a value in two steps, e.g. getChargefee().getPaidAmount().
 */
package privebex.cn.electriccharge_privebex.bean;

public class CompleteOrderDetalBean {

    /**
     * Stored as text and never interpreted here; error_remark is a separate field, so setting one
     * does not fill or clear the other.
     */
    private String result;
    /**
     * Null until setStakeinfo runs, so getStakeinfo().getName() on a fresh instance throws a
     * NullPointerException.
     */
    private StakeinfoBean stakeinfo;

    private ChargefeeBean chargefee;
    /**
     * Held as a String rather than a number, so arithmetic on it needs parsing first, and the text
     * comes back exactly as it was set.
     */
    private String balance;
    private String error_remark;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public StakeinfoBean getStakeinfo() {
        return stakeinfo;
    }

    public void setStakeinfo(StakeinfoBean stakeinfo) {
        this.stakeinfo = stakeinfo;
    }

    public ChargefeeBean getChargefee() {
        return chargefee;
    }

    public void setChargefee(ChargefeeBean chargefee) {
        this.chargefee = chargefee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }


    /**
     * All values are Strings, and none is derived from another: paidAmount, for example, is not
     * computed from chargefee minus the promotion, coupon and discount amounts but must be set on
     * its own.
     */
    public static class ChargefeeBean {

        /**
         * Same name as the outer field but a String here; from outside it is reached as
         * getChargefee().getChargefee().
         */
        private String chargefee;
        private String chargeapprove;
        private String chargetime;
        private String chargeend;
        private String electricityfee;
        private String chargestart;
        private String chargevalue;
        private String servicefee;

        private String paidAmount;//已支付金额

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        private String promotionAmount;//满减金额
        private String couponAmount;//代金卷金额
        /**
         * Has no access modifier, so code in the same package can read or write it directly as
         * well as through getDiscountAmount and setDiscountAmount.
         */
        String discountAmount;//折扣

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        /**
         * couponAmount is exposed only through this pair, whose names end in private; there is no
         * getCouponAmount, so callers must use these exact names.
         */
        public String getCouponAmountprivate() {
            return couponAmount;
        }

        /**
         * Stores the argument, whose parameter is named promotionprice, in couponAmount;
         * promotionAmount keeps its own value and changes only through setPromotionAmount.
         */
        public void setCouponAmountprivate(String promotionprice) {
            this.couponAmount = promotionprice;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getChargefee() {
            return chargefee;
        }

        public void setChargefee(String chargefee) {
            this.chargefee = chargefee;
        }

        public String getServicefee() {
            return servicefee;
        }

        public void setServicefee(String servicefee) {
            this.servicefee = servicefee;
        }

        public String getChargeapprove() {
            return chargeapprove;
        }

        public void setChargeapprove(String chargeapprove) {
            this.chargeapprove = chargeapprove;
        }

        public String getChargetime() {
            return chargetime;
        }

        public void setChargetime(String chargetime) {
            this.chargetime = chargetime;
        }


        public String getChargeend() {
            return chargeend;
        }

        public void setChargeend(String chargeend) {
            this.chargeend = chargeend;
        }

        public String getElectricityfee() {
            return electricityfee;
        }

        public void setElectricityfee(String electricityfee) {
            this.electricityfee = electricityfee;
        }

        public String getChargestart() {
            return chargestart;
        }

        public void setChargestart(String chargestart) {
            this.chargestart = chargestart;
        }

        public String getChargevalue() {
            return chargevalue;
        }

        public void setChargevalue(String chargevalue) {
            this.chargevalue = chargevalue;
        }

    }

    /**
     * Describes the charging point used and its price settings; each accessor returns or replaces
     * one field with no conversion.
     */
    public static class StakeinfoBean {

        private String uuid;
        private String address;
        private String gun;
        private String name;
        private String stakeId;
        /**
         * lowPrice, highPrice and basePrice are primitive doubles, so an unset instance reports
         * 0.0 rather than null, and a missing price cannot be told from a price of zero.
         */
        private double lowPrice;
        /**
         * The stage fields lowStage, highStage and baseStage are Strings even though their
         * matching prices are doubles.
         */
        private String highStage;
        private double highPrice;
        private String codeSelf;
        private String stakeGroupName;
        private String stakeGroupId;
        private String lowStage;
        private String baseStage;
        private String priceType;
        private double basePrice;
        private String staketypename;
        private String gunName;
        /**
         * Spelled serviceFee here and servicefee in ChargefeeBean; they are separate fields on
         * separate objects, and setting one does not change the other.
         */
        private String serviceFee;
        /**
         * Declared as Object, so its runtime type is whatever was last passed to setFixedPrice; a
         * caller must check the type before casting.
         */
        private Object fixedPrice;
        private String wattagerate;
        private String groupstatus;
        private String attr;

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getGun() {
            return gun;
        }

        public void setGun(String gun) {
            this.gun = gun;
        }

        public String getLowStage() {
            return lowStage;
        }

        public void setLowStage(String lowStage) {
            this.lowStage = lowStage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public void setGroupstatus(String groupstatus) {
            this.groupstatus = groupstatus;
        }

        public String getWattagerate() {
            return wattagerate;
        }

        public void setWattagerate(String wattagerate) {
            this.wattagerate = wattagerate;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getStakeGroupId() {
            return stakeGroupId;
        }

        public void setStakeGroupId(String stakeGroupId) {
            this.stakeGroupId = stakeGroupId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Object getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(Object fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public String getStaketypename() {
            return staketypename;
        }

        public void setStaketypename(String staketypename) {
            this.staketypename = staketypename;
        }

        public String getGunName() {
            return gunName;
        }

        public void setGunName(String gunName) {
            this.gunName = gunName;
        }

        public String getStakeId() {
            return stakeId;
        }

        public void setStakeId(String stakeId) {
            this.stakeId = stakeId;
        }

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getHighStage() {
            return highStage;
        }

        public void setHighStage(String highStage) {
            this.highStage = highStage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public String getCodeSelf() {
            return codeSelf;
        }

        public void setCodeSelf(String codeSelf) {
            this.codeSelf = codeSelf;
        }

        public String getStakeGroupName() {
            return stakeGroupName;
        }

        public void setStakeGroupName(String stakeGroupName) {
            this.stakeGroupName = stakeGroupName;
        }

        public String getAttr(){
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getBaseStage() {
            return baseStage;
        }

        public void setBaseStage(String baseStage) {
            this.baseStage = baseStage;
        }

        public double getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(double basePrice) {
            this.basePrice = basePrice;
        }
    }
}
