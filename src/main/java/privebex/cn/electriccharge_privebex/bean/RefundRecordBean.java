/*
 * Holds one page of refund history: a total and the ListBean rows of the page. Only ListBean is
 * Serializable, so single rows can go into an Intent while the page wrapper cannot.
 * RefundDetailBean reuses this ListBean type for its rechargeList.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of refund history.
 */
public class RefundRecordBean {
    /**
     * total is a separate int, and nothing ties it to list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One refund; status 2 or 4 means failed. Travels in an Intent extra.
     */
    public static class ListBean implements Serializable {
        private String orderCode;
        /**
         * A double, unlike the text amounts of most other beans, so formatting for display is left
         * to the caller.
         */
        private double refundAmount;
        /**
         * A primitive int, so an unset status reads as 0, which is neither of the failed codes 2
         * and 4.
         */
        private int status;
        private String statusStr;
        private String approveDate;
        private String refundDate;
        private String tradeNo;
        private String cashTypeStr;
        private String alipayAccount;
        private String failReason;

        public String getOrderCode() {
            return orderCode;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getCashTypeStr() {
            return cashTypeStr;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
