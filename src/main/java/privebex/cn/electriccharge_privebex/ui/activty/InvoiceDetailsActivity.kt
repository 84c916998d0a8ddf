/*
 * Shows one invoice batch. It reads the invoice type, batch id and invoicing status from the
 * launching intent, sets the title and status label, then posts a request for the batch detail.
 * From the parsed response it fills three lists: invoice info, receiving info and logistics info.
 * initData attaches the three RecyclerViews to their adapters before loadData starts the request,
 * so the response callback only has to hand new row lists to adapters that are already attached.
 * The response data and the collected invoice ids stay in fields that the click handlers read
 * later, and requests tagged with this activity are cancelled in onDestroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils

import java.util.Locale

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.InvoiceDetailsAdapter
import privebex.cn.electriccharge_privebex.bean.BatchDetailBean
import privebex.cn.electriccharge_privebex.bean.InvoiceDetailsBean
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback
import privebex.cn.electriccharge_privebex.util.MyOkHttputls
import privebex.cn.electriccharge_privebex.util.NumberToCH
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils

/**
 * fileName：InvoiceDetailsActivity
 * fileDescription：发票详情
 */
class InvoiceDetailsActivity : ToobarBaseActivity() {

    /**
     * Batch id from the intent. If the extra is missing it stays null, and loadData then sends the
     * text "null" because Kotlin's toString on a null reference returns that.
     */
    private var BATCH_ID: String? = null
    /**
     * Holds one of the KEY_INVOICE_* values. 0 and 1 are handled as electronic, and every other
     * value takes the paper branches in initData and initView.
     */
    private var INVOICE_TYPE: Int = 0
    private var STATUS: Int = 0//开票状态：0=开票中、1=部分开票、2=已开票
    /**
     * Set in the response callback and null until then. The order-card click checks it for that
     * reason.
     */
    private var mDataBean: BatchDetailBean.DataBean? = null
    /**
     * Value of the "发票类型" row. It is set in initData before loadData runs, so it is ready when
     * initView builds the rows.
     */
    private var mTitle: String? = null

    /**
     * Each adapter starts with no data and is created on first access, which happens when initData
     * attaches it.
     */
    private val mInvoiceInfoAdapter: InvoiceDetailsAdapter by lazy {
        InvoiceDetailsAdapter(null)
    }

    private val mReceivingInfoAdapter: InvoiceDetailsAdapter by lazy {
        InvoiceDetailsAdapter(null)
    }

    private val mLogisticsInfoAdapter: InvoiceDetailsAdapter by lazy {
        InvoiceDetailsAdapter(null)
    }

    /**
     * Ids of every invoice in the batch, appended by initView in list order. It is passed to the
     * preview and order screens and is empty until the response arrives.
     */
    private val IdList = ArrayList<String>()

