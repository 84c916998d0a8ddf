/*
 * Holds a result string, a trade number and an error remark, each returned exactly as set and null
 * until its setter is called; no field is checked or defaulted.
 */
package privebex.cn.electriccharge_privebex.bean;

public class BaseRechargeBean {

    private String result;
    private String tradeno;
    private String error_remark;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }
}
