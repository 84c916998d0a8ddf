/*
 * Package-private holder that keeps one TextView reference in a public field.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.widget.TextView;

class ViewHolder {
    public TextView txView;
}
