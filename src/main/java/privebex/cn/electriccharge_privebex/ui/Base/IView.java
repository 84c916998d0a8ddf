package privebex.cn.electriccharge_privebex.ui.Base;

/**
 * showLoading and dissLoading are separate calls and should be used in pairs.
 */
public interface IView {

    /**
     * 显示错误信息
     * @param message
     */
    void showErrMsg(String message);

    /**
     * 显示 / 隐藏加载
     */

    void showLoading();

    void dissLoading();
}
