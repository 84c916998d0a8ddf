/*
 * Shows a list of strings that can be reordered by dragging and removed by swiping. The custom
 * item-touch helper calls onItemMove during a drag, onItemDissmiss on a swipe, and onItemSelect
 * and onItemClear when a row is picked up and released. Each change edits mData first and then
 * notifies the adapter, so the backing list and the displayed rows stay in step.
 */
package privebex.cn.electriccharge_privebex.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.util.customItemTouchHelper.ItemTouchHelperAdapter
import java.util.Collections

class PaymentAccountDragAdatpter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), ItemTouchHelperAdapter {
    override fun convert(helper: BaseViewHolder?, item: String) {
        helper?.setText(R.id.tvContent, item)
    }

    /**
     * Swaps the two entries rather than shifting the range between them. For example, dragging row
     * 2 onto row 3 exchanges them. The size check skips positions beyond the current list.
     */
    override fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
        val sourcePosition = source!!.adapterPosition
        val targetPosition = target!!.adapterPosition
        if (sourcePosition < mData.size && targetPosition < mData.size) {
            Collections.swap(mData, sourcePosition, targetPosition)
            notifyItemMoved(sourcePosition, targetPosition)
        }
    }

    override fun onItemDissmiss(source: RecyclerView.ViewHolder?) {
        val sourcePosition = source!!.adapterPosition
        // Removes the entry by its adapter position, then notifies the adapter so the row animates
        // out.
        mData.removeAt(sourcePosition)
        notifyItemRemoved(sourcePosition)
    }

    override fun onItemSelect(source: RecyclerView.ViewHolder?) {
        // Grey background while the row is held; onItemClear restores white.
        source?.itemView?.setBackgroundColor(Color.parseColor("#e7e7e7"))
    }

    override fun onItemClear(source: RecyclerView.ViewHolder?) {
        source?.itemView?.setBackgroundColor(Color.parseColor("#ffffff"))
    }

}
