/*
 * Reply holding a result code, a message and data.dataList of banner entries, each pairing an
 * image URL with the link URL for that image.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Banner images of the old discovery page: one picture URL and one link per entry.
 */
public class BannerBean {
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
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Both URLs are plain strings and read null if absent.
         */
        public static class DataListBean {
            private String imageUrl;
            private String linkUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
