/*
 * Maps a list of RightIconListView items onto the shared two-text row layout, one row per item.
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

/**
 * Menu rows: the text of each RightIconListView's string id with an arrow on the right.
 */
public class RightIconAdpter extends BaseAdapter {
    private final Context mContext;
    private final List<RightIconListView> mList;

    public RightIconAdpter(Context context, List<RightIconListView> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the RightIconListView itself, so a click handler can read the chosen item.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Same layout as the recharge rows; here the right text is a fixed > instead of an
            // amount, set again on every bind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_two_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_left)).setText(mList.get(position).getContent());
        ((TextView) convertView.findViewById(R.id.tv_item_right)).setText(">");
        return convertView;
    }
}
