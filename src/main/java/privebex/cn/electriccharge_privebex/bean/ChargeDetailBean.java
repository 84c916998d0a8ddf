/*
 * Holds the detail of one charging order as a result string, an error remark and four nested
 * records, reached only through getters and setters with no logic. The top level groups the member
 * card (CardInfoBean), the pile and its tariff (StakeinfoBean), the charging readings
 * (ChargingProcessBean) and the bill (ChargefeeBean). Field names match the keys of the sample
 * payloads quoted in the comments, so a name-based mapping of such a payload lines them up one by
 * one, and renaming a field breaks that match. Nothing is checked or defaulted: a part missing
 * from the input stays null, and primitive fields stay 0.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

import privebex.cn.electriccharge_privebex.db.information.ShareBean;

//充电订单详情
public class ChargeDetailBean {


    /**
     * Free-text error note kept apart from result. The setter stores whatever it gets, including
     * null, and no code here links the two fields.
     */
    private String error_remark;
    /**
     * chargingProcess : {"orderUuid":"20179199889","soc":56,"maxTemp":"","maxCurrent":"","startTime":1505527761917,"maxPower":"","maxVolt":"","satisfaction":"","uploadTime":1505527949718,"chargeValue":"0.88","chargeTime":"3分钟","chargeFee":"","current":0,"volt":0,"power":0,"temperature":""}
     */

    private CardInfoBean cardInfo;
    /**
     * The type is the inner, non-static ChargingProcessBean, so every instance is bound to an
     * enclosing ChargeDetailBean. Code that builds one directly must write outer.new
     * ChargingProcessBean(); a plain new from a static context does not compile.
     */
    private ChargingProcessBean chargingProcess;
    /**
     * Outcome of the request, kept as text. Nothing here reads it, so callers compare the string
     * themselves.
     */
    private String result;
    private StakeinfoBean stakeinfo;
    /**
     * A nested bill object; its own field chargefee is a plain String, so getChargefee() here and
     * getChargefee() on the returned bean give different types.
     */
    private ChargefeeBean chargefee;

    /**
     * Each getter returns the stored object itself, not a copy, so a caller that changes a
     * returned nested bean changes this detail too.
     */
    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public ChargingProcessBean getChargingProcess() {
        return chargingProcess;
    }

    public void setChargingProcess(ChargingProcessBean chargingProcess) {
        this.chargingProcess = chargingProcess;
    }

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

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }

    /**
     * Member card of the order, held as three strings. The sample lists only memberid and
     * username, both empty, so account may be absent from the input and then reads null.
     */
    public static class CardInfoBean {
        /**
         * memberid :
         * username :
         */

        private String account;
        private String memberid;
        private String username;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Describes the pile and gun used, and its pricing. It holds identity (stakeId, stakeGroupId,
     * uuid, codeSelf), display names (name, gunName, stakeGroupName, staketypename) and tariff
     * parts (base, low, high and top-high stages and prices, serviceFee, wattagerate, priceType).
     * Stages and prices are strings, so any arithmetic needs the caller to parse them, and an
     * empty value, as in the sample, has to be handled there.
     */
    public static class StakeinfoBean {
        /**
         * groupstatus :
         * wattagerate : 0
         * priceType : 0
         * stakeGroupId : 2017427924
         * uuid :
         * staketypename :
         * gunName : 5号枪
         * stakeId : CQC201702070099-1795-1795-0-5-0-0
         * name : 枪五
         * codeSelf : 86053
         * attr :
         * lowPrice :
         * highStage :
         * highPrice :
         *
         */

        private String address;
        private String groupstatus;
        /**
         * Primitive double, so a missing key reads 0.0, the same as the sample's explicit 0;
         * callers cannot tell the two cases apart.
         */
        private double wattagerate;
        /**
         * Kept as a String although the sample value is all digits, so it is compared as text and
         * never overflows a numeric type.
         */
        private String stakeGroupId;
        private String uuid;
        private String staketypename;
        private String gunName;
        /**
         * In the sample this identifier is several hyphen-separated parts; it is stored whole and
         * never split here.
         */
        private String stakeId;
        private String name;
        /**
         * Held as text even though the sample value is numeric, so leading zeros, if sent, would
         * survive.
         */
        private String codeSelf;
        private String stakeGroupName;
        private String attr;
        /**
         * Each stage/price pair is text, so ordering stages or comparing prices needs parsing
         * first. An empty string, as in the sample, fails a plain numeric parse.
         */
        private String lowPrice;
        private String highStage;
        private String highPrice;
        private String lowStage;
        /**
         * A primitive int, so an absent key and the sample's explicit 0 both read 0.
         */
        private int priceType;

        /**
         * A double here, while the bill's servicefee in ChargefeeBean is a String, so the two
         * cannot be compared without converting one.
         */
        private double serviceFee;
        /**
         * Numeric gun slot, separate from the display label in gunName; nothing here keeps the two
         * consistent.
         */
        private int gun;
        private String topHighStage;

        /**
         * The printerStatus field is declared further down. Java lets methods use a field declared
         * later in the class, so the order has no effect.
         */
        public String getPrinterStatus() {
            return printerStatus;
        }

        public void setPrinterStatus(String printerStatus) {
            this.printerStatus = printerStatus;
        }

        private String printerStatus;

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getGun() {
            return gun;
        }

        public void setGun(int gun) {
            this.gun = gun;
        }

        public String getLowStage() {
            return lowStage;
        }

        public void setLowStage(String lowStage) {
            this.lowStage = lowStage;
        }

        public String getTopHighStage() {
            return topHighStage;
        }

        public void setTopHighStage(String topHighStage) {
            this.topHighStage = topHighStage;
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

        public double getWattagerate() {
            return wattagerate;
        }

        public void setWattagerate(double wattagerate) {
            this.wattagerate = wattagerate;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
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

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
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

        public String getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(String highPrice) {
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

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        /**
         * Accessors for the base tier. Their fields, baseStage and basePrice, are declared at the
         * end of the class; the position does not matter to Java.
         */
        public String getBaseStage() {
            return baseStage;
        }

        public void setBaseStage(String baseStage) {
            this.baseStage = baseStage;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        private String baseStage;
        private String basePrice;
    }

    /**
     * Readings of one charge. It holds state of charge, live current, voltage, power and
     * temperature, their maxima as text, start and upload times, charged value, fee, duration and
     * satisfaction, plus power, temperature and time series. Extending ShareBean, it also carries
     * whatever fields and methods that class defines. As an inner class it keeps a hidden
     * reference to its ChargeDetailBean and cannot be built without one.
     */
    public class ChargingProcessBean extends ShareBean{
        /**
         * orderUuid : 20179199889
         * soc : 56
         * maxTemp :
         * maxCurrent :
         * startTime : 1505527761917
         * maxPower :
         * maxVolt :
         * satisfaction :
         * uploadTime : 1505527949718
         * chargeValue : 0.88
         * chargeTime : 3分钟
         * chargeFee :
         * current : 0.0
         * volt : 0.0
         * power : 0.0
         * temperature :
         */


        private String orderUuid;
        /**
         * An int here; ChargingBean.DataBean receives the same reading as a quoted string and
         * keeps it as a String.
         */
        private int soc;
        /**
         * The maxima are strings and empty in the sample, while the live values below are doubles.
         * Comparing a live value with its maximum therefore needs parsing, and the empty case
         * needs handling.
         */
        private String maxTemp;
        private String maxCurrent;
        /**
         * A long, because the sample value 1505527761917 is above the int limit of 2147483647; if
         * unset it reads 0.
         */
        private long startTime;
        private String maxPower;
        private String maxVolt;
        private String satisfaction;
        /**
         * Same width and range reason as startTime; if unset it reads 0.
         */
        private long uploadTime;
        /**
         * Text such as "0.88" in the sample, so it keeps the decimals exactly as sent.
         */
        private String chargeValue;
        /**
         * The sample value is a number followed by a unit word, so it cannot be parsed as a number
         * directly.
         */
        private String chargeTime;
        private String chargeFee;
        /**
         * Live readings are primitive doubles, so a missing reading shows as 0.0, like the
         * sample's explicit 0.
         */
        private double current;
        private double volt;
        private double power;
        private String temperature;
        /**
         * The three series are null if the key is absent. An empty list means the key was sent
         * with no points.
         */
        private List<Double> powerArray;

        /**
         * Whole-number temperatures; ChargingBean's sample gives two temperature points against
         * three time labels, so index positions need not line up.
         */
        private List<Integer> tempArray;
        private List<String> timeArray;


        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(String chargeFee) {
            this.chargeFee = chargeFee;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public String getChargeValue() {
            return chargeValue;
        }

        public void setChargeValue(String chargeValue) {
            this.chargeValue = chargeValue;
        }

        public double getCurrent() {
            return current;
        }

        public void setCurrent(double current) {
            this.current = current;
        }

        public String getMaxCurrent() {
            return maxCurrent;
        }

        public void setMaxCurrent(String maxCurrent) {
            this.maxCurrent = maxCurrent;
        }

        public String getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(String maxPower) {
            this.maxPower = maxPower;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public String getMaxVolt() {
            return maxVolt;
        }

        public void setMaxVolt(String maxVolt) {
            this.maxVolt = maxVolt;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public double getVolt() {
            return volt;
        }

        public void setVolt(double volt) {
            this.volt = volt;
        }

        public List<Double> getPowerArray() {
            return powerArray;
        }

        /**
         * Stores the caller's list reference without copying, so later edits to that list show
         * through getPowerArray(). The same holds for the other two series setters.
         */
        public void setPowerArray(List<Double> powerArray) {
            this.powerArray = powerArray;
        }

        public List<Integer> getTempArray() {
            return tempArray;
        }

        public void setTempArray(List<Integer> tempArray) {
            this.tempArray = tempArray;
        }

        public List<String> getTimeArray() {
            return timeArray;
        }

        public void setTimeArray(List<String> timeArray) {
            this.timeArray = timeArray;
        }
    }

    /**
     * The bill for the order. Every amount, rate, reading and SOC is a String as received, so
     * totals need parsing by the caller. In the sample, electricityfee 0.2046 plus servicefee
     * 0.0045 gives 0.2091, the same figure as discountamount.
     */
    public static class ChargefeeBean {
        /**
         * electricityfee : 0.2046
         * chargestart : 0.00
         * chargevalue : 0.00
         * servicefee : 0.0045
         * chargeapprove : 10
         * chargetime :
         * chargeend : 0.00
         * paidamount : 6
         * socstart :
         * promotionamount : 0
         * balance : 0
         * discounttype :
         * chargefee : 0
         * discountamount : 0.2091
         * customerdiscount :
         * couponAmount : 0
         * socend :
         */

        private String electricityfee;
        /**
         * Start and end readings, "0.00" in the sample, kept as text like every other field in
         * this bill.
         */
        private String chargestart;
        private String chargevalue;
        private String servicefee;
        /**
         * The sample gives 10 here next to a paid amount of 6; both are strings, so neither is
         * checked against the other.
         */
        private String chargeapprove;
        private String chargetime;
        private String chargeend;
        private String paidAmount;
        /**
         * SOC at start and end, kept as strings and empty in the sample, unlike the int soc in
         * ChargingProcessBean.
         */
        private String socStart;
        private String promotionAmount;
        /**
         * Text, so "0" and an empty or missing value are different to a caller.
         */
        private String balance;
        private String discountType;
        /**
         * A String, so it must be parsed before any arithmetic.
         */
        private String chargefee;
        /**
         * Together with promotionAmount and couponAmount, this gives the reductions. No code here
         * sums them or checks them against paidAmount.
         */
        private String discountAmount;
        private String customerDiscount;
        private String couponAmount;
        private String socEnd;

        public String getCustomerDiscount() {
            return customerDiscount;
        }

        public void setCustomerDiscount(String customerDiscount) {
            this.customerDiscount = customerDiscount;
        }

        public String getSocStart() {
            return socStart;
        }

        public void setSocStart(String socStart) {
            this.socStart = socStart;
        }

        public String getSocEnd() {
            return socEnd;
        }

        public void setSocEnd(String socEnd) {
            this.socEnd = socEnd;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getChargefee() {
            return chargefee;
        }

        public void setChargefee(String chargefee) {
            this.chargefee = chargefee;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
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

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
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
}
