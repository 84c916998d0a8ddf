package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * How the chosen orders split into invoices: status "0" ok, count invoices with one amount each in
 * invoiceList.
 */
public class InvoiceCountAndAmountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private int count;
        private List<String> invoiceList;

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }

        public List<String> getInvoiceList() {
            return invoiceList;
        }
    }
}
