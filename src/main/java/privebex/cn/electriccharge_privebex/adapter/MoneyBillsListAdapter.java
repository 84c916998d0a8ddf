/*
 * Fills one row of a bill list from a bill item: group name, the charge value with a leading minus
 * sign, the gun name followed by a "号枪" suffix, a formatted send time and a charge-type label.
 * Tapping the row's detail view opens BillingDetailActivity with the bill id under the extra key
 * "bills_listId".
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MoneyBillsListBean;
import privebex.cn.electriccharge_privebex.ui.activty.BillingDetailActivity;
import privebex.cn.electriccharge_privebex.util.TimeUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class MoneyBillsListAdapter extends QuickListAdapter<MoneyBillsListBean.DataBean.BillListBean> {
    public MoneyBillsListAdapter(Context context, int resLayout, List<MoneyBillsListBean.DataBean.BillListBean> data) {
        super(context,resLayout,data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final MoneyBillsListBean.DataBean.BillListBean item, int position) {
        // The empty-string prefixes turn each value into text by concatenation, so a null field
        // shows as the word null rather than throwing.
        helper.setText(R.id.bills_list_groupname,""+item.getGroupname())
                .setText(R.id.bills_list_money,"-"+item.getChargeValue())
                .setText(R.id.bills_list_number,""+item.getGunName()+"号枪")
                .setText(R.id.bills_list_time, TimeUtils.getTimeFormatText(item.getSendtime()))
                .setText (R.id.bills_list_type,""+item.getChargeTypeStr());
        // The listener captures the final item, so a tap opens the bill this row was last
        // converted with; a recycled row gets a fresh listener on each convert.
        helper.getView(R.id.bills_list_detal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bills_list = new Intent(context, BillingDetailActivity.class);
                bills_list.putExtra("bills_listId",item.getId());
                context.startActivity(bills_list);
            }
        });
    }
}
