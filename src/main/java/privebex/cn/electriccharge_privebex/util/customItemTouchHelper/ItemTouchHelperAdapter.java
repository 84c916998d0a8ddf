/*
 * Callbacks that SimpleItemTouchHelperCallback forwards to a RecyclerView adapter while an item is
 * selected, dragged or dropped; dismissal is declared, but that callback never calls it.
 */
package privebex.cn.electriccharge_privebex.util.customItemTouchHelper;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder form, RecyclerView.ViewHolder to);
    void onItemDissmiss(RecyclerView.ViewHolder form);
    void onItemSelect(RecyclerView.ViewHolder from);

    /**
     * 拖动结束、item恢复时的回调
     */
    void onItemClear(RecyclerView.ViewHolder from);
}
