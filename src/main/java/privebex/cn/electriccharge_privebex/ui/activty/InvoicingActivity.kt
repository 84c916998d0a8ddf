/*
 * Shows the electric-invoice screen, setting its toolbar title and layout with no data loading.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.os.Bundle
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity

class InvoicingActivity : ToobarBaseActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is the R.string.take format string with the invoice label string filled in as
        // its argument.
        toolbar.title = getString(R.string.take,getString(R.string.electri_invoice))
    }

    override fun bindLayout(): Int {
        return R.layout.activity_invoicing
    }

    override fun initData() {
    }
}
