/*
 * Holds one old-version page of push messages. It has a result status with error_remark, and
 * dataList entries that carry a time, the message text and two link fields.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Old-version push message page.
 */
public class TuisongBean {
    private String result;
    private String error_remark;
    private List<DataListBean> dataList;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * contenttype "0" opens contents as a URL, anything else contenturl.
     */
    public static class DataListBean {
        private String pushtimeStr;
        private String pushcontent;
        /**
         * "0".equals(contenttype) picks contents as the link. Any other value, including null,
         * picks contenturl.
         */
        private String contenttype;
        private String contents;
        private String contenturl;

        public String getPushtimeStr() {
            return pushtimeStr;
        }

        public String getPushcontent() {
            return pushcontent;
        }

        public String getContenttype() {
            return contenttype;
        }

        public String getContents() {
            return contents;
        }

        public String getContenturl() {
            return contenturl;
        }
    }
}
