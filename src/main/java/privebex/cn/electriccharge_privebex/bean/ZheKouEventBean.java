package privebex.cn.electriccharge_privebex.bean;

/**
 * EventBus: the discount option picked in ZheKouChouseActivity ("1"–"4").
 */
public class ZheKouEventBean {
    private String type;

    public ZheKouEventBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
