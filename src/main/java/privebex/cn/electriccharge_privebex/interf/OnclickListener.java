/*
 * Custom click callback whose single method takes an Android View argument.
 */
package privebex.cn.electriccharge_privebex.interf;

import android.view.View;

public interface OnclickListener {
    //自定义的接口
    void OnClick(View view);
}
