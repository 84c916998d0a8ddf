/*
 * Shows the two payment accounts as a drag-sortable list and, on leaving, tells the caller which
 * account ended up on top. initData reads the stored payType through UseUtils, puts the matching
 * account first and remembers that label in firstItem. The toolbar back icon and the back key both
 * go through keyCodeBackDeal, which sets result 105 with a payType only when the top item differs
 * from firstItem, and then finishes.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.KeyEvent

import kotlinx.android.synthetic.main.activity_paymentaccount_drag.*

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.PaymentAccountDragAdatpter
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.util.customItemTouchHelper.SimpleItemTouchHelperCallback

/**
 * 拖动排列支付账户
 *
 */
class PaymentAccountDragActivity : ToobarBaseActivity() {
    private lateinit var adapter: PaymentAccountDragAdatpter
    private var payType: String = "0" //默认支付账户
    /**
     * Label of the account that was on top when the screen opened; the back handling compares
     * against it.
     */
    private var firstItem = "" //记录默认开始排列账户

    override fun initData() {
        toolbarTitle.text="支付账户"
        toolbar_Return_Iv.setOnClickListener{keyCodeBackDeal()}

        payType =  UseUtils.getPayType(this)
        firstItem = if (TextUtils.equals("0",payType))"个人账户" else "预付费"
        adapter= PaymentAccountDragAdatpter(R.layout.item_paymentaccountdrag,null)
        adapter.setEnableLoadMore(false)
        recyclerView.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter=adapter

        val list = ArrayList<String>()
        // "0" puts the personal account first; any other type puts the prepaid item first.
        list.add(if (TextUtils.equals("0",payType))"个人账户" else "预付费")
        list.add(if (TextUtils.equals("0",payType))"预付费" else "个人账户")
        adapter.setNewData(list)
        //设置拖拽排序监听
        ItemTouchHelper(SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(recyclerView)
    }


    override fun bindLayout(): Int=R.layout.activity_paymentaccount_drag


    private fun keyCodeBackDeal() {
        // No result is set when the order is unchanged, so the caller receives no 105 and posts
        // nothing.
        if (!TextUtils.equals(firstItem,adapter.data[0] as String)){
            val intent = Intent()
            if (adapter.data[0] as String == "个人账户"){
                intent.putExtra("payType","0")
            }else{
                // A prepaid top item returns the stored type unless it is "0", for example "2"
                // stays "2" while "0" becomes "1".
                intent.putExtra("payType",if (TextUtils.equals("0",payType))"1" else payType)
            }
            setResult(105,intent)
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            keyCodeBackDeal()
            // Consumes the back key so the default back handling does not bypass the result logic.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
