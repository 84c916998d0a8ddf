/*
 * Carries only the submit reply's resultCode and msg, both as text, with no data part.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * Reply to the invoice form.
 */
public class MakeInvoiceMsgBackBean {
    private String resultCode;
    private String msg;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }
}
