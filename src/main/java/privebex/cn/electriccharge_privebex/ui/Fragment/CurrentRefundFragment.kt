/*
 * Shows the user's current refund application. On view creation it requests getRefundLoad, then
 * fills RefundListAdapter from rechargeList or shows an empty placeholder. When failNum is
 * non-zero it shows a banner with that count, whose button opens ArtificialRefundActivity with the
 * whole loaded RefundDetailBean.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import java.io.Serializable

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.RefundListAdapter
import privebex.cn.electriccharge_privebex.bean.RefundDetailBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.activty.ArtificialRefundActivity
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.util.ioMain

/**
 *
 *
 * 已经申请的退款
 */

class CurrentRefundFragment : Fragment(){
    /**
     * Set in onCreateView before the request starts, so it already exists when the response
     * arrives to fill it.
     */
    lateinit var listAdapter: RefundListAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_current_renfund, container, false)

        var  listView = inflate.findViewById<ListView>(R.id.listview)
        var emptyView = inflate.findViewById<LinearLayout>(R.id.layout_none_emptyview)
        var img = inflate.findViewById<ImageView>(R.id.iv_layout_none_tupian)
        var content = inflate.findViewById<TextView>(R.id.tv_layout_none_title)

        var contentView = inflate.findViewById<RelativeLayout>(R.id.rl_contentview)

        var btnRefund = inflate.findViewById<Button>(R.id.btn_refund)
        var tvNum = inflate.findViewById<TextView>(R.id.tv_num)
        listAdapter= RefundListAdapter(R.layout.item_renfund_recpord, activity )
         listView.setAdapter(listAdapter);


        // The request starts on every onCreateView; all view updates below happen only inside
        // onSuccees.
        RetrofitFactory.API.getRefundLoad(UseUtils.getUseID(activity)).ioMain().subscribe(object : BaseObserver<RefundDetailBean>(activity,true) {
            override fun onSuccees(t: BaseEntity<RefundDetailBean>) {
                // A non-empty rechargeList is appended to the adapter; an empty one only makes the
                // placeholder visible, and this code never hides it again.
                if (t.data.rechargeList.size>0){
                    listAdapter.addAll( t.data.rechargeList)
                }
                else{
                    emptyView.visibility=View.VISIBLE
                    img.setImageResource(R.drawable.no_refund_record)
                    content.text=getString(R.string.no_refund_record)
                }
                // failNum picks the banner state: 0 hides it, while any other value, e.g. 2, shows
                // it with that number formatted into R.string.rengong.
                if (t.data.failNum==0){
                    contentView.visibility=View.GONE
                }
                else{
                    contentView.visibility=View.VISIBLE
                    tvNum.text=getString(R.string.rengong,t.data.failNum)
                }

                // The listener is attached only after a successful response, so it can capture
                // t.data; until then this code sets no click handling on the button.
                btnRefund.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        var intent  =Intent(activity,ArtificialRefundActivity::class.java)
                        // The whole detail bean is cast to Serializable so it can travel in the
                        // Intent under StatusCode.Intent_Param.
                        intent.putExtra(StatusCode.Intent_Param,t.data as Serializable)
                        startActivity(intent)
                    }

                })
            }

        })

        return  inflate
    }
}
