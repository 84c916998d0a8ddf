/*
 * Feeds a ListView with one row per charging gun in a group, taken from a list of
 * GunInfo.StakelistBean. getView reuses a recycled row or inflates a new one, binds its views
 * through a ButterKnife ViewHolder, maps the gun's status string to labels, colours and drawables,
 * and turns the type name and power into a fast or slow AC/DC label. getCount and getItem read the
 * stored list directly, so it is shared with the caller rather than copied.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GunInfo;
import privebex.cn.electriccharge_privebex.util.DensityUtil;

/**
 * 组充详情页，的充电枪列表，adapter
 */

public class GroupStakesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be non-null, since getCount calls size on it.
     */
    private List<GunInfo.StakelistBean> mList;

    public GroupStakesAdapter(Context context, List<GunInfo.StakelistBean> list) {
        mContext = context;
        mList = list;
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
        // An item's id follows its row position, not the gun it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        GunInfo.StakelistBean stake = mList.get(position);
        // The layout is inflated against the parent without attaching, so the row gets its layout
        // params from the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stake_group_gun, parent, false);
        }
        // A new holder is bound on every call, recycled rows included, so ButterKnife looks up all
        // six views each time.
        viewHolder = new ViewHolder(convertView);
        // Padding of 10 horizontally and 5 vertically, each passed through DensityUtil.dip2px, is
        // set on every bind before the background changes below.
        viewHolder.tvItemStakeGroupDetailCharge.setPadding(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 5));
        //0：已预约   1：空闲   2：使用中
        //1-可以充电(蓝色)，0已预约(红色)，2使用中(置灰)，为空(置灰)
        if (stake.getStakestatus() != null && stake.getStakestatus().equals("1")) {
            viewHolder.tvGunState.setText("空  闲");
            viewHolder.tvGunState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gun_state_free));
            viewHolder.ivGunState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.stake_group_use));
            viewHolder.tvItemStakeGroupDetailCharge.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvItemStakeGroupDetailCharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_selector));
            viewHolder.tvItemStakeGroupDetailCharge.setText("立即充电");
        } else if (stake.getStakestatus() != null && stake.getStakestatus().equals("0")) {
            viewHolder.tvGunState.setText("预约中");
            viewHolder.tvGunState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gun_state_using));
            viewHolder.ivGunState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.stake_group_use));
            viewHolder.tvItemStakeGroupDetailCharge.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvItemStakeGroupDetailCharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_red));
            viewHolder.tvItemStakeGroupDetailCharge.setText("预约中");
        } else if (stake.getStakestatus() != null && stake.getStakestatus().equals("2")) {
            viewHolder.tvGunState.setText("使用中");
            viewHolder.tvGunState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gun_state_using));
            viewHolder.ivGunState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.stake_group_use));
            viewHolder.tvItemStakeGroupDetailCharge.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            viewHolder.tvItemStakeGroupDetailCharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_gray));
            viewHolder.tvItemStakeGroupDetailCharge.setText("使用中");
        } else {
            viewHolder.tvGunState.setText("非空闲");
            viewHolder.tvGunState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gun_state_disable));
            viewHolder.ivGunState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.stake_group_dis));
            viewHolder.tvItemStakeGroupDetailCharge.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            viewHolder.tvItemStakeGroupDetailCharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_gray));
            viewHolder.tvItemStakeGroupDetailCharge.setText("非空闲");
        }
        // Values are appended as they are, so code "3" gives "3号枪" and power "7" gives "7KW".
        viewHolder.cnvItemStakeGroupDetail.setText(stake.getCodeSelf() + "号枪");
        viewHolder.tvItemStakeGroupDetailWate.setText(stake.getStakepower() + "KW");

        //根据桩类型和功率确定是快充还是慢充
        try {
            if ("交".equals(stake.getStaketypename())) {
                if (Double.parseDouble(stake.getStakepower()) > 10) {
                    viewHolder.tvItemStakeGroupDetailType.setText("交流快充");
                } else {
                    viewHolder.tvItemStakeGroupDetailType.setText("交流慢充");
                }
            } else {
                if (Double.parseDouble(stake.getStakepower()) > 10) {
                    viewHolder.tvItemStakeGroupDetailType.setText("直流快充");
                } else {
                    viewHolder.tvItemStakeGroupDetailType.setText("直流慢充");
                }
            }
        } catch (NumberFormatException | NullPointerException e) {
            viewHolder.tvItemStakeGroupDetailType.setText("");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * ButterKnife fills these six row views through the generated ViewBinder. The constructor
     * binds them at once, so the fields are ready before getView uses them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_item_stake_group_gun_state)
        TextView tvGunState;
        @Bind(R.id.iv_stake_group_gun_state)
        ImageView ivGunState;
        @Bind(R.id.tv_item_stake_group_detail_charge)
        TextView tvItemStakeGroupDetailCharge;
        @Bind(R.id.tv_item_stake_group_gun_no)
        TextView cnvItemStakeGroupDetail;
        @Bind(R.id.stake_group_gun_type)
        TextView tvItemStakeGroupDetailType;
        @Bind(R.id.stake_group_gun_power)
        TextView tvItemStakeGroupDetailWate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
