/*
 * Carries the old-style service message list as stakelist rows. Each row holds chargeInfo and
 * chargeapprove text.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Old-style service messages: result "success" or an error_remark.
 */
public class MsgServiceBean {
    /**
     * Compare this text with "success". When it differs, error_remark holds the reason, and
     * stakelist reads null unless the reply fills it.
     */
    private String result;
    private String error_remark;
    private List<StakelistBean> stakelist;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<StakelistBean> getStakelist() {
        return stakelist;
    }

    public static class StakelistBean {
        private String chargeInfo;
        private String chargeapprove;

        public String getChargeInfo() {
            return chargeInfo;
        }

        public String getChargeapprove() {
            return chargeapprove;
        }
    }
}
