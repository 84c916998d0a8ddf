/*
 * Groups the orders behind several invoices. invoiceList is a list of lists: each outer entry
 * stands for one invoice, and its inner list holds that invoice's orders.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Orders behind invoices (getOrdersByInvoiceId): one inner list per invoice.
 */
public class OrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * For example, with two invoices of three orders and one order, get(0).size() is 3 and
         * get(1).size() is 1.
         */
        private List<List<InvoiceListBean>> invoiceList;

        public List<List<InvoiceListBean>> getInvoiceList() {
            return invoiceList;
        }

        /**
         * Prices are numeric text, compared as BigDecimal by the caller.
         */
        public static class InvoiceListBean {
            private String orderTime;
            private String stakeGroupName;
            /**
             * Compare prices with BigDecimal.compareTo rather than equals. "10.0" and "10.00" are
             * equal in value but not under equals.
             */
            private String orderPrice;
            private String invoicePrice;

            public String getOrderTime() {
                return orderTime;
            }

            public String getStakeGroupName() {
                return stakeGroupName;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getInvoicePrice() {
                return invoicePrice;
            }
        }
    }
}
