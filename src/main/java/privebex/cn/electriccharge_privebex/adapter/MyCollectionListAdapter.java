/*
 * Shows the user's collected charging stations in a RecyclerView, one row per
 * CollectionBean.DataBean, and also serves as the StakePriceContract view for a presenter it
 * creates. The list comes in through notifyAdapter or getCollectionList. onBindViewHolder copies
 * each bean's name, address, distance, charger counts, images, labels and price into its row, and
 * stores the row's pricing and discount choice in the ViewHolder's string fields. The fee-rule
 * click reads those holder fields when it is clicked. The discount dialog rewrites them together
 * with the adapter's shared promotion fields and the saved preferences. Row taps go to the
 * OnItemClickListener, and setEditMode switches the per-row checkbox.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dd.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean;
import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialog;
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialogHelper;
import privebex.cn.electriccharge_privebex.ui.activty.ImageGalleryActivity;
import privebex.cn.electriccharge_privebex.ui.activty.StakeGroupDetalActivity;
import privebex.cn.electriccharge_privebex.ui.control.StakePriceContract;
import privebex.cn.electriccharge_privebex.ui.presenter.StakePriceContractPresenter;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.JumpH5Utils;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class MyCollectionListAdapter extends RecyclerView.Adapter<MyCollectionListAdapter.ViewHolder> implements StakePriceContract.View {
    /**
     * The Activity is used to start the detail, gallery and navigation screens, to load images and
     * resources, and to read and write preferences. Row layouts are inflated from the parent's
     * context instead.
     */
    private Activity context;
    private List<CollectionBean.DataBean> mCollectionList;
    /**
     * Called with no null check when a row is tapped, so setOnItemClickListener must run before
     * any row can be clicked.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * In edit mode MODE_CHECK the row checkbox is hidden. Any other value shows it with the
     * row's selection state.
     */
    private static final int MODE_CHECK = 0;
    /**
     * Package-visible and read on every bind. A change shows only after rows are rebound, which
     * setEditMode does.
     */
    int mEditMode = MODE_CHECK;
    /**
     * Used only by showLoading and dissLoading, so the adapter holds one progress dialog helper.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Built in the constructor with this adapter as its view, so the presenter's callbacks arrive
     * in showLoading, dissLoading, showErrMsg and showStakePriceData.
     */
    StakePriceContractPresenter stakePriceContractPresenter;
    /**
     * These three are shared by all rows, unlike the holder fields of the same names. They are
     * reloaded from preferences each time a logged-in user clicks a row's discount area,
     * overwritten when a discount is picked, and handed to ChargingOfferDialogHelper as the
     * current choice.
     */
    private String promotionChouseId = "";
    private String chooseDiscountType = "";
    private String chooseCustomerId = "";
    private int secret = 0;


    // Bound by MyCollectionListAdapter$$ViewBinder
    ImageView checkBox;
    ImageView nearstationJifeiTupianIv;
    TextView nearstationJifeiTupianIvNumber;
    LinearLayout nearstationJifeiTupianLl;
    ShadowLayout llNearstationJifeiTupian;
    ImageView tvActivityNearGroinfoHuodongIv;
    TextView myCollectChargingStationAddres;
    TextView myCollectChargingStationDetal;
    TextView myCollectChargingStationQuickCharge;
    TextView myCollectChargingStationQuickChargeAll;
    TextView myCollectChargingStationSlowFilling;
    TextView myCollectChargingStationSlowFillingAll;
    LinearLayout layoutChargeDetal;
    TextView myCollectChargingStationChongdainMoneyNew;
    TextView myCollectChargingStationChongdainMoneyOrigin;
    TextView tvYouhuiOne;
    TextView tvYouhuiTwo;
    ImageView relNearstationShiduanJifeiIv;
    TextView relNearstationShiduanJifeiName;
    RelativeLayout relNearstationShiduanJifei;
    LinearLayout llLinearActivityMainDetail1;
    WarpLinearLayout warpLinearActivityMainDetail;
    LinearLayout llLinearActivityMainDetail;
    TextView myCollectChargingStationJuli;
    LinearLayout myCollectChargingStationGoGaode;

    public MyCollectionListAdapter(Activity context) {
        this.context = context;
        stakePriceContractPresenter = new StakePriceContractPresenter(this);

    }

    /**
     * When isAdd is false, the list reference is kept as given, not copied. When isAdd is true,
     * items are appended to the current list, so a list must already be set by an earlier replace
     * or by getCollectionList. Every row is rebound either way.
     */
    public void notifyAdapter(List<CollectionBean.DataBean> collectionList, boolean isAdd) {
        if (!isAdd) {
            this.mCollectionList = collectionList;
        } else {
            this.mCollectionList.addAll(collectionList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use so callers and getItemCount get an empty list instead of null.
     * The returned list is the adapter's own, so changes made through it appear only after a
     * notify call.
     */
    public List<CollectionBean.DataBean> getCollectionList() {
        if (mCollectionList == null) {
            mCollectionList = new ArrayList<>();
        }
        return mCollectionList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only for layout params. The ViewHolder constructor binds the row's views, so the holder
        // is ready for onBindViewHolder.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nearstation_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * A list must be set through notifyAdapter or getCollectionList before the RecyclerView asks for
     * the count.
     */
    @Override
    public int getItemCount() {
        return mCollectionList.size();
    }


    /**
     * Holders are recycled across stations, so listeners are set again on each bind and replace
     * those left by the station this holder showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row data is taken at the position being bound. The click lambdas below capture this
        // bean, so they act on the data bound now.
        CollectionBean.DataBean nearListBean = mCollectionList.get(position);
        holder.myCollectChargingStationAddres.setText(nearListBean.getGroupName());
        holder.myCollectChargingStationDetal.setText(nearListBean.getGroupAddress());
        // The distance is shown with a km suffix, e.g. 3.2 shows as "3.2km".
        holder.myCollectChargingStationJuli.setText(nearListBean.getCalDistance() + "km");
        // Totals get a leading slash so they read after the free count. For example, a free DC
        // count of "2" and a stakeDc of 8 show as "2" and "/8".
        holder.myCollectChargingStationQuickChargeAll.setText("/" + nearListBean.getStakeDc());
        holder.myCollectChargingStationSlowFillingAll.setText("/" + nearListBean.getStakeAc());
        holder.myCollectChargingStationQuickCharge.setText(nearListBean.getStakeDcFree());
        holder.myCollectChargingStationSlowFilling.setText(nearListBean.getStakeAcFree());

        // Navigation starts only when ButtonClicUtils.isFastClick() returns true. Coordinates go
        // to Position as strings, longitude first.
        holder.myCollectChargingStationGoGaode.setOnClickListener(view -> {
            if (ButtonClicUtils.isFastClick()) {
                Position position1 = new Position("" + nearListBean.getLongtitude(), "" + nearListBean.getLatitude());
                NavigationView navigationView = new NavigationView(position1, context);
                navigationView.createView();
            }

        });
        // Three areas of the row open the same station detail screen, each passing the station's
        // uuid and name.
        holder.layoutChargeDetal.setOnClickListener(view -> {
            Intent intent = new Intent(context, StakeGroupDetalActivity.class);
            intent.putExtra("groupUuid", nearListBean.getUuid());//电站id
            intent.putExtra("groupName", nearListBean.getGroupName());//电站名称
            context.startActivity(intent);
        }); // 电站详情

        holder.ll_linear_activity_main_detail.setOnClickListener(view -> {
            Intent intent = new Intent(context, StakeGroupDetalActivity.class);
            intent.putExtra("groupUuid", nearListBean.getUuid());//电站id
            intent.putExtra("groupName", nearListBean.getGroupName());//电站名称
            context.startActivity(intent);
        });
        holder.ll_linear_activity_main_detail1.setOnClickListener(view -> {
            Intent intent = new Intent(context, StakeGroupDetalActivity.class);
            intent.putExtra("groupUuid", nearListBean.getUuid());//电站id
            intent.putExtra("groupName", nearListBean.getGroupName());//电站名称
            context.startActivity(intent);
        });
        //jumpFeeRule
        holder.relNearstationShiduanJifei.setOnClickListener(view -> {
            // Reads the holder's fields when clicked rather than the bean, so the stage, price and
            // discount sent reflect any discount picked afterwards in the dialog.
            JumpH5Utils.jumpFeeRule(context, holder.uuid, holder.promotionChouseId, holder.groupChargePriceStage,
                    holder.groupChargePrice, holder.originalGroupChargePrice, holder.chooseDiscountType, holder.chooseCustomerId);
        });

        // Loads only the first image into the thumbnail. The add_iv drawable is shown if loading
        // fails.
        Glide.with(context).load(nearListBean.getGroupPath1()).error(R.drawable.add_iv).fitCenter().into(holder.nearstationJifeiTupianIv);
        // Collects up to three non-empty image paths in order. For example, with path1 and path3
        // set and path2 empty, the list holds two entries and the badge reads "2张".
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(nearListBean.getGroupPath1())) {
            list.add(nearListBean.getGroupPath1());
        }
        if (!StringUtils.isEmpty(nearListBean.getGroupPath2())) {
            list.add(nearListBean.getGroupPath2());
        }
        if (!StringUtils.isEmpty(nearListBean.getGroupPath3())) {
            list.add(nearListBean.getGroupPath3());
        }
        // With no images the count badge is hidden, but the list still receives the single
        // "noimages" entry, so the gallery opened below gets one entry instead of none.
        if (list.size() == 0) {
            list.add("noimages");
            holder.nearstation_jifei_tupian_ll.setVisibility(View.GONE);
        } else {
            holder.nearstation_jifei_tupian_ll.setVisibility(View.VISIBLE);
            holder.nearstation_jifei_tupian_iv_number.setText(list.size() + "张");
        }

        // The lambda captures this bind's list, so the gallery shows the images of the station
        // bound now.
        holder.llNearstationJifeiTupian.setOnClickListener(view -> {
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("images", list);
            context.startActivity(intent);
        });

        // Caps the station name's width at the window width minus 220dp converted to pixels. For
        // example, a 1080px window at density 3 gives 1080 − 660 = 420px.
        holder.myCollectChargingStationAddres.setMaxWidth(DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(context, 220));

        // Stage and price text start from the bean. Picking a discount in the dialog replaces
        // both.
        holder.tvNearstationYouhuiHuodongShiduan.setText(nearListBean.getGroupChargePriceStage());
        holder.my_collect_charging_station_chongdain_money_new.setText(nearListBean.getGroupChargePrice());

        // These holder fields feed the fee-rule click. The uuid and both prices are taken from the
        // bean on every bind.
        holder.uuid = nearListBean.getUuid();
        holder.groupChargePrice = nearListBean.getGroupChargePrice();
        holder.originalGroupChargePrice = nearListBean.getOriginalGroupChargePrice();


        // A positive promotion count shows the discount icon, the area, the struck-through
        // original price and the count text, and fills the holder's discount fields.
        if (Integer.valueOf(nearListBean.getPromotionNum()) > 0) {//有优惠活动
            holder.relNearstationYouhuiHuodongIv.setVisibility(View.VISIBLE);
            holder.my_collect_charging_station_chongdain_money_origin.setVisibility(View.VISIBLE);
            holder.relNearstationYouhuiHuodong.setVisibility(View.VISIBLE);
            holder.tvNearstationYouhuiHuodongNummber.setVisibility(View.VISIBLE);
            holder.tvNearstationYouhuiHuodongName.setText("选择优惠");
            holder.tvNearstationYouhuiHuodongName.setTextColor(context.getResources().getColor(R.color.ff9b));
            // Exactly one promotion shows its name. More show a count, e.g. 3 gives "有3个可参与的优惠活动".
            if (Integer.valueOf(nearListBean.getPromotionNum()) == 1) {
                holder.tvNearstationYouhuiHuodongNummber.setText(nearListBean.getPromotionName());
            } else {
                holder.tvNearstationYouhuiHuodongNummber.setText("有" + Integer.valueOf(nearListBean.getPromotionNum()) + "个可参与的优惠活动");
            }

            // A preset promotion id fills the holder's discount fields and stage. Without one, all
            // four are cleared, so nothing carries over from the holder's previous station.
            if (StringUtils.isEmpty(nearListBean.getPromotionId())) {
                holder.promotionChouseId = "";
                holder.chooseDiscountType = "";
                holder.chooseCustomerId = "";
                holder.groupChargePriceStage = "";
            } else {
                holder.promotionChouseId = nearListBean.getPromotionId();
                holder.chooseDiscountType = nearListBean.getDiscountType();
                holder.chooseCustomerId = nearListBean.getCustomerId();
                holder.groupChargePriceStage = nearListBean.getGroupChargePriceStage();
            }

            // Shows the original price per unit, e.g. an original price of 1.2 gives "原价：1.2元/度".
            holder.my_collect_charging_station_chongdain_money_origin.setText("原价：" + nearListBean.getOriginalGroupChargePrice() + "元/度");
            // Strike-through is added to the existing paint flags.
            holder.my_collect_charging_station_chongdain_money_origin.getPaint().setFlags(holder.my_collect_charging_station_chongdain_money_origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
        } else {//没有优惠活动
            holder.my_collect_charging_station_chongdain_money_origin.setVisibility(View.GONE);
            holder.relNearstationYouhuiHuodong.setVisibility(View.GONE);
            holder.relNearstationYouhuiHuodongIv.setVisibility(View.GONE);
            // An empty user id hides the count text and turns the caption into a login prompt in
            // the primary colour.
            String useID = UseUtils.getUseID(context);
            if (StringUtils.isEmpty(useID)) {
                holder.tvNearstationYouhuiHuodongNummber.setVisibility(View.GONE);
                holder.tvNearstationYouhuiHuodongName.setText("登录查看更多优惠活动");
                holder.tvNearstationYouhuiHuodongName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {// 登录状态下
                holder.relNearstationYouhuiHuodongIv.setVisibility(View.GONE);
                holder.my_collect_charging_station_chongdain_money_origin.setVisibility(View.GONE);

            }
            // Even without a promotion, a discount type of "1" with a non-empty customer id passes
            // the type, customer and stage on to the fee rule with an empty promotion id. Any
            // other case clears all four fields.
            if (TextUtils.equals(nearListBean.getDiscountType(), "1") && !StringUtils.isEmpty(nearListBean.getCustomerId())) {
                holder.promotionChouseId = "";
                holder.chooseDiscountType = nearListBean.getDiscountType();
                holder.chooseCustomerId = nearListBean.getCustomerId();
                holder.groupChargePriceStage = nearListBean.getGroupChargePriceStage();
            } else {
                holder.promotionChouseId = "";
                holder.chooseDiscountType = "";
                holder.chooseCustomerId = "";
                holder.groupChargePriceStage = "";
            }
        }


        // Logged-out users only get a toast. For logged-in users the shared choice is first
        // reloaded from preferences, so the dialog starts from the last discount picked on any
        // row. The helper is built only when isFastClick() returns true.
        holder.relNearstationYouhuiHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String useID = UseUtils.getUseID(context);
                if (StringUtils.isEmpty(useID)) {
                    ToastUtils.showPostEvaluatToast(context, "登录查看更多优惠活动");
                } else {
                    promotionChouseId = (String) SharedPreferencesUtils.getParam(context, StatusCode.promotionChouseId, "");
                    chooseDiscountType = (String) SharedPreferencesUtils.getParam(context, StatusCode.chooseDiscountType, "");
                    chooseCustomerId = (String) SharedPreferencesUtils.getParam(context, StatusCode.chooseCustomerId, "");
                    if (ButtonClicUtils.isFastClick()) {
                        ChargingOfferDialogHelper chargingOfferDialogHelper = new ChargingOfferDialogHelper(promotionChouseId, chooseDiscountType, chooseCustomerId, nearListBean.getStakeGroupId(), context, new ChargingOfferDialog.OnSelectListener() {
                            @Override
                            public void onSelect(AvailableDiscountBean.DataBean collectionItemBean) {
                                // On a pick, the row's texts, the holder fields and the adapter
                                // fields all take the chosen promotion. The displayed price
                                // becomes the discount total fee. The choice is saved to
                                // preferences, which the next dialog opened from any row reads.
                                holder.tvNearstationYouhuiHuodongNummber.setText(collectionItemBean.getPromotionName());
                                holder.groupChargePriceStage = collectionItemBean.getStageStr();
                                holder.tvNearstationYouhuiHuodongShiduan.setText(collectionItemBean.getStageStr());
                                promotionChouseId = collectionItemBean.getPromotionId();
                                chooseDiscountType = collectionItemBean.getDiscountType();
                                chooseCustomerId = collectionItemBean.getCustomerId();

                                holder.promotionChouseId = collectionItemBean.getPromotionId();
                                holder.chooseDiscountType = collectionItemBean.getDiscountType();
                                holder.chooseCustomerId = collectionItemBean.getCustomerId();
                                holder.groupChargePrice = collectionItemBean.getDiscountTotalFee();
                                holder.my_collect_charging_station_chongdain_money_new.setText(collectionItemBean.getDiscountTotalFee());
                                SharedPreferencesUtils.setParam(context, StatusCode.promotionChouseId, collectionItemBean.getPromotionId() + "");
                                SharedPreferencesUtils.setParam(context, StatusCode.chooseDiscountType, collectionItemBean.getDiscountType() + "");
                                SharedPreferencesUtils.setParam(context, StatusCode.chooseCustomerId, collectionItemBean.getCustomerId() + "");
                            }
                        }, false);
                    }

                }
            }
        });
        // Emptied before refilling so a recycled holder does not keep label views from its
        // previous station.
        holder.warpLinearActivityMainDetail.removeAllViews();
        if (nearListBean.getLabel() != null) {
            // An empty label list hides the container. A non-empty one shows it with one TextView
            // per label.
            holder.warpLinearActivityMainDetail.setVisibility((nearListBean.getLabel().size() == 0) ? View.GONE : View.VISIBLE);
            for (int i = 0; i < nearListBean.getLabel().size(); i++) {
                TextView textView = new TextView(context);
                // setPadding takes pixels: 10 on the left and right, 2 on the top and bottom.
                textView.setPadding(10, 2, 10, 2);
                // Three known label texts each get their own text colour and outline. Any other
                // label text uses the gray style.
                if ("对外开放".equals(nearListBean.getLabel().get(i))) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.deFF56D07D));
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_bianqian));
                } else if ("有空闲".equals(nearListBean.getLabel().get(i))) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corg_stroke_blue));
                } else if ("无空闲".equals(nearListBean.getLabel().get(i))) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.red));
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corg_stroke_red));
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.nineb));
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corg_stroke_gray));
                }

                textView.setText((CharSequence) nearListBean.getLabel().get(i));
                // 11 is in sp, the default unit of setTextSize(float).
                textView.setTextSize(11);
                holder.warpLinearActivityMainDetail.addView(textView);
            }
        }


        if (mEditMode == MODE_CHECK) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            // In edit mode the checkbox image follows the bean's selected flag.
            if (nearListBean.isSelect()) {
                holder.mCheckBox.setImageResource(R.drawable.message_chouse);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.message_no_chouse);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the holder's adapter position as read at click time, so it stays correct
                // after inserts or removals, together with the whole live list. The position can
                // be RecyclerView.NO_POSITION while the row is being removed.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mCollectionList);
            }
        });


    }

    /**
     * Holds one row's views plus string fields for its current pricing and discount choice. The
     * fields start empty, are rewritten on each bind and by the discount dialog, and are read by
     * the fee-rule click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Bound by MyCollectionListAdapter$ViewHolder$$ViewBinder
        ImageView mCheckBox;

        ImageView nearstationJifeiTupianIv;
        ShadowLayout llNearstationJifeiTupian;
        TextView myCollectChargingStationAddres;
        ImageView tvActivityNearGroinfoHuodongIv;
        TextView myCollectChargingStationDetal;
        TextView myCollectChargingStationQuickCharge;
        TextView myCollectChargingStationQuickChargeAll;
        TextView myCollectChargingStationSlowFilling;
        TextView myCollectChargingStationSlowFillingAll;
        LinearLayout layoutChargeDetal;

        TextView my_collect_charging_station_chongdain_money_new;
        TextView my_collect_charging_station_chongdain_money_origin;
        WarpLinearLayout warpLinearActivityMainDetail;
        TextView myCollectChargingStationJuli;
        LinearLayout myCollectChargingStationGoGaode;

        TextView nearstation_jifei_tupian_iv_number;

        LinearLayout nearstation_jifei_tupian_ll;
        LinearLayout ll_linear_activity_main_detail;
        LinearLayout ll_linear_activity_main_detail1;

        RelativeLayout relNearstationShiduanJifei;//时段计费
        ImageView relNearstationYouhuiHuodongIv;
        TextView tvNearstationYouhuiHuodongNummber;
        TextView tvNearstationYouhuiHuodongName;
        RelativeLayout relNearstationYouhuiHuodong;
        // 时段缴费详情
        TextView tvNearstationYouhuiHuodongShiduan;

        /**
         * Private, but reachable from the enclosing adapter because the class is nested. They are
         * only read when the fee-rule area is clicked.
         */
        private String uuid = "";
        private String promotionChouseId = "";
        private String chooseDiscountType = "";
        private String chooseCustomerId = "";
        private String groupChargePriceStage = "";
        private String groupChargePrice = "";
        private String originalGroupChargePrice = "";

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each new holder has all its views set before its
            // first bind.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped position and the adapter's live list itself, so changes made to that
         * list affect what the adapter shows.
         */
        public void onItemClickListener(int position, List<CollectionBean.DataBean> list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Must be set before a row is tapped.
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog with an empty message while the presenter works.
        processDialogUtils.showProgressDialog(context, "");
    }

    @Override
    public void dissLoading() {
        // Dismisses the dialog opened by showLoading.
        processDialogUtils.dissmissProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        // Presenter errors are shown to the user as a toast.
        ToastUtils.showPostEvaluatToast(context, msg);
    }

    @Override
    public void showStakePriceData(StakePriceBean stakePriceBean) {
        // Hands the loaded price data back to the presenter, which builds the price dialog on this
        // adapter's Activity.
        stakePriceContractPresenter.getStakePriceDialog(context, stakePriceBean);
    }

    /**
     * Any value other than MODE_CHECK (0) shows the checkboxes. All rows are rebound so the
     * change appears at once.
     */
    public void setEditMode(int editMode) {
        // Any nonzero value shows the checkboxes.
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }

}
