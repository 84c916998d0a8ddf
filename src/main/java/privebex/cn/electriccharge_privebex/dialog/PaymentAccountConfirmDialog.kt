/*
 * Asks the user whether the chosen payment account should become the preferred one from now on. It
 * offers a "this time only" choice, a "use by priority" choice and a close icon. The caller sets
 * the pay type and listener before showing, because onCreateDialog reads payType once to build the
 * question text. Touching outside and the back key do not cancel the dialog, so it closes only
 * through its three controls.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import privebex.cn.electriccharge_privebex.R

/**
 *设置为优先使用
 */
class PaymentAccountConfirmDialog : DialogFragment() {
    private var ivClose: ImageView? = null
    private var tvContent: TextView? = null
    private var tvThisTimeOnly: TextView? = null
    private var tvPriorityUse: TextView? = null //设置为优先使用
    private var stringSpan = ""
    /**
     * "0" selects the personal-account wording; any other value selects the prepaid wording.
     */
    private var payType = "0"
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(activity!!, R.style.FaultFeedbackDialog)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(false)

        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.dialog_paymentaccount_confirm, null)
        if (view != null) {
            ivClose = view.findViewById(R.id.ivClose)
            tvContent = view.findViewById(R.id.tvContent)
            tvThisTimeOnly = view.findViewById(R.id.tvThisTimeOnly)
            tvPriorityUse = view.findViewById(R.id.tvPriorityUse)
        }
        // For example, payType "0" asks about “个人账户” (personal account), while "1" or any other
        // non-"0" string asks about “预付费” (prepaid).
        tvContent?.text = "是否将支付账户${if(TextUtils.equals("0",payType))"“个人账户”" else "“预付费”"}设置为以后优先使用？"
        // The close icon dismisses without notifying the listener, so neither choice is reported.
        ivClose?.setOnClickListener{
            dismiss()
        }
        // Both choices dismiss first and then call the listener; with no listener set they only
        // dismiss.
        tvThisTimeOnly?.setOnClickListener{
            dismiss()
            mListener?.onThisTimeOnly()
        }
        tvPriorityUse?.setOnClickListener{
            dismiss()
            mListener?.onPriorityUse()
        }
        builder.setContentView(view)
        // 设置宽度
        builder.window!!.let {
            val p = it.attributes
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
            it.attributes = p
        }
        return builder
    }

    fun setPayType(payType: String): PaymentAccountConfirmDialog {
        this.payType = payType
        return this as PaymentAccountConfirmDialog
    }

    interface OnDialogListener {
        fun onThisTimeOnly()
        fun onPriorityUse()
    }

    private var mListener: OnDialogListener? = null
    fun setOnDialogListener(listener: OnDialogListener) {
        mListener = listener
    }

    companion object {
        fun newInstance(): PaymentAccountConfirmDialog {
            return PaymentAccountConfirmDialog()
        }
    }
}
