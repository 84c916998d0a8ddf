/*
 * Adapts RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter, allowing only vertical drags
 * started by a long press and no swiping. During a drag, onSelectedChanged reports the picked
 * item. Each onMove reports a swap with the item under it. clearView reports the drop once the
 * item settles. The adapter is supplied at construction.
 */
package privebex.cn.electriccharge_privebex.util.customItemTouchHelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemTouchHelperAdapter mAdapter;
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter){
        this.mAdapter=adapter;
    }
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //定义被抓取的item的可移动的方向和滑动的方向,返回值是一个flag
        int swipe=0;
        // Swipe flags of 0 disable swiping, so onSwiped is never invoked.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //当item被长按且拖动时被调用
        //当两个item位置互换时被调用
        mAdapter.onItemMove(source,target);
        // Returning true tells ItemTouchHelper the item now occupies target's position, so
        // onItemMove should reorder the adapter's data to match.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //当item滑动时被调用
        //此处没用
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When a drag ends, the state is IDLE and viewHolder is null, so only the start of a drag
        // is forwarded.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //拖动的item，最后的回调。
        if (!recyclerView.isComputingLayout()) {
            mAdapter.onItemClear(viewHolder);
        }
    }
}
