/*
 * Empty marker interface for views; it declares no methods.
 */
package privebex.cn.electriccharge_privebex.ui.Base;

public interface BaseView {

}
