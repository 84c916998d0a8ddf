/*
 * Shows orders for invoicing, grouped under headers. Each section entry is either a header string
 * or a wrapped order. BaseSectionQuickAdapter uses the header layout and convertHead for header
 * entries, and the item layout and convert for the rest.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.InvoiceOrderListBean;
import privebex.cn.electriccharge_privebex.bean.InvoiceOrdersSection;
import privebex.cn.electriccharge_privebex.view.RichText;

public class InvoiceOrdersAdapter extends BaseSectionQuickAdapter<InvoiceOrdersSection, BaseViewHolder> {

    public InvoiceOrdersAdapter(List<InvoiceOrdersSection> data) {
        super(R.layout.item_invoice_orders, R.layout.item_invoice_orders_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InvoiceOrdersSection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrdersSection item) {
        // Item entries carry their order in the section's t field.
        final InvoiceOrderListBean bean = item.t;
        // The help icon is shown only when the order is marked, and its taps go to the item-child
        // click listener.
        helper.setText(R.id.tv_time, bean.getTime())
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_money_order, bean.getOrdermoney())
                .setGone(R.id.iv_helpful, bean.isShowMark())
                .addOnClickListener(R.id.iv_helpful);

        RichText richText = (RichText) helper.getView(R.id.tv_money_invoice);
        // Resetting clears the pieces left from a recycled row before the amount and unit are
        // added again.
        richText.reset();
        richText.addPiece(new RichText.Piece.Builder(bean.getInvoicemoney()).textColor(ContextCompat.getColor(mContext, R.color.FF4A4A4A)).build());
        // The unit "元" is drawn at 0.8 times the amount's text size, in its own colour.
        richText.addPiece(new RichText.Piece.Builder("元").textSizeRelative(0.8F).textColor(ContextCompat.getColor(mContext, R.color.FF000000)).build());
        // display renders the pieces added since the last reset.
        richText.display();
    }
}
