/*
 * Renders each nearby charging-station row: it binds a NearListBean.DataBean item to name,
 * address, distance, fast and slow stake counts, price, photos, labels and offer views, and wires
 * clicks for navigation, station detail, fee rules, the photo gallery and the offer picker. Each
 * convert call makes a three-slot rowChoice array that the fee-rule click and the offer dialog
 * callback share, while the adapter-wide selection fields are overwritten per row and reloaded
 * from SharedPreferences when the offer dialog opens. The adapter also serves as the view of a
 * StakePriceContractPresenter, showing its loading, error and price results.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean;
import privebex.cn.electriccharge_privebex.bean.NearListBean;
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
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

/**
 * The list adapter doubles as the presenter's view, so presenter callbacks land here instead of in
 * an activity.
 */
public class NearStakesAdapter extends QuickListAdapter implements StakePriceContract.View {


    /**
     * Kept as an Activity, not just a Context, because the navigation view, the fee-rule page, the
     * offer dialog and the price dialog all take an Activity.
     */
    private Activity activity;
    /**
     * One progress dialog helper is shared by every showLoading and dissLoading call.
     */
    ProcessDialogUtils processDialogUtils =new ProcessDialogUtils();
    /**
     * Created in the constructor with this adapter as its view; showStakePriceData hands results
     * back to it to build the dialog.
     */
    StakePriceContractPresenter stakePriceContractPresenter;
    /**
     * These three selection values belong to the adapter, not to a row. Each convert call may
     * overwrite them, and the offer click reads whatever they hold at click time. An
     * empty string means no selection.
     */
    private String promotionChouseId="";
    private String chooseDiscountType="";
    private String chooseCustomerId="";
    public NearStakesAdapter(Activity context, int layoutResId) {
        super(context, layoutResId);
        activity=context;
        stakePriceContractPresenter = new StakePriceContractPresenter(this);
    }

