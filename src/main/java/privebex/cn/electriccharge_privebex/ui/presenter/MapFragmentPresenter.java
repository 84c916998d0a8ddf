/*
 * Presenter with no state or behaviour; its constructor does nothing.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

public class MapFragmentPresenter {
    public MapFragmentPresenter(){
    }
}
