/*
 * Supplies rows and month headers for a sticky-header list of recharge records kept in a list
 * owned by the caller. getView fills one row from one ListBean. getHeaderId maps each row's
 * approval time to a year-month value, so the sticky-header library groups consecutive rows with
 * equal ids under one header. getHeaderView then labels that header. The constructor keeps a
 * reference to the caller's list rather than a copy, so edits to it appear after
 * notifyDataSetChanged.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ReChargeRecordBean;
import privebex.cn.electriccharge_privebex.util.TimeUtils;

/**
 * 充值记录adapter（可以多种类型）
 */

public class ReChargeRecordAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private Activity mContext;
    /**
     * Every method indexes this list directly, so any position passed in must lie in 0..size-1.
     */
    private List<ReChargeRecordBean.DataBean.ListBean> mPlanDetails;

    public ReChargeRecordAdapter(Activity mContext, List<ReChargeRecordBean.DataBean.ListBean> mPlanDetails) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mPlanDetails = mPlanDetails;
    }

    @Override
    public int getCount() {
        return mPlanDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlanDetails.get(position);
    }

    /**
     * Clears the caller's own list, not a copy, then redraws, which leaves zero rows and zero
     * headers.
     */
    public void clear() {
        mPlanDetails.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed above
        // this one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are recycled: the row layout is inflated and its four TextViews cached in a
        // ViewHolder tag only the first time; later calls read the tag and only rebind the texts.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_recharghistory, parent, false);
            holder.recharghistory_type = convertView.findViewById(R.id.recharghistory_type);
            holder.recharghistory_money = convertView.findViewById(R.id.recharghistory_money);
            holder.recharghistory_name = convertView.findViewById(R.id.recharghistory_name);
            holder.recharghistory_tiem = convertView.findViewById(R.id.recharghistory_tiem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReChargeRecordBean.DataBean.ListBean listBean = mPlanDetails.get(position);
        holder.recharghistory_name.setText(listBean.getPromotionName() + "");
        holder.recharghistory_type.setText(listBean.getOrderTypeStr());
        // Flows "1" marks money coming in and gets a plus sign; every other value, including null
        // because the constant is on the left of equals, gets a minus, so cash "50" with flows "2"
        // shows "-50".
        if ("1".equals(listBean.getFlows())) {
            holder.recharghistory_money.setText("+" + listBean.getCash());
        } else {
            holder.recharghistory_money.setText("-" + listBean.getCash());
        }
        holder.recharghistory_tiem.setText(listBean.getApproveDate());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.layout_repairoeder_head, parent, false);
            headerViewHolder.text = (TextView) convertView.findViewById(R.id.reportorder_head_time);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // Records in the current month read "本月" and older ones this year read their MONTH field
        // plus "月". Records from another year read YEAR and MONTH joined by a dash.
        String str = "";
        if (TimeUtils.isThisYear(mPlanDetails.get(position).getApproveDateTime())) {
            if (TimeUtils.isThisMonth(mPlanDetails.get(position).getApproveDateTime())) {
                str = "本月";
            } else {
                str = mPlanDetails.get(position).getMONTH() + "月";
            }
        } else {
            str = mPlanDetails.get(position).getYEAR() + "-" + mPlanDetails.get(position).getMONTH();
        }
        headerViewHolder.text.setText(str);
        return convertView;
    }

    /**
     * Formats the approval time with TimeUtils and parses it back with the "yyyy-MM" pattern, so
     * all records in one calendar month get the same id; a month's records must be adjacent in the
     * list to share one header.
     */
    @Override
    public long getHeaderId(int position) {
        // 按年月分组
        return TimeUtils.strToDate(TimeUtils.timedate(mPlanDetails.get(position).getApproveDateTime() + ""), "yyyy-MM");
    }

    /**
     * Caches the header's time TextView so a recycled header view skips findViewById.
     */
    class HeaderViewHolder {
        TextView text;

    }

    class ViewHolder {
        private TextView recharghistory_type;
        private TextView recharghistory_money;
        private TextView recharghistory_name;
        private TextView recharghistory_tiem;
    }
}
