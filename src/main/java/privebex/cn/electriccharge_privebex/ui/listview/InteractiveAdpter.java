/*
 * A list adapter that shows one Interactive per row as an avatar, a user name, a message body and
 * an exchange time. The avatar is loaded with Glide from the head picture value. A recycled row
 * has all three texts overwritten and its image either reloaded or cleared.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.Interactive;

public class InteractiveAdpter extends BaseAdapter {
    private List<Interactive> list;
    private Context mContext;

    /**
     * The Context comes before the list here, the reverse of AccountNoteAdapter's constructor.
     */
    public InteractiveAdpter(Context context, List<Interactive> list) {
        this.list = list;
        this.mContext = context;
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
        // The row position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_appraise, null);
        }
        // The views are looked up again on every call. The holder is only a local grouping and is
        // never stored as the row's tag.
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_view_appraise_icon);
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_view_appraise_name);
        viewHolder.tvConent = (TextView) convertView.findViewById(R.id.tv_view_appraise_content);
        viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_view_appraise_time);

        viewHolder.tvTime.setText(list.get(position).getExchangetime());
        viewHolder.tvConent.setText(list.get(position).getExchangebody());
        viewHolder.tvName.setText(list.get(position).getUsername());
        // The head picture is loaded only when a value is present; otherwise the icon is cleared, as
        // in a new row. The launcher icon shows while it loads.
        if (list.get(position).getHeadpic()!=null){
            Glide.with(mContext).load(list.get(position).getHeadpic()).placeholder(R.mipmap.ic_launcher).into(viewHolder.ivIcon);
        } else {
            // Clearing cancels any load still bound to this recycled view, so an earlier row's
            // picture cannot arrive later and replace the empty icon.
            Glide.clear(viewHolder.ivIcon);
            viewHolder.ivIcon.setImageDrawable(null);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvConent;
        TextView tvTime;
    }
}
