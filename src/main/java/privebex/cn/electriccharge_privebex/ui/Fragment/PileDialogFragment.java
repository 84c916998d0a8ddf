/*
 * Shows a bottom-anchored dialog describing a charging-station group (StakeGroup). showDialog
 * stores the group and adds the fragment. The framework then calls onCreateDialog, and
 * getPileDialog picks one of two layouts from the group's type and status, fills it, and wires its
 * buttons to the login, detail, quick-order, pricing and navigation screens. getPileDialog writes
 * the group to ACache under "stakeGroup". onCreate reads it back when the fragment is recreated,
 * and the navigation click reads it too. onStart then stretches the dialog window to full width.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.StakeGroup;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.LoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.QuickOrderActivity;
import privebex.cn.electriccharge_privebex.ui.activty.StakeGroupDetailActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class PileDialogFragment extends DialogFragment {


    /**
     * Also serves as the fragment tag, which lets showDialog find an already shown instance.
     */
    private static final String TAG = "PileFragment";
    @Bind(R.id.tv_activity_near_groinfo_name)
    TextView tvActivityNearGroinfoName;
    @Bind(R.id.tv_activity_near_groinfo_distance)
    TextView tvActivityNearGroinfoDistance;
    @Bind(R.id.tv_activity_near_groinfo_aadrss)
    TextView tvActivityNearGroinfoAadrss;
    @Bind(R.id.warp_linear_activity_main_detail)
    WarpLinearLayout warpLinearActivityMainDetail;
    @Bind(R.id.tv_activity_near_groinfo_dcfree)
    TextView tvActivityNearGroinfoDcfree;
    @Bind(R.id.tv_activity_near_groinfo_acfree)
    TextView tvActivityNearGroinfoAcfree;
    @Bind(R.id.tv_activity_near_groinfo_price)
    TextView tvActivityNearGroinfoPrice;
    @Bind(R.id.tv_activity_near_groinfo_pricetype)
    TextView tvActivityNearGroinfoPricetype;
    @Bind(R.id.btn_activity_near_groinfo_order)
    Button btnActivityNearGroinfoOrder;
    @Bind(R.id.btn_activity_near_groinfo_detail)
    Button btnActivityNearGroinfoDetail;
    @Bind(R.id.lin_fragment_detals)
    LinearLayout linFragmentDetal;
    @Bind(R.id.tv_activity_near_groinfo_daohang)
    ImageView tvActivityNearGroinfoDaohang;
    /**
     * Gates the detail and order actions. It starts true and nothing in this class changes it.
     */
    private Boolean isEnble=true;
    /**
     * Keeps the inflated root so that repeated onCreateView calls reuse one view tree instead of
     * inflating again.
     */
    private View fragmentRoot;
    @Bind(R.id.lin_activity_near_groinfo_paytype)
    LinearLayout linActivityNearGroinfoPaytype;
    @Bind(R.id.tv_activity_near_groinfo_parkprice)
    TextView tvActivityNearGroinfoParkprice;
    /**
     * getPileDialog dereferences this field without a null check, so it must be set before the
     * dialog is created, either by showDialog or by the cache restore in onCreate.
     */
    private StakeGroup stakeGroup;
    /**
     * Leaves stakeGroup null. Callers go through showDialog, which sets it before adding the
     * fragment.
     */
    public static PileDialogFragment newInstance() {
        PileDialogFragment fragment = new PileDialogFragment();


        return fragment;
    }
    @Bind(R.id.tvfragment_near_grouinfo_staketype)
    TextView tvStakeType;

    public PileDialogFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation with a null field: the group comes back from the copy that
        // getPileDialog cached, which is the last group this code displayed.
        if (stakeGroup == null && savedInstanceState != null) {
            stakeGroup = (StakeGroup) ACache.get(getActivity()).getAsObject("stakeGroup");
        }


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only the first time. Later calls return the same tree.
        if (fragmentRoot == null) {
            fragmentRoot = inflater.inflate(R.layout.view_fragment_near_groupinfo, container, false);
        }

        if (fragmentRoot != null) {
            // A reused root may still be attached to its previous container. removeAllViews on
            // that parent detaches it, because a view with a parent cannot be added again.
            ViewGroup parent = (ViewGroup)fragmentRoot.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // Rebinds the @Bind fields to fragmentRoot's views, overriding the binding that
        // getPileDialog made to the dialog's own inflated view.
        ButterKnife.bind(this, fragmentRoot);
        return fragmentRoot;
    }
    @NonNull
    @Override
    public
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // All dialog content, sizing and listeners are built in getPileDialog.
        return getPileDialog();
    }



    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind calls and nulls the view fields once the view is gone.
        ButterKnife.unbind(this);

    }

    /**
     * Looks the fragment up by TAG, so repeated calls never stack a second dialog.
     * The new group is stored on every call. If the fragment is already added, it is dismissed
     * and a new one is added, so the dialog is built for the new group.
     */
    public static PileDialogFragment showDialog(Activity appCompatActivity,StakeGroup stakoInfo) {
        FragmentManager fragmentManager = appCompatActivity.getFragmentManager();
        PileDialogFragment bottomDialogFragment =
                (PileDialogFragment) fragmentManager.findFragmentByTag(TAG);
        // An added instance is dismissed and dropped, so a new fragment is built below and its
        // dialog is created for the new group. An instance that is found but not added is reused.
        if (bottomDialogFragment != null && bottomDialogFragment.isAdded()) {
            bottomDialogFragment.dismissAllowingStateLoss();
            bottomDialogFragment = null;
        }
        if (bottomDialogFragment == null) {
            bottomDialogFragment = PileDialogFragment.newInstance();

        }
        // Must happen before the transaction commits, because onCreateDialog reads stakeGroup when
        // the fragment is shown.
        bottomDialogFragment.setStakeGroup(stakoInfo);

        // Skips adding while the activity is finishing. commitAllowingStateLoss still commits when
        // the activity's state has already been saved, rather than throwing.
        if (!appCompatActivity.isFinishing() && !bottomDialogFragment.isAdded()) {
            fragmentManager   .beginTransaction()
                    .add(bottomDialogFragment, TAG)
                    .commitAllowingStateLoss();
        }
        return bottomDialogFragment;
    }

    private void setStakeGroup(StakeGroup stakoInfo) {
            this.stakeGroup=stakoInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d= getDialog();


            // getDialog is null when the fragment has no dialog. The transparent background lets
            // the layout's own drawable shape show through.
            if (d != null) {
                if(d.getWindow()!=null){
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }


                // MATCH_PARENT width with WRAP_CONTENT height gives a full-width panel whose
                // height fits its content. It has to run in onStart, after the dialog window
                // exists.
                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

    }

    @OnClick({R.id.btn_activity_near_groinfo_detail, R.id.btn_activity_near_groinfo_order, R.id.tv_activity_near_groinfo_daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_near_groinfo_detail:
                // Viewing details requires login. Without it, the user is only sent to
                // LoginActivity, and the detail screen is not opened afterwards.
                if(isEnble) {
                    if (UserManager.isLogin(getActivity())) {
                        Intent intent = new Intent(getActivity(), StakeGroupDetailActivity.class);
                        // The detail screen receives the group's UUID under the key "groupUuid".
                        intent.putExtra("groupUuid",stakeGroup.getUUID());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }



                break;
            // Dismisses first, then reads the group from ACache rather than the field. This is the
            // copy getPileDialog stored when the dialog was built.
            case R.id.tv_activity_near_groinfo_daohang:
                dismiss();
                StakeGroup go = (StakeGroup) ACache.get(getActivity()).getAsObject("stakeGroup");
                NavigationView navigationView = new NavigationView(go, getActivity());

                navigationView.createView();
                break;
        }
    }


    public  Dialog  getPileDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity(),R.style.dialog);
        AlertDialog dialog;
        View view;
        LayoutInflater inflater= getActivity().getLayoutInflater();
        // Picks the layout. Type "3" or type "0" with status "1" gets the full detail layout.
        // Anything else gets the simple status layout. For example, type "0" with status "0" goes
        // to the else branch and shows "建设中" (under construction).
        if("3".equals(stakeGroup.getGroupType())||("0".equals(stakeGroup.getGroupType())&&"1".equals(stakeGroup.getGroupstatus()))){
             view=inflater.inflate(R.layout.view_fragment_near_groupinfo,null);
            builder.setView(view);
            // Binds the @Bind fields to this dialog view so the setText calls below reach the
            // views the dialog actually shows.
            ButterKnife.bind(this, view);
             dialog=builder.create();
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
            }
            Window window= dialog.getWindow();
            if(window!=null){
                WindowManager.LayoutParams lp=window.getAttributes();
                lp.gravity= Gravity.BOTTOM;
                window .setAttributes(lp);

            }

            // Type "3" groups are labelled with a total pile count, and every other group admitted
            // to this branch with a free-gun count.
            tvStakeType.setText("3".equals(stakeGroup.getGroupType()) ? "电桩数目:  " : "空闲电枪:  ");
            tvActivityNearGroinfoName.setText(stakeGroup.getGroupName());
            tvActivityNearGroinfoAadrss.setText(stakeGroup.getGroupAddress());
            // Plain string concatenation, so a distance of 1.5 shows as "1.5km" with no rounding.
            tvActivityNearGroinfoDistance.setText(stakeGroup.getDistance() + "km");
            // For type "3" the totals getStakeAc and getStakeDc are shown, otherwise the free
            // counts. For example, 4 AC piles of type "3" read "慢充 4 个".
            tvActivityNearGroinfoAcfree.setText("3".equals(stakeGroup.getGroupType()) ?"慢充 "+stakeGroup.getStakeAc()+" 个": "慢充 " + stakeGroup.getStakeAcFree() + " 个");
            tvActivityNearGroinfoDcfree.setText("3".equals(stakeGroup.getGroupType()) ?"快充 "+stakeGroup.getStakeDc()+" 个": "快充 " + stakeGroup.getStakeDcFree() + " 个");
            tvActivityNearGroinfoPrice.setText(stakeGroup.getGroupChargePrice() + "元/度");
            tvActivityNearGroinfoPricetype.setText("计价详情");
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
            }
            // Tapping the pricing label opens AdvertisingActivity on the charge-rule web page for
            // this group's UUID, titled "计价详情".
            tvActivityNearGroinfoPricetype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AdvertisingActivity.class);
                    intent.putExtra("url", "https://portal.example:9001/mobile/html/chargeRule.html?UUID=" + stakeGroup.getUUID());
                    intent.putExtra("content", "计价详情");
                    startActivity(intent);
                }
            });
            tvActivityNearGroinfoParkprice.setText(stakeGroup.getParkPrice());
            // getPileDialog calls size() on both arrays directly, so the group must supply
            // non-null label and payStyle arrays.
            JSONArray label = stakeGroup.getLabel();
            JSONArray payStyle = stakeGroup.getPayStyle();
            // The tag container is cleared before filling, and it is hidden when there are no
            // labels so that no empty row takes up space.
            warpLinearActivityMainDetail.removeAllViews();
            if (label.size() == 0) {
                warpLinearActivityMainDetail.setVisibility(View.GONE);

            } else {
                warpLinearActivityMainDetail.setVisibility(View.VISIBLE);
            }
            // One small green tag TextView is added per label. label.get(i) + "" turns any element
            // type into text.
            for (int i = 0; i < label.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setPadding(10, 2, 10, 2);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_fragment_near_groupdetail_open));
                textView.setText(label.get(i) + "");
                textView.setTextSize(11);
                warpLinearActivityMainDetail.addView(textView);
            }
            // Payment codes are compared as strings, so both 1 and "1" match. "1", "2" and "0"
            // each add an icon, "3" adds the text "第三方" (third party), and any other code adds
            // nothing.
            for (int i = 0; i < payStyle.size(); i++) {
                ImageView imaeView = new ImageView(getActivity());
                imaeView.setPadding(MapFragment.dp2px(getActivity(), 10), 0, 0, 0);
                if ("1".equals(payStyle.get(i) + "")) {
                    imaeView.setImageResource(R.drawable.pay_car_icon);
                    linActivityNearGroinfoPaytype.addView(imaeView);
                } else if ("2".equals(payStyle.get(i) + "")) {
                    imaeView.setImageResource(R.drawable.wetchat_pay);
                    linActivityNearGroinfoPaytype.addView(imaeView);
                }
                if ("0".equals(payStyle.get(i) + "")) {
                    imaeView.setImageResource(R.drawable.app_pay_icon);
                    linActivityNearGroinfoPaytype.addView(imaeView);
                }
                if ("3".equals(payStyle.get(i) + "")) {
                    TextView tv = new TextView(getActivity());
                    tv.setText("   第三方");
                    linActivityNearGroinfoPaytype.addView(tv);

                }


            }
            // Within this branch, type "0" already requires status "1", so only type "3" groups
            // can get the gray order button here.
            if (!StringUtils.isEmpty(stakeGroup.getGroupstatus())) {
                if (!stakeGroup.getGroupstatus().equals("1")) {
                    btnActivityNearGroinfoOrder.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_main_activity_gray_normal));

                }
            }
            // The price detail section and the pricing link are shown only for type "0" groups.
            if ("0".equals(stakeGroup.getGroupType())) {
                linFragmentDetal.setVisibility(View.VISIBLE);
                tvActivityNearGroinfoPricetype.setVisibility(View.VISIBLE);
            } else {
                linFragmentDetal.setVisibility(View.GONE);
                tvActivityNearGroinfoPricetype.setVisibility(View.GONE);

            }

            // Caches the shown group under "stakeGroup" for onCreate's restore and for the
            // navigation click.
            ACache.get(getActivity()).put("stakeGroup", stakeGroup);

            // Replaces the listener the binder set on this button. Ordering requires status "1"
            // and then login. An empty or other status shows the "not operating" toast, and a
            // logged-in user reaches QuickOrderActivity with the UUID under "groupid".
            btnActivityNearGroinfoOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(isEnble) {
                        if (!StringUtils.isEmpty(stakeGroup.getGroupstatus())) {
                            if (stakeGroup.getGroupstatus().equals("1")) {
                                if (!UserManager.isLogin(getActivity())) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), QuickOrderActivity.class);
                                    intent.putExtra("groupid", stakeGroup.getUUID());
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showShort(getActivity(), "桩群未运营，请稍后尝试");

                            }
                        } else {
                            ToastUtils.showShort(getActivity(), "桩群未运营，请稍后尝试");

                        }

                    }
                }
            });

        }else{
            // The status layout is read with findViewById and never bound, so the @Bind fields
            // keep whatever the last bind assigned.
            view=inflater.inflate(R.layout.view_fragment_near_build,null);
            TextView tvName= (TextView) view.findViewById(R.id.tv_view_fragment_near_build_name);
            TextView tvStatus= (TextView) view.findViewById(R.id.tv_view_fragment_near_build_status);
            TextView tvAdress= (TextView) view.findViewById(R.id.tv_view_fragment_near_build_address);
            ImageView ivIcon= (ImageView) view.findViewById(R.id.iv_view_fragment_near_build_icon);
            builder.setView(view);
            dialog=builder.create();
            dialog.setCanceledOnTouchOutside(true);
            Window window= dialog.getWindow();
            WindowManager.LayoutParams wlp=window.getAttributes();
            wlp.gravity= Gravity.BOTTOM;
            window .setAttributes(wlp);
            tvName.setText(stakeGroup.getGroupName());
            tvAdress.setText(stakeGroup.getGroupAddress());
            // Status text and icon use the same test. Type "0" with status "0" gives "建设中" and the
            // building icon. Every other case reaching here, such as type "1", gives "运维中" and the
            // maintenance icon.
            tvStatus.setText("0".equals(stakeGroup.getGroupType())&&"0".equals(stakeGroup.getGroupstatus())?"建设中":"运维中");
            ivIcon.setImageResource("0".equals(stakeGroup.getGroupType())&&"0".equals(stakeGroup.getGroupstatus())?R.drawable.biluding_icon:R.drawable.weihuzhong_icon);

        }

        return dialog;
    }
}
