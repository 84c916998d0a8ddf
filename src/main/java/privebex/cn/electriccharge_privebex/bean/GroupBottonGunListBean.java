/*
 * Holds a reply made of resultCode, msg and a list of DataBean entries, each describing one gun or
 * stake through status, type, power, lock, position and naming fields, all kept as Strings. Every
 * getter returns its field as stored and every setter overwrites it. getData returns the list
 * object itself, so changes a caller makes to that list are seen through this bean.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

public class GroupBottonGunListBean {

    private String resultCode;
    private String msg;
    /**
     * Null until setData runs; getData hands back whatever was set, so a caller iterating it must
     * handle null as well as an empty list.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry has the same field names as GunInfo.StakelistBean plus attr, but here address and
     * codeSelf are Strings rather than Object.
     */
    public static class DataBean {

        private String guncount;
        private String gunNo;
        private String address;
        private String soc;
        private String stakestatus;

        public String getStakestatus() {
            return stakestatus;
        }

        public void setStakestatus(String stakestatus) {
            this.stakestatus = stakestatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSoc() {
            return soc;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public String getStaketype() {
            return staketype;
        }

        public void setStaketype(String staketype) {
            this.staketype = staketype;
        }

        /**
         * A String flag kept apart from lockStatus; nothing here links the two values.
         */
        public String getHasParkingLock() {
            return hasParkingLock;
        }

        public void setHasParkingLock(String hasParkingLock) {
            this.hasParkingLock = hasParkingLock;
        }

        /**
         * Declared after accessors that use them; Java makes instance fields visible anywhere in
         * the class, so this placement has no effect.
         */
        private String staketype;
        private String hasParkingLock;
        private String name;
        private String codeSelf;
        private String devicename;
        /**
         * Upper-case field with accessors getUUID and setUUID, unlike the lower-case uuid in
         * CompleteOrderDetalBean.StakeinfoBean.
         */
        private String UUID;
        private String attr;

        public String getStakepower() {
            return stakepower;
        }

        public void setStakepower(String stakepower) {
            this.stakepower = stakepower;
        }

        private String stakepower;
        private String staketypename;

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

        private String stakeid;

        public String getStakestatusname() {
            return stakestatusname;
        }

        public void setStakestatusname(String stakestatusname) {
            this.stakestatusname = stakestatusname;
        }

        /**
         * Kept apart from stakestatus: setting one leaves the other as it was, so both must be set
         * when a status changes.
         */
        private String stakestatusname;

        private String lockStatus;//0闭锁、1开锁
        public String getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCodeSelf() {
            return codeSelf;
        }

        public void setCodeSelf(String codeSelf) {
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

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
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

    }
}
