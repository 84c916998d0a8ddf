/*
 * Holds the service tab's banners, each giving a picture, title, link and share ids. jumpurl alone
 * has a setter, so callers can rewrite the link after parsing while the other fields stay as
 * received.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Banners of the service tab.
 */
public class ServerFragmentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner: picture, the page it opens and the share ids stored before opening it.
     */
    public static class DataBean {
        private String picurl;
        private String jumpurl;
        private String title;
        private String shareId;
        private String shareType;
        private String shareModel;

        public String getPicurl() {
            return picurl;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        /**
         * The only setter in this bean. It replaces the link in place, so every holder of this
         * DataBean sees the new value.
         */
        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public String getTitle() {
            return title;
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
