/*
 * Holds one exchange item's detail under data, made of remark and expiryDay, with resultCode and
 * msg for the status.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * Detail of one points-exchange item.
 */
public class VipDetalBean {
    private String resultCode;
    private String msg;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * remark is HTML.
     */
    public static class DataBean {
        /**
         * Render remark as HTML rather than as plain text.
         */
        private String remark;
        /**
         * expiryDay is held as text, not as a date type.
         */
        private String expiryDay;

        public String getRemark() {
            return remark;
        }

        public String getExpiryDay() {
            return expiryDay;
        }
    }
}
