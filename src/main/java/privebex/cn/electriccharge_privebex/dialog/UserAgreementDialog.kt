/*
 * Shows a full-screen agreement dialog with agree and disagree buttons. Its text contains two
 * clickable links, one for the user agreement and one for the privacy policy. The constructor
 * configures the window and blocks cancelling by touch and by the back key. onCreate builds the
 * spanned text and wires the buttons. Every click is forwarded to the UserAgreementInterface set
 * through setUserAgreemenInterface, and nothing in this class dismisses the dialog, so the caller
 * decides what follows each choice.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import privebex.cn.electriccharge_privebex.R

class UserAgreementDialog(context: Context, var type: Int) : Dialog(context, R.style.CustomDatePickerDialog) {
    private var userAgreementInterface: UserAgreementInterface? = null
    init {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val decorView = window.decorView
        // Removing the decor view's padding lets the MATCH_PARENT size set below reach the screen
        // edges.
        decorView.setPadding(0, 0, 0, 0)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 屏蔽返回键
        setOnKeyListener({ _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        })
        // The layout params are changed and then written back to the window so the new full-screen
        // size takes effect.
        val layoutParams = window.attributes
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_useragreement, null)
        val content = context.resources.getString(R.string.user_adreement2)
        val spanBuilder = SpannableStringBuilder(content)
        val ustc = UserAgreementTextClick()
        // The spans use fixed character offsets into the user_adreement2 string: 8 to 13 opens the
        // user agreement and 15 to 20 opens the privacy policy, because the end index is
        // exclusive. Rewording that string means moving these offsets, and a string shorter than
        // 21 characters makes setSpan throw.
        spanBuilder.setSpan(ustc, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val pptc = PrivacyPolicyTextClick()
        spanBuilder.setSpan(pptc, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvUserAgreement = inflate.findViewById<TextView>(R.id.tv_user_agreen)
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the text
        // renders but the links never fire.
        tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvUserAgreement.text = spanBuilder
        // The buttons only notify the interface; if none is set, a click has no effect.
        inflate.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            if (userAgreementInterface != null) {
                userAgreementInterface!!.onAgreeClick()
            }
        }
        inflate.findViewById<TextView>(R.id.tv_unagree).setOnClickListener {
            if (userAgreementInterface != null) {
                userAgreementInterface!!.onUnAgreeClick()
            }
        }
        setContentView(inflate)
    }

    inner class UserAgreementTextClick : ClickableSpan() {
        override fun onClick(view: View) {
            avoidHintColor(view)
            // The isShowing check ignores clicks that arrive after the dialog has stopped being
            // displayed.
            if (isShowing) {
                if (userAgreementInterface != null) {
                    userAgreementInterface!!.onUserAgreementClick()
                }
            }
        }

        /**
         * Overriding updateDrawState without calling super replaces the default link styling, so
         * the link gets this colour and no underline is applied here.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#057dff")
        }
    }

    inner class PrivacyPolicyTextClick : ClickableSpan() {
        override fun onClick(view: View) {
            avoidHintColor(view)
            if (isShowing) {
                if (userAgreementInterface != null) {
                    userAgreementInterface!!.onPrivacyPolicyClick()
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#057dff")
        }
    }

    /**
     * A transparent highlight colour keeps a tapped link from showing a selection background.
     */
    fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.setHighlightColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }
    }

    interface UserAgreementInterface {
        fun onUserAgreementClick()
        fun onPrivacyPolicyClick()
        fun onAgreeClick()
        fun onUnAgreeClick()
    }

    fun setUserAgreemenInterface(userAgreementInterface: UserAgreementInterface) {
        this.userAgreementInterface = userAgreementInterface
    }
}
