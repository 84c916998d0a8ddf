/*
 * Carries the running orders shown in the map's top bar, one OrderListBean per order under data.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Running orders for the map's top bar. longTime is numeric text in seconds.
 */
public class MapOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private String orderType;
            /**
             * Kept as text, so a caller must parse it before computing minutes or hours. For
             * example, "3720" seconds is 62 minutes.
             */
            private String longTime;

            public String getOrderType() {
                return orderType;
            }

            public String getLongTime() {
                return longTime;
            }
        }
    }
}
