/*
 * An empty, serializable base class with only a no-argument constructor.
 */
package privebex.cn.electriccharge_privebex.util.AddressSelector.bean;

import java.io.Serializable;

public class ModuleBase implements Serializable {
    public ModuleBase() {
    }
}
