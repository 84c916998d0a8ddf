/*
 * Holds a page of station reviews in three layers: the reply's resultCode and msg, a DataBean that
 * wraps the list, and one ListBean per review. Every class offers getters only. Any field the
 * reply leaves unset reads as null, or as 0 for score.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Station reviews. evaluateStr is URL-encoded UTF-8 text; score is whole stars; averageSorce (the
 * server's spelling) is read from the first row.
 */
public class GroupEvaluateBean {
    private String resultCode;
    private String msg;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String headpic;
            private String evaluatetime;
            /**
             * The text is still encoded. A caller must URL-decode it as UTF-8 before display, or
             * the percent escapes show up raw.
             */
            private String evaluateStr;
            private String revaluate;
            private String revaluatetime;
            private String status;
            /**
             * The field keeps the server's spelling. Renaming it would stop it matching its key,
             * and the average would then read as null.
             */
            private String averageSorce;
            /**
             * A primitive int, so a review with no score reads as 0 stars rather than null.
             */
            private int score;

            public String getNickname() {
                return nickname;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getEvaluatetime() {
                return evaluatetime;
            }

            public String getEvaluateStr() {
                return evaluateStr;
            }

            public String getRevaluate() {
                return revaluate;
            }

            public String getRevaluatetime() {
                return revaluatetime;
            }

            public String getStatus() {
                return status;
            }

            public String getAverageSorce() {
                return averageSorce;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
