package privebex.cn.electriccharge_privebex.bean;

/**
 * EventBus: an invoice was submitted; type "1" = success.
 */
public class MakeInvoiceSuccessEvent {
    private String type;

    public MakeInvoiceSuccessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
