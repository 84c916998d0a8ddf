/*
 * Shows the orders that each invoice in a given id list covers. initData reads the invoice type
 * and ids from the starting intent, picks the toolbar title, attaches the adapter, then calls
 * loadData and initListener. loadData posts the ids with the stored token, and on success keeps
 * the parsed data and calls initView. initView flattens each invoice's orders into section rows
 * for the adapter. Tapping a child view in any row shows one lazily built dialog, and requests
 * tagged with this activity are cancelled in onDestroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_invoice_orders.*

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.InvoiceOrdersAdapter
import privebex.cn.electriccharge_privebex.bean.IdListRequestBean
import privebex.cn.electriccharge_privebex.bean.InvoiceOrderListBean
import privebex.cn.electriccharge_privebex.bean.InvoiceOrdersSection
import privebex.cn.electriccharge_privebex.bean.OrderListBean
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback
import privebex.cn.electriccharge_privebex.util.MyOkHttputls
import privebex.cn.electriccharge_privebex.util.NumberToCH
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils

class InvoiceOrdersActivity : ToobarBaseActivity() {


    /**
     * Intent keys and invoice type codes; types 0 and 1 get the electronic title in initData, and
     * any other value gets the paper title.
     */
    companion object {

        private const val KEY_INVOICE_TYPE = "INVOICE_TYPE"

        private const val KEY_ID_LIST = "id_list"

        const val KEY_INVOICE_EMAIL_COMPANY = 0    //邮箱 企业
        const val KEY_INVOICE_EMAIL_PERSONAL = 1    //邮箱 个人

        const val KEY_INVOICE_PAPER = 2         //纸质发票
        const val KEY_INVOICE_PAPER_DEDICATED = 3 //纸质 专用

        /**
         * Both extras are read back in initData; the list order is the order sent in the request.
         */
        fun newInstance(context: Context, invoiceType: Int, idList: ArrayList<String>) {
            val intent = Intent(context, InvoiceOrdersActivity::class.java)
            intent.putExtra(KEY_INVOICE_TYPE, invoiceType)
            intent.putExtra(KEY_ID_LIST, idList)
            context.startActivity(intent)
        }

    }

    /**
     * Defaults to 0 (company email) when the extra is missing, so the electronic title is shown.
     */
    private var INVOICE_TYPE: Int = 0

    private var mIdList: ArrayList<String>? = null

    /**
     * Created without data; rows arrive only through setNewData in initView.
     */
    private val mAdapter: InvoiceOrdersAdapter by lazy { InvoiceOrdersAdapter(null) }

    /**
     * Stays null until a response is parsed; initView returns early while it is null.
     */
    private var mDataBean: OrderListBean.DataBean? = null


    override fun bindLayout(): Int = R.layout.activity_invoice_orders

    override fun initData() {

        INVOICE_TYPE = intent.getIntExtra(KEY_INVOICE_TYPE, 0)
        mIdList = intent.getStringArrayListExtra(KEY_ID_LIST)

        when (INVOICE_TYPE) {
            KEY_INVOICE_EMAIL_COMPANY, KEY_INVOICE_EMAIL_PERSONAL -> toolbarTitle.text = "电子开票订单"
            else -> toolbarTitle.text = "纸质开票订单"
        }

        recycler_view!!.layoutManager = LinearLayoutManager(this)

        recycler_view!!.adapter = mAdapter

        loadData()

        initListener()
    }

    private fun loadData() {

        // The token comes from shared preferences with an empty default; the body is the id list
        // wrapped in IdListRequestBean, turned into JSON by Gson and passed through getEncodeJson.
        // tag(this) is what cancelTag in onDestroy matches.
        val builder = OkHttpUtils.post()
                .addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                .url(NetworkPortUrl.URL_GET_ORDERS_BY_INVOICEID)
                .params(MyOkHttputls.getEncodeJson(Gson().toJson(IdListRequestBean(mIdList))))
                .tag(this)
                .build()

        // Only the success hook acts; the other three are empty, so on no data or an error the
        // list stays empty.
        builder.execute(object : MyNewStringCallback(this) {
            override fun onMyResponse(response: String) {
                val bean = Gson().fromJson(response, OrderListBean::class.java)
                mDataBean = bean.data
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

    private fun initView() {

        if (mDataBean == null) return

        val lists = ArrayList<InvoiceOrdersSection>()
        // The number of invoices, so the loop visits indices 0 to size-1.
        val lastIndex = mDataBean!!.invoiceList.size
        for (ids in 0 until lastIndex) {

            // A header is added only when there are several invoices; with two, index 0 gets a
            // header built from NumberToCH(1) and index 1 one from NumberToCH(2), each followed by
            // its own orders, while a single invoice lists its orders with no header.
            if (mDataBean!!.invoiceList.size > 1) lists.add(InvoiceOrdersSection(true, "发票" + NumberToCH.numberToCH(ids + 1) + "对应订单"))

            mDataBean!!.invoiceList[ids].forEach {
                val orderTime = it.orderTime
                val stakeGroupName = it.stakeGroupName
                val orderPrice = String.format(getString(R.string.str_format_order_money), "${it.orderPrice}")
                // The flag computed next is true when the two prices differ in value; compareTo
                // ignores scale, so 10.0 and 10.00 count as equal.
                val invoicePrice = it.invoicePrice.toString()
                // 用compareTo比较数值是否相等
                val moneyRight = (BigDecimal(it.orderPrice).compareTo(BigDecimal(it.invoicePrice)) != 0)

                lists.add(
                        InvoiceOrdersSection(
                                InvoiceOrderListBean(orderTime, stakeGroupName, orderPrice, invoicePrice, moneyRight)
                        )
                )

            }
        }

        // Replaces all rows at once with the flattened list.
        mAdapter.setNewData(lists)

    }

    private fun initListener() {

        // The same dialog is shown whichever row or child view was tapped.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            builder.show()

        }

    }

    /**
     * Inflates the dialog layout into a styled Dialog sized to 70% of the display width and the
     * full display height, centered; a 1080 px wide display gives 756 px. The close icon dismisses
     * it.
     */
    fun getDialog(): Dialog {
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_invoice_orders, null)
        val builder = Dialog(this@InvoiceOrdersActivity, R.style.AlarmDialog)
        val window = builder.window!!
        window.setContentView(view)
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = (display.width * 0.7).toInt()
        lp.height = display.height
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        view.findViewById<ImageView>(R.id.balance_close).setOnClickListener { view1: View? -> builder.dismiss() }

        return builder
    }

    /**
     * Built on the first tap and reused for every later one.
     */
    private val builder: Dialog by lazy {
        getDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this)
    }

}
