/*
 * Shows the user's coupons in a list where at most one coupon can be chosen and each coupon's
 * rules section can be expanded. The chosen state lives on each bean's click flag: tapping a row
 * clears every flag, flips the tapped one and redraws, and getChooseID then reads the flags back.
 * Expanded rules are kept in a separate identity set, so recycled rows redraw each coupon in its
 * own state.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.YouhuiJuanBean;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class CouponListAdapter   extends BaseAdapter {
    /**
     * Scans every coupon and keeps the id of the last one flagged as clicked; returns an empty
     * string when none is flagged, which happens after the chosen coupon is tapped again.
     */
    public    String  getChooseID()
    {
        String  id ="";
        for(int i=0;i<stringList.size();i++)
        {
            if(stringList.get(i).isClick())
            {
                id=stringList.get(i).getId();
            }
        }
       return  id;
    }

    private List<YouhuiJuanBean.DataBean> stringList;
    /**
     * Membership uses object identity, not equals, so expanded state follows the exact bean
     * instance; a list holding new bean objects starts with all rules collapsed.
     */
    private final Set<YouhuiJuanBean.DataBean> expandedRules = Collections.newSetFromMap(new IdentityHashMap<>());
    private Context context;
    public CouponListAdapter(List<YouhuiJuanBean.DataBean> stringList, Context context){
        this.stringList=stringList;
        this.context=context;

    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_couponlist_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The chosen marker mirrors the bean's click flag and is set on every bind, so recycled
        // rows never keep a stale marker.
        if (stringList.get(position).isClick())
           viewHolder.listItemCouponIvHasUse.setVisibility(View.VISIBLE);
        else
            viewHolder.listItemCouponIvHasUse.setVisibility(View.GONE);

        // Type "0" is an amount coupon and shows the currency label; any other type value shows
        // the discount label.
        if ("0".equals(stringList.get(position).getType())) { //折扣 (0 ：金额 1：折扣)
            viewHolder.zhe.setVisibility(View.GONE);
            viewHolder.rmb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.zhe.setVisibility(View.VISIBLE);
            viewHolder.rmb.setVisibility(View.GONE);
        }
        viewHolder.listItemCouponMoney.setText(stringList.get(position).getAmount() +"");
        viewHolder.listItemCouponTitle.setText(stringList.get(position).getTitle() + "");

        //优惠券规则
        final YouhuiJuanBean.DataBean rulesBean = stringList.get(position);
        // Restore this coupon's expanded state before the listener below is installed, since the
        // row may have last shown another coupon.
        boolean rulesOpen = expandedRules.contains(rulesBean);
        viewHolder.tv_rules.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(rulesOpen ? R.drawable.ic_keyboard_arrow_up : R.drawable.ic_keyboard_arrow_down), null);
        viewHolder.linRules.setVisibility(rulesOpen ? View.VISIBLE : View.GONE);
        viewHolder.tv_rules.setOnClickListener(v-> {
            // Expanded state is stored per coupon, so a recycled row shows its own coupon's open or
            // closed rules.
            if (viewHolder.linRules.getVisibility() == View.VISIBLE) {
                expandedRules.remove(rulesBean);
                viewHolder.tv_rules.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null);
                viewHolder.linRules.setVisibility(View.GONE);
            } else {
                expandedRules.add(rulesBean);
                viewHolder.tv_rules.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null);
                viewHolder.linRules.setVisibility(View.VISIBLE);
            }

        });


        // Two lines: receive time and abate time joined by a dash, then the stage name, all passed
        // through StringUtils.ToDBC.
        viewHolder.listItemCouponTime.setText(StringUtils.ToDBC(stringList.get(position).getReviceTime()+"-"+stringList.get(position).getAbateTime()+"\n"+stringList.get(position).getStageName()));
        viewHolder.listItemCouponDazhi.setText(StringUtils.ToDBC(stringList.get(position).getRemark()));


        viewHolder.myCouponDetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single choice: remember the tapped coupon's flag, clear every flag, then set the
                // tapped one to the opposite value, so tapping an unchosen coupon chooses only it
                // and tapping the chosen one leaves nothing chosen.
                boolean status = stringList.get(position).isClick();
                for(int i=0;i<stringList.size();i++)
                {
                    stringList.get(i).setClick(false);
                }

                stringList.get(position).setClick(!status);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView zhe;
        TextView rmb;
        ImageView listItemCouponIvBg;
        TextView listItemCouponMoney;
        TextView listItemCouponTitle;
        TextView listItemCouponTime;
        ImageView listItemCouponIvHasUse;
        TextView tv_rules;
        LinearLayout linRules;
        TextView listItemCouponDazhi;

        LinearLayout myCouponDetal;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
