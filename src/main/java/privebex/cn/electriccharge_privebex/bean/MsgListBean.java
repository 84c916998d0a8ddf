package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Old-style message list: result "success" or an error_remark.
 */
public class MsgListBean {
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
     * A row of the old message list; MessageListActivity hands these rows to the current
     * MessageListAdapter, which lists UseNessageSaveBean rows.
     */
    public static class DataListBean extends UseNessageSaveBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
