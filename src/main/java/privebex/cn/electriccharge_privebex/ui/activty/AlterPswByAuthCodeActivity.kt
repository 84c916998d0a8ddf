/*
 * Lets a user confirm a reset code sent by SMS before choosing a new password. The screen fills
 * the phone field from the launching intent. Tapping the code link asks the server to send a code,
 * and on success a 60-second countdown locks the link. The next button sends the entered code for
 * checking. Only after the server accepts the code does the screen open SetPasswordActivity with
 * the phone and code, then close itself.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.view.View

import kotlinx.android.synthetic.main.layout_alter_psw_by_auth_code.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.ioMain

class AlterPswByAuthCodeActivity : ToobarBaseActivity(), View.OnClickListener{
    /**
     * Read on first use; the code check below sends this intent value, not whatever text is in the
     * phone field.
     */
    private val phone by lazy { intent.getStringExtra("phone") }

    /**
     * Built on first start with 60 000 ms in total and one tick per 1 000 ms. While it runs, the
     * link shows whole seconds left (for example, 45 999 ms shows 45) and cannot be clicked.
     */
    private val counter by lazy {
        object : CountDownTimer(60.times(1000), 1000) {
            /**
             * Restores the link's colour, label and clickability so that another code can be
             * requested.
             */
            override fun onFinish() {
                login_tv_getcode.setTextColor(ContextCompat.getColor(this@AlterPswByAuthCodeActivity, R.color.colorPrimary))
                login_tv_getcode.text = "(获取验证码)"
                login_tv_getcode.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                login_tv_getcode.text = " (  ${millisUntilFinished.div(1000)}  秒)"
                login_tv_getcode.setTextColor(ContextCompat.getColor(this@AlterPswByAuthCodeActivity, R.color.ff9b))
                login_tv_getcode.isClickable = false
            }
        }
    }


    override fun bindLayout(): Int {
        return R.layout.layout_alter_psw_by_auth_code
    }

    override fun initData() {
        removeToolBar()
        login_tv_getcode.setOnClickListener(this@AlterPswByAuthCodeActivity)
        login_bt_nest.setOnClickListener(this@AlterPswByAuthCodeActivity)
        login_et_phonenumer.setText(phone)
        login_toobar_close.setOnClickListener(this@AlterPswByAuthCodeActivity)
        TextWatcherUtils.watcheLoginText(this@AlterPswByAuthCodeActivity,verificationcodeview,login_bt_nest)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_toobar_close -> {
                finish()
            }
            // The request uses the current text of the phone field. The countdown starts only on
            // success, so a failed request leaves the link clickable for another try.
            R.id.login_tv_getcode -> {
                RetrofitFactory
                        .API
                        .smsCodeReset(login_et_phonenumer.text.toString())
                        .ioMain()
                        .subscribe(object : BaseObserver<String>(this@AlterPswByAuthCodeActivity, true) {
                            override fun onSuccees(t: BaseEntity<String>) {
                                ToastUtils.show(this@AlterPswByAuthCodeActivity, t.msg)
                                counter.start()
                            }
                        })
            }
            R.id.login_bt_nest -> {
                // Blank or whitespace-only input stops here with a toast and makes no network
                // call.
                if(verificationcodeview.text.isBlank()){
                    ToastUtils.show(this@AlterPswByAuthCodeActivity, getString(R.string.input_code))
                    return
                }
                checkCode()
            }
        }
    }

    private fun checkCode() {
        RetrofitFactory
                .API
                .checkCodeReset(phone, verificationcodeview.text.toString())
                .ioMain()
                .subscribe(object : BaseObserver<String>(this@AlterPswByAuthCodeActivity, true) {
                    override fun onSuccees(t: BaseEntity<String>) {
                        // Type "1", the phone and the accepted code are passed on, and finishing
                        // removes this screen from the back stack.
                        val intent = Intent(this@AlterPswByAuthCodeActivity, SetPasswordActivity::class.java)
                        intent.putExtra("type", "1")
                        intent.putExtra("phone", phone)
                        intent.putExtra("sms", verificationcodeview.text.toString())
                        startActivity(intent)
                        finish()
                    }
                })
    }
}
