/*
 * Shows a dialog whose body is a WebView loading the refund-explanation URL from NetworkPortUrl,
 * with a title and cancel/confirm buttons below it. Callers create it with newInstance, chain
 * setTitle and optionally showOne, register an OnDialogListener, then show it. onCreateDialog
 * reads the stored title and isOne flag only while building the dialog, so those calls must come
 * first. Each button dismisses the dialog and then forwards to the matching listener callback, if
 * one is set.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.TextView

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.view.progressDilog.WebViewWithProgress

/**
 * 以网页形式显示退款说明的对话框
 */
class NormalWebDialog : DialogFragment() {
    private var fragmentRoot: View? = null
    private var tvTitle: TextView? = null
    private var tvContent: WebViewWithProgress? = null
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null
    private var stringSpan: SpannableStringBuilder? = null
    private var title = ""
    private var content = ""
    /**
     * When true, the dialog shows a single acknowledgement button instead of the cancel/confirm
     * pair.
     */
    private var isOne = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity!!.layoutInflater
        fragmentRoot = inflater.inflate(R.layout.dialog_normal_web, null)
        if (fragmentRoot != null) {
            tvTitle = fragmentRoot!!.findViewById(R.id.dialog_title)
            tvContent = fragmentRoot!!.findViewById(R.id.dialog_content)
            btnCancel = fragmentRoot!!.findViewById(R.id.btn_cancel)
            btnConfirm = fragmentRoot!!.findViewById(R.id.btn_confirm)
        }
        // Single-column layout, a wide viewport and overview mode make the loaded page fit the
        // dialog width.
        tvContent!!.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        tvContent!!.webView.settings.useWideViewPort = true
        tvContent!!.webView.settings.loadWithOverviewMode = true
        tvContent!!.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 设置缓存
        tvContent!!.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // 支持js
        tvContent!!.webView.settings.javaScriptEnabled = true
        // 开启DOM storage API 功能
        tvContent!!.webView.settings.domStorageEnabled = true
        // Cache and history are cleared before loading, so the LOAD_CACHE_ELSE_NETWORK mode set
        // above finds no cached copy and this load comes from the network.
        tvContent!!.webView?.clearCache(true)
        tvContent!!.webView?.clearHistory()
        tvContent?.requestFocus()
        tvContent!!.isHorizontalScrollBarEnabled = false
        tvContent!!.webView?.loadUrl(NetworkPortUrl.urlRefundExpression)
        tvTitle?.text = title
        // The click dismisses first and then calls the listener; with no listener set, it only
        // dismisses.
        btnCancel?.setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
        btnConfirm?.setOnClickListener {
            dismiss()
            mListener?.onConfirm()
        }

        // In single-button mode the cancel button is removed from the layout and confirm is
        // relabelled with the R.string.knowed text, so the only outcome reported is onConfirm.
        if(isOne){
            btnCancel?.visibility = View.GONE
            btnConfirm?.text = getString(R.string.knowed)
        }

        builder.setView(fragmentRoot)
        val dialog = builder.create()
        // 设置宽度
        val p: WindowManager.LayoutParams? = dialog?.window?.attributes
        p?.width= ViewGroup.LayoutParams.WRAP_CONTENT //宽度
        p?.height= ViewGroup.LayoutParams.WRAP_CONTENT //高度

        dialog?.window?.setAttributes(p)
        return dialog
    }

    fun setTitle(title: String): NormalWebDialog {
        this.title = title
        return this as NormalWebDialog
    }

    /**
     * A String is stored in content; any other value is cast to SpannableStringBuilder, so a value
     * of another type throws ClassCastException.
     */
    fun setContent(content: Any): NormalWebDialog {
        if(content is String){
            this.content = content
        }else{
            this.stringSpan = content as SpannableStringBuilder
        }

        return this as NormalWebDialog
    }

    fun showOne(): NormalWebDialog {
        isOne = true
        return this as NormalWebDialog
    }

    interface OnDialogListener {
        fun onCancel()
        fun onConfirm()
    }

    private var mListener: OnDialogListener? = null
    fun setOnDialogListener(listener: OnDialogListener) {
        mListener = listener
    }

    companion object {
        fun newInstance(): NormalWebDialog {
            return NormalWebDialog()
        }
    }
}
