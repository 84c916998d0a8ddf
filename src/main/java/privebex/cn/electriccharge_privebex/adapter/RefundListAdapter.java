/*
 * Binds refund records into list rows through the quick-adapter helper. convert fills in the
 * amount, status text and date, colours the status by its numeric code, and sets a click handler
 * that opens the detail screen for that row's record.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.RefundRecordBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.RefundDetailActivity;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

/**
 * Refund rows (amount, status, apply time). Failed refunds (status 2 or 4) show their status in
 * red. Tapping a row opens RefundDetailActivity with the record under Intent_Param.
 */
public class RefundListAdapter extends QuickListAdapter<RefundRecordBean.ListBean> {

    public RefundListAdapter(int layoutResId, Context context) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final RefundRecordBean.ListBean item, int position) {
        helper.setText(R.id.tv_refund_record_amount, "退款金额：" + item.getRefundAmount() + "元")
                .setText(R.id.tv_refund_record_status, "" + item.getStatusStr())
                .setText(R.id.tv_refund_record_time, "申请时间：" + item.getApproveDate());
        TextView status = helper.getView(R.id.tv_refund_record_status);
        // For example, status 4 gives red, while status 1 or 3 gives the colorPrimary resource.
        boolean failed = item.getStatus() == 2 || item.getStatus() == 4;
        // A colour is set in both branches, so the status colour never depends on what the view
        // showed before.
        status.setTextColor(failed ? Color.parseColor("#F63459") : context.getResources().getColor(R.color.colorPrimary));
        // Set on every bind. setOnClickListener replaces the previous handler, so the view opens
        // the record it currently shows.
        helper.getView(R.id.ll_refund_record_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RefundDetailActivity.class);
                // The record is sent as an extra, so RefundRecordBean.ListBean must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra(StatusCode.Intent_Param, item);
                context.startActivity(intent);
            }
        });
    }
}
