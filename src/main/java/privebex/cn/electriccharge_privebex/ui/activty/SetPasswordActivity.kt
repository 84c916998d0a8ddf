/*
 * Lets the user enter a new password of 6 to 20 characters and sends it to the server, either as a
 * reset or as a first-time setting. The "type" extra picks the path: "1" changes the title and
 * calls resetPass with the phone and sms extras, and anything else calls addpass with the stored
 * user ID. initData wires the three clickable views to onClick, and flag tracks whether the input
 * currently shows its text. Both requests close the screen once the observer reports success.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import kotlinx.android.synthetic.main.layout_set_password.*

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.util.ioMain

class SetPasswordActivity : ToobarBaseActivity(), View.OnClickListener {
    /**
     * Each extra is read from the launching intent on first use, and a missing extra gives null.
     */
    private val type by lazy { intent.getStringExtra("type") }
    private val sms by lazy { intent.getStringExtra("sms") }
    private val phone by lazy { intent.getStringExtra("phone") }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_control_psw -> {
                // When flag is true the text is shown, so a click masks it again; starting from
                // false, the first click reveals the text.
                if (flag) {
                    login_et_input.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_control_psw.setImageResource(R.drawable.psw_visible)
                } else {
                    login_et_input.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_control_psw.setImageResource(R.drawable.psw_invisible)
                }
                flag = !flag
            }

            R.id.login_toobar_close -> finish()

            R.id.btn_confirm -> {
                // Length is checked after trimming, so "  abc123  " counts as 6 characters and
                // passes, while the LengthFilter only caps the raw input at 20.
                if (login_et_input.text.toString().trim().length < 6 || login_et_input.text.toString().trim().length > 20) {
                    ToastUtils.show(this, "密码格式错误，请重新输入")
                    return
                }
                if ("1" == type) {
                    //重置密码
                    resetPassword()
                } else {
                    //设置密码
                    setPassword()
                }
            }

        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        RetrofitFactory.API
                .resetPass(phone, sms, login_et_input.text.toString().trim())
                .ioMain()
                .subscribe(object : BaseObserver<String>(this, true) {
                    override fun onSuccees(t: BaseEntity<String>) {
                        ToastUtils.show(this@SetPasswordActivity, "修改密码成功")
                        finish()
                    }
                })
    }

    /**
     * 设置密码
     */
    private fun setPassword() {
        RetrofitFactory.API
                .addpass(login_et_input.text.toString().trim(), UseUtils.getUseID(this))
                .ioMain()
                .subscribe(object : BaseObserver<String>(this, true) {
                    override fun onSuccees(t: BaseEntity<String>) {
                        ToastUtils.show(this@SetPasswordActivity, "设置密码成功")
                        finish()
                    }
                })
    }

    /**
     * Starts false; only the visibility toggle in onClick flips it.
     */
    private var flag = false
    override fun initData() {
        removeToolBar()
        // Only the reset path retitles the screen; otherwise the layout's own title stays.
        if ("1" == type) {
            tv_title.text = "修改密码"
        }
        iv_control_psw.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        login_toobar_close.setOnClickListener(this)
        // Drops a typed single space
        login_et_input.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source == " ") ""
            else null
        }, InputFilter.LengthFilter(20))
        TextWatcherUtils.watcheLoginText(this, login_et_input, btn_confirm)
    }

    override fun bindLayout(): Int = R.layout.layout_set_password
}
