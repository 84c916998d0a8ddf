/*
 * Holds a reply with a result string, an error_remark and a list of StakelistBean entries, one per
 * gun or stake. Each getter returns the stored value unchanged and each setter overwrites it;
 * nothing is validated or converted. StakelistBean has the same field names as
 * GroupBottonGunListBean.DataBean, except that it has no attr field and declares address and
 * codeSelf as Object.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

public class GunInfo {

    /**
     * result and error_remark are independent Strings; nothing here sets one from the other.
     */
    private String result;
    private String error_remark;
    /**
     * Null until setStakelist runs; the getter returns the same list object, so adding or removing
     * entries through it changes this reply.
     */
    private List<StakelistBean> stakelist;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }

    public List<StakelistBean> getStakelist() {
        return stakelist;
    }

    public void setStakelist(List<StakelistBean> stakelist) {
        this.stakelist = stakelist;
    }

    public static class StakelistBean {

        private String guncount;
        private String gunNo;


        /**
         * Declared as Object, so it holds whatever was set, possibly not a String; check with
         * instanceof or use String.valueOf before treating it as text.
         */
        private Object address;
        private String stakestatus;
        private String staketype;
        private String stakepower;
        private String staketypename;
        private String name;
        /**
         * Also Object, unlike codeSelf in GroupBottonGunListBean.DataBean, which is a String.
         */
        private Object codeSelf;
        private String devicename;
        private String UUID;
        /**
         * stakeid is all lower case here, while CompleteOrderDetalBean.StakeinfoBean uses stakeId;
         * the accessors follow each spelling.
         */
        private String stakeid;
        private String stakestatusname;
        private String lockStatus;//启用与否
        private String hasParkingLock;//是否有车锁
        /**
         * Like the other status fields it is text, so any numeric use needs parsing.
         */
        private String soc;

        public String getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getSoc() {
            return soc;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public String getGuncount() {
            return guncount;
        }

        public void setGuncount(String guncount) {
            this.guncount = guncount;
        }

        public String getGunNo() {
            return gunNo;
        }

        public void setGunNo(String gunNo) {
            this.gunNo = gunNo;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }


        public String getStaketype() {
            return staketype;
        }

        public void setStaketype(String staketype) {
            this.staketype = staketype;
        }

        public String getHasParkingLock() {
            return hasParkingLock;
        }

        public void setHasParkingLock(String hasParkingLock) {
            this.hasParkingLock = hasParkingLock;
        }

        public String getStakepower() {
            return stakepower;
        }

        public void setStakepower(String stakepower) {
            this.stakepower = stakepower;
        }

        public String getStaketypename() {
            return staketypename;
        }

        public void setStaketypename(String staketypename) {
            this.staketypename = staketypename;
        }

        public String getStakeid() {
            return stakeid;
        }

        public void setStakeid(String stakeid) {
            this.stakeid = stakeid;
        }

        public String getStakestatusname() {
            return stakestatusname;
        }

        public void setStakestatusname(String stakestatusname) {
            this.stakestatusname = stakestatusname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getCodeSelf() {
            return codeSelf;
        }

        public void setCodeSelf(Object codeSelf) {
            this.codeSelf = codeSelf;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getStakestatus() {
            return stakestatus;
        }

        public void setStakestatus(String stakestatus) {
            this.stakestatus = stakestatus;
        }
    }
}
