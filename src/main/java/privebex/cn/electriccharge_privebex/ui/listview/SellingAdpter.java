/*
 * Shows recharge amounts as grid cells and marks one as selected. The owner calls setSeclection
 * with the tapped position and then has to refresh the grid; getView compares each position with
 * selection to choose frame and text colour.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.SellingRecharge;

/**
 * Recharge amount grid. The cell at the selection has the blue frame and text, the others grey
 * frame and black text; -1 selects none. setSeclection does not redraw by itself.
 */
public class SellingAdpter extends BaseAdapter {
    private final List<SellingRecharge> list;
    private final Context context;
    /**
     * A position in list; -1, or any value outside 0 to size-1, leaves every cell unselected.
     */
    private int selection = -1;

    public SellingAdpter(List<SellingRecharge> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only stores the value, with no range check.
     */
    public void setSeclection(int position) {
        selection = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selling_recharge, parent, false);
        }
        TextView tvPay = (TextView) convertView.findViewById(R.id.tv_gridview_pay);
        tvPay.setText(list.get(position).getName());
        // Both branches set background and colour on every bind, so a recycled cell that was blue
        // goes back to grey once it is no longer the selection.
        boolean selected = position == selection;
        convertView.findViewById(R.id.grid_activtiy_recharge).setBackgroundResource(
                selected ? R.drawable.bg_corg_stroke_blue : R.drawable.bg_corg_stroke_gray);
        tvPay.setTextColor(context.getResources().getColor(selected ? R.color.colorPrimary : R.color.balck));
        return convertView;
    }
}
