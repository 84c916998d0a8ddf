/*
 * Describes a batch record: a message, a result code and a payload with an order count, a status,
 * invoice details, recipient details and a list of logistics entries. The invoice details hold
 * their own list of invoice items. Every class in the tree implements Serializable, so the whole
 * graph can go through Java serialization only while each nested type keeps that interface. Across
 * the tree, string getters substitute "" for null, except the invoice item amount. Both list
 * getters hand back a new empty ArrayList when nothing is stored, so callers can iterate without
 * null checks. The data, invoiceInfo and recipientInfo references are not defaulted and can still
 * be null.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchDetailBean implements Serializable {

    private String resultCode;
    private String msg;
    private DataBean data;

    /**
     * Null becomes "" for both the result code and the message, so callers can call String methods
     * on them without a null check.
     */
    public String getResultCode() { return resultCode != null ? resultCode : "";  }

    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    public String getMsg() { return msg != null ? msg : ""; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    /**
     * status and orderCount are ints, so a missing value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    public static class DataBean implements Serializable {

        private int orderCount;
        private InvoiceInfo invoiceInfo;
        private RecipientInfo recipientInfo;
        private int status;
        private List<LogisticsInfo> logisticsInfo;

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        public int getOrderCount() { return orderCount; }

        public void setOrderCount(int orderCount) { this.orderCount = orderCount; }

        public InvoiceInfo getInvoiceInfo() { return invoiceInfo; }

        public void setInvoiceInfo(InvoiceInfo invoiceInfo) { this.invoiceInfo = invoiceInfo; }

        public RecipientInfo getRecipientInfo() { return recipientInfo; }

        public void setRecipientInfo(RecipientInfo recipientInfo) { this.recipientInfo = recipientInfo; }

        /**
         * When the field is null, this returns a fresh ArrayList on each call, so items added to
         * that returned list are not stored; setLogisticsInfo attaches a list. A stored list is
         * returned by reference.
         */
        public List<LogisticsInfo> getLogisticsInfo() { return logisticsInfo != null ? logisticsInfo : new ArrayList<>(); }

        public void setLogisticsInfo(List<LogisticsInfo> logisticsInfo) { this.logisticsInfo = logisticsInfo; }

        /**
         * Recipient contact details: every getter maps null to "", so none of the five can return
         * null.
         */
        public static class RecipientInfo implements Serializable {

            private String addresser;
            private String address;
            private String telephone;
            private String email;
            private String ssqname;

            public String getAddresser() { return addresser != null ? addresser : ""; }

            public void setAddresser(String addresser) { this.addresser = addresser; }

            public String getAddress() { return address != null ? address : ""; }

            public void setAddress(String address) { this.address = address; }

            public String getTelephone() { return telephone != null ? telephone : ""; }

            public void setTelephone(String telephone) { this.telephone = telephone; }

            public String getEmail() { return email != null ? email : ""; }

            public void setEmail(String email) { this.email = email; }

            public String getSsqname() { return ssqname != null ? ssqname : ""; }

            public void setSsqname(String ssqname) { this.ssqname = ssqname; }
        }

        /**
         * Each logistics entry pairs two strings, and both read as "" when null.
         */
        public static class LogisticsInfo implements Serializable {

            private String logisticscompany;
            private String logisticsnumber;

            public String getLogisticscompany() { return logisticscompany != null ? logisticscompany : ""; }

            public void setLogisticscompany(String logisticscompany) { this.logisticscompany = logisticscompany; }

            public String getLogisticsnumber() { return logisticsnumber != null ? logisticsnumber : ""; }

            public void setLogisticsnumber(String logisticsnumber) { this.logisticsnumber = logisticsnumber; }
        }

        /**
         * Invoice header details: type is an int that starts at 0, while all eight string getters
         * return "" for null.
         */
        public static class InvoiceInfo implements Serializable {

            private String content;
            private String addtime;
            private int type;
            private String taxnumber;
            private String ttkhyh;
            private String ttxx;
            private String ttyhzh;
            private String ttzcdh;
            private String ttzcdz;
            private List<InvoiceList> invoiceList;

            public String getContent() { return content != null ? content : ""; }

            public void setContent(String content) { this.content = content; }

            public String getAddtime() { return addtime != null ? addtime : ""; }

            public void setAddtime(String addtime) { this.addtime = addtime; }

            public int getType() { return type; }

            public void setType(int type) { this.type = type; }

            public String getTaxnumber() { return taxnumber != null ? taxnumber : ""; }

            public void setTaxnumber(String taxnumber) { this.taxnumber = taxnumber; }

            public String getTtkhyh() { return ttkhyh != null ? ttkhyh : ""; }

            public void setTtkhyh(String ttkhyh) { this.ttkhyh = ttkhyh; }

            public String getTtxx() { return ttxx != null ? ttxx : ""; }

            public void setTtxx(String ttxx) { this.ttxx = ttxx; }

            public String getTtyhzh() { return ttyhzh != null ? ttyhzh : ""; }

            public void setTtyhzh(String ttyhzh) { this.ttyhzh = ttyhzh; }

            public String getTtzcdh() { return ttzcdh != null ? ttzcdh : ""; }

            public void setTtzcdh(String ttzcdh) { this.ttzcdh = ttzcdh; }

            public String getTtzcdz() { return ttzcdz != null ? ttzcdz : ""; }

            public void setTtzcdz(String ttzcdz) { this.ttzcdz = ttzcdz; }

            /**
             * Same rule as getLogisticsInfo: a null field yields a new empty list each time, so
             * additions to it are not kept.
             */
            public List<InvoiceList> getInvoiceList() { return invoiceList != null ? invoiceList : new ArrayList<>(); }

            public void setInvoiceList(List<InvoiceList> invoiceList) { this.invoiceList = invoiceList; }

            /**
             * One invoice item: id and issuetime read as "" when null, and status is an int
             * starting at 0.
             */
            public static class InvoiceList implements Serializable {

                private String amount;
                private String issuetime;
                private String id;
                private int status;

                /**
                 * amount is the only string getter in this tree returned without a null check, so
                 * callers that format or parse it must handle null.
                 */
                public String getAmount() { return amount; }

                public void setAmount(String amount) { this.amount = amount; }

                public int getStatus() { return status; }

                public void setStatus(int status) { this.status = status; }

                public String getId() { return id != null ? id : ""; }

                public void setId(String id) { this.id = id; }

                public String getIssuetime() { return issuetime != null ? issuetime : ""; }

                public void setIssuetime(String issuetime) { this.issuetime = issuetime; }
            }
        }
    }
}
