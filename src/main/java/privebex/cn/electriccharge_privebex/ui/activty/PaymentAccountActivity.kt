/*
 * Lets the user choose between the personal account and prepaid payment for charging, and reports
 * the choice as a PaymentAccountEvent on the default EventBus. initData reads payType, balance and
 * payAmount from the launching intent, fills both amount labels and marks the current choice
 * without a dialog. Tapping a card re-marks the choice and opens PaymentAccountConfirmDialog,
 * whose two buttons post the event with isUpValue false or true and then close this screen. The
 * toolbar's right text opens PaymentAccountDragActivity with request 105, and a returned result
 * code 105 re-marks the choice and posts the event with isUpValue true, without closing.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.greenrobot.eventbus.EventBus

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.PaymentAccountEvent
import privebex.cn.electriccharge_privebex.dialog.PaymentAccountConfirmDialog
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity

/**
 * 支付账户 Activity
 *
 */
class PaymentAccountActivity : ToobarBaseActivity(),View.OnClickListener {

    private var payType: String = "0" //默认支付账户
    /**
     * Prepaid value used when the prepaid card is tapped; it is never "0", because "0" always
     * means the personal account.
     */
    private var prepaidPayType: String = "1" // 默认预付金支付账户
    private var balance: Double = 0.00 //默认账户余额
    private var payAmount: String = "20" // 默认预付金额
    /**
     * Second argument of every posted event: false for "this time only", true for "priority use"
     * or after a reorder.
     */
    private var isUpValue : Boolean= false

    override fun initData() {
        toolbarTitle.text="支付账户"
        toolbar_right_Tv.text="账户设置"
        toolbar_right_Tv.visibility=View.VISIBLE
        toolbar_right_Tv.setOnClickListener(this)
        findViewById<CardView>(R.id.cvPersonalAccount).setOnClickListener(this)//  选择个人账户
        findViewById<CardView>(R.id.cvPrepaid).setOnClickListener(this)//  选择预付金

        payType = intent.getStringExtra("payType")
        balance = intent.getDoubleExtra("balance",0.00)
        payAmount = intent.getStringExtra("payAmount")
        // Keeps a non-"0" incoming type, for example "2" stays "2", while "0" falls back to "1",
        // so the prepaid card always has a prepaid value.
        prepaidPayType = if(TextUtils.equals("0",payType))"1" else payType

        findViewById<TextView>(R.id.tvAccountBalance).text = "账户余额：${balance}元"
        findViewById<TextView>(R.id.tvPrepaidBalance).text = "预付金额：${payAmount}元"
        // Marks the incoming choice silently; a dialog appears only on a user tap.
        setPayAccount(payType,false)
    }

    override fun bindLayout(): Int=R.layout.activity_paymentaccount

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.toolbar_right_tv->{
                startActivityForResult(Intent(this, PaymentAccountDragActivity::class.java), 105)
            }
            R.id.cvPersonalAccount->{//  选择个人账户
                setPayAccount("0",true)
            }
            R.id.cvPrepaid->{
                setPayAccount(prepaidPayType,true)
            }
        }
    }

    /**
     * Stores pay and selects exactly one check image: "0" selects personal, any other value
     * selects prepaid. Only "2" shows the note that leftover money goes to the personal account;
     * other values show the refund-to-source note. With isShowDialog true it also asks how long
     * the choice should apply.
     */
    private fun setPayAccount(pay:String, isShowDialog: Boolean){
        payType = pay
        findViewById<ImageView>(R.id.ivPersonalAccount).isSelected=TextUtils.equals("0",payType)//  选择个人账户
        findViewById<ImageView>(R.id.ivPrepaid).isSelected=!TextUtils.equals("0",payType)//  选择预付金
        findViewById<TextView>(R.id.tvPrepaidDescriptionStr).text =  if (TextUtils.equals("2",payType)) "充电结束后剩余金额将充值到个人账户" else "充电结束后的剩余金额将原路退款"

        if(isShowDialog){
            val fragment = PaymentAccountConfirmDialog.newInstance()
            fragment.setPayType(payType)
            // Both buttons post the same payType and close the screen, differing only in
            // isUpValue.
            fragment.setOnDialogListener(object : PaymentAccountConfirmDialog.OnDialogListener{
                override fun onThisTimeOnly() {
                    isUpValue = false
                    EventBus.getDefault().post(PaymentAccountEvent(payType,isUpValue))
                    finish()
                }
                override fun onPriorityUse() {
                    isUpValue = true
                    EventBus.getDefault().post(PaymentAccountEvent(payType,isUpValue))
                    finish()
                }
            })
            fragment.show(supportFragmentManager,"PaymentAccountConfirmDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, not requestCode; 105 is what PaymentAccountDragActivity sets
        // when its top account changes.
        if (resultCode == 105&&data!=null) {
            isUpValue = true
            val pay = data.getStringExtra("payType")
            setPayAccount(pay,false)
            EventBus.getDefault().post(PaymentAccountEvent(payType,isUpValue))
        }
    }

}
