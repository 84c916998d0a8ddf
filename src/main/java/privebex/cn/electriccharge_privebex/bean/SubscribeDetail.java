/*
 * Holds one old-version booking detail under data. DataBean extends Position, so a booked pile
 * carries the inherited coordinates. Alongside them it holds its own name, address, distance,
 * prices, booking time and remaining time, all as text.
 */
package privebex.cn.electriccharge_privebex.bean;

import privebex.cn.electriccharge_privebex.db.information.Position;

/**
 * Old-version booking detail.
 */
public class SubscribeDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The booked pile; its coordinates come from Position. remainingTime is whole seconds as text.
     */
    public static class DataBean extends Position {
        private String stakeId;
        private String name;
        private String groupAddress;
        private String calDistance;
        private String chargePrice;
        private String parkPrice;
        private String subscribeTime;
        /**
         * Integer.parseInt("90") gives 90, that is 1 minute 30 seconds. A null or empty value
         * throws when parsed.
         */
        private String remainingTime;

        public String getStakeId() {
            return stakeId;
        }

        public String getName() {
            return name;
        }

        public String getGroupAddress() {
            return groupAddress;
        }

        public String getCalDistance() {
            return calDistance;
        }

        public String getChargePrice() {
            return chargePrice;
        }

        public String getParkPrice() {
            return parkPrice;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public String getRemainingTime() {
            return remainingTime;
        }
    }
}
