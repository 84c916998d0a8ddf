/*
 * Lists the charging guns of one scanned stake group. For each gun it shows the state, power, type
 * and an action button, and sends clicks on idle guns to an item listener. The constructor pulls
 * the gun list, stake group id and user id from a ChargeBean.DataBean. getView then styles each
 * row from the gun's status string: "1" is idle, "2" is charging, and anything else, including
 * null, is non-idle. A click needs a logged-in user; otherwise it starts the login screen and
 * closes the activity. The host must call setOnItemListener before clicks on idle guns are passed
 * on.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ChargeBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.interf.OnInvoiceChouseListener;
import privebex.cn.electriccharge_privebex.interf.OnItemListener;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.util.ProcessDialogForSuoUtils;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class ChargeAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<ChargeBean.DataBean.ScanBean.GunListBean> list = new ArrayList<>();
    JSONObject js1 = new JSONObject();
    ProcessDialogUtils processDialog = new ProcessDialogUtils();
    private ProcessDialogForSuoUtils processDialogUtils = new ProcessDialogForSuoUtils();
    boolean ishasOpne = false;
    /**
     * Holds the position of the idle gun most recently clicked. It is written just before the item
     * listener is called.
     */
    int lockPosition = 0;
    String gunIndex = "";//枪号
    private View mParent;
    String stakeId = "";
    private String useID = "";
    ChargeBean.DataBean chargeInfo;
    private String stakeGroupId = "";
    private String promotionChouseId = "";
    OnInvoiceChouseListener onInvoiceChouseListener;
    OnItemListener mOnItemListener;
    CountDownTimer cdt;



    double balance;//用户余额
    double beThreshold;//门槛值


    /**
     * chargeInfo and its scan object must not be null, because the gun list and stake group id are
     * read from the scan right away. The list is the same object as the scan's gun list, not a
     * copy.
     */
    public ChargeAdapter(Activity mActivity, ChargeBean.DataBean chargeInfo, View mParent) {
        this.mActivity = mActivity;
        this.list = chargeInfo.getScan().getGunList();
        this.chargeInfo = chargeInfo;
        this.mParent = mParent;
        this.useID = UseUtils.getUseID(mActivity);
        this.stakeGroupId = chargeInfo.getScan().getStakeGroupId();
    }

    /**
     * Stores the invoice-choice listener.
     */
    public void setOnInvoiceChouseListener(OnInvoiceChouseListener onInvoiceChouseListener) {
        this.onInvoiceChouseListener = onInvoiceChouseListener;
    }

    /**
     * Optional. If it is null, clicks on idle guns only update lockPosition.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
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
        return position;
    }

    /**
     * A recycled row is reused instead of inflated, but every call builds a new ViewHolder. That
     * holder binds the row's views again through ButterKnife rather than reading a cached tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_stake_group_gun, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(convertView);

        // 点击充电按钮
        try {
            // A new listener is set on every getView, and it captures this row's position. It
            // replaces whatever listener the recycled row held for an earlier position.
            viewHolder.tvItemStakeGroupGoCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否登录成功 如果没有登录成功，跳转到登录页面
                    if (StringUtils.isEmpty(UseUtils.getUseID(mActivity))) {
                        mActivity.startActivity(new Intent(mActivity, PrepareLoginActivity.class));
                        mActivity.finish();
                        return;
                    }

                    // The null check comes before equals, so a gun with no status falls through to
                    // the message branch.
                    if(list.get(position).getStatus()!=null&&list.get(position).getStatus().equals("1")){
                        lockPosition = position;
                        if(mOnItemListener!=null){
                            mOnItemListener.onItemClick(position);
                        }
                    }else{
                        try {
                            // Statuses other than "1" are parsed to an int and turned into a
                            // message text by StatusCode. A null or non-numeric status makes
                            // parseInt throw NumberFormatException. That exception is caught and
                            // printed, so no toast appears.
                            ToastUtils.showPostEvaluatToast(mActivity,StatusCode.getStringByStakeStatus(Integer.parseInt(list.get(position).getStatus())));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Only the fast or slow label comes from the gun. The power value comes from the scan, so
        // every gun in the group shows the same kW figure.
        if ("1".equals(list.get(position).getIsFast())) {

            viewHolder.rechargeListItemGunTypeTwo.setText("快充" + chargeInfo.getScan().getPower() + "KW");
        } else {
            viewHolder.rechargeListItemGunTypeTwo.setText("慢充" + chargeInfo.getScan().getPower() + "KW");
        }

        // 状态：1 空闲，2 充电中，其余为非空闲
        if (list.get(position).getStatus()!=null&&list.get(position).getStatus().equals("1")) {
            viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
            // The idle button reads "开启地锁" only when the group has a parking lock ("1") and this
            // gun's lock status is "2". The click path is the same for both labels, so the item
            // listener decides what a click does.
            if ("1".equals(chargeInfo.getScan().getHasParkingLock()) && "2".equals(list.get(position).getLockStatus())) {
                viewHolder.tvItemStakeGroupGoCharge.setText("开启地锁");
            } else {
                viewHolder.tvItemStakeGroupGoCharge.setText("立即充电");
            }

            viewHolder.rechargeListItemGunTypeOne.setText("空  闲");
            viewHolder.rechargeListItemGunTypeOne.setTextColor(ContextCompat.getColor(mActivity,R.color.colorPrimary));
            viewHolder.rechargeListItemGunTypeOne.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_stroke_blue));
            viewHolder.ivStakeGroupGunState.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.chongdianqiang_lanse));
            viewHolder.tvItemStakeGroupGoCharge.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_blue));

        } else if (list.get(position).getStatus()!=null&&list.get(position).getStatus().equals("2")) {
            viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.VISIBLE);
            // SOC is shown only for a charging gun when the group's charge type is "直流" and the
            // gun reports a non-empty soc. For example, soc "56" gives "SOC 56%". Otherwise the
            // SOC view is hidden again, undoing the VISIBLE set just above.
            if(chargeInfo.getScan().getChargeType().equals("直流")){
                if (!StringUtils.isEmpty(list.get(position).getSoc())) {
                    viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.VISIBLE);
                    viewHolder.tvItemStakeGroupGunSoc.setText("SOC " + list.get(position).getSoc() + "%");
                } else {
                    viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
                }
            }else{
                viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
            }

            viewHolder.rechargeListItemGunTypeOne.setText("充电中");
            viewHolder.rechargeListItemGunTypeOne.setTextColor(ContextCompat.getColor(mActivity,R.color.color28));
            viewHolder.rechargeListItemGunTypeOne.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_stroke_two_eight));
            viewHolder.ivStakeGroupGunState.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.chongdianqiang_lanse));
            viewHolder.tvItemStakeGroupGoCharge.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_tow_eight));
            viewHolder.tvItemStakeGroupGoCharge.setText("充电中");
        } else {
            // Every status other than "1" and "2", including null, gets the gray style. The button
            // reads "非空闲", though tapping it still runs the status-message branch of the listener.
            viewHolder.tvItemStakeGroupGunSoc.setVisibility(View.GONE);
            viewHolder.rechargeListItemGunTypeOne.setText("非空闲");
            viewHolder.rechargeListItemGunTypeOne.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_normal_text));
            viewHolder.rechargeListItemGunTypeOne.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_stroke_gray));
            viewHolder.ivStakeGroupGunState.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.chongdianqiang_huise));
            viewHolder.tvItemStakeGroupGoCharge.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_corg_gray));
            viewHolder.tvItemStakeGroupGoCharge.setText("非空闲");
        }

        // Set on every row regardless of status. The gun name gets the "号枪" suffix, the same as in
        // the bill list.
        viewHolder.rechargeListItemGunName.setText(list.get(position).getGunName() + "号枪");
        return convertView;
    }

    /**
     * Its fields are filled by ChargeAdapter$ViewHolder$$ViewBinder, which looks each view up by
     * id in the row layout. Fields are left package-private so that binder can assign them
     * directly.
     */
    static class ViewHolder {
        ImageView ivStakeGroupGunState;
        TextView rechargeListItemGunName;
        Button tvItemStakeGroupGunSoc;
        LinearLayout tvItemStakeGroupGunLl;
        TextView rechargeListItemGunTypeOne;
        TextView rechargeListItemGunTypeTwo;
        LinearLayout rechargeListItemLl;
        TextView tvItemStakeGroupGoCharge;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
