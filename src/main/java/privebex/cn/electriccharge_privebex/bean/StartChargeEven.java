package privebex.cn.electriccharge_privebex.bean;

/**
 * EventBus: start charging after a prepaid payment; tag names the receiver, value is the trade no.
 */
public class StartChargeEven {
    private String tag;
    private String value;

    public StartChargeEven(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
