/*
 * Holds the station detail reply under data. It covers identity and type, address and distance,
 * pile counts, prices, pictures, promotion and favourite state, labels, car brands and car types.
 * Every field is read through getters only, and almost all numbers arrive as text, so callers
 * parse counts and prices themselves. carTypeList nests CarTypeListBean items, each holding a name
 * and a picture URL.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Station detail (stakeGroupDetail).
 */
public class StakeGroupDetalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * type is the station type sent back with later requests. promotionNum is numeric text.
     * favourStatus "1" means a favourite.
     */
    public static class DataBean {
        private String uuid;
        private String type;
        private String groupType;
        private String groupName;
        private String groupAddress;
        /**
         * calDistance is text, so any unit or rounding is whatever the reply holds.
         */
        private String calDistance;
        private String latitude;
        private String longtitude;
        /**
         * stakeAc/stakeAcFree and stakeDc/stakeDcFree are pairs of a total and a free count, both
         * as text; nothing here checks that the free count stays within the total.
         */
        private String stakeAc;
        private String stakeAcFree;
        private String stakeDc;
        private String stakeDcFree;
        /**
         * The three charge-price fields and parkPrice are all text. Compare or subtract them only
         * after parsing; for example, "1.20" and "1.50" parse to 1.2 and 1.5.
         */
        private String groupChargePrice;
        private String groupChargePriceStage;
        private String originalGroupChargePrice;
        private String parkPrice;
        /**
         * Up to three picture paths. Any path left unset stays null, so check each one before
         * loading.
         */
        private String groupPath1;
        private String groupPath2;
        private String groupPath3;
        private String ordersIn7Days;
        /**
         * favourStatus is text, so "1".equals(favourStatus) tests it without a separate null
         * check.
         */
        private String favourStatus;
        /**
         * Integer.parseInt("2") gives 2, while a null or empty value throws, so guard the value
         * before parsing.
         */
        private String promotionNum;
        private String promotionName;
        private String promotionId;
        private String discountType;
        private String customerId;
        /**
         * These list fields stay null when unset, so check them before iterating.
         */
        private List<String> label;
        private List<String> carBrandList;
        private List<CarTypeListBean> carTypeList;

        public String getUuid() {
            return uuid;
        }

        public String getType() {
            return type;
        }

        public String getGroupType() {
            return groupType;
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

        public String getOrdersIn7Days() {
            return ordersIn7Days;
        }

        public String getFavourStatus() {
            return favourStatus;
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

        public List<String> getCarBrandList() {
            return carBrandList;
        }

        public List<CarTypeListBean> getCarTypeList() {
            return carTypeList;
        }

        /**
         * One supported car type, made of a display name and a picture URL.
         */
        public static class CarTypeListBean {
            private String name;
            private String picUrl;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
