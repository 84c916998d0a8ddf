/*
 * Holds the exchangeable items under data.list, each an id, a name and a points cost as text, with
 * resultCode and msg for the status.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Items that points can be exchanged for.
 */
public class VipEcchangeList {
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
            private String id;
            private String name;
            /**
             * points is text, so parse it before any numeric comparison; for example, "500" gives
             * 500.
             */
            private String points;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
