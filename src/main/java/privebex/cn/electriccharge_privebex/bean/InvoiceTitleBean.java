package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Company names with their tax numbers, matching what was typed.
 */
public class InvoiceTitleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String taxNo;

        public String getName() {
            return name;
        }

        public String getTaxNo() {
            return taxNo;
        }
    }
}
