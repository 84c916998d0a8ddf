/*
 * Generic envelope for one server reply: a result code string, a message and a typed payload, with
 * two checks that compare the code against the success and lost-token values.
 */
package privebex.cn.electriccharge_privebex.db.information;

/**
 * Retrofit 返回实体 {"resultCode":"0","msg":"…","data":…}
 * "0" is success; "701" means the token is lost (logged in on another phone).
 */
public class BaseEntity<T> {
    private static final String SUCCESS_CODE = "0";
    private static final String TOKEN_LOSE_CODE = "701";

    private String resultCode;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // The constant is the receiver of equals, so a null resultCode gives false instead of
        // throwing.
        return SUCCESS_CODE.equals(resultCode);
    }

    public boolean isTokenLose() {
        return TOKEN_LOSE_CODE.equals(resultCode);
    }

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
