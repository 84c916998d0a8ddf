/*
 * Wraps a result code, a message and a nested DataBean of account and profile values. Most
 * DataBean getters return the stored field as is, but three substitute a default. getPayType and
 * getPayAmount fall back when the stored value is null or empty, and getOrgnizeName falls back
 * only on null. Setters always store the raw value, so a getter can return something other than
 * what was set. balance and beThreshold are doubles that read 0.0 when never set; every other
 * scalar field is a String.
 */
package privebex.cn.electriccharge_privebex.bean;

import android.text.TextUtils;

import java.util.List;

public class MyUseInFo {

    /**
     * Null until setData is called; getData returns this same instance rather than a copy.
     */
    private DataBean data;
    private String msg;
    /**
     * A String, so compare it as text.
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
     * Fields never set read null, except the two doubles, which read 0.0, and the three getters
     * that supply defaults.
     */
    public static class DataBean {

        /**
         * A primitive double cannot be null, so a balance that was never set and a balance of zero
         * both read 0.0.
         */
        private double balance;
        private double beThreshold;
        private String birthday;
        private String carTypeId;
        private String carTypeName;
        private String cardNum;
        private String couponNum;
        private String growthVal;
        private String headpic;
        private String isFreeze;
        private String nextRankGrowth;
        private String nextRankGrowthDvalue;
        private String nextRankName;
        private String nextRrank;
        private String nickname;
        private String orgnize;
        private String orgnizeName;
        private String phone;
        private String pointsVal;
        private String rank;
        private String rankName;
        private String share;
        private String tobeOverduePoints;
        private String uuid;
        /**
         * setPromotions keeps the list reference it is given, so later changes the caller makes to
         * that list show through getPromotions. The field is null until set.
         */
        private List<String> promotions;
        private String payType;
        private String payAmount;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        /**
         * Declared to return Object although the field is a String, so a caller must cast or call
         * toString. A null field returns null.
         */
        public Object getIsFreeze() {
            return isFreeze;
        }

        public String getNextRankName() {
            return nextRankName;
        }

        public void setNextRankName(String nextRankName) {
            this.nextRankName = nextRankName;
        }

        public String getNextRrank() {
            return nextRrank;
        }

        public void setNextRrank(String nextRrank) {
            this.nextRrank = nextRrank;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public double getBeThreshold() {
            return beThreshold;
        }

        public void setBeThreshold(double beThreshold) {
            this.beThreshold = beThreshold;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public String getGrowthVal() {
            return growthVal;
        }

        public void setGrowthVal(String growthVal) {
            this.growthVal = growthVal;
        }

        public void setIsFreeze(String isFreeze) {
            this.isFreeze = isFreeze;
        }

        public String getNextRankGrowth() {
            return nextRankGrowth;
        }

        public void setNextRankGrowth(String nextRankGrowth) {
            this.nextRankGrowth = nextRankGrowth;
        }

        public String getNextRankGrowthDvalue() {
            return nextRankGrowthDvalue;
        }

        public void setNextRankGrowthDvalue(String nextRankGrowthDvalue) {
            this.nextRankGrowthDvalue = nextRankGrowthDvalue;
        }

        public String getOrgnize() {
            return orgnize;
        }

        public void setOrgnize(String orgnize) {
            this.orgnize = orgnize;
        }

        public String getPointsVal() {
            return pointsVal;
        }

        public void setPointsVal(String pointsVal) {
            this.pointsVal = pointsVal;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getTobeOverduePoints() {
            return tobeOverduePoints;
        }

        public void setTobeOverduePoints(String tobeOverduePoints) {
            this.tobeOverduePoints = tobeOverduePoints;
        }

        public List<String> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<String> promotions) {
            this.promotions = promotions;
        }

        public String getPayType() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both give "0".
            // For example, a stored "" returns "0" and a stored "1" returns "1". A string of
            // spaces is not empty and comes back unchanged.
            return TextUtils.isEmpty(payType)?"0":payType;
        }

        public void setPayType(String payType) {
            // Stores the raw value; the "0" default is applied only when reading.
            this.payType = payType;
        }

        public String getOrgnizeName() {
            // Only null is replaced. Any other value, including an empty or blank string, is
            // returned unchanged, so this getter never returns null.
            return orgnizeName==null?"":orgnizeName;
        }

        public void setOrgnizeName(String orgnizeName) {
            this.orgnizeName = orgnizeName;
        }

        public String getPayAmount() {
            // Null or empty gives "20". For example, setPayAmount("") followed by getPayAmount
            // returns "20", while setPayAmount("50") returns "50". The default is a String, so a
            // caller that parses it gets 20.
            return TextUtils.isEmpty(payAmount)?"20":payAmount;
        }

        public void setPayAmount(String payAmount) {
            // The field itself may still hold null or "", since the default is applied only on
            // read.
            this.payAmount = payAmount;
        }
    }
}