    companion object {

        /**
         * 电子发票-->电子发票
         */
        const val KEY_INVOICE_EMAIL_COMPANY = 0

        /**
         * 电子发票-->个人发票
         */
        const val KEY_INVOICE_EMAIL_PERSONAL = 1

        /**
         * 纸质发票
         */
        const val KEY_INVOICE_PAPER = 2

        /**
         * 纸质专票
         */
        const val KEY_INVOICE_PAPER_DEDICATED = 3

        // Extra keys shared by newInstance and initData; both sides must use the same key for each
        // value.
        private const val KEY_BATCH_ID = "batchid"
        private const val KEY_STATUS = "status"
        private const val KEY_INVOICE_TYPE = "INVOICE_TYPE"

        /**
         * @param invoiceType 电子发票0=企，1=personal
         * @param batchid     批量id
         */
        fun newInstance(context: Context, invoiceType: Int, batchid: String, status: Int) {
            // Starts the screen instead of returning an instance. status carries the invoicing
            // state 0, 1 or 2 that initData maps to a label.
            val intent = Intent(context, InvoiceDetailsActivity::class.java)
            intent.putExtra(KEY_INVOICE_TYPE, invoiceType)
            intent.putExtra(KEY_BATCH_ID, batchid)
            intent.putExtra(KEY_STATUS, status)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // With the extras missing, the defaults give a company electronic invoice with status 0
        // ("开票中").
        INVOICE_TYPE = intent.getIntExtra(KEY_INVOICE_TYPE, 0)
        STATUS = intent.getIntExtra(KEY_STATUS, 0)
        BATCH_ID = intent.getStringExtra(KEY_BATCH_ID)
        mTitle = "电子发票"

        // Only types 0 and 1 keep the "电子发票" title. Any other type switches both the toolbar title
        // and the type row text to paper.
        when (INVOICE_TYPE) {
            KEY_INVOICE_EMAIL_COMPANY, KEY_INVOICE_EMAIL_PERSONAL -> {
                toolbarTitle.text = "电子开票详情"
            }
            else -> {
                mTitle = "纸质发票"
                toolbarTitle.text = "纸质开票详情"
            }
        }

        // The view-invoice button is shown only for electronic invoices whose status is 1 or 2. A
        // status outside 0 to 2 leaves the label as the layout defines it.
        when (STATUS) {
            0 -> {
                findViewById<TextView>(R.id.tv_invoice_status).text = "开票中"
            }
            1 -> {
                when (INVOICE_TYPE) {
                    KEY_INVOICE_EMAIL_COMPANY, KEY_INVOICE_EMAIL_PERSONAL -> {
                        findViewById<TextView>(R.id.tv_view_invoice).visibility = View.VISIBLE
                    }
                }
                findViewById<TextView>(R.id.tv_invoice_status).text = "部分开票"
            }
            2 -> {
                when (INVOICE_TYPE) {
                    KEY_INVOICE_EMAIL_COMPANY, KEY_INVOICE_EMAIL_PERSONAL -> {
                        findViewById<TextView>(R.id.tv_view_invoice).visibility = View.VISIBLE
                    }
                }
                findViewById<TextView>(R.id.tv_invoice_status).text = "已开票"
            }
        }

        // Each list gets its layout manager here, before its adapter is attached.
        findViewById<RecyclerView>(R.id.recycler_view_invoice_info).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_receiving_info).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_logistics_info).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recycler_view_invoice_info).adapter = mInvoiceInfoAdapter
        findViewById<RecyclerView>(R.id.recycler_view_receiving_info).adapter = mReceivingInfoAdapter
        findViewById<RecyclerView>(R.id.recycler_view_logistics_info).adapter = mLogisticsInfoAdapter

        findViewById<RecyclerView>(R.id.recycler_view_invoice_info).isFocusable = false

        // Listeners read the fields at click time, so it does not matter that the request started
        // here finishes later.
        loadData()
        initListener()
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        // Keys are encoded through getEncodeMap. The token header falls back to an empty string
        // when none is stored, and the tag is the one cancelled in onDestroy.
        map["batchId"] = BATCH_ID.toString()
        map["status"] = STATUS.toString()
        map["type"] = INVOICE_TYPE.toString()

        OkHttpUtils
                .post()
                .addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                .url(NetworkPortUrl.URL_GET_INVOICE_BATCH_DETAIL)
                .params(MyOkHttputls.getEncodeMap(map))
                .tag(this@InvoiceDetailsActivity)
                .build()
                .execute(object : MyNewStringCallback(this@InvoiceDetailsActivity) {
                    // If the response has no data, mDataBean stays null and initView returns
                    // without filling any list.
                    override fun onMyResponse(response: String) {
                        val batchDetailBean = Gson().fromJson(response, BatchDetailBean::class.java)
                        mDataBean = batchDetailBean.data

                        initView()
                    }

                    // The error callbacks are empty, so on failure the lists stay empty and no
                    // message is shown here.
                    override fun doErrorCodeThings(msg: String) {

                    }

                    override fun doErrorThings() {

                    }

                    override fun doNoneThings() {

                    }

                })
    }

    private fun initView() {
        if (mDataBean == null) {
            return
        }

        // Row order is fixed: type, title, optional tax number, content, application time, two
        // rows per invoice, then the optional registration and bank rows.
        val invoiceInfo = mDataBean!!.invoiceInfo

        val invoiceInfoBeans = ArrayList<InvoiceDetailsBean>()
        invoiceInfoBeans.add(InvoiceDetailsBean("发票类型", mTitle))

        val ttxx = invoiceInfo.ttxx
        invoiceInfoBeans.add(InvoiceDetailsBean("发票抬头", ttxx))

        // Tax number, registered address, phone, bank and account rows are added only when the
        // field is non-empty.
        if (!TextUtils.isEmpty(invoiceInfo.taxnumber)) {
            val nsh = invoiceInfo.taxnumber.toString()
            invoiceInfoBeans.add(InvoiceDetailsBean("纳税号", nsh))
        }

        val content = invoiceInfo.content
        invoiceInfoBeans.add(InvoiceDetailsBean("发票内容", content))

        val addtime = invoiceInfo.addtime
        invoiceInfoBeans.add(InvoiceDetailsBean("申请时间", addtime))

        // Each invoice adds its id to IdList and two rows: the amount (with its status) and the
        // issue time.
        val invoiceList = invoiceInfo.invoiceList
        for (index in 0 until invoiceList.size) {
            val list = invoiceList[index]

            IdList.add(list.id)

            var invoiceAmount = ""
            var amount: String
            var status: Int
            var statusStr: String
            // Inside the loop the size is at least 1, so this branch means exactly one invoice and
            // uses the plain label. With three invoices, index 0 gets the text NumberToCH returns
            // for 1 placed between "发票" and "金额".
            if (invoiceList.size <= 1) {
                invoiceAmount = "发票金额"
                // The amount gets a "¥" prefix; for example an amount of 12.5 shows as "¥12.5".
                amount = "¥" + list.amount
                status = list.status
            } else {
                statusStr = NumberToCH.numberToCH(index + 1)
                invoiceAmount = "发票${statusStr}金额"
                amount = "¥" + list.amount
                status = list.status
            }
            invoiceInfoBeans.add(InvoiceDetailsBean(invoiceAmount, amount, status))

            val datetime = list.issuetime
            invoiceInfoBeans.add(InvoiceDetailsBean("开票时间", datetime))
        }

        if (!TextUtils.isEmpty(invoiceInfo.ttzcdz)) {
            val ttzcdz = invoiceInfo.ttzcdz.toString()
            invoiceInfoBeans.add(InvoiceDetailsBean("注册地址", ttzcdz))
        }

        if (!TextUtils.isEmpty(invoiceInfo.ttzcdh)) {
            val ttzcdh = invoiceInfo.ttzcdh.toString()
            invoiceInfoBeans.add(InvoiceDetailsBean("注册电话", ttzcdh))
        }

        if (!TextUtils.isEmpty(invoiceInfo.ttkhyh)) {
            val ttkhyh = invoiceInfo.ttkhyh.toString()
            invoiceInfoBeans.add(InvoiceDetailsBean("开户银行", ttkhyh))
        }

        if (!TextUtils.isEmpty(invoiceInfo.ttyhzh)) {
            val ttyhzh = invoiceInfo.ttyhzh.toString()
            invoiceInfoBeans.add(InvoiceDetailsBean("银行账号", ttyhzh))
        }

        mInvoiceInfoAdapter.setNewData(invoiceInfoBeans)

        val mReceivingInfoBeans = ArrayList<InvoiceDetailsBean>()
        val recipientInfo = mDataBean!!.recipientInfo

        val mLogisticsInfoBeans = ArrayList<InvoiceDetailsBean>()
        val logisticsInfo = mDataBean!!.logisticsInfo

        // Electronic invoices get only an email row, and the logistics section keeps its layout
        // visibility. Paper invoices reveal that section and list the recipient fields.
        when (INVOICE_TYPE) {
            KEY_INVOICE_EMAIL_COMPANY, KEY_INVOICE_EMAIL_PERSONAL -> {
                val email = recipientInfo.email
                mReceivingInfoBeans.add(InvoiceDetailsBean("电子邮箱", email))
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_logistics_info).visibility = View.VISIBLE

                val addresser = recipientInfo.addresser
                mReceivingInfoBeans.add(InvoiceDetailsBean("收件人", addresser))

                val telephone = recipientInfo.telephone
                mReceivingInfoBeans.add(InvoiceDetailsBean("联系电话", telephone))

                val ssqname = recipientInfo.ssqname
                mReceivingInfoBeans.add(InvoiceDetailsBean("所在地区", ssqname))

                val address = recipientInfo.address
                mReceivingInfoBeans.add(InvoiceDetailsBean("详细地址", address))

                for (logisticsInfoBean in logisticsInfo) {
                    // Company and tracking number are joined by a single space. The copy listener
                    // splits on that space to pull out the number.
                    val carrierinfo = "${logisticsInfoBean.logisticscompany} ${logisticsInfoBean.logisticsnumber}"
                    mLogisticsInfoBeans.add(InvoiceDetailsBean(carrierinfo))
                }

            }
        }

        // Both adapters are set even when their list is empty, so an electronic batch shows no
        // logistics rows.
        mReceivingInfoAdapter.setNewData(mReceivingInfoBeans)
        mLogisticsInfoAdapter.setNewData(mLogisticsInfoBeans)

        // The order count is formatted with the device's default locale through the
        // str_format_order_count string.
        val textStr = String.format(Locale.getDefault(), getString(R.string.str_format_order_count), mDataBean!!.orderCount)
        findViewById<TextView>(R.id.tv_order_count).text = textStr

    }

    private fun initListener() {
        // 点击物流信息时复制运单号
        mLogisticsInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val invoiceDetailsBean = adapter.data[position] as InvoiceDetailsBean

            // The row text is split on spaces and the second part is copied. For example, "SF
            // 123456" puts "123456" on the clipboard.
            val leftstr = invoiceDetailsBean.leftstr
            if (leftstr != null && leftstr.trim().toString().isNotEmpty() && leftstr != " ") {
                val data = leftstr.split(" ")
                if (data.size > 1 && data[1].isNotEmpty()) {
                    val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cm.primaryClip = ClipData.newPlainText("text", data[1])
                    ToastUtils.showLong(applicationContext, "信息已复制成功")
                }
            }

        }


        findViewById<TextView>(R.id.tv_view_invoice).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The preview opens only once the response has added at least one id. Before that,
                // the "暂无可查看发票" toast is shown.
                if (IdList.size > 0) {
                    InvoicePreviewActivity.newInstance(this@InvoiceDetailsActivity, IdList)
                } else {
                    ToastUtils.showLong(this@InvoiceDetailsActivity, "暂无可查看发票")
                }
            }
        })

        findViewById<CardView>(R.id.ll_view_orders).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The orders screen opens only after data has loaded and its order count is above
                // zero. It receives the invoice type and the collected ids.
                if (mDataBean != null && mDataBean!!.orderCount > 0) {
                    InvoiceOrdersActivity.newInstance(this@InvoiceDetailsActivity, INVOICE_TYPE, IdList)
                } else {
                    ToastUtils.showLong(this@InvoiceDetailsActivity, "暂无可查看订单")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the batch-detail request tagged in loadData, so a pending request for this
        // screen is dropped when it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this)
    }


    override fun bindLayout(): Int = R.layout.activity_invoice_details
}
