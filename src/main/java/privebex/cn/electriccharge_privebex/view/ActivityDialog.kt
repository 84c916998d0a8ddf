/*
 * Shows a centered, full-width modal dialog with a close icon, an OK button and a tip line. Before
 * showing it, the host passes the tip with setContentTx and a callback with setDialogInterface.
 * Both are read only when the view is created, so setting them after that point has no effect on
 * what is already displayed.
 */
package privebex.cn.electriccharge_privebex.view

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import privebex.cn.electriccharge_privebex.R

class ActivityDialog : DialogFragment(), View.OnClickListener {
    /**
     * 蒙层 DiaLog
     */
    private lateinit var mDiaLog: Dialog
    private var content = ""

    interface DialogInterface {
        fun onClickOk()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDiaLog = Dialog(activity!!, R.style.CustomDatePickerDialog)
        //设置Content前设定
        mDiaLog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //这是dialog的布局
        mDiaLog.setContentView(R.layout.dialog_activity)
        //外部是否可点击
        mDiaLog.setCanceledOnTouchOutside(false)

        val window = mDiaLog.window
        // 根据Gravity，调整浮层位置
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        //层级 不要越过屏幕大小
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back to the window so the new gravity and size take effect.
        window.attributes = layoutParams
        return mDiaLog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_activity, container, false)
    }

    /**
     * 初始化控件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * 初始化控件
     */
    private fun initData() {
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        val tvContent = view!!.findViewById<TextView>(R.id.tv_content)
        // An empty or never-set content falls back to a fixed default message, so the tip line is
        // never blank.
        if (!TextUtils.isEmpty(content)) {
            tvContent.text = "温馨提示：" + content
        } else {
            tvContent.text = "温馨提示：有活动啦"
        }
    }

    fun setContentTx(content: String){
        this.content = content;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_ok -> {
                // With no callback set, OK only closes the dialog.
                dialogInterface?.onClickOk()
                dismiss()
            }
            R.id.iv_close -> dismiss()
        }
    }

    private var dialogInterface: DialogInterface? = null

    override fun onDestroyView() {
        // mDiaLog is always assigned here because onCreateDialog runs before the view is created
        // or destroyed.
        mDiaLog.dismiss()
        super.onDestroyView()
    }

    override fun dismiss() {
        // When the fragment has no manager, for example before show or after removal, dismissing
        // does nothing instead of calling into the framework.
        if (fragmentManager != null) {
            super.dismiss()
        }
    }

    fun setDialogInterface(dialogInterface: DialogInterface?) {
        this.dialogInterface = dialogInterface
    }
}
