/*
 * Holds one parsed reply that can carry either of two record shapes. The first is the paged
 * balance flow under data, with a size and a list of ListBean rows. The second is the flat
 * recharge history under dateList. Each shape has its own status fields, so a reader checks
 * resultCode and msg for the first and result with error_remark for the second. Only getters are
 * exposed, so callers cannot change a parsed record.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Balance flow pages (resultCode/data) and the older recharge history (result/dateList).
 */
public class ReChargeRecordBean {
    /**
     * Status of the data shape; result further down is the status of the dateList shape.
     */
    private String resultCode;
    private String msg;
    private String result;
    private String error_remark;
    private DataBean data;
    private List<DateListBean> dateList;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public DataBean getData() {
        return data;
    }

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public static class DataBean {
        /**
         * size is its own int, and nothing here ties it to list.size().
         */
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * flows "1" is money in, anything else money out. approveDateTime is a timestamp in
         * milliseconds.
         */
        public static class ListBean {
            private String promotionName;
            private String orderTypeStr;
            private String flows;
            private String cash;
            private String approveDate;
            /**
             * A primitive long, so an unset value reads as 0 rather than null.
             */
            private long approveDateTime;
            /**
             * YEAR and MONTH are separate text fields kept beside approveDate and approveDateTime;
             * nothing here checks that they agree.
             */
            private String YEAR;
            private String MONTH;

            public String getPromotionName() {
                return promotionName;
            }

            public String getOrderTypeStr() {
                return orderTypeStr;
            }

            public String getFlows() {
                return flows;
            }

            public String getCash() {
                return cash;
            }

            public String getApproveDate() {
                return approveDate;
            }

            public long getApproveDateTime() {
                return approveDateTime;
            }

            public String getYEAR() {
                return YEAR;
            }

            public String getMONTH() {
                return MONTH;
            }
        }
    }

    /**
     * cashtype "0" Alipay, "1" WeChat.
     */
    public static class DateListBean {
        private String approveDate;
        private String cash;
        /**
         * cashtype is text, so compare it with "0".equals(cashtype) rather than ==.
         */
        private String cashtype;

        public String getApproveDate() {
            return approveDate;
        }

        public String getCash() {
            return cash;
        }

        public String getCashtype() {
            return cashtype;
        }
    }
}
