/*
 * Binds charging-gun rows for a stake group with BaseQuickAdapter. Each item's stake status picks
 * the icon, status badge, action button text and colours, and whether a battery SOC button shows.
 * The gun type string given at construction, or later through initRefush, sets whether the power
 * label reads fast or slow charge. Taps on the action button are registered as child clicks, so
 * whoever sets the adapter's child click listener handles them.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.util.StringUtils;

/**
 * 底部
 */

public class StarkGroupGunListAdapter extends BaseQuickAdapter<GroupBottonGunListBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared only with "1", which means a fast-charge label; any other value, null included,
     * gives a slow-charge label.
     */
    private String gunListType;

    public StarkGroupGunListAdapter(int layoutResId, List data, Context context, String gunListType) {
        super(layoutResId, data);
        this.context = context;
        this.gunListType = gunListType;
    }

    /**
     * Swaps the gun type and redraws every row, because the type is read at bind time and not
     * stored per item.
     */
    public void initRefush(String gunListType) {
        this.gunListType = gunListType;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupBottonGunListBean.DataBean item) {
        // The status name set here is always replaced, since each status branch below writes its
        // own text to this view.
        helper.setText(R.id.recharge_list_item_gun_name, item.getCodeSelf() + "号枪");
        helper.setText(R.id.recharge_list_item_gun_type, item.getStakestatusname());
        helper.addOnClickListener(R.id.recharge_list_item_gun_go_recharge);
        // With stakepower "60", type "1" shows "快充60KW" and any other type shows "慢充60KW".
        if ("1".equals(gunListType)) {
            helper.setText(R.id.recharge_list_item_gun_type_dushu,"快充"+ item.getStakepower()+"KW");
        }else{
            helper.setText(R.id.recharge_list_item_gun_type_dushu,"慢充"+ item.getStakepower()+"KW");
        }
        TextView recharge_list_item_gun_go_recharge = helper.getView(R.id.recharge_list_item_gun_go_recharge);
        TextView recharge_list_item_gun_type = helper.getView(R.id.recharge_list_item_gun_type);
        ImageView imageView = helper.getView(R.id.recharge_list_item_iv);
        Button button = helper.getView(R.id.tv_item_stake_group_gun_soc);
        // Status "1" is idle, "2" is charging, and anything else, null included, is treated as not
        // idle. Every branch sets the icon, the badge and the SOC button's visibility so recycled
        // rows keep no state from an earlier item.
        if (item.getStakestatus() != null && item.getStakestatus().equals("1")) {
            // 空闲（可用）
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.chongdianqiang_lanse));
            recharge_list_item_gun_type.setText("空闲");
            recharge_list_item_gun_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            recharge_list_item_gun_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_stroke_blue));
            recharge_list_item_gun_go_recharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_blue));
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.chongdianqiang_lanse));
            button.setVisibility(View.GONE);

            // 有地锁且地锁状态为2时，提示开启地锁
            if("1".equals(item.getHasParkingLock()) && "2".equals(item.getLockStatus())){
                recharge_list_item_gun_go_recharge.setText("开启地锁");
            }else{
                recharge_list_item_gun_go_recharge.setText("立即充电");
            }
        } else if (item.getStakestatus() != null && item.getStakestatus().equals("2")) {
            // 充电中 2
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.chongdianqiang_lanse));
            recharge_list_item_gun_go_recharge.setText("充电中");
            recharge_list_item_gun_type.setText("充电中");
            recharge_list_item_gun_type.setTextColor(ContextCompat.getColor(mContext, R.color.color28));
            recharge_list_item_gun_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_stroke_two_eight));
            recharge_list_item_gun_go_recharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_tow_eight));
            // SOC is shown only while charging, on a gun whose type name is "直", and when a SOC
            // value is present; with soc "80" the button reads "SOC 80%".
            if ("直".equals(item.getStaketypename()) && !StringUtils.isEmpty(item.getSoc())) {
                button.setVisibility(View.VISIBLE);
                button.setText("SOC " + item.getSoc() + "%");
            } else {
                button.setVisibility(View.GONE);
            }
        } else {
            // 非空闲
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.chongdianqiang_huise));
            button.setVisibility(View.GONE);
            // Disabled-looking grey styling covers every status other than idle or charging.
            recharge_list_item_gun_go_recharge.setText("非空闲");
            recharge_list_item_gun_type.setText("非空闲");
            recharge_list_item_gun_type.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            recharge_list_item_gun_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_stroke_gray));
            recharge_list_item_gun_go_recharge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corg_gray));
        }
    }
}
