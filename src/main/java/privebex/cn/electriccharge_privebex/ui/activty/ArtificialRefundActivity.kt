/*
 * Shows the amount of a failed refund and lets the user ask for it to be returned by hand. The
 * refund record arrives as a serializable intent extra, and a link opens a web dialog explaining
 * the rule. The submit button shows a confirmation dialog filled with the amount and the three
 * entered fields. Confirming sends those fields with the record's uuid to the server. A success
 * notice then closes this screen and passes the refund list, refund and wallet screens to the
 * activity collector.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.view.View

import kotlinx.android.synthetic.main.activity_artificial_refund.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.RefundDetailBean
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.dialog.ArtificialRefundDialog
import privebex.cn.electriccharge_privebex.dialog.NormalDialog
import privebex.cn.electriccharge_privebex.dialog.NormalWebDialog
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis
import privebex.cn.electriccharge_privebex.util.ioMain

/**
 * 人工退款
 */
class ArtificialRefundActivity : ToobarBaseActivity() {
    /**
     * The layout supplies tv_money, the three input fields and the buttons used below.
     */
    override fun bindLayout(): Int {
        return R.layout.activity_artificial_refund
    }

    override fun initData() {
        toolbarTitle.text = getString(R.string.artificial_refund)
        // The extra is cast to a non-null type, so a missing extra or one of another type throws
        // here when the screen opens.
        val refund = intent.getSerializableExtra(StatusCode.Intent_Param) as RefundDetailBean
        tv_money.text = refund.failMoney.toString()
        tv_expression.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A single-button web dialog whose content is the explanation URL rather than
                // plain text.
                val dialog = NormalWebDialog.newInstance()
                dialog.setTitle(getString(R.string.refund_expresion_one))
                        .setContent(NetworkPortUrl.urlRefundExpression)
                        .showOne()
                dialog.show(supportFragmentManager, "")
            }

        })

        login_bt_nest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                NormalDialog
                        .newInstance()
                // The dialog receives the amount formatted with the price string and a snapshot of
                // the three trimmed fields as they are at tap time.
                ArtificialRefundDialog
                        .newInstance()
                        .setData(getString(R.string.price_per_rmb, refund.failMoney.toString()), et1.text.toString().trim(),
                                et2.text.toString().trim(), et3.text.toString().trim())
                        .setOnDialogListener(object : NormalDialog.OnDialogListener {
                            override fun onConfirm() {
                                // The fields are read again here, so the server gets their text at
                                // confirm time. The uuid ties the request to the refund record
                                // from the intent.
                                RetrofitFactory
                                        .API
                                        .underline(et1.text.toString().trim(), et2.text.toString().trim(),
                                                et3.text.toString().trim(), refund.uuid)
                                        .ioMain()
                                        .subscribe(object : BaseObserver<String>(this@ArtificialRefundActivity, true) {
                                            // After a successful submission, the notice is shown
                                            // and, once it is closed, this screen finishes. The refund list, refund
                                            // and wallet screens are also removed by simple class
                                            // name, so the whole refund flow is left.
                                            override fun onSuccees(t: BaseEntity<String>) {
                                                val dialog = NormalDialog.newInstance()
                                                dialog.setTitle(getString(R.string.warm_msg))
                                                        .setContent(getString(R.string.artificial_refud_msg))
                                                        .showOne()
                                                dialog.setOnDialogListener(object : NormalDialog.OnDialogListener {
                                                    override fun onConfirm() {
                                                        leaveRefundFlow()
                                                    }

                                                    // Both buttons lead to the same exit, so the outcome
                                                    // does not depend on which one is pressed.
                                                    override fun onCancel() {
                                                        leaveRefundFlow()
                                                    }
                                                })
                                                dialog.show(supportFragmentManager, "")
                                            }
                                        })
                            }

                            // Cancelling only dismisses the dialog; nothing is sent and the screen
                            // stays open.
                            override fun onCancel() {
                            }

                        }).show(supportFragmentManager, "")
            }

        })
    }

    /**
     * Both notice buttons share this method so that the exit path stays identical. This screen
     * finishes first, then the three earlier screens are passed to the collector by their simple
     * class names.
     */
    private fun leaveRefundFlow() {
        finish()
        ActivityCollectorUtlis.removeActivityByName(RefundListActivity::class.simpleName)
        ActivityCollectorUtlis.removeActivityByName(RefundActivity::class.simpleName)
        ActivityCollectorUtlis.removeActivityByName(MyWalletActivity::class.simpleName)
    }


}
