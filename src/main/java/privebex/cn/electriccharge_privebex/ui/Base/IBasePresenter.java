/*
 * Presenter contract with a single teardown method for its view.
 */
package privebex.cn.electriccharge_privebex.ui.Base;

public interface IBasePresenter {

    /**
     * activity destroy的时候clear
     */
    void onDestroyView();

}
