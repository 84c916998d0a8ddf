/*
 * Wraps the parking-fee detail of one occupancy order in data. Apart from startTime, every value
 * arrives as display text, and startTimeStr and endTimeStr carry the formatted times.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * Parking-fee detail of one occupancy order.
 */
public class ParkDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * startTime is epoch milliseconds; the other values are display text.
     */
    public static class DataBean {
        private String groupId;
        private String groupName;
        private String gunName;
        /**
         * A long, because epoch milliseconds overflow an int: 1,700,000,000,000 is far above
         * 2,147,483,647. An unset value reads as 0, the epoch itself.
         */
        private long startTime;
        private String startTimeStr;
        private String endTimeStr;
        private String parkTime;
        private String parkFreeStr;
        /**
         * Price and fee are both text, and nothing here multiplies price by time. Any total a
         * caller computes must parse them first.
         */
        private String parkPrice;
        private String parkFee;
        private String hisBalance;
        private String parkType;
        private String satisfaction;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGunName() {
            return gunName;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getParkFreeStr() {
            return parkFreeStr;
        }

        public String getParkPrice() {
            return parkPrice;
        }

        public String getParkFee() {
            return parkFee;
        }

        public String getHisBalance() {
            return hisBalance;
        }

        public String getParkType() {
            return parkType;
        }

        public String getSatisfaction() {
            return satisfaction;
        }
    }
}
