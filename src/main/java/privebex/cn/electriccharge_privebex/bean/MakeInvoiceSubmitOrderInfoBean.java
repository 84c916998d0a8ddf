/*
 * Carries the user's last invoice details, nested as data and userInfo. The app attaches amount,
 * count, orderList and invoiceList before handing the bean to another screen. The outer class and
 * each nested class all implement Serializable. Serializing the outer object walks into data and
 * userInfo, and it throws NotSerializableException on any reachable object whose class does not
 * implement it.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice details last used by the user. The app adds amount, count, orderList and invoiceList
 * and passes the bean between screens as Serializable.
 */
public class MakeInvoiceSubmitOrderInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            private String id;
            private String ttxx;
            private String taxnumber;
            private String email;
            private String address;
            private String addresser;
            private String telephone;
            private String ssqname;
            private String ttzcdz;
            private String ttzcdh;
            private String ttkhyh;
            private String ttyhzh;
            /**
             * Only amount, count, orderList and invoiceList have setters; the title and address
             * fields stay as read.
             */
            private String amount;
            private String count;
            /**
             * Both lists are declared as List, which is not itself Serializable. The list objects
             * set here must be of a serializable class such as ArrayList, or passing the bean
             * between screens fails.
             */
            private List<String> orderList;
            private List<String> invoiceList;

            public String getId() {
                return id;
            }

            public String getTtxx() {
                return ttxx;
            }

            public String getTaxnumber() {
                return taxnumber;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getAddresser() {
                return addresser;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getSsqname() {
                return ssqname;
            }

            public String getTtzcdz() {
                return ttzcdz;
            }

            public String getTtzcdh() {
                return ttzcdh;
            }

            public String getTtkhyh() {
                return ttkhyh;
            }

            public String getTtyhzh() {
                return ttyhzh;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Stores the text as given, with no check that it is numeric.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public List<String> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<String> orderList) {
                this.orderList = orderList;
            }

            public List<String> getInvoiceList() {
                return invoiceList;
            }

            /**
             * Stores the list by reference. Changing that list afterwards changes what this bean
             * carries, including after it has been set but before it is serialized.
             */
            public void setInvoiceList(List<String> invoiceList) {
                this.invoiceList = invoiceList;
            }
        }
    }
}
