/*
 * Holds a station's guns for the fault report: resultCode, msg and DataBean items of stakeId and
 * name. Each item also carries a check flag that the screen sets.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Guns of a station for the fault report.
 */
public class StakeGroupListBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * check is the screen's own selection flag.
     */
    public static class DataBean {
        private String stakeId;
        private String name;
        /**
         * Defaults to false. Several guns can be true at once, since nothing here clears the
         * others.
         */
        private boolean check;

        public String getStakeId() {
            return stakeId;
        }

        public String getName() {
            return name;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
