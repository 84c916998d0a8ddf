/*
 * Lists a station's charging guns, one row per gun with its number, state label, power, action
 * button and an optional SOC badge. The gunListType given at construction, or later through
 * initRefush, decides whether the power reads as fast or slow charging. convert picks the icon,
 * colours, button text and badge from the gun's status: "1" is idle, "2" is charging, and anything
 * else, null included, is busy. Taps on the action button go through addOnClickListener, so the
 * hosting screen handles them via the base adapter's child-click callback.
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

public class GroupGunListAdapter extends BaseQuickAdapter<GroupBottonGunListBean.DataBean, BaseViewHolder> {
    private Context context;
    private String gunListType;
    public GroupGunListAdapter(int layoutResId, List<GroupBottonGunListBean.DataBean> data, Context context, String gunListType) {
        super(layoutResId, data);
        this.context=context;
        this.gunListType=gunListType;
    }
    /**
     * Swaps the charging type for all rows and calls notifyDataSetChanged, so the visible rows are
     * rebound with the new label.
     */
    public void initRefush(String gunListType) {
         this.gunListType=gunListType;
         notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, final GroupBottonGunListBean.DataBean item) {
        helper.setText(R.id.recharge_list_item_gun_name, item.getCodeSelf()+"号枪");
        // This label starts as the server-given status name but is overwritten in every status
        // branch below.
        helper.setText(R.id.recharge_list_item_gun_type,item.getStakestatusname());
        // Registers the button so its taps reach the item-child click listener that the host sets
        // on this adapter.
        helper.addOnClickListener(R.id.recharge_list_item_gun_go_recharge);//设置立即充电点击
        // Only type "1" reads as fast charging; any other value, null included, gives slow. For
        // example, power 60 with type "1" shows "快充60KW".
        if("1".equals(gunListType)){
            helper.setText(R.id.recharge_list_item_gun_type_dushu,"快充"+item.getStakepower()+"KW");
        }else {
            helper.setText(R.id.recharge_list_item_gun_type_dushu,"慢充"+item.getStakepower()+"KW");
        }
         TextView textView=(TextView)helper.getView(R.id.recharge_list_item_gun_go_recharge);
         TextView textViewType=(TextView)helper.getView(R.id.recharge_list_item_gun_type);//充电状态提示
         ImageView imageView=(ImageView)helper.getView(R.id.recharge_list_item_iv);
         Button socButton =(Button) helper.getView(R.id.tv_item_stake_group_gun_soc);
        // Every branch sets the icon, label text, colours and badge visibility, so a recycled row
        // keeps nothing from the gun it showed before.
        if (item.getStakestatus() != null && item.getStakestatus().equals("1")){//空闲
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.chongdianqiang_lanse));
             textViewType.setText("空闲");
             textViewType.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
             textViewType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_stroke_blue));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_blue));
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.chongdianqiang_lanse));
            socButton.setVisibility(View.GONE);
            // An idle gun whose parking-lock flag is "1" and lock status is "2" shows "开启地锁"
            // instead of "立即充电" on its button.
            if("1".equals(item.getHasParkingLock())&&"2".equals(item.getLockStatus())){
                textView.setText("开启地锁");
            }else {
                textView.setText("立即充电");
            }

        }else if (item.getStakestatus() != null && item.getStakestatus().equals("2")) {//充电中
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.chongdianqiang_lanse));
            textView.setText("充电中");
             textViewType.setText("充电中");
             textViewType.setTextColor(ContextCompat.getColor(mContext,R.color.color28));
             textViewType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_stroke_two_eight));
             textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_tow_eight));
             // The SOC badge appears only for type name "直" with a non-empty SOC, e.g. "SOC 80%".
             if("直".equals(item.getStaketypename())&&!StringUtils.isEmpty(item.getSoc())){
                 socButton.setVisibility(View.VISIBLE);
                 socButton.setText("SOC "+item.getSoc()+"%");
             }else {
                 socButton.setVisibility(View.GONE);
             }
        }else {//非空闲
            // Any status other than "1" or "2", null included, is shown in grey as busy, with the
            // button also reading "非空闲".
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.chongdianqiang_huise));
            socButton.setVisibility(View.GONE);
            textView.setText("非空闲");
            textViewType.setText("非空闲");
            textViewType.setTextColor(ContextCompat.getColor(mContext,R.color.gray_normal_text));
            textViewType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_stroke_gray));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_corg_gray));
        }
    }
}
