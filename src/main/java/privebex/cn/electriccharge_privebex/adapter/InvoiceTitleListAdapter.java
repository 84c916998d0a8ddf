/*
 * Lists saved invoice titles with their name and tax number, and reports a tapped row's name and
 * tax number to a listener. The listener is held in a static field, so it is shared by every
 * instance and stays set until it is replaced.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.View;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.InvoiceTitleBean;
import privebex.cn.electriccharge_privebex.interf.InvoiceTitleChouseListener;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class InvoiceTitleListAdapter extends QuickListAdapter<InvoiceTitleBean.DataBean> {
    /**
     * Stays null until a caller sets it; taps on rows before then do nothing.
     */
    public static InvoiceTitleChouseListener invoiceTitleChouseListener;
    public static void setInvoiceTitleChouseListener(InvoiceTitleChouseListener invoiceTitleChouseListener) {
        InvoiceTitleListAdapter.invoiceTitleChouseListener=invoiceTitleChouseListener;
    }
    public InvoiceTitleListAdapter(Context context, int resource) {
        super(context, resource);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, final InvoiceTitleBean.DataBean item, int position) {
              helper.setText(R.id.invoicetitle_listview_item_name,item.getName())
                      .setText(R.id.invoicetitle_listview_item_shuihao,item.getTaxNo());
              // The click listener is set on each bind, replacing the one from the row's previous
              // item, so a tap reports the item currently shown.
              helper.getView(R.id.ll_invoicetitle_listview_item).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(invoiceTitleChouseListener!=null){
                           invoiceTitleChouseListener.invoiceTitleChouse(item.getName(),item.getTaxNo());
                      }
                  }
              });
    }
}
