/*
 * Declares a single click callback that receives the clicked View.
 */
package privebex.cn.electriccharge_privebex.control.impl;

import android.view.View;

public interface OnclickListener {
	void OnClick(View v);

}
