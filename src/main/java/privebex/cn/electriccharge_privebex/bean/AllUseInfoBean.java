/*
 * Holds a user-information record as a message, a result code and a nested payload whose fields
 * are almost all kept as strings, even counts and amounts such as balance, coupon number and
 * points. Callers read the payload through plain getters. Only three getters change what they
 * return: they substitute a default when the stored value is missing, so reading payType,
 * payAmount or orgnizeName never gives null.
 */
package privebex.cn.electriccharge_privebex.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * msg and resultCode are returned exactly as stored, so either can be null if never set, and data
 * stays null until setData is called.
 */
public class AllUseInfoBean {
    private DataBean data;
    private String msg;
    private String resultCode;

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public String getResultCode() { return resultCode; }

    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    /**
     * Every numeric-looking value in this payload is a String. Any arithmetic or comparison on
     * balance, growth values, points or unread counts needs the caller to parse the text and
     * handle null or non-numeric input.
     */
    public static class DataBean {
        private String payType;
        private String orgnizeName;
        private String balance;
        private String beThreshold;
        private String birthday;
        private String carTypeId;
        private String carTypeName;
        private String cardNum;
        private String couponNum;
        private String growthVal;
        private String headpic;
        private String nextRankGrowth;
        private String nextRankGrowthDvalue;
        private String nextRankName;
        private String nextRrank;
        private String nickname;
        private String orgnize;
        private String phone;
        private String pointsVal;
        private String rank;
        private String rankName;
        private String share;
        private String tobeOverduePoints;
        private String usersex;
        private String uuid;
        private String isFreeze;
        private String userType;
        private String unReadNum;
        /**
         * Declared with a wildcard element type, so the list can be read but nothing except null
         * can be added through this reference, and elements come back as Object.
         */
        private List<?> promotions;
        private String payAmount;

        public String getUserType() { return userType; }

        public void setUserType(String userType) { this.userType = userType; }

        public String getUnReadNum() { return unReadNum; }

        public void setUnReadNum(String unReadNum) { this.unReadNum = unReadNum; }

        public String getBalance() { return balance; }

        public void setBalance(String balance) { this.balance = balance; }

        public String getBeThreshold() { return beThreshold; }

        public void setBeThreshold(String beThreshold) { this.beThreshold = beThreshold; }

        public String getBirthday() { return birthday; }

        public void setBirthday(String birthday) { this.birthday = birthday; }

        public String getCarTypeId() { return carTypeId; }

        public void setCarTypeId(String carTypeId) { this.carTypeId = carTypeId; }

        public String getCarTypeName() { return carTypeName; }

        public void setCarTypeName(String carTypeName) { this.carTypeName = carTypeName; }

        public String getCardNum() { return cardNum; }

        public void setCardNum(String cardNum) { this.cardNum = cardNum; }

        public String getCouponNum() { return couponNum; }

        public void setCouponNum(String couponNum) { this.couponNum = couponNum; }

        public String getGrowthVal() { return growthVal; }

        public void setGrowthVal(String growthVal) { this.growthVal = growthVal; }

        public String getHeadpic() { return headpic; }

        public void setHeadpic(String headpic) { this.headpic = headpic; }

        /**
         * The freeze flag is a String rather than a boolean, so callers compare its text; it is
         * returned unchanged and may be null.
         */
        public String getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(String isFreeze) {
            this.isFreeze = isFreeze;
        }

        public String getNextRankGrowth() { return nextRankGrowth; }

        public void setNextRankGrowth(String nextRankGrowth) { this.nextRankGrowth = nextRankGrowth; }

        public String getNextRankGrowthDvalue() { return nextRankGrowthDvalue; }

        public void setNextRankGrowthDvalue(String nextRankGrowthDvalue) { this.nextRankGrowthDvalue = nextRankGrowthDvalue; }

        public String getNextRankName() { return nextRankName; }

        public void setNextRankName(String nextRankName) { this.nextRankName = nextRankName; }

        public String getNextRrank() { return nextRrank; }

        public void setNextRrank(String nextRrank) { this.nextRrank = nextRrank; }

        public String getNickname() { return nickname; }

        public void setNickname(String nickname) { this.nickname = nickname; }

        public String getOrgnize() { return orgnize; }

        public void setOrgnize(String orgnize) { this.orgnize = orgnize; }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getPointsVal() { return pointsVal; }

        public void setPointsVal(String pointsVal) { this.pointsVal = pointsVal; }

        public String getRank() { return rank; }

        public void setRank(String rank) { this.rank = rank; }

        public String getRankName() { return rankName; }

        public void setRankName(String rankName) { this.rankName = rankName; }

        public String getShare() { return share; }

        public void setShare(String share) { this.share = share; }

        public String getTobeOverduePoints() { return tobeOverduePoints; }

        public void setTobeOverduePoints(String tobeOverduePoints) { this.tobeOverduePoints = tobeOverduePoints; }

        public String getUsersex() { return usersex; }

        public void setUsersex(String usersex) { this.usersex = usersex; }

        public String getUuid() { return uuid; }

        public void setUuid(String uuid) { this.uuid = uuid; }

        public List<?> getPromotions() { return promotions; }

        public void setPromotions(List<?> promotions) { this.promotions = promotions; }

        /**
         * Falls back to "0" when payType is null or empty, since TextUtils.isEmpty treats both
         * alike: a stored "" yields "0", while a stored "2" is returned as is.
         */
        public String getPayType() { return TextUtils.isEmpty(payType) ? "0" : payType; }

        /**
         * Stores the raw value, including null or "". The default is applied only on read, so the
         * field itself can still hold an empty value.
         */
        public void setPayType(String payType) { this.payType = payType; }

        /**
         * Only null is replaced with "". Unlike getPayType, this check does not use TextUtils, so
         * a stored empty string passes through unchanged.
         */
        public String getOrgnizeName() { return orgnizeName != null ? orgnizeName : ""; }

        public void setOrgnizeName(String orgnizeName) { this.orgnizeName = orgnizeName; }

        /**
         * Same rule as getPayType with a default of "20": null or "" gives "20", and a stored "50"
         * gives "50". The default is a string, so callers parse it like any other amount.
         */
        public String getPayAmount() {
            return TextUtils.isEmpty(payAmount) ? "20" : payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
