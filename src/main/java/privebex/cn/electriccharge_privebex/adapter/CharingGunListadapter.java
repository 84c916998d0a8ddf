/*
 * Shows a user's unfinished charging-gun orders, one card per order, and opens the matching detail
 * screen when a card is tapped. getView inflates or recycles a row, fills it from the order at
 * that position, and registers a click listener that reads the same position again at tap time.
 * Orders of type 1 (charging) show status, SOC and power; type 2 (occupying a space) shows parking
 * time instead. inidata swaps in a new list and asks the list view to redraw.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.ui.activty.ParkFeeNoPairDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargingActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class CharingGunListadapter   extends BaseAdapter {
    /**
     * Backing list used by the count, item and row lookups; it must not be null, since getCount
     * calls size on it directly.
     */
    private   List<OutstandingOrderBean.DataBean> stringList;
    private Activity context;
    public  CharingGunListadapter(List<OutstandingOrderBean.DataBean> stringList, Activity context){
        this.stringList=stringList;
        this.context=context;
    }


    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged makes the
     * attached list view call getCount and getView again.
     */
    public void inidata(List<OutstandingOrderBean.DataBean> stringList){
        this.stringList=stringList;
        notifyDataSetChanged();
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
        // The row position doubles as the id, so ids are not stable across list replacements.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available: inflate a new one and store its holder
        // in the tag, so later reuse skips the id lookups.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_charging_gun_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.charging_pile_gun_list_item_head_zhuang.setText(stringList.get(position).getGroupName()+"");
        //桩名最大宽度为屏幕宽度减去 180dp
       viewHolder.charging_pile_gun_list_item_head_zhuang.setMaxWidth(DensityUtil.getWindowWidth(context)- DensityUtil.dip2px(context,180.0f));
        viewHolder.chargingPileGunListItemHeadGunname.setText(stringList.get(position).getGunSelf() + "号枪  ");
        viewHolder.currentOrderId.setText("订单编号: " + stringList.get(position).getOrderCode());

        if ("1".equals(stringList.get(position).getOrderType())) {//（电枪）1-充电中 2-占位中
            viewHolder.chongdian_status.setImageResource(R.drawable.chongdian_biaoqian);
            viewHolder.chargingPileGunListItemHeadChongdian.setText("充电中");
            // SOC is hidden when empty or exactly "0"; otherwise, for a SOC of "85", the badge
            // reads "SOC 85%".
            if (StringUtils.isEmpty(stringList.get(position).getSoc())
                    ||   stringList.get(position).getSoc().equals("0"))
                viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
            else
            {
                viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.VISIBLE);
                viewHolder.tvItemStakeGroupGunSoc.setText("SOC "+  stringList.get(position).getSoc()+"%");
            }
            //0.慢充  1.快充
            if ("0".equals(stringList.get(position).getAttr()))
                viewHolder.chargingPileGunListItemHeadKuaichong.setText("慢充" + stringList.get(position).getPower() + "KW");
            else
                viewHolder.chargingPileGunListItemHeadKuaichong.setText("快充" + stringList.get(position).getPower() + "KW");
        } else if ("2".equals(stringList.get(position).getOrderType())){
            viewHolder.chongdian_status.setImageResource(R.drawable.zhanweifu);
            viewHolder.chargingPileGunListItemHeadKuaichong.setText(stringList.get(position).getParkingTimeStr());
            viewHolder.chargingPileGunListItemHeadChongdian.setText("占位中");
            viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one each time the row is bound, so a recycled card
        // always opens the order at its current position.
        viewHolder.cardChargingPileGunListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(stringList.get(position).getOrderType())) {//（电枪）1-充电中 2-占位中
                    Intent intent = new Intent(context, PileChargingActivity.class);
                    intent.putExtra("chargeid", stringList.get(position).getChargeUuid());
                    // The title is the group name followed by the gun number and 枪; for example,
                    // group A and gun 2 give A2枪.
                    intent.putExtra("chargeName", stringList.get(position).getGroupName() + stringList.get(position).getGunSelf()+"枪");
                    context.startActivity(intent);
                }else{
                    // Every order type other than "1" goes to the parking-fee screen, keyed by the
                    // same charge UUID.
                    Intent intent = new Intent(context, ParkFeeNoPairDetailActivity.class);
                    intent.putExtra("parkUuid",stringList.get(position).getChargeUuid());
                    context.startActivity(intent);

                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView chargingPileGunListItemHeadGunname;
        Button tvItemStakeGroupGunSoc;
        TextView chargingPileGunListItemHeadChongdian;
        TextView chargingPileGunListItemHeadKuaichong;
        CardView cardChargingPileGunListItem;
        TextView currentOrderId;
        ImageView chongdian_status;
        TextView charging_pile_gun_list_item_head_zhuang;
        ViewHolder(View view) {
            // Fills the fields through the matching ViewBinder, which throws if a required id is
            // absent from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
