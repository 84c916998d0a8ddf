/*
 * Callback pair with no arguments for hide and show requests on the sweep-code charge view.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface SweepCodeChargehideListener {
    void onHideSweepCodeCharge();
    void onShowSweepCodeCharge();
}
