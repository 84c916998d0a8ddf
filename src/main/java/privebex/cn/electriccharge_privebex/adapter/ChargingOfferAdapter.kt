/*
 * Binds one available-discount entry to a list row. The left badge text depends on whether the
 * entry has time stages. With no stages, it shows either a fixed fee or a discount rate, chosen by
 * discountType. With several comma-separated stages, it shows a fixed label and inflates one child
 * row per stage into ll_container. With a single stage, the slot is appended to the description
 * text. The right-hand texts and icons are set at the end, and taps on fl_container and
 * iv_time_slot are passed on through the adapter's child-click listener.
 */
package privebex.cn.electriccharge_privebex.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean
import privebex.cn.electriccharge_privebex.util.DensityUtil
import privebex.cn.electriccharge_privebex.view.RichText

class ChargingOfferAdapter(data: ArrayList<AvailableDiscountBean.DataBean>?) : BaseQuickAdapter<AvailableDiscountBean.DataBean, BaseViewHolder>(R.layout.item_charing_offer_lv0, data) {


    /**
     * Rows are recycled, so every branch calls tvLeftTitle.reset() before adding pieces. This
     * stops pieces from a previously bound item from piling up in the badge.
     */
    override fun convert(helper: BaseViewHolder, item: AvailableDiscountBean.DataBean) {
        val llContainer = helper.getView<LinearLayout>(R.id.ll_container)
        val tvLeftTitle = helper.getView<RichText>(R.id.tv_left_title)
        // stage and stageDiscount are parallel comma-separated lists. For example, with stage
        // "08:00-12:00,18:00-22:00" and stageDiscount "8,9", the first slot row shows "8折" and the
        // second shows "9折".
        val stageArrays = if (item.stageDiscount != null) item.stageDiscount.split(",") else null
        val subArrays = item.stage?.split(",")
        var promotionContent = item.promotionContent
        // Set to true only in the multi-stage branch. It then decides whether iv_time_slot is
        // visible.
        var ishasTime = false
        //价格数据
        var spint1: String = ""
        var spint2: String = "\n元/度"
        // No stages. discountType "1" shows discountTotalFee with the per-unit suffix. Any other
        // value, including null, shows discount followed by "折".
        if (subArrays == null) {
            spint1 = item.discount ?: ""
            when(item.discountType){
                "1"->{
                    spint1 = item.discountTotalFee
                    spint2 = "\n元/度"
                    promotionContent = item.promotionContent
                }
                else->{
                    spint1 = item.discount ?: ""
                    spint2 = "折"
                    promotionContent = item.promotionContent
                }
            }

            tvLeftTitle.reset()
            tvLeftTitle.addPiece(RichText.Piece.Builder(spint1)
                    .textSize(DensityUtil.sp2px(24f))
                    .textColor(Color.parseColor("#FFFFFFFF"))
                    .build())
            tvLeftTitle.addPiece(
                    RichText.Piece.Builder(spint2)
                            .textColor(Color.parseColor("#FFFFFFFF"))
                            .textSize(DensityUtil.sp2px(12f))
                            .build())
            tvLeftTitle.display()
        } else {
            // Several stages. The badge becomes a fixed two-line label at 16sp instead of a
            // number.
            if (subArrays.size > 1) { //多个
                spint1 = "时段\n优惠"
                tvLeftTitle.reset()
                tvLeftTitle.addPiece(
                        RichText.Piece.Builder(spint1)
                                .textSize(DensityUtil.sp2px(16f))
                                .textColor(Color.parseColor("#FFFFFFFF"))
                                .build())

                tvLeftTitle.display()
                // Clears the child rows left from the previous binding before inflating one row
                // per stage.
                llContainer.removeAllViews()
                for ((index, timeSlot) in subArrays.withIndex()) {
                    val itemView = mLayoutInflater.inflate(R.layout.item_charing_offer_lv1, llContainer, false)
                    // The index guard covers a stageDiscount list shorter than stage. Extra rows
                    // keep the layout's default tv_discount text.
                    if (stageArrays != null && index < stageArrays.size) {
                        itemView.findViewById<TextView>(R.id.tv_discount).text = stageArrays[index] + "折"
                    }
                    // disAndCoupon "1" adds a note that coupons can be stacked in front of the
                    // slot.
                    if (item.disAndCoupon == "1") {
                        itemView.findViewById<TextView>(R.id.tv_time_slot).text = "仅可抵扣服务费(可叠加优惠券)     时段：$timeSlot"
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_time_slot).text = "仅可抵扣服务费     时段：$timeSlot"
                    }
                    // The dashed separator is hidden on the last row, so lines appear only between
                    // rows.
                    if (index == subArrays.lastIndex) {
                        itemView.findViewById<View>(R.id.dash_line).visibility = View.GONE
                    }
                    llContainer.addView(itemView)
                    promotionContent = "选择本活动，即可享受以下全部优惠"
                    ishasTime = true
                }

            } else {//分时段单个
                // Single stage. With disAndCoupon "1" the slot goes on a new line; otherwise it
                // follows on the same line after spaces.
                if (item.disAndCoupon == "1") {
                    promotionContent = item.promotionContent + "\n时段：${subArrays[0]}"
                } else {
                    promotionContent = item.promotionContent + "     时段：${subArrays[0]}"
                }

                spint1 = item.discount ?: ""
               // For discountType "1" the description reverts to plain promotionContent, without
               // the slot just appended.
               when(item.discountType){
                   "1"->{
                       spint1 = item.discountTotalFee
                       spint2 = "\n元/度"
                       promotionContent = item.promotionContent
                   }
                   else->{
                       spint1 = item.discount ?: ""
                       spint2 = "折"
                   }
               }
                // Same two-piece badge as the no-stage case, but the number is drawn at 28sp
                // instead of 24sp.
                tvLeftTitle.reset()
                tvLeftTitle.addPiece(RichText.Piece.Builder(spint1)
                        .textSize(DensityUtil.sp2px(28f))
                        .textColor(Color.parseColor("#FFFFFFFF"))
                        .build())
                tvLeftTitle.addPiece(
                        RichText.Piece.Builder(spint2)
                                .textColor(Color.parseColor("#FFFFFFFF"))
                                .textSize(DensityUtil.sp2px(12f))
                                .build())
                tvLeftTitle.display()
            }
        }
        // In this library, setGone(id, flag) shows the view when flag is true. So iv_select
        // appears only when isChouse is set, and ll_container only when isShowTimeSlot is set. The
        // arrow shows up when collapsed and down when expanded.
        helper.setText(R.id.tv_right_title, item.promotionName)
                .setText(R.id.tv_right_info, promotionContent)
                .setGone(R.id.iv_time_slot, ishasTime)
                .setGone(R.id.iv_select, item.isChouse)
                .setGone(R.id.ll_container, item.isShowTimeSlot)
                .setImageResource(R.id.iv_time_slot, if (!item.isShowTimeSlot) R.drawable.iv_time_slot_up else {
                    R.drawable.iv_time_slot_down
                })
                .addOnClickListener(R.id.fl_container)
                .addOnClickListener(R.id.iv_time_slot)
    }

}
