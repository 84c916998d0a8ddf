/*
 * Fills rows of past invoice requests with the time, the amount, a paper or electronic description
 * with a count, the issuing state and a details link. Tapping a row's link opens
 * InvoiceDetailsActivity with that entry's type, batch id and status.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.View;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.HistoryInvoiceBean;
import privebex.cn.electriccharge_privebex.ui.activty.InvoiceDetailsActivity;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class HistoryInvoiceAdapter extends QuickListAdapter<HistoryInvoiceBean.DataBean.ListBean> {
    public HistoryInvoiceAdapter(Context context, int resource) {
        super(context, resource);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, final HistoryInvoiceBean.DataBean.ListBean item, int position) {
              helper.setText(R.id.history_invoice_list_item_time," "+item.getAddTime())
                      .setText(R.id.history_invoice_list_item_money,item.getAmount());
             // Types "0" and "1" are labelled electronic; any other type, null included, is
             // labelled paper.
             if("0".equals(item.getType())||"1".equals(item.getType())){//电子发票
                   helper.setText(R.id.history_invoice_list_item_describle,"电子发票 数量："+item.getInvoiceCount());
              }else {
                   helper.setText(R.id.history_invoice_list_item_describle,"纸质发票 数量："+item.getInvoiceCount());
             }
        //发票状态：0待开票1部分开票2已开票
        if("0".equals(item.getStatus())){//待开票
            helper.setText(R.id.history_invoice_list_item_status,"待开票");
        }else if("1".equals(item.getStatus())){//部分开票
            helper.setText(R.id.history_invoice_list_item_status,"部分开票");
        }else {//已开票
            // Any status other than "0" or "1", null included, shows as fully issued.
            helper.setText(R.id.history_invoice_list_item_status,"已开票");
        }
        //查看详情
        helper.getView(R.id.history_invoice_list_item_detal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type and status are parsed to integers only here, so a null or non-numeric value
                // throws NumberFormatException when the link is tapped, not when the row is drawn.
                InvoiceDetailsActivity
                        .Companion
                        .newInstance(context,Integer.valueOf(item.getType()), item.getBatchid(),Integer.valueOf(item.getStatus()));
            }
        });
    }
}
