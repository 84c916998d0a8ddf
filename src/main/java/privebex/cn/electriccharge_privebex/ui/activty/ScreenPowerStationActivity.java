/*
 * Lets the user pick station filters (three charging types and four yes/no options), shows the
 * choices saved at the last confirm, and on confirm broadcasts and saves them. initData reads each
 * saved flag into a string field and the matching view state, and onClick keeps field and view in
 * step as the user toggles. The confirm branch posts one searchStakeGroupBeanEvent, writes the
 * same seven flags back through SharedPreferencesUtils and closes the screen. The view fields are
 * filled by the view binder, so initData and onClick only work after binding.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.searchStakeGroupBeanEvent;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class ScreenPowerStationActivity extends ToobarBaseActivity {

    CheckBox mSpsFreeCb;//是否免费CheckBox
    RelativeLayout mSpsFreeRl;//是否免费布局
    CheckBox mSpsFullTimeOpeningCb;//是否全天开放CheckBox
    RelativeLayout mSpsFullTimeOpeningRl;//是否全天开放布局
    CheckBox mSpsFreeParkingCb;//是否免停车费CheckBox
    RelativeLayout mSpsFreeParkingRl;//是否免停车费布局
    CheckBox mSpsGroundLockCb;//是否有地锁CheckBox
    RelativeLayout mSpsGroundLockRl;//是否有地锁布局
    TextView mSpsDcChargingBtn;//直流充电按钮
    TextView mSpsAcChargingBtn;//交流快充充电按钮
    TextView mSpsAcSlowChargingBtn;//交流慢充充电按钮
    LinearLayout mSpsLlBtn;//按钮组
    TextView mSpsResetBtn;//重置筛选按钮
    TextView mSpsConfirmBtn;//确认按钮


    /**
     * Each flag below holds "1" for on and "0" for off and must agree with the selected or checked
     * state of its view, since only these strings are sent and saved.
     */
    private String type = "1";//默认为1
    private String ACFast = "0";
    private String ACSlow = "0";
    private String DC = "0";
    private String freeParking = "0";
    private String isFree = "0";
    private String isFullTimeOpen = "0";
    private String parkingLock = "0";


    @Override
    public int bindLayout() {
        return R.layout.activity_screen_power_station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restores each option from its saved value: a stored ACFast of "1" selects the AC fast button
     * and sets ACFast to "1". A stored "0" leaves the button unselected and ACFast at "0".
     */
    @Override
    public void initData() {
        // If the starting intent has no "Type" extra, getStringExtra returns null and replaces the
        // "1" default, and that null is what confirm later sends.
        type = getIntent().getStringExtra("Type");
        getToolbarTitle().setText("筛选电站");
        // Only the exact string "0" counts as off; any other stored value turns the option on, so
        // each view and field starts in one of the two states.
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "ACFast", "0"))) {
            mSpsAcChargingBtn.setSelected(false);
            ACFast = "0";
        } else {
            mSpsAcChargingBtn.setSelected(true);
            ACFast = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "ACSlow", "0"))) {
            mSpsAcSlowChargingBtn.setSelected(false);
            ACSlow = "0";
        } else {
            mSpsAcSlowChargingBtn.setSelected(true);
            ACSlow = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "DC", "0"))) {
            mSpsDcChargingBtn.setSelected(false);
            DC = "0";
        } else {
            mSpsDcChargingBtn.setSelected(true);
            DC = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "freeParking", "0"))) {
            mSpsFreeParkingCb.setChecked(false);
            freeParking = "0";
        } else {
            mSpsFreeParkingCb.setChecked(true);
            freeParking = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "isFree", "0"))) {
            mSpsFreeCb.setChecked(false);
            isFree = "0";
        } else {
            mSpsFreeCb.setChecked(true);
            isFree = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "isFullTimeOpen", "0"))) {
            mSpsFullTimeOpeningCb.setChecked(false);
            isFullTimeOpen = "0";
        } else {
            mSpsFullTimeOpeningCb.setChecked(true);
            isFullTimeOpen = "1";
        }
        if ("0".equals((String) SharedPreferencesUtils.getParam(this, "parkingLock", "0"))) {
            mSpsGroundLockCb.setChecked(false);
            parkingLock = "0";
        } else {
            mSpsGroundLockCb.setChecked(true);
            parkingLock = "1";
        }

    }

    /**
     * All nine clickable views arrive here through the binder. Each toggle branch flips the view
     * first and then derives the flag from the view's new state, so the two stay in agreement.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sps_free_rl:
                // A row click toggles its checkbox: unchecked becomes checked and isFree becomes
                // "1", and a second click returns it to "0".
                mSpsFreeCb.setChecked(!mSpsFreeCb.isChecked());
                if (mSpsFreeCb.isChecked()) {
                    isFree = "1";
                } else {
                    isFree = "0";
                }
                break;
            case R.id.sps_full_time_opening_rl:
                mSpsFullTimeOpeningCb.setChecked(!mSpsFullTimeOpeningCb.isChecked());
                if (mSpsFullTimeOpeningCb.isChecked()) {
                    isFullTimeOpen = "1";
                } else {
                    isFullTimeOpen = "0";
                }
                break;
            case R.id.sps_free_parking_rl:
                mSpsFreeParkingCb.setChecked(!mSpsFreeParkingCb.isChecked());
                if (mSpsFreeParkingCb.isChecked()) {
                    freeParking = "1";
                } else {
                    freeParking = "0";
                }
                break;
            case R.id.sps_ground_lock_rl:
                mSpsGroundLockCb.setChecked(!mSpsGroundLockCb.isChecked());
                if (mSpsGroundLockCb.isChecked()) {
                    parkingLock = "1";
                } else {
                    parkingLock = "0";
                }
                break;
            case R.id.sps_dc_charging_btn:
                // The charging-type buttons use the selected state instead of a checkbox, and any
                // combination of the three can be on at once.
                mSpsDcChargingBtn.setSelected(!mSpsDcChargingBtn.isSelected());
                if (mSpsDcChargingBtn.isSelected()) {
                    DC = "1";
                } else {
                    DC = "0";
                }
                break;
            case R.id.sps_ac_charging_btn:
                mSpsAcChargingBtn.setSelected(!mSpsAcChargingBtn.isSelected());
                if (mSpsAcChargingBtn.isSelected()) {
                    ACFast = "1";
                } else {
                    ACFast = "0";
                }
                break;
            case R.id.sps_ac_slow_charging_btn:
                mSpsAcSlowChargingBtn.setSelected(!mSpsAcSlowChargingBtn.isSelected());
                if (mSpsAcSlowChargingBtn.isSelected()) {
                    ACSlow = "1";
                } else {
                    ACSlow = "0";
                }
                break;
            // Reset clears fields and views only. The saved values stay as last confirmed, so
            // leaving the screen without confirming brings them back next time.
            case R.id.sps_reset_btn:
                ACFast = "0";
                ACSlow = "0";
                DC = "0";
                freeParking = "0";
                isFree = "0";
                isFullTimeOpen = "0";
                parkingLock = "0";
                mSpsAcChargingBtn.setSelected(false);
                mSpsAcSlowChargingBtn.setSelected(false);
                mSpsDcChargingBtn.setSelected(false);
                mSpsFreeParkingCb.setChecked(false);
                mSpsFreeCb.setChecked(false);
                mSpsFullTimeOpeningCb.setChecked(false);
                mSpsGroundLockCb.setChecked(false);
                break;
            // Only this branch writes anything, so changes are kept only when the user confirms.
            case R.id.sps_confirm_btn:
                // type comes from the intent, the next seven arguments from the current flags, and
                // the trailing empty string fills the event's last argument.
                EventBus.getDefault().post(new searchStakeGroupBeanEvent(type, ACFast, ACSlow, DC, freeParking, isFree, isFullTimeOpen, parkingLock, ""));
                SharedPreferencesUtils.setParam(this, "ACFast", ACFast);
                SharedPreferencesUtils.setParam(this, "ACSlow", ACSlow);
                SharedPreferencesUtils.setParam(this, "DC", DC);
                SharedPreferencesUtils.setParam(this, "freeParking", freeParking);
                SharedPreferencesUtils.setParam(this, "isFree", isFree);
                SharedPreferencesUtils.setParam(this, "isFullTimeOpen", isFullTimeOpen);
                SharedPreferencesUtils.setParam(this, "parkingLock", parkingLock);


                // finish comes after both the post and the saves, so the saved values match the
                // sent event when the screen closes.
                finish();
                break;
        }
    }

}
