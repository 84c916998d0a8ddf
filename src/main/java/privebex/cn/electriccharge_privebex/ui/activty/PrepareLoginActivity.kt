/*
 * Phone-number entry screen that begins login: it checks the number format, asks the server
 * through checkUser about the number, and then routes the user. When the server returns true, it
 * opens LoginByPasswordActivity with the phone. When it returns false, it asks
 * LoginPresenter.getcode for a code, and the presenter's showCode callback opens LoginActivity
 * with the phone and INTENT_TYPE "1". The presenter is created in initData and released in
 * onDestroy, so every path between them can use it.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife

import kotlinx.android.synthetic.main.activity_prepare_login.*

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.LoginBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.control.LoginContract
import privebex.cn.electriccharge_privebex.ui.presenter.LoginPresenter
import privebex.cn.electriccharge_privebex.util.ioMain
import privebex.cn.electriccharge_privebex.util.PhoneEditText
import privebex.cn.electriccharge_privebex.util.StringUtils
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils

/**
 * 输入手机登录界面
 */
class PrepareLoginActivity : ToobarBaseActivity(), LoginContract.View, View.OnClickListener {
    /**
     * Empty because this screen reacts only to showCode, showErrMsg and the loading callbacks.
     */
    override fun showData(list: LoginBean) {
    }

    private var loginPresenter: LoginPresenter? = null

    override fun bindLayout(): Int = R.layout.activity_prepare_login

    /**
     * Binds ButterKnife before initData so the views it sets up are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        initData()
    }

    override fun initData() {
        removeToolBar()
        initIntent()
        login_toobar_close.setOnClickListener(this)
        login_bt_nest.setOnClickListener(this)

        loginPresenter = LoginPresenter(this)
        TextWatcherUtils.watcheLoginText(this, login_et_input, login_bt_nest)
        // The button starts inactive; the watcher registered above is given both the input and the
        // button.
        login_bt_nest.isClickable = false
        login_bt_nest.isFocusable = false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.login_bt_nest -> {
                // Only a trimmed eleven-digit number reaches the server; anything else just shows
                // a toast.
                val b = StringUtils.is11Number(login_et_input.text.toString().trim())
                if (b) {

                    checkUser()
                } else {
                    ToastUtils.showPostEvaluatToast(this, "请输入正确的手机号")
                }
            }
            R.id.login_toobar_close -> {
                // When no MainActivity instance is recorded, it is started first, so closing still
                // lands on the main screen.
                if (MainActivity.mainActivityinstencer != null) {
                    finish()
                } else {
                    startActivity(MainActivity::class.java)
                    finish()
                }
            }
        }
    }

    private fun checkUser() {
        RetrofitFactory.API.checkUser(login_et_input.text.toString())
                .ioMain()
                .subscribe(object : BaseObserver<Boolean>(this, false) {
                    override fun onSuccees(t: BaseEntity<Boolean>) {
                        // false leads to the code flow, and true leads to the password login,
                        // which gets the raw input text.
                        if (!t.data) {
                            val map = HashMap<String, String>()
                            // The number sent as phoneNumber goes through
                            // PhoneEditText.getPhoneText, while the other calls send the raw input
                            // text.
                            map.put("phoneNumber", PhoneEditText.getPhoneText(login_et_input.text.toString()).toString())
                            loginPresenter!!.getcode(this@PrepareLoginActivity, map)
                        } else {
                            val intent= Intent(this@PrepareLoginActivity,LoginByPasswordActivity::class.java)
                            intent.putExtra("phone",login_et_input.text.toString())
                            startActivity(intent)
                            finish()
                        }
                    }
                })
    }

    private fun initIntent() {
    }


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
     * Called after the code request succeeds; it shows the message and then hands the phone on,
     * replacing this screen.
     */
    override fun showCode(msg: String) {
        ToastUtils.show(this, msg)
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(StatusCode.phoneText, login_et_input.text.toString())
        // "1" is the login type this screen passes to LoginActivity under the LoginType key.
        intent.putExtra(INTENT_TYPE, "1")
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initData having created the presenter; the non-null assertion throws if it did
        // not.
        loginPresenter!!.onDestroyView()
    }

    companion object {
        const val INTENT_TYPE = "LoginType"
    }

}
