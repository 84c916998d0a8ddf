/*
 * Carries a message, a result code and a list of discount or promotion entries. Each entry holds
 * its identifiers, stage and fee values as strings, plus a few int and boolean flags. Seven of the
 * entry's string getters replace null with an empty string. The fee, discount, discount type,
 * promotion id, promotion name and stage getters return the stored value unchanged and may give
 * null. The chosen flag is mutable state that a caller can toggle on an entry through setChouse
 * and read back through either of two getters.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * data is returned as the stored list reference, so it is null when never set; no empty list is
 * substituted, unlike the list getters in BatchDetailBean.
 */
public class AvailableDiscountBean {

    private String msg;
    private String resultCode;
    private List<DataBean> data;

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getResultCode() { return resultCode; }

    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * isNow and promotionType are ints, so they read as 0 when never set rather than null.
         */
        private int isNow;

        /**
         * isShowTimeSlot and isChouse are primitive booleans that start false. Their setters drop
         * the is prefix: setShowTimeSlot and setChouse.
         */
        private boolean isShowTimeSlot;
        private int promotionType;

        private String stageStr;
        private String disAndCoupon;
        private String stageDiscount;
        private String customerId;
        private String discountTotalFee;
        private String discount;
        private String discountType;
        private String promotionId;
        private String promotionName;
        private String stage;
        private String stageTime;
        private boolean isChouse;
        private String promotionContent;
        private String promotionDate;
        private String totalFee;

        /**
         * Returns "" for null, so the value can be shown or concatenated directly. The stage
         * discount, combined discount, stage text, stage time, content and date getters below
         * follow the same null rule.
         */
        public String getCustomerId() {
            return customerId != null ? customerId : "";
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getStageDiscount() {
            return stageDiscount != null ? stageDiscount : "";
        }

        public void setStageDiscount(String stageDiscount) {
            this.stageDiscount = stageDiscount;
        }

        public String getDisAndCoupon() {
            return disAndCoupon != null ? disAndCoupon : "";
        }

        public void setDisAndCoupon(String disAndCoupon) { this.disAndCoupon = disAndCoupon; }

        public String getStageStr() {
            return stageStr != null ? stageStr : "";
        }

        public void setStageStr(String stageStr) {
            this.stageStr = stageStr;
        }

        public int getPromotionType() { return promotionType; }

        public void setPromotionType(int promotionType) { this.promotionType = promotionType; }

        public int getIsNow() { return isNow; }

        public void setIsNow(int isNow) { this.isNow = isNow; }

        public String getStageTime() {
            return stageTime != null ? stageTime : "";
        }

        public void setStageTime(String stageTime) {
            this.stageTime = stageTime;
        }

        public String getPromotionContent() {
            return promotionContent != null ? promotionContent : "";
        }

        public void setPromotionContent(String promotionContent) { this.promotionContent = promotionContent; }

        public String getPromotionDate() {
            return promotionDate != null ? promotionDate : "";
        }

        public void setPromotionDate(String promotionDate) {
            this.promotionDate = promotionDate;
        }

        public boolean isShowTimeSlot() {
            return isShowTimeSlot;
        }

        public void setShowTimeSlot(boolean showTimeSlot) {
            isShowTimeSlot = showTimeSlot;
        }

        /**
         * isChouse and getChouse both read the same field, so either can be used and the two
         * always agree.
         */
        public boolean isChouse() {
            return isChouse;
        }

        public boolean getChouse() {
            return isChouse;
        }

        public void setChouse(boolean chouse) {
            isChouse = chouse;
        }

        /**
         * Declared to return Object while the field and setTotalFee hold a String. Callers get the
         * stored String, or null, and must cast it to use String methods.
         */
        public Object getTotalFee() {
            return totalFee;
        }

        /**
         * Returned unchanged with no null check. Callers must handle null for this getter and for
         * the remaining string getters in the entry.
         */
        public String getDiscountTotalFee() {
            return discountTotalFee;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountTotalFee(String discountTotalFee) {
            this.discountTotalFee = discountTotalFee;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }
    }
}
