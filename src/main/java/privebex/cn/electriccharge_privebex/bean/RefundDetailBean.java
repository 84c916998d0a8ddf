package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Refunds in progress. Passed whole to the manual-refund screen as a Serializable extra.
 */
public class RefundDetailBean implements Serializable {
    private String uuid;
    private int failNum;
    private double failMoney;
    private List<RefundRecordBean.ListBean> rechargeList;

    public String getUuid() {
        return uuid;
    }

    public int getFailNum() {
        return failNum;
    }

    public double getFailMoney() {
        return failMoney;
    }

    public List<RefundRecordBean.ListBean> getRechargeList() {
        return rechargeList;
    }
}
