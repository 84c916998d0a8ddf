/*
 * Holds the coupons given for an activity: resultCode, msg and one DataBean per coupon. Each
 * coupon has a title, amount, receive and expiry times, a remark and two usage descriptions, all
 * as text.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Coupons given when joining an activity.
 */
public class YouHhuiJuanListBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * amount is text, so "10" must be parsed to 10 before use.
         */
        private String amount;
        private String reviceTime;
        private String abateTime;
        private String remark;
        /**
         * minFeeUseDesc and deductibleDesc are held as received text; nothing here computes them.
         */
        private String minFeeUseDesc;
        private String deductibleDesc;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getReviceTime() {
            return reviceTime;
        }

        public String getAbateTime() {
            return abateTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getMinFeeUseDesc() {
            return minFeeUseDesc;
        }

        public String getDeductibleDesc() {
            return deductibleDesc;
        }
    }
}
