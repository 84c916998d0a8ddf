/*
 * A ListView adapter over one list of daily order-count entries. Each row uses the shared two-text
 * item layout, with the entry's time on the left and its count on the right. The list is held as
 * given, so later changes to it show only after the list view is told to redraw.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.FrequencyOfSevenDaysBean;

/**
 * Daily rows of a station's charging count: the day on the left, "N次" on the right.
 */
public class ChargeFrequency extends BaseAdapter {
    private final List<FrequencyOfSevenDaysBean.DataBean.EveryDayOrderCountsBean> list;
    private final Context context;

    public ChargeFrequency(List<FrequencyOfSevenDaysBean.DataBean.EveryDayOrderCountsBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        // Ids are plain positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to recycle. Both texts are set on
        // every call, so nothing from an earlier row survives; a count of 3 shows as "3次".
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_left)).setText(list.get(position).getTime());
        ((TextView) convertView.findViewById(R.id.tv_item_right)).setText(list.get(position).getCount() + "次");
        return convertView;
    }
}