    /**
     * Called for each visible row, and views are recycled, so every visibility, text and listener
     * set here must be set on both branches or it carries over from the previous item.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, Object item, final int position) {
        // Items must be NearListBean.DataBean; any other type fails this cast.
        final NearListBean.DataBean nearListBean= (NearListBean.DataBean) item;

        // Fast and slow counts are shown as free count followed by "/total", e.g. 3 and "/8".
        helper.setText(R.id.my_collect_charging_station_addres,""+nearListBean.getGroupName())
                .setText(R.id.my_collect_charging_station_detal,nearListBean.getGroupAddress())
                .setText(R.id.my_collect_charging_station_juli,nearListBean.getCalDistance()+"km")
                .setText(R.id.my_collect_charging_station_quick_charge_all,"/" +nearListBean.getStakeDc())
                .setText(R.id.my_collect_charging_station_quick_charge,nearListBean.getStakeDcFree())
                .setText(R.id.my_collect_charging_station_slow_filling_all,"/"+nearListBean.getStakeAc())
                .setText(R.id.my_collect_charging_station_slow_filling,nearListBean.getStakeAcFree());


        // Navigation opens only when ButtonClicUtils.isFastClick returns true, which guards
        // against repeated taps; longitude is passed first, then latitude, both as strings.
        helper.getView(R.id.my_collect_charging_station_go_gaode).setOnClickListener(v->{
            if(ButtonClicUtils.isFastClick()){
                Position location=new Position(nearListBean.getLongtitude()+"",nearListBean.getLatitude()+"");
                NavigationView navigationView=new NavigationView(location,activity);
                navigationView.createView();
            }
        });

        final LinearLayout ll_tupian=helper.getView(R.id.nearstation_jifei_tupian_ll);
        final TextView tv_tupian_number=helper.getView(R.id.nearstation_jifei_tupian_iv_number);
        // The detail page gets the group uuid and name as the extras "groupUuid" and "groupName".
        helper.getView(R.id.layout_charge_detal).setOnClickListener(
                v->{
                    Intent intent=new Intent(context, StakeGroupDetalActivity.class);
                    intent.putExtra("groupUuid",nearListBean.getUuid());
                    intent.putExtra("groupName",nearListBean.getGroupName());
                    context.startActivity(intent);
                }
        );
        // Slot 0 holds the promotion id, slot 1 the discount type and slot 2 the customer id; a
        // fresh array per bind keeps a row's choice apart from other rows even though the fields
        // below are shared.
        final String[] rowChoice={"","",""};
        // Reads rowChoice when tapped, not when bound, so a later pick from the offer dialog is
        // what gets sent.
        helper.getView(R.id.charging_price).setOnClickListener(
                v->{
                    // Passes the selection bound for this row, or the one picked from its offer
                    // dialog.
                    JumpH5Utils.jumpFeeRule(activity,nearListBean.getUuid(),
                            rowChoice[0],
                            nearListBean.getGroupChargePriceStage(),
                            nearListBean.getGroupChargePrice(),
                            nearListBean.getOriginalGroupChargePrice(),
                            rowChoice[1],rowChoice[2]);
                }
        );

        ImageView imageView = helper.getView(R.id.nearstation_jifei_tupian_iv);
        // Falls back to the add_iv drawable when the first group image fails to load.
        Glide.with(context).load(nearListBean.getGroupPath1()).error(R.drawable.add_iv).into(imageView);

        // Up to three non-empty group image paths are collected in order; e.g. with paths 1 and 3
        // set the list has two entries and the counter reads "2张".
        final ArrayList<String> imagePaths=new ArrayList<>();
        if(!StringUtils.isEmpty(nearListBean.getGroupPath1())){
            imagePaths.add(nearListBean.getGroupPath1());
        }
        if(!StringUtils.isEmpty(nearListBean.getGroupPath2())){
            imagePaths.add(nearListBean.getGroupPath2());
        }
        if(!StringUtils.isEmpty(nearListBean.getGroupPath3())){
            imagePaths.add(nearListBean.getGroupPath3());
        }

        // With no images the gallery list still gets the single entry "noimages" and the photo
        // badge is hidden, so the gallery click opens with that one entry.
        if(imagePaths.size()==0){
            imagePaths.add("noimages");
            ll_tupian.setVisibility(View.GONE);
        }else {
            ll_tupian.setVisibility(View.VISIBLE);
            tv_tupian_number.setText(imagePaths.size()+"张");
        }

        helper.getView(R.id.ll_nearstation_jifei_tupian).setOnClickListener(v -> {
            Intent intent=new Intent(context, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("images",imagePaths);
            context.startActivity(intent);
        });
        final RelativeLayout rl_youhui=helper.getView(R.id.relat_nearstation_youhui);
        TextView tv_nearstation_youhui_huodong_title=helper.getView(R.id.tv_nearstation_youhui_huodong_title);
        final TextView tv_nearstation_youhui_huodong_nummber=helper.getView(R.id.tv_nearstation_youhui_huodong_nummber);
        TextView tv_nearstation_youhui_huodong_shiduan=helper.getView(R.id.tv_nearstation_youhui_huodong_shiduan);
        final TextView my_collect_charging_station_chongdain_money_new=helper.getView(R.id.my_collect_charging_station_chongdain_money_new);
        final TextView my_collect_charging_station_chongdain_money_old=helper.getView(R.id.my_collect_charging_station_chongdain_money_old);
        my_collect_charging_station_chongdain_money_new.setText(nearListBean.getGroupChargePrice());
        final ImageView tv_activity_near_groinfo_huodong_iv=helper.getView(R.id.tv_activity_near_groinfo_huodong_iv);
        final TextView tv_address=helper.getView(R.id.my_collect_charging_station_addres);
        // Caps the station name width at screen width minus 220dp so the name cannot push the
        // views beside it off the row.
        tv_address.setMaxWidth(DensityUtil.getWindowWidth(activity) - DensityUtil.dip2px(activity, 220));
        tv_nearstation_youhui_huodong_shiduan.setText(nearListBean.getGroupChargePriceStage());
        // getPromotionNum must hold a decimal integer string; Integer.valueOf throws on anything
        // else.
        if(Integer.valueOf(nearListBean.getPromotionNum())>0) {
            tv_activity_near_groinfo_huodong_iv.setVisibility(View.VISIBLE);
            my_collect_charging_station_chongdain_money_old.setVisibility(View.VISIBLE);
            rl_youhui.setVisibility(View.VISIBLE);
            tv_nearstation_youhui_huodong_nummber.setVisibility(View.VISIBLE);
            tv_nearstation_youhui_huodong_title.setText("选择优惠");
            tv_nearstation_youhui_huodong_title.setTextColor(context.getResources().getColor(R.color.ff9b));
            // Exactly one promotion shows its name; more show a count, e.g. 3 gives "有3个可参与的优惠活动".
            if(Integer.valueOf(nearListBean.getPromotionNum())==1){
                tv_nearstation_youhui_huodong_nummber.setText(nearListBean.getPromotionName());
            }else {
                tv_nearstation_youhui_huodong_nummber.setText("有"+Integer.valueOf(nearListBean.getPromotionNum())+"个可参与的优惠活动");
            }

            // A row with promotions but no preset promotion id clears the shared selection so an
            // earlier row's choice is not reused.
            if(StringUtils.isEmpty(nearListBean.getPromotionId())){
                promotionChouseId="";
                chooseDiscountType="";
                chooseCustomerId="";
            }else {
                promotionChouseId=nearListBean.getPromotionId();
                chooseDiscountType=nearListBean.getDiscountType();
                chooseCustomerId=nearListBean.getCustomerId();
            }
            // Copies the shared values into this row's array now, because later rows will
            // overwrite the fields before this row's fee-rule click runs.
            rowChoice[0]=promotionChouseId;
            rowChoice[1]=chooseDiscountType;
            rowChoice[2]=chooseCustomerId;
            my_collect_charging_station_chongdain_money_old.setText("原价："+nearListBean.getOriginalGroupChargePrice()+"元/度");
            // Strike-through is added to the existing paint flags.
            my_collect_charging_station_chongdain_money_old.getPaint().setFlags(my_collect_charging_station_chongdain_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // No promotions: the old price and promotion icon are hidden; a logged-out user sees a
            // login prompt in the offer area, a logged-in user has the area hidden.
            my_collect_charging_station_chongdain_money_old.setVisibility(View.GONE);
            tv_activity_near_groinfo_huodong_iv.setVisibility(View.GONE);
            if(StringUtils.isEmpty(UseUtils.getUseID(context))){
                tv_nearstation_youhui_huodong_nummber.setVisibility(View.GONE);
                tv_nearstation_youhui_huodong_title.setText("登录查看更多优惠活动");
                tv_nearstation_youhui_huodong_title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                rl_youhui.setVisibility(View.GONE);
                my_collect_charging_station_chongdain_money_old.setVisibility(View.GONE);
            }
            // Discount type "1" with a customer id still selects that customer discount, but
            // without a promotion id, so rowChoice[0] stays "".
            if(TextUtils.equals(nearListBean.getDiscountType(),"1")){
                if(!StringUtils.isEmpty(nearListBean.getCustomerId())){
                    promotionChouseId="";
                    chooseDiscountType=nearListBean.getDiscountType();
                    chooseCustomerId=nearListBean.getCustomerId();
                    rowChoice[1]=chooseDiscountType;
                    rowChoice[2]=chooseCustomerId;
                }
            }
        }

        // The offer area opens the discount picker only for a logged-in user; otherwise it shows a
        // login toast.
        rl_youhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(UseUtils.getUseID(context))){
                    ToastUtils.showPostEvaluatToast(context,"登录查看更多优惠活动");
                }else {
                    // The last picked selection is reloaded from SharedPreferences, so the dialog
                    // starts from the app-wide saved choice rather than from whatever the last
                    // bound row left in the fields.
                    promotionChouseId=(String) SharedPreferencesUtils.getParam(context, StatusCode.promotionChouseId,"");
                    chooseDiscountType=(String) SharedPreferencesUtils.getParam(context, StatusCode.chooseDiscountType,"");
                    chooseCustomerId=(String) SharedPreferencesUtils.getParam(context, StatusCode.chooseCustomerId,"");
                    // The helper receives the stake group id and the preloaded selection; the
                    // final false argument is passed through as is.
                    ChargingOfferDialogHelper chargingOfferDialogHelper=new ChargingOfferDialogHelper(promotionChouseId, chooseDiscountType, chooseCustomerId,
                            nearListBean.getStakeGroupId(),
                            activity, new ChargingOfferDialog.OnSelectListener() {
                        @Override
                        public void onSelect(AvailableDiscountBean.DataBean bean ) {
                            // On a pick, the row shows the promotion name, discounted price and
                            // time-stage text, and the choice goes into both the shared fields and
                            // this row's rowChoice so the fee-rule click uses it.
                            tv_nearstation_youhui_huodong_nummber.setText(bean.getPromotionName());

                            promotionChouseId=bean.getPromotionId();
                            chooseDiscountType=bean.getDiscountType();
                            chooseCustomerId=bean.getCustomerId();
                            rowChoice[0]=promotionChouseId;
                            rowChoice[1]=chooseDiscountType;
                            rowChoice[2]=chooseCustomerId;
                            my_collect_charging_station_chongdain_money_new.setText(bean.getDiscountTotalFee());
                            tv_nearstation_youhui_huodong_shiduan.setText(bean.getStageStr());


                            // Saving the pick makes it the starting selection the next time any
                            // row opens the dialog.
                            SharedPreferencesUtils.setParam(context, StatusCode.promotionChouseId,""+bean.getPromotionId());
                            SharedPreferencesUtils.setParam(context, StatusCode.chooseDiscountType,""+bean.getDiscountType());
                            SharedPreferencesUtils.setParam(context, StatusCode.chooseCustomerId,""+bean.getCustomerId());

                        }
                    },false);
                }
            }});



        WarpLinearLayout shuxing = helper.getView(R.id.warp_linear_activity_main_detail);

        // Label views are cleared first because the recycled layout may still hold the previous
        // item's labels.
        shuxing.removeAllViews();
        if (nearListBean.getLabel() != null) {
            // A null label list leaves the layout's visibility as the recycled view had it; an
            // empty list hides it.
            helper.getView(R.id.warp_linear_activity_main_detail).setVisibility(nearListBean.getLabel().size() == 0 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < nearListBean.getLabel().size(); i++) {

                TextView textView = new TextView(context);
                textView.setPadding(10,2,10,2);
                // Each label text picks its colour and border: "对外开放" green, "有空闲" primary blue,
                // "无空闲" red, anything else grey.
                if("对外开放".equals(nearListBean.getLabel().get(i))){
                    textView.setTextColor(ContextCompat.getColor(context, R.color.deFF56D07D));
                    textView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_collection_bianqian));
                }else if("有空闲".equals(nearListBean.getLabel().get(i))){
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    textView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_corg_stroke_blue));
                }else if("无空闲".equals(nearListBean.getLabel().get(i))){
                    textView.setTextColor(ContextCompat.getColor(context, R.color.red));
                    textView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_corg_stroke_red));
                }else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.nineb));
                    textView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_corg_stroke_gray));
                }
                textView.setText(nearListBean.getLabel().get(i));
                textView.setTextSize(11);


                shuxing.addView(textView);
            }
        }
    }

    @Override
    public void showLoading() {
        // Shown with an empty message.
        processDialogUtils.showProgressDialog(context,"");
    }

    @Override
    public void dissLoading() {
        processDialogUtils.dissmissProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(context,msg);
    }

    /**
     * Price data from the presenter is passed back to the same presenter to build the price dialog
     * on the activity.
     */
    @Override
    public void showStakePriceData(StakePriceBean listBean) {
        stakePriceContractPresenter.getStakePriceDialog(activity,listBean);
    }



}
