/*
 * Turns a list of RechargeRecord into two-text rows, inflating item_two_text only for new views
 * and refilling both texts on every bind.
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
import privebex.cn.electriccharge_privebex.db.information.adpterBean.RechargeRecord;

/**
 * Recharge history rows: "month-day  cashtype" on the left, "+cash" on the right.
 */
public class RechargeRecordAdpter extends BaseAdapter {
    /**
     * Held as passed and read live by every adapter method.
     */
    private final List<RechargeRecord> mList;
    private final Context mContext;

    public RechargeRecordAdpter(List<RechargeRecord> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_two_text, parent, false);
        }
        // Parts are joined as returned, with no padding or formatting: month 3, day 7 and cash 50
        // give 3-7, two spaces and the cash type on the left, and +50 on the right.
        RechargeRecord record = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_left)).setText(
                record.getMonth() + "-" + record.getDay() + "  " + record.getCashtype());
        ((TextView) convertView.findViewById(R.id.tv_item_right)).setText("+" + record.getCash());
        return convertView;
    }
}
