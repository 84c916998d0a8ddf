/*
 * Shows invoice detail rows, each a left label plus either a right value with an optional status
 * tag, or a tappable order tag for order rows. convert chooses between these modes from flags on
 * each entry. It sets the visibility of every toggled view in both branches, so recycled rows stay
 * consistent.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.InvoiceDetailsBean;

public class InvoiceDetailsAdapter extends BaseQuickAdapter<InvoiceDetailsBean, BaseViewHolder> {

    public InvoiceDetailsAdapter(List<InvoiceDetailsBean> data) {
        super(R.layout.item_invoice_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceDetailsBean item) {
        helper.setText(R.id.tv_left, item.getLeftstr());
        // Order rows hide the value and the status tag and show the order tag, whose taps go to
        // the adapter's item-child click listener.
        if (item.isShowOrderTag()) {
            helper.setGone(R.id.tv_right, false);
            helper.setGone(R.id.tv_tag, false);
            helper.setGone(R.id.tv_tag_order, true);
            helper.addOnClickListener(R.id.tv_tag_order);
        } else {
            helper.setGone(R.id.tv_right, true);
            helper.setGone(R.id.tv_tag_order, false);
            helper.setText(R.id.tv_right, item.getRightstr());
            if (item.isShowTag()) {
                helper.setGone(R.id.tv_tag, true);
                // Only status 1 reads as issued, in blue; any other value reads as in progress, in
                // red.
                if (item.getInvoiceStatus() == 1) {
                    helper.setText(R.id.tv_tag, "已开票");
                    helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.colorPrimary));
                    helper.setBackgroundRes(R.id.tv_tag,R.drawable.shape_rect_stroke_blue);
                } else {
                    helper.setText(R.id.tv_tag, "开票中");
                    helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.red_tag));
                    helper.setBackgroundRes(R.id.tv_tag,R.drawable.shape_rect_stroke_red);
                }
            } else {
                // With no tag requested, only the right value is shown beside the label.
                helper.setGone(R.id.tv_tag, false);
            }
        }
    }
}
