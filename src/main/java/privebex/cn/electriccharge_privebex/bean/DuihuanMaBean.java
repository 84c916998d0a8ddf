package privebex.cn.electriccharge_privebex.bean;

/**
 * Reply to an exchange code. Only whether data is present is checked, so any JSON value fits.
 */
public class DuihuanMaBean {
    private String resultCode;
    private String msg;
    private Object data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
