/*
 * Map view contract with two parameterless display callbacks: one order, all piles.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

public interface IMapFragment {
    /**
     * 显示
     */
    void showOrder();
    /**
     * 显示所有
     */
    void showPiles();
}
