package privebex.cn.electriccharge_privebex.bean;

/**
 * Least amount an invoice may have, as numeric text.
 */
public class LimitBean {
    private String data;

    public String getData() {
        return data;
    }
}
