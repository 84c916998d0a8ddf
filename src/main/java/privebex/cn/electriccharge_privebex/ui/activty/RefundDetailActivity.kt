/*
 * Shows one refund record, passed in through the intent under StatusCode.Intent_Param as a
 * RefundRecordBean.ListBean. The status picks a failure or refunded look. Each field is then
 * written to its TextView, and the rows for an empty order number, account or refund time are
 * hidden.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.RefundRecordBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity

class RefundDetailActivity:ToobarBaseActivity() {
    override fun bindLayout(): Int {
        return  R.layout.activity_refunddeatail
    }

    override fun initData() {
        toolbarTitle.text=getString(R.string.refund_detail)
        // The caller must put a ListBean under StatusCode.Intent_Param, or the cast throws. The
        // local named intent holds this record, not an Intent.
        var intent:RefundRecordBean.ListBean=this.getIntent().getSerializableExtra(StatusCode.Intent_Param) as RefundRecordBean.ListBean
        // Status 2 or 4 gets the fail icon and red status text; every other status gets the
        // refunded icon and hides the reason row.
        if (intent.status==2||intent.status==4){
            (findViewById(R.id.img) as ImageView).setImageResource(R.drawable.icon_fail)
            findViewById<View>(R.id.tv_content). let {
                (it as TextView).text=intent.statusStr
            }
            (findViewById(R.id.tv_content) as TextView).setTextColor(Color.parseColor("#F63459"))
            // The reason row appears whenever failReason is non-null, even if it is empty.
            if (intent.failReason!=null){
                (findViewById(R.id.lin_reason) as LinearLayout).visibility=View.VISIBLE
                findViewById<View>(R.id.tv_reason).also {
                    (it as TextView).text=intent.failReason
                }
            }
        }else{
            (findViewById(R.id.img) as ImageView).setImageResource(R.drawable.icon_refunded)
            findViewById<View>(R.id.tv_content).also {
                (it as TextView).text=intent.statusStr
            }
            (findViewById(R.id.lin_reason) as LinearLayout).visibility=View.GONE
        }
        //退款金额
        findViewById<View>(R.id.tv_money).also {
            (it as TextView).text=intent.refundAmount.toString()
        }
        //订单号
        findViewById<View>(R.id.tv_no).also {
            (it as TextView).text=intent.orderCode
        }
        // Text is still assigned to these rows; a row is hidden only when its value is null or
        // empty, e.g. an empty orderCode hides rl_order_no.
        if (intent.orderCode==null||intent.orderCode.isEmpty()){
           (findViewById(R.id.rl_order_no) as RelativeLayout).visibility=View.GONE
        }
        if (intent.alipayAccount==null||intent.alipayAccount.isEmpty()){
            (findViewById(R.id.rl_order_account) as RelativeLayout).visibility=View.GONE
        }
        if (intent.refundDate==null||intent.refundDate.isEmpty()){
            (findViewById(R.id.rl_refund_time) as RelativeLayout).visibility=View.GONE
        }
        //申请时间
        findViewById<View>(R.id.tv_apply_time).also {
            (it as TextView).text=intent.approveDate
        }
        //到账时间
        findViewById<View>(R.id.tv_refund_time).also {
            (it as TextView).text=intent.refundDate
        }
        //账户类型
        findViewById<View>(R.id.tv_way).also {
            (it as TextView).text=intent.cashTypeStr
        }
        findViewById<View>(R.id.tv_account).also {
            (it as TextView).text=intent.alipayAccount
        }
        // tradeNo and alipayAccount are shown as given; a null value leaves the TextView empty.
        findViewById<View>(R.id.tv_number).also {
            (it as TextView).text=intent.tradeNo
        }


    }
}
