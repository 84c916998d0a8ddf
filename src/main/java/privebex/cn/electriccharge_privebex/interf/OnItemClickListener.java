/*
 * Callback for list rows: a row click with its position, and a delete request.
 */
package privebex.cn.electriccharge_privebex.interf;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int postion);

    void onDeleteClick(int num);
}
