/*
 * Holds the user's favourite stations as a list under data. Each entry has ids, name, address,
 * distance, coordinates, AC and DC figures with their Free counterparts, three picture paths,
 * pricing, promotion details and text labels. Apart from the select flag every field is read-only,
 * so the list can mark entries in place while the server values stay as received.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Favourite stations. promotionNum is numeric text (Integer.valueOf). select is local state of the
 * edit mode and is not sent by the server.
 */
public class CollectionBean {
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

    public static class DataBean {
        private String uuid;
        private String groupUuid;
        private String stakeGroupId;
        private String groupName;
        private String groupAddress;
        private String calDistance;
        /**
         * Spelled longtitude. Both coordinates, like calDistance, are kept as text.
         */
        private String longtitude;
        private String latitude;
        /**
         * stakeAc, stakeDc and their Free counterparts are all kept as text.
         */
        private String stakeAc;
        private String stakeDc;
        private String stakeAcFree;
        private String stakeDcFree;
        /**
         * Three numbered path fields rather than a list, so a fourth picture would need a new
         * field and getter.
         */
        private String groupPath1;
        private String groupPath2;
        private String groupPath3;
        private String groupChargePrice;
        private String groupChargePriceStage;
        private String originalGroupChargePrice;
        /**
         * Text here, whereas ChargeBean's promotionNum is an int, so this value must be parsed
         * before any numeric use.
         */
        private String promotionNum;
        private String promotionName;
        private String promotionId;
        private String discountType;
        private String customerId;
        /**
         * Label strings; null when the reply has none.
         */
        private List<String> label;
        /**
         * A primitive boolean, false on each new entry, so a freshly filled list starts with
         * nothing selected.
         */
        private boolean select;

        public String getUuid() {
            return uuid;
        }

        public String getGroupUuid() {
            return groupUuid;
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

        public String getLongtitude() {
            return longtitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getStakeAc() {
            return stakeAc;
        }

        public String getStakeDc() {
            return stakeDc;
        }

        public String getStakeAcFree() {
            return stakeAcFree;
        }

        public String getStakeDcFree() {
            return stakeDcFree;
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

        public String getGroupChargePrice() {
            return groupChargePrice;
        }

        public String getGroupChargePriceStage() {
            return groupChargePriceStage;
        }

        public String getOriginalGroupChargePrice() {
            return originalGroupChargePrice;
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

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter; it changes just this entry, and readers see the change through
         * isSelect.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
