/*
 * Lists the user's open orders in data, one DataBean per gun, beside resultCode and msg. All
 * DataBean values are text, so numbers such as gunNo, soc and power must be parsed before use.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * The user's open orders, one DataBean per gun.
 */
public class OutstandingOrderBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * orderType "1" charging, "2" occupying a space; gunNo is a 0-based number as text.
     */
    public static class DataBean {
        private String chargeUuid;
        private String orderCode;
        /**
         * Compared as text against "1" and "2". Any other value, null included, matches neither
         * case.
         */
        private String orderType;
        private String orderStatus;
        private String unLiquidatedCause;
        private String groupName;
        /**
         * The value "0" is the first gun. A label numbered from 1 is therefore the parsed value
         * plus one, so "2" becomes gun 3.
         */
        private String gunNo;
        private String gunSelf;
        private String soc;
        private String attr;
        private String power;
        /**
         * Ready-made text, shown as sent with no parsing.
         */
        private String parkingTimeStr;

        public String getChargeUuid() {
            return chargeUuid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getUnLiquidatedCause() {
            return unLiquidatedCause;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGunNo() {
            return gunNo;
        }

        public String getGunSelf() {
            return gunSelf;
        }

        public String getSoc() {
            return soc;
        }

        public String getAttr() {
            return attr;
        }

        public String getPower() {
            return power;
        }

        public String getParkingTimeStr() {
            return parkingTimeStr;
        }
    }
}
