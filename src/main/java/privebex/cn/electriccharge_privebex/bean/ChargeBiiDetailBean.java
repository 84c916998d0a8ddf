/*
 * Holds one charge record behind a message and a result code. The record covers identifiers, group
 * and gun names, start, end and send times, and the fee, value, type and status. Every getter
 * returns its field exactly as stored, with no defaults: string fields and the data payload are
 * null until set, while numeric fields start at 0. Type and status each appear twice, as a numeric
 * code and a text field (chargeType with chargeTypeStr, chargestatus with chargestatusStr).
 * Nothing here keeps each pair in step, so each value must be set on its own.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * msg, resultCode and data have no null fallback, unlike BatchDetailBean, so callers check them
 * before use.
 */
public class ChargeBiiDetailBean {

    private String resultCode;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public String getResultCode() { return resultCode; }

    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    public static class DataBean {

        /**
         * Balance, fee and end time are strings while the start and send times are longs.
         * Comparing start with end therefore needs chargeEnd parsed first, and this class fixes no
         * text format for it.
         */
        private String bebalance;
        private String cardCode;
        private String chargeCode;
        private String chargeEnd;
        private String chargeFee;
        /**
         * chargeStart and sendtime are longs that start at 0 when never set, so an unset time
         * cannot be told apart from a stored 0.
         */
        private long chargeStart;
        private int chargeTime;
        private int chargeType;
        private String chargeTypeStr;
        /**
         * chargeValue is a double and carries binary floating-point rounding: summing 0.1 and 0.2
         * gives 0.30000000000000004, whereas chargeFee stays as text.
         */
        private double chargeValue;
        private int chargestatus;
        private String chargestatusStr;
        /**
         * id is an int while memberId, orderId and stakegroupId are strings. These identifiers
         * compare differently: with == for id and with equals for the others.
         */
        private int id;
        private String memberId;
        /**
         * year and month are separate strings with no validation, so any text is accepted and
         * returned as given.
         */
        private String month;
        private String orderId;
        private long sendtime;
        private String stakegroupId;
        private String year;
        private String groupname;
        private String gunName;

        public String getBebalance() {
            return bebalance;
        }

        public void setBebalance(String bebalance) {
            this.bebalance = bebalance;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getChargeCode() {
            return chargeCode;
        }

        public void setChargeCode(String chargeCode) {
            this.chargeCode = chargeCode;
        }

        public String getChargeEnd() {
            return chargeEnd;
        }

        public void setChargeEnd(String chargeEnd) {
            this.chargeEnd = chargeEnd;
        }

        public String getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(String chargeFee) {
            this.chargeFee = chargeFee;
        }

        public long getChargeStart() {
            return chargeStart;
        }

        public void setChargeStart(long chargeStart) {
            this.chargeStart = chargeStart;
        }

        public int getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public String getChargeTypeStr() {
            return chargeTypeStr;
        }

        public void setChargeTypeStr(String chargeTypeStr) {
            this.chargeTypeStr = chargeTypeStr;
        }

        public double getChargeValue() {
            return chargeValue;
        }

        public void setChargeValue(double chargeValue) {
            this.chargeValue = chargeValue;
        }

        public int getChargestatus() {
            return chargestatus;
        }

        public void setChargestatus(int chargestatus) {
            this.chargestatus = chargestatus;
        }

        public String getChargestatusStr() {
            return chargestatusStr;
        }

        public void setChargestatusStr(String chargestatusStr) {
            this.chargestatusStr = chargestatusStr;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getGunName() {
            return gunName;
        }

        public void setGunName(String gunName) {
            this.gunName = gunName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getSendtime() {
            return sendtime;
        }

        public void setSendtime(long sendtime) {
            this.sendtime = sendtime;
        }

        public String getStakegroupId() {
            return stakegroupId;
        }

        public void setStakegroupId(String stakegroupId) {
            this.stakegroupId = stakegroupId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
