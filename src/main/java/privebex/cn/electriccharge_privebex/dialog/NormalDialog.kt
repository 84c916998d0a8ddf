/*
 * Shows a simple confirm dialog, built from the dialog_normal layout, inside a support
 * DialogFragment. Callers take an instance from newInstance, chain setTitle, setContent and
 * optionally showOne, then attach a listener. These calls only store fields, which onCreateDialog
 * reads when the dialog is built, so they must come before the fragment is shown.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import privebex.cn.electriccharge_privebex.R

class NormalDialog : DialogFragment() {

    private var title: String = ""
    private var content: String = ""
    private var stringSpan: SpannableStringBuilder? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null

    private var fragmentRoot: View? = null
    private var mListener: OnDialogListener? = null

    /**
     * Set by showOne; switches the dialog to a single acknowledge button.
     */
    private var isOne: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater!!

        fragmentRoot = inflater.inflate(R.layout.dialog_normal, null)

        fragmentRoot?.let {
            tvTitle = fragmentRoot!!.findViewById(R.id.dialog_title)
            tvContent = fragmentRoot!!.findViewById(R.id.dialog_content)
            btnCancel = fragmentRoot!!.findViewById(R.id.btn_cancel)
            btnConfirm = fragmentRoot!!.findViewById(R.id.btn_confirm)
        }

        // A span set through setContent takes precedence over plain text content.
        if (null != stringSpan)
            tvContent?.text = stringSpan
        else
            tvContent?.text = content

        tvTitle?.text = title

        // Each button dismisses first and then notifies the listener. With no listener set, a tap
        // just closes the dialog.
        btnCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                mListener?.onCancel()
            }
        })

        btnConfirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                mListener?.onConfirm()
            }
        })

        if (isOne) {
            btnCancel?.visibility = View.GONE
            btnConfirm?.setText(getString(R.string.knowed))
        }

        dialogBuilder.setView(fragmentRoot)
        val alertdialog = dialogBuilder.create()

        // The window attributes are read, changed to wrap content in both directions, then
        // assigned back so the change takes effect.
        val lp = alertdialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertdialog?.window?.attributes = lp
        return alertdialog
    }

    fun setTitle(title: String): NormalDialog {
        this.title = title
        return this
    }

    /**
     * A String goes to content; anything else is cast to SpannableStringBuilder, so other types
     * throw ClassCastException. Passing a String after a span leaves the span shown, since it is
     * never cleared.
     */
    fun setContent(content: Any): NormalDialog {
        if (content is String) {
            this.content = content
        } else {
            this.stringSpan = content as SpannableStringBuilder
        }
        return this
    }

    fun showOne(): NormalDialog {
        isOne = true
        return this
    }


    fun setOnDialogListener(listener: OnDialogListener) {
        mListener = listener
    }

    interface OnDialogListener {
        fun onCancel()
        fun onConfirm()
    }

    companion object {

        /**
         * Returns a fresh fragment with an empty title and content; the setters are applied
         * afterwards.
         */
        fun newInstance(): NormalDialog {
            return NormalDialog()
        }
    }
}
