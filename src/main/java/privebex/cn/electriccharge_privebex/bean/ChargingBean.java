/*
 * Models the reply to a query on a charge in progress: a message, a result code, and one DataBean
 * with the gun's live readings, maxima, progress and three series. Only getters and setters are
 * present. Fields named after the sample keys are read and written whole; absent strings, lists
 * and data stay null, and primitives stay 0. The sample sends resultCode as the text "1", and it
 * is held as a String, so success checks compare text.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

public class ChargingBean {
    /**
     * msg : 查询成功！
     * data : {"attr":"2","gunstatus":"","maxTemp":"50","maxPower":"","chargeFee":"","discount":"","chargeTime":"","chargeValue":"","current":0,"tempArray":[20,36],"gunName":"22号枪","maxCurrent":0,"powerArray":[],"timeArray":["11:57","12:48","13:26"],"maxVolt":0,"orderUuid":"20179581007","power":0,"stakeId":null,"startTime":1507086984985,"soc":"33","uploadTime":1507086984985,"volt":0,"temperature":"20"}
     * resultCode : 1
     */

    private String msg;
    /**
     * Null when the reply has no data part, so a chained getData().getX() call needs a null check
     * first.
     */
    private DataBean data;
    private String resultCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Live state of one gun: gun and order identity, current, voltage, power and temperature with
     * their maxima, SOC, start and upload times, charged value, fee, duration, discount, and
     * power, temperature and time series.
     */
    public static class DataBean {
        /**
         * attr : 2
         * gunstatus :
         * maxTemp : 50
         * maxPower :
         * chargeFee :
         * discount :
         * chargeTime :
         * chargeValue :
         * current : 0.0
         * tempArray : [20,36]
         * gunName : 22号枪
         * maxCurrent : 0.0
         * powerArray : []
         * timeArray : ["11:57","12:48","13:26"]
         * maxVolt : 0.0
         * orderUuid : 20179581007
         * power : 0.0
         * stakeId : null
         * startTime : 1507086984985
         * soc : 33
         * uploadTime : 1507086984985
         * volt : 0.0
         * temperature : 20
         */

        private String attr;
        private String gunstatus;
        /**
         * maxTemp and maxPower are strings here while maxCurrent and maxVolt are doubles, so each
         * maximum needs its own handling.
         */
        private String maxTemp;
        private String maxPower;
        private String chargeFee;
        private String discount;
        private String chargeTime;
        private String chargeValue;
        /**
         * Primitive readings: a missing key gives 0.0, the same as the sample's explicit zeros.
         */
        private double current;
        private String gunName;
        private double maxCurrent;
        private double maxVolt;
        private String orderUuid;
        private double power;
        /**
         * Both times are longs, since the sample values are above the int range.
         */
        private long startTime;
        /**
         * A String here, "33" in the sample, so numeric use needs parsing. ChargingOrderBean and
         * ChargeDetailBean hold soc as an int.
         */
        private String soc;
        private long uploadTime;
        private double volt;
        private String temperature;
        /**
         * The sample has two temperatures but three time labels, so code pairing the series by
         * index must not assume equal lengths.
         */
        private List<Integer> tempArray;
        private List<Double> powerArray;
        private List<String> timeArray;

        /**
         * attr is a String here, "2" in the sample, while ChargingOrderBean.DataBean holds attr as
         * an int.
         */
        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getGunstatus() {
            return gunstatus;
        }

        public void setGunstatus(String gunstatus) {
            this.gunstatus = gunstatus;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public String getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(String maxPower) {
            this.maxPower = maxPower;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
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

        public String getGunName() {
            return gunName;
        }

        public void setGunName(String gunName) {
            this.gunName = gunName;
        }

        public double getMaxCurrent() {
            return maxCurrent;
        }

        public void setMaxCurrent(double maxCurrent) {
            this.maxCurrent = maxCurrent;
        }

        public double getMaxVolt() {
            return maxVolt;
        }

        public void setMaxVolt(double maxVolt) {
            this.maxVolt = maxVolt;
        }

        /**
         * The declared return type is Object although the field is a String, so a caller must cast
         * before using String methods.
         */
        public Object getOrderUuid() {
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

        public String getSoc() {
            return soc;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        /**
         * Also returns Object over a String field. The sample sends stakeId as null, and a null
         * value returns null.
         */
        public Object getStakeId() {
            return stakeId;
        }

        public void setStakeId(String stakeId) {
            this.stakeId = stakeId;
        }

        /**
         * Declared after its accessors; Java resolves it the same wherever it sits in the class.
         */
        private String stakeId;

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
}
