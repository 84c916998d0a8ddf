/*
 * Holds one snapshot of a charging session as twelve string fields with getters and setters and no
 * logic. None of ElectricObject's parse methods builds this type, so its fields are populated only
 * through its setters. Field names mix styles (chargeStatus, error_remark, begtime), and the
 * accessor names follow them exactly. As a result getChargeStatus here differs in case from
 * ChargedFee.getChargestatus.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class ChargingInfo {
    private String chargetime;
    private String result;
    private String error_remark;
    private String evaluate;
    private String chargeStatus;
    private String chargevalue;
    private String stakeid;
    private String gunstatus;
    /**
     * Kept as text like every other field, so numeric use needs parsing with a null check.
     */
    private String soc;
    private String begtime;

    public String getBegtime() {
        return begtime;
    }

    public void setBegtime(String begtime) {
        this.begtime = begtime;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * Declared after the accessors that use it. Java resolves fields anywhere in the class body,
     * so getVoltage and getCurrent compile regardless of order.
     */
    private String voltage;
    private String current;

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getGunstatus() {
        return gunstatus;
    }

    public void setGunstatus(String gunstatus) {
        this.gunstatus = gunstatus;
    }

    public String getStakeid() {
        return stakeid;
    }

    public void setStakeid(String stakeid) {
        this.stakeid = stakeid;
    }

    public String getChargevalue() {
        return chargevalue;
    }

    public void setChargevalue(String chargevalue) {
        this.chargevalue = chargevalue;
    }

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

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getChargetime() {
        return chargetime;
    }

    public void setChargetime(String chargetime) {
        this.chargetime = chargetime;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
}
