/*
 * Carries one page of past invoice batches inside data, with the server-wide total beside it.
 * Comparing total with the rows loaded so far shows whether more pages remain.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Past invoice batches. type and status must be numeric text (Integer.valueOf); total is the full
 * count on the server.
 */
public class HistoryInvoiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so a missing total reads as 0.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String batchid;
            /**
             * Integer.valueOf throws NumberFormatException on null, empty or non-numeric text.
             * Both type and status must therefore arrive as digits.
             */
            private String type;
            private String status;
            private String amount;
            private String invoiceCount;
            private String addTime;

            public String getBatchid() {
                return batchid;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getInvoiceCount() {
                return invoiceCount;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
