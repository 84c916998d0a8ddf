/*
 * Shows a bottom dialog that lists available charging discounts and displays the fee and time slot
 * of the chosen one. On confirm it returns the chosen entry through OnSelectListener. All setup
 * runs in the constructor: window sizing, content view, list container height from the height
 * argument, the summary lines, the adapter and the click handlers. The selection lives in each
 * bean's isChouse flag. The item click keeps only one entry true, and the confirm button reads
 * that flag.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.ViewGroup
import kotlinx.android.synthetic.main.dialog_charging_offer.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.ChargingOfferAdapter
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean
import privebex.cn.electriccharge_privebex.util.DensityUtil
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.view.RichText

class ChargingOfferDialog(
    height: Int,
    context: Context,
    list: ArrayList<AvailableDiscountBean.DataBean>,
    listener: OnSelectListener,
    themeResId: Int = R.style.bottom_dialog
)
    : Dialog(context, themeResId) {
    init {
        val window = this.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val windowManager = window.windowManager
            val display = windowManager.defaultDisplay

            val size = Point()
            display.getSize(size)
            val width = size.x
            val attributes = window.attributes

            // 设置宽高
            attributes.width = width * 1
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            // 设置对话框位置
            window.setGravity(Gravity.BOTTOM)
        }
        // 触摸外部不消失
        setCanceledOnTouchOutside(false)

        // This must come before any synthetic view access below, because rl_container, tv_cost and
        // the other views are looked up in this content.
        setContentView(R.layout.dialog_charging_offer)

        // 设置列表容器高度
        val params1 = rl_container.layoutParams
        params1.height = height
        rl_container.layoutParams = params1

        // 显示当前选中的优惠
        for (bean in list) {
            if (bean.isChouse) {
                // 当前费用
                updateRichText(tv_cost,"当前费用      ", "${bean.discountTotalFee}元/度")
                // 当前时段
                updateRichText(tv_time_slot,"当前时段      ", bean.stageStr)
            }
        }
        recycler_view!!.layoutManager = LinearLayoutManager(context)
        val chargingOfferAdapter = ChargingOfferAdapter(list)
        recycler_view!!.adapter = chargingOfferAdapter

        // 点击事件
        chargingOfferAdapter.setOnItemChildClickListener{ adapter, view, position ->
            val data = adapter.data as ArrayList<AvailableDiscountBean.DataBean>

            when (view.id) {
                R.id.fl_container -> { // 选中一个优惠价格

                    // Clears every flag before setting the tapped one, so at most one entry is
                    // chosen.
                    for (bean in data) {
                        bean.isChouse = false
                    }
                    data[position].isChouse = true
                    // 当前费用
                    updateRichText(tv_cost,"当前费用      ", "${data[position].discountTotalFee}元/度")
                    // 当前时段
                    updateRichText(tv_time_slot,"当前时段      ",data[position].stageStr)

                }
                R.id.iv_time_slot -> { // 时段展开和收起

                    // Toggles the expand flag: true becomes false, and anything else becomes true.
                    data[position].isShowTimeSlot = data[position].isShowTimeSlot != true

                }
            }
            // Redraws the whole list after either change.
            adapter.notifyDataSetChanged()
        }



        // 确定按钮
        btn_confirm.setOnClickListener{
            var isSelect = false
            // Reports the first chosen entry and stops. If none is chosen, a toast asks for one
            // and the dialog stays open.
            for (data in chargingOfferAdapter.data) {
                if (data.isChouse) {
                    isSelect = true
                    listener.onSelect(data)
                    dismiss()
                    break
                }
            }
            if (!isSelect) {
                ToastUtils.show(context, "请选择一个优惠活动")
            }
        }

        // 关闭按钮
        iv_close.setOnClickListener{
            dismiss()
        }
    }

    private fun updateRichText(tv: RichText, str_1: String, str_2: String) {
        val size = DensityUtil.sp2px(14F)

        // reset clears earlier pieces, so repeated updates replace the text instead of appending
        // to it.
        tv.reset()
        // The label is drawn in grey and the value in a darker grey, both at 14sp.
        val piece1 = RichText.Piece.Builder(str_1)
                .textSize(size)
                .textColor(Color.parseColor("#FF9B9B9B"))
                .build()
        tv.addPiece(piece1)

        val piece2 = RichText.Piece.Builder(str_2)
                .textSize(size)
                .textColor(Color.parseColor("#FF4A4A4A"))
                .build()
        tv.addPiece(piece2)

        tv.display()
    }

    interface OnSelectListener {
        fun onSelect(data: AvailableDiscountBean.DataBean)
    }
}
