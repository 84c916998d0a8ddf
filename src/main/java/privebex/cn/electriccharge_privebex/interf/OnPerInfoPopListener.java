/*
 * Callback with four no-argument handlers, two for picture buttons and two for sex buttons.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface OnPerInfoPopListener {
    void onBtnPicOne();
    void onBtnPicTwo();
    void onBtnSexOne();
    void onBtnSexTwo();
}
