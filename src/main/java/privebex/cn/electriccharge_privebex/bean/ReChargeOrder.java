package privebex.cn.electriccharge_privebex.bean;

/**
 * Recharge order created before payment; data.tradeno is the order number handed to the payment
 * SDK.
 */
public class ReChargeOrder {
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
        private String tradeno;

        public String getTradeno() {
            return tradeno;
        }
    }
}
