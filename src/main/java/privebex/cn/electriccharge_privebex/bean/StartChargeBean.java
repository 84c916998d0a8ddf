/*
 * Holds the result of a start-charge request in the same msg, resultCode and data envelope.
 * DataBean carries the charge session's identifiers (charge, stake, stake group, account, member,
 * uuid, port index, gun name), its status, type, order and approval fields, and bebalance. Every
 * field is a String behind plain accessors. The one exception is getPaytype, which substitutes "0"
 * when paytype is null or empty. Nothing is validated or converted, so callers parse numbers and
 * check for null themselves.
 */
package privebex.cn.electriccharge_privebex.bean;

import android.text.TextUtils;

//开始充电
public class StartChargeBean {


    /**
     * Null until set, and getData returns it unchanged, so check it before reading any session
     * field.
     */
    private DataBean data;
    private String msg;
    private String resultCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Static nested, so a DataBean can be built and passed around without an outer
     * StartChargeBean.
     */
    public static class DataBean {

        private String accountid;
        private String bebalance;
        private String chargeapprove;
        private String chargecode;
        private String chargeid;
        private String chargestatus;
        private String chargestart;
        private String chargetype;
        private String gunName;
        private String memberid;

        /**
         * orderType's accessors come before its declaration, which Java allows. They behave like
         * every other plain getter and setter here.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        private String orderType;


        /**
         * paytype is the only field read through a fallback; all the other getters here return
         * their field as stored.
         */
        private String paytype;
        private String portindex;
        private String stakeGroupId;
        private String stakeUuid;
        private String uuid;
        private String vipSysId;
        private String windupdate;

        public String getStakeUuid() {
            return stakeUuid;
        }

        public void setStakeUuid(String stakeUuid) {
            this.stakeUuid = stakeUuid;
        }

        public String getStakeGroupId() {
            return stakeGroupId;
        }

        public void setStakeGroupId(String stakeGroupId) {
            this.stakeGroupId = stakeGroupId;
        }

        public String getChargecode() {
            return chargecode;
        }

        public void setChargecode(String chargecode) {
            this.chargecode = chargecode;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getGunName() {
            return gunName;
        }

        public void setGunName(String gunName) {
            this.gunName = gunName;
        }

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public String getWindupdate() {
            return windupdate;
        }

        public void setWindupdate(String windupdate) {
            this.windupdate = windupdate;
        }

        public String getChargeid() {
            return chargeid;
        }

        public void setChargeid(String chargeid) {
            this.chargeid = chargeid;
        }

        public String getChargestatus() {
            return chargestatus;
        }

        public void setChargestatus(String chargestatus) {
            this.chargestatus = chargestatus;
        }

        public String getBebalance() {
            return bebalance;
        }

        public void setBebalance(String bebalance) {
            this.bebalance = bebalance;
        }

        public String getVipSysId() {
            return vipSysId;
        }

        public void setVipSysId(String vipSysId) {
            this.vipSysId = vipSysId;
        }

        public String getChargestart() {
            return chargestart;
        }

        public void setChargestart(String chargestart) {
            this.chargestart = chargestart;
        }

        public String getChargeapprove() {
            return chargeapprove;
        }

        public void setChargeapprove(String chargeapprove) {
            this.chargeapprove = chargeapprove;
        }

        public String getPortindex() {
            return portindex;
        }

        public void setPortindex(String portindex) {
            this.portindex = portindex;
        }

        public String getChargetype() {
            return chargetype;
        }

        public void setChargetype(String chargetype) {
            this.chargetype = chargetype;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so either gives "0".
         * Any other text, even a single space, is returned as is. Examples: null gives "0", ""
         * gives "0", "2" gives "2", " " gives " ".
         */
        public String getPaytype() {
            return TextUtils.isEmpty(paytype) ? "0" : paytype;
        }

        /**
         * Stores the raw value, null included. The "0" default is applied only on read, so the
         * field itself can stay null or empty.
         */
        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }
    }
}
