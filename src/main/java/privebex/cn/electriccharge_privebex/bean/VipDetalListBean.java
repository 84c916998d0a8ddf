/*
 * Holds a page of points history: a size and ListBean rows under data, with resultCode and msg.
 * Each row holds type, points and time text plus a year and a month. currentTime and bbottom have
 * setters, so the screen can stamp a row's time and mark an extra end-of-list row. Neither setter
 * touches the parsed text fields.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One page of points history.
 */
public class VipDetalListBean {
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
        /**
         * size is its own int, and nothing ties it to list.size().
         */
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * currentTime is a timestamp in milliseconds. bbottom marks the screen's own end-of-list
         * row.
         */
        public static class ListBean {
            private String typeName;
            private String points;
            private String time;
            private String year;
            private String month;
            /**
             * Defaults to 0 until set; setCurrentTime overwrites it.
             */
            private long currentTime;
            /**
             * Defaults to false, so parsed rows stay ordinary rows until setBbottom(true) is
             * called.
             */
            private boolean bbottom;

            public String getTypeName() {
                return typeName;
            }

            public String getPoints() {
                return points;
            }

            public String getTime() {
                return time;
            }

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public boolean isBbottom() {
                return bbottom;
            }

            public void setBbottom(boolean bbottom) {
                this.bbottom = bbottom;
            }
        }
    }
}
