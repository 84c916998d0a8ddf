/*
 * Builds the invoice request. The outer fields give the user, the total amount, the invoice count
 * and the chosen order ids, and userInfo holds the title and delivery details. The classes have
 * setters only, so the values are read back solely when Gson writes the JSON under the field
 * names. By default Gson leaves out fields that are still null, so a setter that was never called
 * drops its key from the request.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Invoice form built by the app and sent as JSON through Gson. type "0"/"1" electronic with or
 * without tax number, "2" paper, "3" special VAT invoice.
 */
public class MakeInvoiceCommitBean {
    private String userId;
    /**
     * amount and count are text. The caller formats them, and no arithmetic happens here.
     */
    private String amount;
    private String count;
    /**
     * The list is stored by reference. Changes made to it before the bean is turned into JSON
     * therefore show up in the request.
     */
    private List<String> orderList;
    private MakeInvoiceUserInfo userInfo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }

    public void setUserInfo(MakeInvoiceUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * type takes the codes listed for the class. The other fields are sent as set, with no check
     * here that they suit the chosen type.
     */
    public static class MakeInvoiceUserInfo {
        private String id;
        private String userId;
        private String type;
        private String content;
        private String ttxx;
        private String taxnumber;
        private String email;
        private String address;
        private String addresser;
        private String telephone;
        private String ssqid;
        private String ssqname;
        private String ttzcdz;
        private String ttzcdh;
        private String ttkhyh;
        private String ttyhzh;

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTtxx(String ttxx) {
            this.ttxx = ttxx;
        }

        public void setTaxnumber(String taxnumber) {
            this.taxnumber = taxnumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddresser(String addresser) {
            this.addresser = addresser;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setSsqid(String ssqid) {
            this.ssqid = ssqid;
        }

        public void setSsqname(String ssqname) {
            this.ssqname = ssqname;
        }

        public void setTtzcdz(String ttzcdz) {
            this.ttzcdz = ttzcdz;
        }

        public void setTtzcdh(String ttzcdh) {
            this.ttzcdh = ttzcdh;
        }

        public void setTtkhyh(String ttkhyh) {
            this.ttkhyh = ttkhyh;
        }

        public void setTtyhzh(String ttyhzh) {
            this.ttyhzh = ttyhzh;
        }
    }
}
