/*
 * Confirms a submitted refund by showing the string that RefundActivity passed under
 * StatusCode.Intent_Param. Its button closes this screen along with the wallet, refund and refund
 * list screens.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.view.View
import android.widget.Button
import android.widget.TextView
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis

class RefundSuccessActivity:ToobarBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_refund_success
    }

    override fun initData() {
        toolbarTitle.text=getString(R.string.refund_success)
        // A missing extra gives null, which leaves tv_time empty.
        findViewById<View>(R.id.tv_time).also {
            (it as TextView).text=this.intent.getStringExtra(StatusCode.Intent_Param)
        }
        findViewById<View>(R.id.login_bt_nest).also {
            (it as Button).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    finish()
                    // Each screen is removed through ActivityCollectorUtlis by its simple class
                    // name, so renaming any of those classes changes what this matches.
                    ActivityCollectorUtlis.removeActivityByName(MyWalletActivity::class.simpleName)
                    ActivityCollectorUtlis.removeActivityByName(RefundActivity::class.simpleName)
                    ActivityCollectorUtlis.removeActivityByName(RefundListActivity::class.simpleName)
                }
            })
        }
    }
}
