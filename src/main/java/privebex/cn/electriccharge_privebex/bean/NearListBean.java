/*
 * Carries one page of stations from the search. resultCode and msg describe the reply, and data
 * holds one DataBean per station. Every DataBean value is text except label, which is a list. Most
 * values can be shown as they arrive, but any value used in arithmetic must be parsed first.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Station list page (searchStakeGroup): resultCode, msg and one DataBean per station.
 */
public class NearListBean {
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
     * One station. Counts, prices and coordinates are display strings; promotionNum is numeric
     * text.
     */
    public static class DataBean {
        private String uuid;
        private String stakeGroupId;
        private String groupName;
        private String groupAddress;
        private String calDistance;
        /**
         * Coordinates are text, so parse both before placing a marker. Double.parseDouble throws
         * NumberFormatException on empty text and NullPointerException on null.
         */
        private String latitude;
        private String longtitude;
        /**
         * Each pair holds a count and its free count as text. For example, "6" and "2" must both
         * be parsed to find the 4 that are taken.
         */
        private String stakeAc;
        private String stakeAcFree;
        private String stakeDc;
        private String stakeDcFree;
        /**
         * The current and original prices are both text. Comparing them to show a discount means
         * parsing both first.
         */
        private String groupChargePrice;
        private String groupChargePriceStage;
        private String originalGroupChargePrice;
        private String parkPrice;
        /**
         * These are three separate fields rather than a list. Any of them may be null or empty, so
         * a caller collecting them must check each one.
         */
        private String groupPath1;
        private String groupPath2;
        private String groupPath3;
        /**
         * Parsing empty text throws NumberFormatException, so guard an empty value before treating
         * it as a number.
         */
        private String promotionNum;
        private String promotionName;
        private String promotionId;
        private String discountType;
        private String customerId;
        /**
         * Reads null unless the reply fills it, so iterate it only after a null check.
         */
        private List<String> label;

        public String getUuid() {
            return uuid;
        }

        public String getStakeGroupId() {
            return stakeGroupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupAddress() {
            return groupAddress;
        }

        public String getCalDistance() {
            return calDistance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getStakeAc() {
            return stakeAc;
        }

        public String getStakeAcFree() {
            return stakeAcFree;
        }

        public String getStakeDc() {
            return stakeDc;
        }

        public String getStakeDcFree() {
            return stakeDcFree;
        }

        public String getGroupChargePrice() {
            return groupChargePrice;
        }

        public String getGroupChargePriceStage() {
            return groupChargePriceStage;
        }

        public String getOriginalGroupChargePrice() {
            return originalGroupChargePrice;
        }

        public String getParkPrice() {
            return parkPrice;
        }

        public String getGroupPath1() {
            return groupPath1;
        }

        public String getGroupPath2() {
            return groupPath2;
        }

        public String getGroupPath3() {
            return groupPath3;
        }

        public String getPromotionNum() {
            return promotionNum;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<String> getLabel() {
            return label;
        }
    }
}
