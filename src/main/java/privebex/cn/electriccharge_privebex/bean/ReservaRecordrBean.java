/*
 * Holds the old-version booking history: a result status with error_remark, and a dataList in
 * which each booking is a name and its subscribetime.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Old-version booking history.
 */
public class ReservaRecordrBean {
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

    public static class DataListBean {
        private String name;
        /**
         * subscribetime is held as text, not as a timestamp.
         */
        private String subscribetime;

        public String getName() {
            return name;
        }

        public String getSubscribetime() {
            return subscribetime;
        }
    }
}
