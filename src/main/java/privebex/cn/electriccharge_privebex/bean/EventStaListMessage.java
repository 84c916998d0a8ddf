package privebex.cn.electriccharge_privebex.bean;

/**
 * EventBus: the station picked in the station list (故障反馈选择电站).
 */
public class EventStaListMessage {
    private String staId;
    private String staName;

    public EventStaListMessage(String staId, String staName) {
        this.staId = staId;
        this.staName = staName;
    }

    public String getStaId() {
        return staId;
    }

    public String getStaName() {
        return staName;
    }
}
