/*
 * Holds a charging-pile price standard response inside an envelope of msg, resultCode and a nested
 * DataBean, all reached through plain getter and setter pairs. DataBean has two groups that share
 * one nine-field layout. The first group is pricetype followed by price and stageseg pairs for
 * base, high, low and tophigh. The second group repeats that layout with the service prefix.
 * DataBean also has parkPrice, chargerfee and servicefee. No accessor converts, checks or defaults
 * a value, so anything never set reads back as null.
 */
package privebex.cn.electriccharge_privebex.bean;

//获取电桩收费标准
public class StakePriceBean {


    /**
     * Null until setData is called, and getData has no fallback, so a reader must check it before
     * calling any DataBean getter.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as text, not a number, so any status test compares strings and an absent code is null
     * rather than zero.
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
     * Static nested, so a DataBean can be created and filled without an outer StakePriceBean and
     * attached later through setData.
     */
    public static class DataBean {

        /**
         * Every price and segment value is a String, so arithmetic on it needs parsing by the
         * caller, and that parse fails on null, empty or non-numeric text.
         */
        private String parkPrice;
        /**
         * pricetype through tophighstageseg form the first nine-field group, one type string then
         * price and stageseg pairs for base, high, low and tophigh. servicepricetype through
         * servicetophighstageseg repeat that layout name for name.
         */
        private String pricetype;
        private String baseprice;
        private String basestageseg;
        private String highprice;
        private String highstageseg;
        private String lowprice;
        private String lowstageseg;
        private String tophighprice;
        private String tophighstageseg;
        private String servicepricetype;
        private String servicebaseprice;
        private String servicebasestageseg;
        private String servicehighprice;
        private String servicehighstageseg;
        private String servicelowprice;
        private String servicelowstageseg;
        private String servicetophighprice;
        private String servicetophighstageseg;

        /**
         * The accessors are not in field order. Each getter returns its field unchanged and each
         * setter overwrites it with no check for null or empty input.
         */
        public String getServicetophighstageseg() {
            return servicetophighstageseg;
        }

        public void setServicetophighstageseg(String servicetophighstageseg) {
            this.servicetophighstageseg = servicetophighstageseg;
        }

        /**
         * Declared after an accessor pair, but these are ordinary DataBean fields, and declaration
         * order has no effect on the accessors.
         */
        private String chargerfee;
        private String servicefee;

        public String getParkPrice() {
            return parkPrice;
        }

        public void setParkPrice(String parkPrice) {
            this.parkPrice = parkPrice;
        }

        public String getServicefee() {
            return servicefee;
        }

        public void setServicefee(String servicefee) {
            this.servicefee = servicefee;
        }

        public String getHighprice() {
            return highprice;
        }

        public void setHighprice(String highprice) {
            this.highprice = highprice;
        }

        public String getBasestageseg() {
            return basestageseg;
        }

        public void setBasestageseg(String basestageseg) {
            this.basestageseg = basestageseg;
        }

        public String getServicelowprice() {
            return servicelowprice;
        }

        public void setServicelowprice(String servicelowprice) {
            this.servicelowprice = servicelowprice;
        }

        public String getServicelowstageseg() {
            return servicelowstageseg;
        }

        public void setServicelowstageseg(String servicelowstageseg) {
            this.servicelowstageseg = servicelowstageseg;
        }

        public String getServicepricetype() {
            return servicepricetype;
        }

        public void setServicepricetype(String servicepricetype) {
            this.servicepricetype = servicepricetype;
        }

        public String getServicebasestageseg() {
            return servicebasestageseg;
        }

        public void setServicebasestageseg(String servicebasestageseg) {
            this.servicebasestageseg = servicebasestageseg;
        }

        public String getServicebaseprice() {
            return servicebaseprice;
        }

        public void setServicebaseprice(String servicebaseprice) {
            this.servicebaseprice = servicebaseprice;
        }

        public String getBaseprice() {
            return baseprice;
        }

        public void setBaseprice(String baseprice) {
            this.baseprice = baseprice;
        }

        public String getHighstageseg() {
            return highstageseg;
        }

        public void setHighstageseg(String highstageseg) {
            this.highstageseg = highstageseg;
        }

        public String getLowstageseg() {
            return lowstageseg;
        }

        public void setLowstageseg(String lowstageseg) {
            this.lowstageseg = lowstageseg;
        }

        public String getServicehighstageseg() {
            return servicehighstageseg;
        }

        public void setServicehighstageseg(String servicehighstageseg) {
            this.servicehighstageseg = servicehighstageseg;
        }

        public String getLowprice() {
            return lowprice;
        }

        public void setLowprice(String lowprice) {
            this.lowprice = lowprice;
        }

        public String getTophighstageseg() {
            return tophighstageseg;
        }

        public void setTophighstageseg(String tophighstageseg) {
            this.tophighstageseg = tophighstageseg;
        }

        public String getPricetype() {
            return pricetype;
        }

        public void setPricetype(String pricetype) {
            this.pricetype = pricetype;
        }

        public String getTophighprice() {
            return tophighprice;
        }

        public void setTophighprice(String tophighprice) {
            this.tophighprice = tophighprice;
        }

        public String getServicehighprice() {
            return servicehighprice;
        }

        public void setServicehighprice(String servicehighprice) {
            this.servicehighprice = servicehighprice;
        }

        public String getChargerfee() {
            return chargerfee;
        }

        public void setChargerfee(String chargerfee) {
            this.chargerfee = chargerfee;
        }

        /**
         * Like every accessor here, this one does not trim or parse. An empty string passed to the
         * setter stays empty rather than becoming null.
         */
        public String getServicetophighprice() {
            return servicetophighprice;
        }

        public void setServicetophighprice(String servicetophighprice) {
            this.servicetophighprice = servicetophighprice;
        }
    }
}
