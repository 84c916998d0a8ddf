/*
 * Fills one row of a bill list from a bill entry and opens that bill's detail screen when the
 * row's detail view is tapped. The base QuickListAdapter is expected to call convert once for each
 * shown row, passing a view helper for that row, the bill item and its position.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AllBillsListBean;
import privebex.cn.electriccharge_privebex.ui.activty.BillingDetailActivity;
import privebex.cn.electriccharge_privebex.util.TimeUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class AllBillsListAdapter extends QuickListAdapter<AllBillsListBean.DataBean.ListBean> {

    /**
     * 构造器
     *
     * @param context   上下文
     * @param res       资源
     * @param mDataList 数据集合
     */
    public AllBillsListAdapter(Context context, int res, List<AllBillsListBean.DataBean.ListBean> mDataList) {
        super(context, res, mDataList);
    }

    /**
     * Each setText call returns the helper, so one chain fills all five text fields. The fee is
     * shown with a leading minus, so a fee of 12.5 reads "-12.5". The send time is formatted by
     * TimeUtils, and the gun name gets the "号枪" suffix.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, AllBillsListBean.DataBean.ListBean item,int position) {
        helper.setText(R.id.bills_list_groupname,item.getGroupname()+"")
                .setText(R.id.bills_list_money,"-"+item.getChargeFee())
                .setText(R.id.bills_list_number,item.getGunName()+"号枪")
                .setText(R.id.bills_list_time,TimeUtils.getTimeFormat(item.getSendtime()))
                .setText(R.id.bills_list_type,item.getChargeTypeStr()+"");

        // The listener keeps this row's item, so tapping the view opens BillingDetailActivity with
        // the bill's id under the "bills_listId" extra. The detail screen reads the id back by
        // that key.
        helper.getView(R.id.bills_list_detal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillingDetailActivity.class);
                intent.putExtra("bills_listId",item.getId());
                context.startActivity(intent);
            }
        });
    }



}
