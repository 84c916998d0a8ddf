/*
 * Carries a monthly bill report in data. billTotal and billMoney are text summaries. reports holds
 * one year, month and money entry per month for the chart, and billList holds the rows of the
 * chosen month.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Monthly bill report: totals per month for the chart and the bills of the chosen month.
 */
public class MoneyBillsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both summaries are text and are shown as sent. Parse them before any arithmetic.
         */
        private String billTotal;
        private String billMoney;
        private List<ReportsBean> reports;
        private List<BillListBean> billList;

        public String getBillTotal() {
            return billTotal;
        }

        public String getBillMoney() {
            return billMoney;
        }

        public List<ReportsBean> getReports() {
            return reports;
        }

        public List<BillListBean> getBillList() {
            return billList;
        }

        public static class ReportsBean {
            private String year;
            private String month;
            /**
             * A double, unlike the text fields, so chart values need no parsing. A month with no
             * money reads as 0.0.
             */
            private double money;

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public double getMoney() {
                return money;
            }
        }

        public static class BillListBean {
            private String id;
            private String groupname;
            private String gunName;
            /**
             * Kept as text, like every other row field, so it is shown as the server formats it.
             */
            private String chargeValue;
            private String chargeTypeStr;
            private String sendtime;

            public String getId() {
                return id;
            }

            public String getGroupname() {
                return groupname;
            }

            public String getGunName() {
                return gunName;
            }

            public String getChargeValue() {
                return chargeValue;
            }

            public String getChargeTypeStr() {
                return chargeTypeStr;
            }

            public String getSendtime() {
                return sendtime;
            }
        }
    }
}
