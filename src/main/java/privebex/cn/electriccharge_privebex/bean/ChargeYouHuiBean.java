/*
 * Reply with a result code, a message and a list of coupon entries, each holding amount,
 * reviceTime, abateTime and remark, all as text.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Coupons given after a recharge.
 */
public class ChargeYouHuiBean {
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
        private String amount;
        /**
         * Both time fields are raw text; nothing here parses them.
         */
        private String reviceTime;
        private String abateTime;
        private String remark;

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
    }
}
