/*
 * Callers read resultCode for the status, then the filePath of each DataBean for where that file
 * was stored.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Reply to a picture upload: one DataBean per stored file.
 */
public class UpPicBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
