/*
 * Read-only holder for a promotions reply: a result code and message, then data.list with one
 * entry per promotion. Each entry carries its title, start time, page URL, type codes, join flag
 * and share fields. There are no setters, so values come only from however an instance is filled,
 * such as by parsing the reply.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Promotions page of /phone/appapi/system/getPromotions.p. Every list value is text; type, subType,
 * status and isJoin are compared with "3", "4", "1" and so on.
 */
public class ActivityCenterBean {
    /**
     * Kept as text, like the result code of the other reply classes in this package.
     */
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

        /**
         * One promotion; any field reads null if the reply leaves it out.
         */
        public static class ListBean {
            private String id;
            private String title;
            /**
             * Raw text; any formatting or parsing is left to the caller.
             */
            private String startTime;
            private String url;
            private String type;
            private String subType;
            private String status;
            private String isJoin;
            /**
             * shareId, shareType and shareModel form a group, as they also do in
             * BootAppBean.DataBean.
             */
            private String shareId;
            private String shareType;
            private String shareModel;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            public String getSubType() {
                return subType;
            }

            public String getStatus() {
                return status;
            }

            public String getIsJoin() {
                return isJoin;
            }

            public String getShareId() {
                return shareId;
            }

            public String getShareType() {
                return shareType;
            }

            public String getShareModel() {
                return shareModel;
            }
        }
    }
}
