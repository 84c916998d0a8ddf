/*
 * Empty base class with no fields or methods, so subclasses inherit only Object behavior.
 */
package privebex.cn.electriccharge_privebex.ui.Base;

public class BasePresenter{
}
