package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * The user's ongoing charging orders; only their number is read.
 */
public class chargingOrderListBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
