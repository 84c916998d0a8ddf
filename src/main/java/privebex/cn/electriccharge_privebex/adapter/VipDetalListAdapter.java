/*
 * Feeds a sticky-header list of point records: each row shows a type name, a signed points amount
 * and a time, and rows are grouped under month headers. fragmettype sets the sign, "-" for "2" and
 * "+" for anything else. A row whose bean is flagged bottom is turned into a footer block. The
 * footer's height depends on llheight, a row height that a layout listener records after an
 * earlier getView call, so its sizing relies on some row having been laid out first. getHeaderId
 * and getHeaderView both take the grouping from each item's current time.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.VipDetalListBean;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.TimeUtils;

public class VipDetalListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Activity mContext;
    private List<VipDetalListBean.DataBean.ListBean> mPlanDetails;
    private String fragmettype;//判断是否充值或者消费 1是充值 2是消费
    private LayoutInflater inflater;
    private int llheight;//item高度
    private int headheight;
    public VipDetalListAdapter(String type,Activity mContext, List<VipDetalListBean.DataBean.ListBean> mPlanDetails) {
        this.fragmettype=type;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mPlanDetails = mPlanDetails;
    }

    @Override
    public int getCount() {
        return mPlanDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return mPlanDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Empties the list object in place. It is the same object passed to the constructor, so the
     * caller's list is emptied too.
     */
    public void clear(){
        mPlanDetails.clear();
        notifyDataSetChanged();
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderHead holder;
        if (view == null) {
            holder = new ViewHolderHead();
            // Views are looked up once at inflation and kept in the tag; recycled rows reuse that
            // holder.
            view = inflater.inflate(R.layout.layout_vip_fragment, viewGroup, false);
            holder.recharghistory_type = (TextView) view.findViewById(R.id.recharghistory_type);
            holder.recharghistory_money = (TextView) view.findViewById(R.id.recharghistory_money);
            holder.recharghistory_name = (TextView) view.findViewById(R.id.recharghistory_name);
            holder.recharghistory_tiem = (TextView) view.findViewById(R.id.recharghistory_tiem);
            holder.xrefreshview_footer_content=(RelativeLayout) view.findViewById(R.id.xrefreshview_footer_content);
            holder.xrefreshview_head_content=(LinearLayout) view.findViewById(R.id.xrefreshview_head_content);
            holder.ll_xrefreshview_footer_content=(LinearLayout) view.findViewById(R.id.ll_xrefreshview_footer_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolderHead) view.getTag();
        }
        VipDetalListBean.DataBean.ListBean itemBean=mPlanDetails.get(i);
        holder.recharghistory_type.setText(itemBean.getTypeName());
        // Calling equals on the literal means a null type simply shows the plus sign, like every
        // type other than "2".
        if ("2".equals(fragmettype)){
            holder.recharghistory_money.setText("-"+itemBean.getPoints());
        }else{
            holder.recharghistory_money.setText("+"+itemBean.getPoints());
        }
        holder.recharghistory_tiem.setText(itemBean.getTime());
        // The name field is hidden on every row, whatever the data.
        holder.recharghistory_name.setVisibility(View.GONE);
        final ViewHolderHead headholder=holder;
        // A listener is added on each bind and removes itself after its first layout pass, storing
        // the content height in llheight. Until one fires, llheight stays 0, which makes every
        // footer take the 500dp branch.
        headholder.xrefreshview_head_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                headholder.xrefreshview_head_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llheight = headholder.xrefreshview_head_content.getHeight();

            }
        });
        // phoranheight is the window height minus 600, or the full height when that difference is
        // not positive.
        if (itemBean.isBbottom()){
            int phoranheight=(DensityUtil.getWindowHeight(mContext)-600)>0?(DensityUtil.getWindowHeight(mContext)-600):DensityUtil.getWindowHeight(mContext);
            // Example: with a window height of 1920, phoranheight is 1320. Ten rows of 150 total
            // 1500, which is larger, so the footer wraps its content. Fewer or shorter rows give
            // it a fixed 500dp height instead.
            if (llheight*mPlanDetails.size()>phoranheight) {
                ViewGroup.LayoutParams l = holder.ll_xrefreshview_footer_content.getLayoutParams();
                l.width = ViewGroup.LayoutParams.MATCH_PARENT;
                l.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.ll_xrefreshview_footer_content.setLayoutParams(l);

            } else {
                ViewGroup.LayoutParams l = holder.ll_xrefreshview_footer_content.getLayoutParams();
                l.width = ViewGroup.LayoutParams.MATCH_PARENT;
                l.height = DensityUtil.dip2px(mContext, 500);
                holder.ll_xrefreshview_footer_content.setLayoutParams(l);
            }
            // Footer rows hide the normal content and other rows do the reverse, so a recycled
            // view always ends in one of the two states.
            holder.xrefreshview_head_content.setVisibility(View.GONE);
            holder.xrefreshview_footer_content.setVisibility(View.VISIBLE);
        }else{
            holder.xrefreshview_head_content.setVisibility(View.VISIBLE);
            holder.xrefreshview_footer_content.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if (view == null) {
            holder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.layout_repairoeder_head, viewGroup, false);
            holder.text = (TextView) view.findViewById(R.id.reportorder_head_time);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        String mouth;
        if (TimeUtils.isThisYear(mPlanDetails.get(i).getCurrentTime())){
            if (TimeUtils.isThisMonth(mPlanDetails.get(i).getCurrentTime())){
                mouth="本月";
            }else{
                mouth=mPlanDetails.get(i).getMonth()+"月";
            }
        }else{
            mouth=mPlanDetails.get(i).getYear()+"-"+mPlanDetails.get(i).getMonth();
        }
        holder.text.setText(mouth);
        return view;
    }

    class HeaderViewHolder {
        TextView text;
    }

    @Override
    public long getHeaderId(int i) {
        return TimeUtils.strToDate(TimeUtils.timedate("" + mPlanDetails.get(i).getCurrentTime()), "yyyy-MM");
    }
    /**
     * Caches each row's views, including the head and footer containers that getView switches per
     * item.
     */
    class ViewHolderHead {
        private TextView recharghistory_type;
        private TextView recharghistory_money;
        private TextView recharghistory_name;
        private TextView recharghistory_tiem;
        private RelativeLayout xrefreshview_footer_content;
        private LinearLayout xrefreshview_head_content;
        private LinearLayout ll_xrefreshview_footer_content;
    }
}
