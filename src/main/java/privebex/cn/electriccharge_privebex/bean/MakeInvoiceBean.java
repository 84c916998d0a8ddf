/*
 * Lists one page of orders that can be invoiced, with the server's total. The screen marks chosen
 * rows through select, which is the only field with a setter. Because select is a primitive
 * boolean, every row starts unchosen until setSelect is called.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Orders that can be invoiced. orderPrice and invoicePrice are numeric text (Double.parseDouble);
 * select is local state.
 */
public class MakeInvoiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The full server count, not the size of list.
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
            private String orderId;
            private String time;
            private String stakeGroupName;
            /**
             * Double.parseDouble throws NumberFormatException on non-numeric text and
             * NullPointerException on null. Both prices must therefore be present and numeric
             * before any sum.
             */
            private String orderPrice;
            private String invoicePrice;
            private boolean select;

            public String getOrderId() {
                return orderId;
            }

            public String getTime() {
                return time;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
