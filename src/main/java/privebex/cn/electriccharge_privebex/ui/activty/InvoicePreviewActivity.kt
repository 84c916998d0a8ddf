/*
 * Shows the invoice files for a list of ids as pages of a ViewPager and lets the user save the
 * visible one. initData sets the title and calls loadData, which posts the ids with the stored
 * token and keeps the returned list of strings. initView then makes one InvoicePreviewFragment per
 * string, fills the pager and the page indicator, shows a Save action and only then attaches the
 * listeners. Page changes move the indicator, and Save calls savePdf on the fragment at the
 * current page.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils

import kotlinx.android.synthetic.main.activity_invoice_preview.*

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.FragmentAdapter
import privebex.cn.electriccharge_privebex.bean.IdListRequestBean
import privebex.cn.electriccharge_privebex.bean.InvoicePdfListBean
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.Fragment.InvoicePreviewFragment
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback
import privebex.cn.electriccharge_privebex.util.MyOkHttputls
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils

/**
 * pdf 文件预览
 */
class InvoicePreviewActivity : ToobarBaseActivity() {


    /**
     * Read lazily on its first use inside loadData.
     */
    private val mIdList: ArrayList<String>? by lazy { intent.getStringArrayListExtra(KEY_ID_LIST) }

    companion object {

        private const val KEY_ID_LIST = "id_list"


        fun newInstance(context: Context, idList: ArrayList<String>) {
            val intent = Intent(context, InvoicePreviewActivity::class.java)
            intent.putExtra(KEY_ID_LIST, idList)
            context.startActivity(intent)
        }
    }


    override fun initData() {

        toolbarTitle.text = "发票详情"

        loadData()

    }

    /**
     * Null until a response is parsed.
     */
    private var mPdfList: List<String>? = null

    private fun loadData() {
        val builder = OkHttpUtils.post()
                .addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                .params(MyOkHttputls.getEncodeJson(Gson().toJson(IdListRequestBean(mIdList))))
                .url(NetworkPortUrl.URL_GET_INVOICE_DETAILs)
                .tag(this)
                .build()

        // The failure hooks are empty, so on an error nothing is shown, not even the toast.
        builder.execute(object : MyNewStringCallback(this) {
            override fun onMyResponse(response: String) {

                val bean = Gson().fromJson(response, InvoicePdfListBean::class.java)
                mPdfList = bean.data
                initView()

            }

            override fun doNoneThings() {
            }

            override fun doErrorThings() {
            }

            override fun doErrorCodeThings(msg: String) {
            }

        })

    }

    private var mFragments: ArrayList<Fragment>? = null

    private fun initView() {
        // A null or empty list shows a toast and leaves the pager empty and the Save action
        // hidden.
        if (mPdfList == null || mPdfList!!.isEmpty()) {
            ToastUtils.showLong(this, "暂无可查看发票")
            return
        }

        mPdfList?.let {
            toolbar_right_Tv.text = "保存"
            toolbar_right_Tv.visibility = View.VISIBLE

            // One fragment per returned string, in the order received.
            mFragments = ArrayList()
            it.forEach {
                mFragments!!.add(InvoicePreviewFragment.newInstance(it))
            }
            // Size minus one keeps every page alive, so the fragment at the current page exists
            // when Save is tapped; three files give a limit of 2. ViewPager raises values below 1
            // to 1.
            viewpager!!.offscreenPageLimit = mFragments!!.size - 1
            viewpager!!.adapter = FragmentAdapter(supportFragmentManager, mFragments)

            pageIndicatorView.visibility = View.VISIBLE
            // One dot per page, starting on the first.
            pageIndicatorView!!.count = mFragments!!.size  // specify total count of indicators
            pageIndicatorView!!.setSelection(0)


            // Attached only after mFragments is filled, because the Save handler indexes into it.
            initListener()
        }

    }

    private fun initListener() {

        viewpager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndicatorView!!.setSelection(position)
            }
        })

        toolbar_right_Tv.setOnClickListener {
            // currentItem can index mFragments directly because the adapter was built from that
            // same list.
            val tag = mFragments!![viewpager!!.currentItem] as InvoicePreviewFragment
            tag.savePdf()
        }

    }


    override fun bindLayout(): Int = R.layout.activity_invoice_preview


}
