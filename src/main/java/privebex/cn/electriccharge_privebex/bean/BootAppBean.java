package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Start-up advert. Only the first entry is shown: imagepath is the picture, imageurls the page a tap
 * opens. An empty or missing list means no advert.
 */
public class BootAppBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imagepath;
        private String imageurls;
        private String shareId;
        private String shareType;
        private String shareModel;

        public String getImagepath() {
            return imagepath;
        }

        public String getImageurls() {
            return imageurls;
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
