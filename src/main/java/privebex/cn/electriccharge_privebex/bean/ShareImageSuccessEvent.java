package privebex.cn.electriccharge_privebex.bean;

/**
 * EventBus: result of reporting a share; type "1" = a reward came back, "2" = none.
 */
public class ShareImageSuccessEvent {
    private String type;

    public ShareImageSuccessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
