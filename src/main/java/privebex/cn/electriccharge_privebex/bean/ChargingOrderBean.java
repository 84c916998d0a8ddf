/*
 * Models the reply for a charging order: a message, a result code, and one DataBean with the gun,
 * readings, progress, the running balance and three series. It is only getters and setters. Field
 * names match the sample keys, and absent objects stay null while primitives stay 0. Several types
 * follow the sample values rather than a shared scheme with ChargingBean: attr and soc are ints,
 * satisfaction and uploadTime are Object because the sample sent null, and the series are List<?>
 * because the sample lists were empty.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

public class ChargingOrderBean {
    /**
     * msg : 成功！
     * data : {"attr":2,"chargeFee":"0.00","gunstatus":"","chargeTime":"3分钟","chargeValue":"0.01","current":0.05,"gunName":"16号枪","gunno":"","maxCurrent":"0","maxPower":"0","orderUuid":"20179581136","power":0,"satisfaction":null,"stakeId":"YYY20170993864-1807-1807-0-6-0-15","startTime":1507176631604,"soc":40,"uploadTime":null,"volt":0.8,"powerArray":[],"maxTemp":"0","tempArray":[],"temperature":"0","timeArray":[],"maxVolt":"0","balance":"0.03"}
     * resultCode : 1
     */

    private String msg;
    /**
     * Null if the reply carries no data, so check it before reading nested fields.
     */
    private DataBean data;
    /**
     * The sample gives "1" as text, so comparisons are on strings.
     */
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
     * State of one order's charge. It holds gun and stake identity, live current, voltage and
     * power, maxima, temperature, SOC, start and upload times, charged value, fee, duration,
     * satisfaction and balance, plus three series.
     */
    public static class DataBean {
        /**
         * attr : 2
         * chargeFee : 0.00
         * gunstatus :
         * chargeTime : 3分钟
         * chargeValue : 0.01
         * current : 0.05
         * gunName : 16号枪
         * gunno :
         * maxCurrent : 0
         * maxPower : 0
         * orderUuid : 20179581136
         * power : 0.0
         * satisfaction : null
         * stakeId : YYY20170993864-1807-1807-0-6-0-15
         * startTime : 1507176631604
         * soc : 40
         * uploadTime : null
         * volt : 0.8
         * powerArray : []
         * maxTemp : 0
         * tempArray : []
         * temperature : 0
         * timeArray : []
         * maxVolt : 0
         * balance : 0.03
         */

        private int attr;
        private String chargeFee;
        private String gunstatus;
        private String chargeTime;
        private String chargeValue;
        private double current;
        private String gunName;
        /**
         * gunno is empty in the sample while gunName has a label; the two are separate strings
         * that nothing here reconciles.
         */
        private String gunno;
        /**
         * maxCurrent, maxTemp and maxVolt are strings, while maxPower is a double; the sample
         * sends "0" for all four.
         */
        private String maxCurrent;
        private double maxPower;
        private String orderUuid;
        private double power;
        /**
         * Typed Object because the sample sends null, so no element type is fixed. Callers must
         * test the runtime type before using it.
         */
        private Object satisfaction;
        private String stakeId;
        /**
         * A long, since the sample value exceeds the int range. Missing, it reads 0.
         */
        private long startTime;
        /**
         * An int here, 40 in the sample, unlike the String soc in ChargingBean.DataBean.
         */
        private int soc;
        /**
         * Object, unlike the long startTime, because the sample sends null. Callers must handle
         * null and check the type before treating it as a number.
         */
        private Object uploadTime;
        private double volt;
        private String maxTemp;
        private String temperature;
        private String maxVolt;
        /**
         * The remaining balance as text, "0.03" in the sample, so it is parsed before any
         * arithmetic.
         */
        private String balance;
        /**
         * Wildcard lists, so elements come back only as Object and need casts. Empty in the
         * sample; null if the key is missing.
         */
        private List<?> powerArray;
        private List<?> tempArray;
        private List<?> timeArray;

        /**
         * The int attr gives 0 when the key is missing, the same as an explicit 0 in the reply.
         */
        public int getAttr() {
            return attr;
        }

        public void setAttr(int attr) {
            this.attr = attr;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(String chargeFee) {
            this.chargeFee = chargeFee;
        }

        public String getGunstatus() {
            return gunstatus;
        }

        public void setGunstatus(String gunstatus) {
            this.gunstatus = gunstatus;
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

        public String getGunno() {
            return gunno;
        }

        public void setGunno(String gunno) {
            this.gunno = gunno;
        }

        public String getMaxCurrent() {
            return maxCurrent;
        }

        public void setMaxCurrent(String maxCurrent) {
            this.maxCurrent = maxCurrent;
        }

        public double getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(double maxPower) {
            this.maxPower = maxPower;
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

        public Object getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(Object satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getStakeId() {
            return stakeId;
        }

        public void setStakeId(String stakeId) {
            this.stakeId = stakeId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public Object getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(Object uploadTime) {
            this.uploadTime = uploadTime;
        }

        public double getVolt() {
            return volt;
        }

        public void setVolt(double volt) {
            this.volt = volt;
        }

        public String getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(String maxTemp) {
            this.maxTemp = maxTemp;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getMaxVolt() {
            return maxVolt;
        }

        public void setMaxVolt(String maxVolt) {
            this.maxVolt = maxVolt;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<?> getPowerArray() {
            return powerArray;
        }

        /**
         * Accepts a list of any element type and keeps the reference without copying, so the
         * caller's later edits show through the getter; the tempArray and timeArray setters do the
         * same.
         */
        public void setPowerArray(List<?> powerArray) {
            this.powerArray = powerArray;
        }

        public List<?> getTempArray() {
            return tempArray;
        }

        public void setTempArray(List<?> tempArray) {
            this.tempArray = tempArray;
        }

        public List<?> getTimeArray() {
            return timeArray;
        }

        public void setTimeArray(List<?> timeArray) {
            this.timeArray = timeArray;
        }
    }
}
