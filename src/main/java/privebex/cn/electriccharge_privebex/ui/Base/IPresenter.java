package privebex.cn.electriccharge_privebex.ui.Base;

/**
 * Called when the view is destroyed, so drop any view reference here.
 */
public interface IPresenter {

    /**
     * 在 IView 销毁时调用
     */

    void onDestroyView();
}
