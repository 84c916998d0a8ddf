/*
 * A FileProvider subclass with only a no-argument constructor, so it behaves exactly as
 * FileProvider does.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {

    public MyProvider() {
        super();
    }
}
