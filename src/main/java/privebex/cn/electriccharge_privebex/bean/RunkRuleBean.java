/*
 * Wraps a result code, a message and a nested DataBean of rank and point values, which in turn
 * holds a GrowthBean and a PointsBean. Reading a nested value goes from outer to inner, for
 * example getData().getGrowth().getGold(). Each step returns null until its setter has been
 * called, so every level needs a null check. Almost every value is a String returned exactly as
 * stored; gold_points is the one double. No method computes or validates anything.
 */
package privebex.cn.electriccharge_privebex.bean;

public class RunkRuleBean {

    /**
     * Null until setData; getData returns this same instance, so edits made through it change this
     * response.
     */
    private DataBean data;
    private String msg;
    /**
     * A String, compared as text.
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
     * Ten fields: two nested objects and eight Strings. rank, rankName, pointsVal, nextRankGrowth,
     * nextRankGrowthDvalue, nextRrank and tobeOverduePoints also appear in MyUseInFo.DataBean. The
     * two classes share no code, so a value set on one is not seen by the other.
     */
    public static class DataBean {

        /**
         * Null until setGrowth; getGrowth returns the stored instance itself, so changes made
         * through it show here.
         */
        private GrowthBean growth;
        private String nextRankGrowth;
        private String nextRankGrowthDvalue;
        private String nextRrank;
        private String nextRrankName;
        /**
         * Separate from the pointsVal String below and from PointsBean's own points field; setting
         * one changes none of the others. It stays null until setPoints is called.
         */
        private PointsBean points;
        private String pointsVal;
        private String rank;
        private String rankName;
        private String tobeOverduePoints;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public GrowthBean getGrowth() {
            return growth;
        }

        public void setGrowth(GrowthBean growth) {
            this.growth = growth;
        }

        public String getNextRrank() {
            return nextRrank;
        }

        public void setNextRrank(String nextRrank) {
            this.nextRrank = nextRrank;
        }

        public PointsBean getPoints() {
            return points;
        }

        public String getPointsVal() {
            return pointsVal;
        }

        public void setPointsVal(String pointsVal) {
            this.pointsVal = pointsVal;
        }

        public String getNextRankGrowth() {
            return nextRankGrowth;
        }

        public void setNextRankGrowth(String nextRankGrowth) {
            this.nextRankGrowth = nextRankGrowth;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getTobeOverduePoints() {
            return tobeOverduePoints;
        }

        public void setTobeOverduePoints(String tobeOverduePoints) {
            this.tobeOverduePoints = tobeOverduePoints;
        }

        public String getNextRankGrowthDvalue() {
            return nextRankGrowthDvalue;
        }

        public void setNextRankGrowthDvalue(String nextRankGrowthDvalue) {
            this.nextRankGrowthDvalue = nextRankGrowthDvalue;
        }

        public void setPoints(PointsBean points) {
            this.points = points;
        }

        public String getNextRrankName() {
            return nextRrankName;
        }

        public void setNextRrankName(String nextRrankName) {
            this.nextRrankName = nextRrankName;
        }

        /**
         * Eight String fields with plain accessors and no defaults. A field never set reads null,
         * and a caller wanting a number must parse the String.
         */
        public static class PointsBean {

            private String addCarPoints;
            private String id;
            private String overdueYear;
            private String perfectCar;
            /**
             * Shares its name with the outer DataBean's points field. The outer getPoints returns
             * the whole PointsBean, while this getPoints returns only this String.
             */
            private String points;
            private String sharePoints;
            private String status;
            private String testDrivePoints;

            public String getPerfectCar() {
                return perfectCar;
            }

            public void setPerfectCar(String perfectCar) {
                this.perfectCar = perfectCar;
            }

            public String getAddCarPoints() {
                return addCarPoints;
            }

            public void setAddCarPoints(String addCarPoints) {
                this.addCarPoints = addCarPoints;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOverdueYear() {
                return overdueYear;
            }

            public void setOverdueYear(String overdueYear) {
                this.overdueYear = overdueYear;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getSharePoints() {
                return sharePoints;
            }

            public void setSharePoints(String sharePoints) {
                this.sharePoints = sharePoints;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTestDrivePoints() {
                return testDrivePoints;
            }

            public void setTestDrivePoints(String testDrivePoints) {
                this.testDrivePoints = testDrivePoints;
            }
        }

        /**
         * Fourteen fields with plain accessors: five names each paired with a _points field, plus
         * growDownDays, growUpVal, id and status. All are Strings except gold_points.
         */
        public static class GrowthBean {

            private String dimond;
            private String dimond_points;
            private String gold;
            /**
             * The only double among the _points fields. It reads 0.0 when never set, where the
             * others read null, so a missing value and a zero look the same here. A caller holding
             * it as text must parse it first, for example "150" to 150.0, before calling
             * setGold_points.
             */
            private double gold_points;
            private String growDownDays;
            private String growUpVal;
            /**
             * PointsBean and GrowthBean each have their own id and status; these are separate
             * values in separate objects.
             */
            private String id;
            private String ordinary;
            private String ordinary_points;
            private String platinum;
            private String platinum_points;
            private String siver;
            private String siver_points;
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

            public double getGold_points() {
                return gold_points;
            }

            public void setGold_points(double gold_points) {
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

            /**
             * Like every setter here, stores the value as given with no check, so null is
             * accepted.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
