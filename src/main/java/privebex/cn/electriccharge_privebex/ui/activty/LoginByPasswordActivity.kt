/*
 * Handles password login for a phone number passed in by the previous screen. The typed password
 * is length-checked, then sent with a device ID and client version string. On success, session
 * values are written to shared preferences and the app restarts MainActivity. The "log in by code"
 * link goes through LoginPresenter instead. The presenter reports back through the
 * LoginContract.View callbacks, and showCode forwards to LoginActivity.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.text.InputFilter
import android.view.View
import kotlinx.android.synthetic.main.activity_login_by_password.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.LoginBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.control.WorkAvailable
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.control.LoginContract
import privebex.cn.electriccharge_privebex.ui.presenter.LoginPresenter
import privebex.cn.electriccharge_privebex.util.ACache
import privebex.cn.electriccharge_privebex.util.AMapUtil
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis
import privebex.cn.electriccharge_privebex.util.AppUtils
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.Utils
import privebex.cn.electriccharge_privebex.util.ioMain

class LoginByPasswordActivity : ToobarBaseActivity(), View.OnClickListener, LoginContract.View {

    /**
     * Created in initData, and onClick dereferences it with !!, so initData must have run before
     * any click arrives.
     */
    private var loginPresenter: LoginPresenter ?=null


    override fun showLoading() {
        showLoadingProgressDialog("获取中")
    }

    override fun dissLoading() {
        dissLoadingProgressDialog()
    }

    override fun showErrMsg(msg: String) {
        ToastUtils.show(this, msg)
    }

    /**
     * The presenter calls this after a code request. It shows the message, opens LoginActivity
     * with the same phone and LoginType "0", and closes this screen.
     */
    override fun showCode(msg: String) {
        ToastUtils.show(this@LoginByPasswordActivity, msg)
        val intent = Intent(this@LoginByPasswordActivity, LoginActivity::class.java)
        intent.putExtra(StatusCode.phoneText, phone)
        intent.putExtra("LoginType", "0")
        startActivity(intent)
        finish()
    }


    override fun showData(list: LoginBean?) {

    }

    /**
     * Read from the launching intent's "phone" extra on first use, then reused for the code
     * request, the forgot-password screen, login and storage.
     */
    private val phone by lazy { intent.getStringExtra("phone") }

    override fun initData() {
        removeToolBar()
        this.tv_login_by_code.setOnClickListener(this)
        this.tv_forget_psw.setOnClickListener(this)
        this.btn_login.setOnClickListener(this)
        this.login_toobar_close.setOnClickListener(this)
        loginPresenter= LoginPresenter(this)
        // 使用过滤器限制输入
        val filter = InputFilter { source, start, end, dest, dstart, dend -> if (source == " ") "" else null }
        login_et_input.filters = arrayOf<InputFilter>(filter, InputFilter.LengthFilter(20))
        TextWatcherUtils.watcheLoginText(this@LoginByPasswordActivity, login_et_input, btn_login)
    }



    /**
     *
     * @param v 控件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login_by_code -> {//验证码获取
                // The presenter receives the phone under the key "phoneNumber".
                val map = HashMap<String, String>()
                map.put("phoneNumber", phone)
                loginPresenter!!.getcode(this,map)
                finish()
            }
            R.id.tv_forget_psw -> {//忘记密码
                val intent = Intent(this, AlterPswByAuthCodeActivity::class.java)
                intent.putExtra("phone", phone)
                startActivity(intent)
            }
            R.id.btn_login -> {
                // The check uses the trimmed text. For example, "abc12" (5 characters) is rejected
                // and "abc123" (6) passes. The upper bound of 20 matches the LengthFilter set in
                // initData.
                if (login_et_input.text.toString().trim().length < 6 || login_et_input.text.toString().trim().length > 20) {
                    ToastUtils.show(this, getString(R.string.psw_fomate_error))
                } else {
                    // Sends the phone, the password, a device ID and the client string "Android"
                    // plus the version code; for example, version code 12 gives "Android12".
                    // ioMain and BaseObserver handle threading and results, and only the success
                    // path is overridden here.
                    RetrofitFactory.API
                            .loginp(phone, login_et_input!!.text.toString(), Utils.getUniquePsuedoID(), "Android" + AppUtils.getVersionCode(this))
                            .ioMain().subscribe(object : BaseObserver<LoginBean.DataBean>(this) {
                        override fun onSuccees(t: BaseEntity<LoginBean.DataBean>) {
                            // Passes the city cached under "currentcity" to AMapUtil before the
                            // session is saved.
                            AMapUtil.sentCityCode(this@LoginByPasswordActivity, ACache.get(this@LoginByPasswordActivity).getAsString("currentcity"))
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.You_Hui_JUan, true)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.islogin, true)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.isTuichu, false)
                            // Token, user ID, user type and pay type are stored as strings by
                            // concatenating with "", so a null field is stored as the text "null".
                            // payAmount is stored as its own type.
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.token, "" + t.data.token)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.useId, "" + t.data.userId)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.useType, "" + t.data.userType)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.payType, "" + t.data.payType)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.payAmount, t.data.payAmount)
                            SharedPreferencesUtils.setParam(this@LoginByPasswordActivity, StatusCode.usePhone, phone)
                            WorkAvailable(this@LoginByPasswordActivity).setAlias(t.data.userId, "")
                            // An existing MainActivity instance is finished before a new one is
                            // started, so the old one does not stay behind it.
                            if (MainActivity.mainActivityinstencer != null) {
                                MainActivity.mainActivityinstencer.finish()
                            }
                            // Taken out of the activity collector before finishing, once
                            // MainActivity has been started.
                            ActivityCollectorUtlis.removeActivity(this@LoginByPasswordActivity)
                            this@LoginByPasswordActivity.startActivity(MainActivity::class.java)
                            this@LoginByPasswordActivity.finish()
                        }
                    })
                }
            }
            // The close button only finishes this screen.
            R.id.login_toobar_close -> {
                finish()
            }
        }
    }

    override fun bindLayout(): Int = R.layout.activity_login_by_password
}
