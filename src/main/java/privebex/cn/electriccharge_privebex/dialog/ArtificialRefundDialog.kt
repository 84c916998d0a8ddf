/*
 * Shows a refund's name, amount, Alipay name and Alipay account in a dialog fragment with cancel
 * and confirm buttons. Each button closes the dialog and then reports to a
 * NormalDialog.OnDialogListener. Callers chain newInstance, setData and setOnDialogListener before
 * showing it. The four strings are written to the instance-state bundle and read back from it
 * under matching keys, but the listener is not saved.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import privebex.cn.electriccharge_privebex.R

class ArtificialRefundDialog : DialogFragment() {

    companion object {
        fun newInstance(): ArtificialRefundDialog = ArtificialRefundDialog()
    }

    private var fragmentRoot: View? = null // 对话框的布局view
    private var mListener: NormalDialog.OnDialogListener? = null // 确定和取消的回调

    // 控件
    private var btnCancel: TextView? = null // 取消
    private var btnConfirm: TextView? = null // 确定
    private lateinit var tvName : TextView
    private lateinit var tvMoney : TextView
    private lateinit var tvAlipayName : TextView
    private lateinit var tvAlipayAccount : TextView

    private lateinit var name: String
    private lateinit var money: String
    private lateinit var alipay_name: String
    private lateinit var alipayAccount: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy recreated by the system has no listener, so confirm would do nothing; close it.
        if (mListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After recreation the saved bundle refills the four values, and a missing key becomes an
        // empty string. On first creation there is no bundle, so the values set by setData are
        // kept.
        savedInstanceState?.let {
            name = it.getString("name") ?: ""
            money = it.getString("money") ?: ""
            alipay_name = it.getString("alipay_name") ?: ""
            alipayAccount = it.getString("alipayAccount") ?: ""
        }
        val builder = AlertDialog.Builder(activity)

        // Throws if the fragment is not attached to an activity.
        fragmentRoot = activity?.layoutInflater!!.inflate(R.layout.dialog_artificial_refund, null)
        fragmentRoot?.let {
            btnCancel = it.findViewById(R.id.btn_cancel)
            btnConfirm = it.findViewById(R.id.btn_confirm)
            tvName = it.findViewById(R.id.tv_name)
            tvMoney = it.findViewById(R.id.tv_money)
            tvAlipayName = it.findViewById(R.id.tv_alipay_name)
            tvAlipayAccount = it.findViewById(R.id.tv_alipay_account)
        }

        // 设置按钮监听
        btnCancel?.setOnClickListener {
            // Closes the dialog first, then notifies the listener. With no listener set, only the
            // close happens.
            dismiss()
            mListener?.onCancel()
        }
        btnConfirm?.setOnClickListener {
            dismiss()
            mListener?.onConfirm()
        }

        // These lateinit values throw if neither setData nor a saved state has set them.
        tvName.text = name
        tvMoney.text = money
        tvAlipayName.text = alipay_name
        tvAlipayAccount.text = alipayAccount

        builder.setView(fragmentRoot)
        val dialog = builder.create()
        // Both sizes wrap the content, so the dialog takes the size of the inflated layout.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        return dialog!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreateDialog.
        outState.putString("name", name)
        outState.putString("money", money)
        outState.putString("alipay_name", alipay_name)
        outState.putString("alipayAccount", alipayAccount)
    }

    /**
     * Returns this so the call can be chained with setData.
     */
    fun setOnDialogListener(listener: NormalDialog.OnDialogListener): ArtificialRefundDialog {
        mListener = listener
        return this
    }

    /**
     * The parameters take money first and then name, unlike the field order. Returns this for
     * chaining.
     */
    fun setData(money: String, name: String, alipayName: String, alipayAccount: String): ArtificialRefundDialog {
        this.money = money
        this.name = name
        this.alipay_name = alipayName
        this.alipayAccount = alipayAccount
        return this
    }

}
