/*
 * Shows a fixed screen of invoicing instructions; newInstance starts it with no extras, and
 * initData only sets the toolbar title.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Context
import android.content.Intent

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity

/**
 * 发票开票说明
 */
class InvoiceProtocolActivity : ToobarBaseActivity() {

    companion object {
        fun newInstance(context: Context) {
            context.startActivity(
                    Intent(context, InvoiceProtocolActivity::class.java)
            )
        }
    }

    override fun bindLayout(): Int = R.layout.activity_invoice_protocol

    override fun initData() {

        toolbarTitle.text = "开票说明"

    }

}
