/*
 * Lists the user's refund records ten at a time in a ListView, with pull-down refresh and pull-up
 * paging from an XRefreshView. onCreateView wires the adapter and the refresh listener, then
 * starts a refresh. Both listener callbacks set aBooleanLoad and call getData, which requests page
 * pageNo. On success getData replaces or appends the page and marks paging complete against the
 * server total. It then advances pageNo and shows or hides an empty-state view.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.andview.refreshview.XRefreshView

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.RefundListAdapter
import privebex.cn.electriccharge_privebex.bean.RefundRecordBean
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.activty.HistoryInvoiceActivity
import privebex.cn.electriccharge_privebex.util.ioMain
import privebex.cn.electriccharge_privebex.util.UseUtils

/** 申请记录Fragment
 */
class RefundHistoryRecordFragment : Fragment() {
    /**
     * Next page to request: a refresh resets it to 1, and every successful response increments it.
     */
    private var pageNo = 1
    private lateinit var adaptrer: RefundListAdapter
    private lateinit var emptyView: LinearLayout
    private lateinit var img: ImageView
    private lateinit var content: TextView
    lateinit var xRefreshViews: XRefreshView
    /**
     * Tells getData whether to append (true, load more) or replace (false, refresh). Each listener
     * callback sets it before calling getData.
     */
    internal var aBooleanLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.activity_refund_record, container, false)
        adaptrer = RefundListAdapter(R.layout.item_renfund_recpord,activity)
        xRefreshViews = inflate.findViewById(R.id.xRefreshView)
        emptyView = inflate.findViewById(R.id.layout_none_emptyview)
        img = inflate.findViewById(R.id.iv_layout_none_tupian)
        content = inflate.findViewById(R.id.tv_layout_none_title)
        xRefreshViews.apply {
            setPullRefreshEnable(true)
            setPullLoadEnable(true)
            // The last refresh time is read from a value kept on HistoryInvoiceActivity, not from
            // this fragment.
            restoreLastRefreshTime(HistoryInvoiceActivity.lastRefreshTime)
            setMoveHeadWhenDisablePullRefresh(true)
            setAutoRefresh(true)
            setDividerPadding(2)////设置每个item之间间隙的padding
            setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
                override fun onRefresh(isPullDown: Boolean) {//下拉刷新
                    pageNo = 1
                    aBooleanLoad = false
                    getData()
                }

                override fun onLoadMore(isSilence: Boolean) {
                    super.onLoadMore(isSilence)
                    //上拉加载更多
                    aBooleanLoad = true
                    getData()
                }
            })
        }
        val listView: ListView = inflate.findViewById(R.id.listview)//申请退款记录
        listView.adapter=adaptrer
        // Starts the first refresh, which reaches onRefresh above and loads page 1.
        xRefreshViews.startRefresh()
        return inflate
    }


    fun getData() {
        // Requests page pageNo, with a page size of 10, for the current user id.
        RetrofitFactory.API.getRefundRecord(UseUtils.getUseID(activity), pageNo, 10).ioMain().subscribe(object : BaseObserver<RefundRecordBean>(activity, false, false) {
            override fun onSuccees(t: BaseEntity<RefundRecordBean>) {
                // Stops both indicators no matter which action started the request.
                xRefreshViews!!.stopLoadMore() //停止加载更多
                xRefreshViews!!.stopRefresh()

                if (!aBooleanLoad) {//如果不是加载更多的话就刷新所有数据
                    adaptrer.replaceAll(t.data.list)
                } else {//否则的话只是添加
                    adaptrer.addAll(t.data.list)
                }
                // The adapter count here is taken after this page's items are merged. Load-more
                // is marked finished once it reaches the server total.
                xRefreshViews!!.setLoadComplete(adaptrer.count >= t.data.total) //true表示完成数据加载
                // Example: a refresh fetches page 1 and pageNo becomes 2, so the next load more
                // fetches page 2. With a total of 15, the first ten items leave paging open, and
                // the next five reach 15 and close it.
                pageNo++
                if (adaptrer.count == 0) {
                    emptyView!!.visibility = View.VISIBLE
                    img!!.setImageResource(R.drawable.no_refund_record)
                    content!!.text = "还没有退款记录"
                } else {
                    emptyView!!.visibility = View.GONE
                }
            }
        })
    }
}
