/*
 * Holds one page of bill records under data.list. Each record has a station group name, gun name,
 * fee text, charge type label and send time.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * One page of bills. sendtime is epoch milliseconds; id is handed on as the "bills_listId" extra.
 */
public class AllBillsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String groupname;
            private String gunName;
            /**
             * The fee is text, so any sum or comparison must parse it first.
             */
            private String chargeFee;
            private String chargeTypeStr;
            /**
             * A primitive long, so a missing value reads as 0 rather than null.
             */
            private long sendtime;

            public String getId() {
                return id;
            }

            public String getGroupname() {
                return groupname;
            }

            public String getGunName() {
                return gunName;
            }

            public String getChargeFee() {
                return chargeFee;
            }

            public String getChargeTypeStr() {
                return chargeTypeStr;
            }

            public long getSendtime() {
                return sendtime;
            }
        }
    }
}
