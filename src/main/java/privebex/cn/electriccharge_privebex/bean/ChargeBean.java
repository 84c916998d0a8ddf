/*
 * Holds the details of a scanned charging pile. data.scan carries the pile group and pile ids,
 * name, charge type, power, pricing, promotion details and a list of guns with per-gun state.
 * setData is the only setter, so a holder can be built empty and filled later; the nested classes
 * have only getters.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Pile info from a scanned code. The Retrofit call returns DataBean inside BaseEntity; the screen
 * keeps it in an empty ChargeBean through setData. promotionNum is a count; gun status is numeric
 * text ("1" idle, "2" charging, ...).
 */
public class ChargeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload; passing null makes getData() return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ScanBean scan;

        public ScanBean getScan() {
            return scan;
        }

        public static class ScanBean {
            private String stakeGroupId;
            private String stakeId;
            private String stakeName;
            private String chargeType;
            private String power;
            private String price;
            /**
             * Kept as text, not as a boolean.
             */
            private String hasParkingLock;
            /**
             * Three price fields sit side by side, all as text: the group price, its staged form
             * and the original group price.
             */
            private String groupChargePrice;
            private String groupChargePriceStage;
            private String originalGroupChargePrice;
            /**
             * The only numeric field of the scan. As a primitive int it reads 0 when never set,
             * unlike the String fields, which read null.
             */
            private int promotionNum;
            private String promotionName;
            private String promotionId;
            private String discountType;
            private String customerId;
            /**
             * One entry per gun of the pile; reads null if absent.
             */
            private List<GunListBean> gunList;

            public String getStakeGroupId() {
                return stakeGroupId;
            }

            public String getStakeId() {
                return stakeId;
            }

            public String getStakeName() {
                return stakeName;
            }

            public String getChargeType() {
                return chargeType;
            }

            public String getPower() {
                return power;
            }

            public String getPrice() {
                return price;
            }

            public String getHasParkingLock() {
                return hasParkingLock;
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

            public int getPromotionNum() {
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

            public List<GunListBean> getGunList() {
                return gunList;
            }

            /**
             * One gun: its name, number, type, isFast, status, lockStatus and soc, every one kept
             * as text.
             */
            public static class GunListBean {
                private String gunName;
                private String gunNo;
                private String type;
                private String isFast;
                private String status;
                private String lockStatus;
                /**
                 * Text like the other gun fields, so any numeric use needs parsing first.
                 */
                private String soc;

                public String getGunName() {
                    return gunName;
                }

                public String getGunNo() {
                    return gunNo;
                }

                public String getType() {
                    return type;
                }

                public String getIsFast() {
                    return isFast;
                }

                public String getStatus() {
                    return status;
                }

                public String getLockStatus() {
                    return lockStatus;
                }

                public String getSoc() {
                    return soc;
                }
            }
        }
    }
}
