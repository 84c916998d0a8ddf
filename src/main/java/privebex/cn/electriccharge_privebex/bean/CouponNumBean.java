package privebex.cn.electriccharge_privebex.bean;

/**
 * Coupon counts per state (unused, used, expired) for the coupon tabs. No screen reads the fields
 * yet; their names follow the stand-in server's reply.
 */
public class CouponNumBean {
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

    public static class DataBean {
        private String unUsedNum;
        private String usedNum;
        private String overdueNum;

        public String getUnUsedNum() {
            return unUsedNum;
        }

        public String getUsedNum() {
            return usedNum;
        }

        public String getOverdueNum() {
            return overdueNum;
        }
    }
}
