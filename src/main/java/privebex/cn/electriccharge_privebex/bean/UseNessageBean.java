/*
 * Wraps a page of messages as data.list of UseNessageSaveBean items. Unset fields stay null, so
 * check both data and list before reading.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One page of the user's messages (userMsg).
 */
public class UseNessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UseNessageSaveBean> list;

        public List<UseNessageSaveBean> getList() {
            return list;
        }
    }
}
