/*
 * Hosts the refund records as two fixed, full-width tabs over a ViewPager, with current refunds
 * first and history second.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.RefundListTabsAdapter
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.Fragment.CurrentRefundFragment
import privebex.cn.electriccharge_privebex.ui.Fragment.RefundHistoryRecordFragment

class RefundListActivity:ToobarBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_refund_list
    }

    override fun initData() {
        toolbarTitle.text=getString(R.string.refund_record)
        // Titles and fragments are built in matching order and handed to RefundListTabsAdapter
        // together, so a new tab needs an entry at the same position in both lists.
        var list = mutableListOf<Fragment>()
        var listName = mutableListOf<String>()
        listName.apply {
            this.add("当前退款")
            this.add("历史退款")
        }

        (findViewById(R.id.tablayout_login) as TabLayout).tabGravity = TabLayout.GRAVITY_FILL
        (findViewById(R.id.tablayout_login) as TabLayout).tabMode = TabLayout.MODE_FIXED

        (findViewById(R.id.tablayout_login) as TabLayout).setupWithViewPager(findViewById(R.id.pager)  as ViewPager)
        list.apply {
            this.add(CurrentRefundFragment())
            this.add(RefundHistoryRecordFragment())
        }
        // setupWithViewPager ran before the adapter was set, so the tabs are filled in when this
        // adapter is attached to the pager.
        val adapter = RefundListTabsAdapter(supportFragmentManager, list, listName)
        (findViewById(R.id.pager) as ViewPager).adapter= adapter
    }
}
