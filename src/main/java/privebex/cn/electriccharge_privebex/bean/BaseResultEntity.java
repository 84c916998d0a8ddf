/*
 * Generic reply envelope: a result code and message plus a data payload of type T, so one class
 * serves every reply shape; each field has a getter and a setter.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * 通用返回结果 {"resultCode":"0","msg":"…","data":…}; "0" is success.
 */
public class BaseResultEntity<T> {
    private String resultCode;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
