/*
 * Holds a page of points exchanges: a size and ListBean rows under data, with resultCode and msg.
 * Each row holds the order id, goods name, points spent and exchange time as text.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One page of points exchanges made.
 */
public class VipExRecordBean {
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
        /**
         * size is its own int, not derived from list.
         */
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String goodsName;
            /**
             * points and exchangeTime are text, so parse them before doing arithmetic or sorting
             * by time.
             */
            private String points;
            private String exchangeTime;

            public String getOrderId() {
                return orderId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPoints() {
                return points;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }
        }
    }
}
