/*
 * Shows the user's refund, total, charged and given balances, fetched by user ID, and lets them
 * apply for a refund, call service, read the refund explanation or open the refund records.
 * Balances load in initData and load again in onResume. Applying goes through a confirm dialog to
 * refund(), which on success opens RefundSuccessActivity with the server's string and finishes.
 * The call option stores an ACTION_CALL intent as the activity's intent and may start it later
 * from onRequestPermissionsResult.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.RefundMoney
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.dialog.NormalDialog
import privebex.cn.electriccharge_privebex.dialog.NormalWebDialog
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.ioMain
import privebex.cn.electriccharge_privebex.util.UseUtils

class RefundActivity: ToobarBaseActivity(),View.OnClickListener {
    /**
     * Used as the fragment-manager tag for every dialog this screen shows.
     */
    private val tag="RefundActivity"
    override fun bindLayout(): Int {
        return R.layout.activity_refund
    }

    override fun initData() {
        toolbarTitle.text=getString(R.string.i_want_refund)
        toolbar_right_Tv.text=getString(R.string.contract)
        toolbar_right_Tv.visibility=View.VISIBLE
        toolbar_right_Tv.setOnClickListener(this)
        (findViewById(R.id.btn_refund) as Button).setOnClickListener(this)
        (findViewById(R.id.tv_refund_record) as TextView).setOnClickListener(this)
        (findViewById(R.id.tv_explain) as TextView).setOnClickListener(this)
        // The first balance load passes true as BaseObserver's show flag, and onResume passes
        // false.
        apply { getData(true) }

    }
    private fun getData(show:Boolean){
        RetrofitFactory.API.getMoney(UseUtils.getUseID(this))
                .ioMain()
                .subscribe(object : BaseObserver<RefundMoney>(this,show){
                    override fun onSuccees(t: BaseEntity<RefundMoney>) {
                    val data=t.data
                    // If the response has no data, the four TextViews keep what they showed
                    // before, so a refetch with null data does not clear them.
                    if (data!=null){
                        // Mapping: refundBalance goes to tv_balance, totalBalance to
                        // tv_total_balance, balance to tv_charge_money and rebalance to
                        // tv_give_money, each through toString, so a numeric 12.5 shows as 12.5.
                        findViewById<View>(R.id.tv_balance).apply {
                            (this as TextView).setText(data.refundBalance.toString())
                        }
                        findViewById<View>(R.id.tv_total_balance).apply {
                            (this as TextView).text=data.totalBalance.toString()
                        }
                        findViewById<View>(R.id.tv_charge_money).apply {
                            (this as TextView).text=data.balance.toString()
                        }
                        findViewById<View>(R.id.tv_give_money).apply {
                            (this as TextView).text=data.rebalance.toString()
                        }
                    }
                    }
                })
    }
    /* 点击事件 */
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id){
            R.id.btn_refund->{

                // The refund request runs only after the user confirms; cancelling does nothing.
                val dialog = NormalDialog.newInstance()
                dialog.setTitle(getString(R.string.do_you_apply_refund))
                dialog.setContent(getString(R.string.refund_warn))
                        .setOnDialogListener(object : NormalDialog.OnDialogListener{
                            override fun onConfirm() {
                               apply {  refund()}
                            }
                            override fun onCancel() {
                            }
                        })
                dialog.show(supportFragmentManager,tag)
            }
            R.id.toolbar_right_tv->{
                    var builder:SpannableStringBuilder=SpannableStringBuilder(getString(R.string.call_service))
                    // Colours characters 6 to 17 of the call_service text with colorPrimary; the
                    // end index 18 is exclusive, so the string must be at least 18 characters long
                    // or setSpan throws.
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    val dialog = NormalDialog.newInstance()
                    dialog.setTitle(getString(R.string.contract))
                    dialog.setContent(builder)
                    dialog.setOnDialogListener(object : NormalDialog.OnDialogListener {
                                override fun onCancel() {

                                }

                                override fun onConfirm() {
                                    // Stored as the activity's intent so it can be started once the call permission is held
                                    intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"))
                                    // Without CALL_PHONE, this asks for it with request code 1 and
                                    // returns; onRequestPermissionsResult starts the call once it
                                    // is granted.
                                    if (ActivityCompat.checkSelfPermission(this@RefundActivity, Manifest.permission.CALL_PHONE) !=
                                            PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(this@RefundActivity, arrayOf(Manifest.permission.CALL_PHONE), 1)
                                        return
                                    }
                                    startActivity(intent)
                                }
                            })
                    dialog.show(supportFragmentManager,tag)

            }
            R.id.tv_explain->{
                // Opens a web dialog that loads NetworkPortUrl.urlRefundExpression under the
                // refund explanation title.
                val dialog = NormalWebDialog.newInstance()
                dialog.setTitle(getString(R.string.refund_expresion_one))
                        .setContent(NetworkPortUrl.urlRefundExpression)
                        .showOne()
                dialog.show(supportFragmentManager,tag)

            }
            R.id.tv_refund_record->{
                startActivity(Intent(this, RefundListActivity::class.java))

            }
        }
    }
    /**
     * Sends the refund application for the current user; this BaseObserver takes true and false
     * for its two flags, unlike getData's single show flag.
     */
    private fun refund(){
        RetrofitFactory.API.applyRefund(UseUtils.getUseID(this))
                .ioMain()
                .subscribe(object :BaseObserver<String>(this,true,false){
                    override fun onSuccees(t: BaseEntity<String>) {
                        val intent = Intent(this@RefundActivity, RefundSuccessActivity::class.java)
                        // The server's data string goes under StatusCode.Intent_Param, where
                        // RefundSuccessActivity reads it into tv_time.
                        intent.putExtra(StatusCode.Intent_Param,t.data)
                        startActivity(intent)
                        // Finishing removes this screen, so Back from the success screen does not
                        // return here.
                        finish()
                    }

                    override fun onFail(t: BaseEntity<String>?) {
                        // Base failure handling runs first, then the server's msg is shown in a
                        // warm_msg dialog.
                        super.onFail(t)
                        val dialog = NormalDialog.newInstance()
                        dialog.setTitle(getString(R.string.warm_msg)).setContent(t!!.msg)
                                .showOne()
                        dialog.show(supportFragmentManager,tag)
                    }
                })
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 matches the call request in onClick, and only the first result is checked
        // because CALL_PHONE is the only permission asked for. On denial nothing starts, and the
        // stored call intent stays as the activity's intent.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Starts the intent that onConfirm last assigned, which is the ACTION_CALL one.
            startActivity(intent)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads the balances each time the screen returns to the foreground, for example after
        // RefundListActivity closes, with false as the show flag.
        getData(false)
    }

}
