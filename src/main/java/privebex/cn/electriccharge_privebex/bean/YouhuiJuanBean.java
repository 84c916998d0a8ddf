/*
 * Holds the user's coupon list: resultCode, msg and DataBean coupons. Each coupon's parsed fields
 * are read-only. Only click has a setter, which lets the screen mark a chosen coupon without
 * altering the received data.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * The user's coupons.
 */
public class YouhuiJuanBean {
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

    /**
     * type "0" amount off, "1" discount. click is the screen's own selection flag.
     */
    public static class DataBean {
        private String id;
        /**
         * type is text, so test it with "0".equals(type) for amount off and "1".equals(type) for
         * discount. A null type matches neither.
         */
        private String type;
        private String amount;
        private String title;
        private String reviceTime;
        private String abateTime;
        private String stageName;
        private String remark;
        /**
         * Starts false. Nothing here limits it to a single coupon, so clearing earlier choices is
         * up to the caller.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public String getReviceTime() {
            return reviceTime;
        }

        public String getAbateTime() {
            return abateTime;
        }

        public String getStageName() {
            return stageName;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
