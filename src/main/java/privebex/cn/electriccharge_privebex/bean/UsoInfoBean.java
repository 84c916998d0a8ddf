/*
 * Holds one response as a result code string, a message and a nested DataBean of account and
 * membership figures. DataBean carries balance, counts, growth and rank values, profile strings
 * and two untyped Object fields. Every member is a plain getter or setter with no checks, defaults
 * or derived values, so whatever is set is returned unchanged.
 */
package privebex.cn.electriccharge_privebex.bean;

public class UsoInfoBean {

    /**
     * Null until setData is called, so callers must null-check getData() before reading any
     * DataBean value.
     */
    private DataBean data;
    /**
     * Kept as a String, so checks against status codes have to use string equality, not numeric
     * comparison.
     */
    private String resultCode;
    private String msg;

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
     * Static nested class, so instances can be created and filled without an enclosing
     * UsoInfoBean.
     */
    public static class DataBean {

        /**
         * A double here, while User keeps balance as a String, so copying between the two needs an
         * explicit conversion.
         */
        private double balance;
        /**
         * The int fields default to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int beThreshold;
        private String birthday;
        private int carTypeId;
        private String carTypeName;
        private int cardNum;
        private int couponNum;
        private int growthVal;
        private int nextRankGrowth;
        private int nextRankGrowthDvalue;
        private String nextRankName;
        private String nickname;
        /**
         * Typed as Object, as is share, so it can hold any value and callers must check its
         * runtime type before casting.
         */
        private Object orgnize;
        private String phone;
        private int pointsVal;
        /**
         * A String, unlike the int counts such as couponNum, so callers must parse it and handle
         * null before doing arithmetic.
         */
        private String promotionsUnReadNum;
        private String rank;
        private String rankName;
        private Object share;
        private int tobeOverduePoints;
        private String uuid;

        /**
         * These accessors neither validate nor substitute defaults, unlike User, whose getters
         * replace null with fallback values.
         */
        public String getPromotionsUnReadNum() {
            return promotionsUnReadNum;
        }

        public void setPromotionsUnReadNum(String promotionsUnReadNum) {
            this.promotionsUnReadNum = promotionsUnReadNum;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getBeThreshold() {
            return beThreshold;
        }

        public void setBeThreshold(int beThreshold) {
            this.beThreshold = beThreshold;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(int carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public int getCardNum() {
            return cardNum;
        }

        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getGrowthVal() {
            return growthVal;
        }

        public void setGrowthVal(int growthVal) {
            this.growthVal = growthVal;
        }

        public int getNextRankGrowth() {
            return nextRankGrowth;
        }

        public void setNextRankGrowth(int nextRankGrowth) {
            this.nextRankGrowth = nextRankGrowth;
        }

        public int getNextRankGrowthDvalue() {
            return nextRankGrowthDvalue;
        }

        public void setNextRankGrowthDvalue(int nextRankGrowthDvalue) {
            this.nextRankGrowthDvalue = nextRankGrowthDvalue;
        }

        public String getNextRankName() {
            return nextRankName;
        }

        public void setNextRankName(String nextRankName) {
            this.nextRankName = nextRankName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getOrgnize() {
            return orgnize;
        }

        public void setOrgnize(Object orgnize) {
            this.orgnize = orgnize;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPointsVal() {
            return pointsVal;
        }

        public void setPointsVal(int pointsVal) {
            this.pointsVal = pointsVal;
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

        public Object getShare() {
            return share;
        }

        public void setShare(Object share) {
            this.share = share;
        }

        public int getTobeOverduePoints() {
            return tobeOverduePoints;
        }

        public void setTobeOverduePoints(int tobeOverduePoints) {
            this.tobeOverduePoints = tobeOverduePoints;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
