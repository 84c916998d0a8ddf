/*
 * Shows the stake types of a group as a single-choice list. Each row's look comes from its bean's
 * check flag. A tap clears the flag on every bean and sets it on the tapped one. The tap then
 * posts an EventStaListMessage carrying the stake id and name on the default EventBus and redraws.
 * Selection lives in the caller's beans, not in the adapter, so anyone holding the same list sees
 * it.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.EventStaListMessage;
import privebex.cn.electriccharge_privebex.bean.StakeGroupListBean;

/**
 * 显示枪类型的列表
 */

public class StakeGroupListAdapter extends BaseAdapter {

    private final List<StakeGroupListBean.DataBean> dataBeanList;
    private final Activity context;
    int mSelect = 0;   //选中项

    public StakeGroupListAdapter(List<StakeGroupListBean.DataBean> dataBeanList, Activity context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position is final because the click listener below captures it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without a parent only the first time; its text and container
            // views are cached in the tag for recycled rows.
            convertView = View.inflate(context, R.layout.layout_stakeroup_list, null);
            holder = new ViewHolder();
            holder.stake_group_list_tv = convertView.findViewById(R.id.stake_group_list_tv);
            holder.ll_stagrou_list = convertView.findViewById(R.id.ll_stagrou_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set text colour and background, so a recycled row that was selected before
        // cannot keep the highlight.
        if (dataBeanList.get(position).getCheck()) {
            Log.d("xg", "getCheck");
            holder.stake_group_list_tv.setTextColor(context.getResources().getColor(R.color.blue_text));
            holder.ll_stagrou_list.setBackgroundResource(R.color.E9F1);
        } else {
            holder.ll_stagrou_list.setBackgroundResource(R.color.white);
            holder.stake_group_list_tv.setTextColor(context.getResources().getColor(R.color.FF4A4A4A));
        }

        holder.stake_group_list_tv.setText(dataBeanList.get(position).getName() );
        holder.ll_stagrou_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag before setting one, so at most one row is checked after any
                // tap, even if the incoming data had several.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    dataBeanList.get(i).setCheck(false);
                }
                dataBeanList.get(position).setCheck(true);
                // Subscribers learn of the choice through this event; the list then redraws from
                // the updated flags.
                EventBus.getDefault().post(new EventStaListMessage(dataBeanList.get(position).getStakeId(),dataBeanList.get(position).getName()));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    class ViewHolder {
        TextView stake_group_list_tv;
        LinearLayout ll_stagrou_list;
    }
}
