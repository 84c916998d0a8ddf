package privebex.cn.electriccharge_privebex.bean;

/**
 * 支付密钥: the Alipay signing key and WeChat pay sign key the server hands out.
 */
public class PayKey {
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
        private String alipayKey;
        private String wxPaySignKey;

        public String getAlipayKey() {
            return alipayKey;
        }

        public String getWxPaySignKey() {
            return wxPaySignKey;
        }
    }
}
