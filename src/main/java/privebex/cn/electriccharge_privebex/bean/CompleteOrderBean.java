/*
 * Holds a page of completed orders under data.list. Each order has a uuid, an order code, raw and
 * formatted order dates, a payment price, type and charge-type labels, a station group name and a
 * numeric order type.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One page of orders. orderType is a number: 1 charging order, 2 parking order.
 */
public class CompleteOrderBean {
    private String resultCode;
    private String msg;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String uuid;
            private String orderCode;
            private String orderDate;
            /**
             * orderDate and orderDateStr are both text, and nothing here derives one from the
             * other.
             */
            private String orderDateStr;
            /**
             * The price is text, so any arithmetic needs parsing first.
             */
            private String paymentPrice;
            /**
             * A text label stored alongside the numeric orderType; the two are set independently,
             * and nothing here keeps them in step.
             */
            private String orderTypeStr;
            private String chargeTypeStr;
            private String groupName;
            /**
             * A primitive int, so a missing value reads 0, which is neither 1 nor 2.
             */
            private int orderType;

            public String getUuid() {
                return uuid;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getOrderDateStr() {
                return orderDateStr;
            }

            public String getPaymentPrice() {
                return paymentPrice;
            }

            public String getOrderTypeStr() {
                return orderTypeStr;
            }

            public String getChargeTypeStr() {
                return chargeTypeStr;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getOrderType() {
                return orderType;
            }
        }
    }
}
