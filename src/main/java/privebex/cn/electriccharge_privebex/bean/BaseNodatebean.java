/*
 * Plain holder of a reply's result code and message, with a setter for each; it has no data field.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * 只关心结果码和提示信息的返回
 */
public class BaseNodatebean {
    private String resultCode;
    private String msg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
