package privebex.cn.electriccharge_privebex.control;

/**
 * @类描述 登录状态码
 */
public class ResultCode {
    /**
     * 成功
     */
    public static final String SUCCESS = "0";
    /**
     * 注册成功 登录成功
     */
    public static final String REGISTER_LOGIN_SUCCESS = "1";
    /**
     * 验证码失效 错误
     */
    public static final String SMSERROR = "2";
    /**
     * json失败
     */
    public static final String JSON_ERROR = "3";

}
