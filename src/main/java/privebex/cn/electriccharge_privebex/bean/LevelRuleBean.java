/*
 * Holds a reply made of resultCode, msg and a DataBean that groups two settings objects:
 * GrowthBean, whose values are all Strings, and PointsBean, whose values are all ints. Every
 * accessor returns or replaces a single field without checks. A caller walks getData().getGrowth()
 * or getData().getPoints() and must handle null at each step, because nested objects exist only
 * after their setters have run.
 */
package privebex.cn.electriccharge_privebex.bean;

public class LevelRuleBean {

    /**
     * msg and resultCode are kept as text and never checked here.
     */
    private String msg;
    /**
     * Null until setData runs, so getData().getPoints() on a fresh instance throws a
     * NullPointerException.
     */
    private DataBean data;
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

    public static class DataBean {

        /**
         * points and growth are separate objects; either can be null while the other is set.
         */
        private PointsBean points;
        private GrowthBean growth;

        public GrowthBean getGrowth() {
            return growth;
        }

        public void setGrowth(GrowthBean growth) {
            this.growth = growth;
        }

        public PointsBean getPoints() {
            return points;
        }

        public void setPoints(PointsBean points) {
            this.points = points;
        }

        /**
         * Each of dimond, gold, ordinary, platinum and siver has a matching _points field, giving
         * five pairs; the values stay as text, so comparing or adding them needs parsing first.
         */
        public static class GrowthBean {

            private String dimond;
            private String dimond_points;
            private String gold;
            private String gold_points;
            /**
             * growDownDays and growUpVal are also Strings, unlike the int fields of PointsBean.
             */
            private String growDownDays;
            private String growUpVal;
            private String id;
            private String ordinary;
            private String ordinary_points;
            private String platinum;
            private String platinum_points;
            private String siver;
            private String siver_points;
            /**
             * A String here but an int in PointsBean, so the two status values cannot be compared
             * without converting one.
             */
            private String status;

            public String getDimond() {
                return dimond;
            }

            public void setDimond(String dimond) {
                this.dimond = dimond;
            }

            public String getDimond_points() {
                return dimond_points;
            }

            public void setDimond_points(String dimond_points) {
                this.dimond_points = dimond_points;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getGold_points() {
                return gold_points;
            }

            public void setGold_points(String gold_points) {
                this.gold_points = gold_points;
            }

            public String getGrowDownDays() {
                return growDownDays;
            }

            public void setGrowDownDays(String growDownDays) {
                this.growDownDays = growDownDays;
            }

            public String getGrowUpVal() {
                return growUpVal;
            }

            public void setGrowUpVal(String growUpVal) {
                this.growUpVal = growUpVal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrdinary() {
                return ordinary;
            }

            public void setOrdinary(String ordinary) {
                this.ordinary = ordinary;
            }

            public String getOrdinary_points() {
                return ordinary_points;
            }

            public void setOrdinary_points(String ordinary_points) {
                this.ordinary_points = ordinary_points;
            }

            public String getPlatinum() {
                return platinum;
            }

            public void setPlatinum(String platinum) {
                this.platinum = platinum;
            }

            public String getPlatinum_points() {
                return platinum_points;
            }

            public void setPlatinum_points(String platinum_points) {
                this.platinum_points = platinum_points;
            }

            public String getSiver() {
                return siver;
            }

            public void setSiver(String siver) {
                this.siver = siver;
            }

            public String getSiver_points() {
                return siver_points;
            }

            public void setSiver_points(String siver_points) {
                this.siver_points = siver_points;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * All seven fields are primitive ints, so an instance never filled reports 0 for each, and
         * a genuine 0 looks the same as a missing value.
         */
        public static class PointsBean {

            /**
             * addCarPoints, sharePoints and testDrivePoints are separate values; points is not
             * computed from them.
             */
            private int addCarPoints;
            /**
             * id is an int here but a String in GrowthBean.
             */
            private int id;
            private int overdueYear;
            private int points;
            private int sharePoints;
            private int status;
            private int testDrivePoints;

            public int getAddCarPoints() {
                return addCarPoints;
            }

            public void setAddCarPoints(int addCarPoints) {
                this.addCarPoints = addCarPoints;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOverdueYear() {
                return overdueYear;
            }

            public void setOverdueYear(int overdueYear) {
                this.overdueYear = overdueYear;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getSharePoints() {
                return sharePoints;
            }

            public void setSharePoints(int sharePoints) {
                this.sharePoints = sharePoints;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTestDrivePoints() {
                return testDrivePoints;
            }

            public void setTestDrivePoints(int testDrivePoints) {
                this.testDrivePoints = testDrivePoints;
            }
        }
    }
}
