/*
 * Shows a charging pile's details and lets the user pick a discount and a charging gun before
 * payment. initData asks the server for the pile by the "ID" intent extra and hands the response
 * to analysisData, which fills the views, rebuilds the gun list and seeds the discount selection.
 * The selection lives in shared mutable fields that the discount dialog, shared preferences and
 * the fee-rule page all read or overwrite. A gun tap forwards the pile and gun data to
 * PaymentOptionsActivity. EventBus registration in initData is paired with unregistration in
 * onDestroy, and a string event closes the screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View

import kotlinx.android.synthetic.main.activity_charge_test2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.ChargeAdapter
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean
import privebex.cn.electriccharge_privebex.bean.ChargeBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialog
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialogHelper
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.interf.OnInvoiceChouseListener
import privebex.cn.electriccharge_privebex.interf.OnItemListener
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.control.OrderController
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils
import privebex.cn.electriccharge_privebex.util.ioMain
import privebex.cn.electriccharge_privebex.util.JumpH5Utils
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.StringUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.view.AlertDialog

/**
 * Acts as listener for both the invoice text callback and the gun-list item callback, which is why
 * two onItemClick overloads exist.
 */
class ChargeActivity : ToobarBaseActivity(), OnInvoiceChouseListener, OnItemListener {


    private lateinit var chargeAdapter: ChargeAdapter
    /**
     * Starts with no data; handlers test data for null to tell whether the pile response has
     * arrived yet.
     */
    var mChargeInfo: ChargeBean

    /**
     * Current discount selection; set by analysisData, reloaded from shared preferences on each
     * discount tap, replaced by a dialog pick, and sent to the fee-rule page.
     */
    var promotionChouseId = ""
    var chooseDiscountType = ""
    var chooseCustomerId = ""

    var groupChargePriceStage = ""
    var groupChargePrice = ""
    /**
     * Set only from the pile response and only read when opening the fee-rule page.
     */
    private var originalGroupChargePrice = ""

    init {
        mChargeInfo = ChargeBean()
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        val id = intent.getStringExtra("ID")

        // Passes user id, user type, the pile id extra and a fixed "1"; the result is delivered
        // back through the observer.
        RetrofitFactory.API.getPileInfo(
                UseUtils.getUseID(this),
                UseUtils.getUseType(this),
                id,
                "1")
                .ioMain()
                .subscribe(object : BaseObserver<ChargeBean.DataBean>(this, false, false) {
                    override fun onSuccees(t: BaseEntity<ChargeBean.DataBean>) {
                        analysisData(t.data!!)
                    }

                    // A failure may still carry pile data, so the views are filled first; the
                    // screen then either offers to end the ongoing order or shows the message and
                    // closes.
                    override fun onFail(t: BaseEntity<ChargeBean.DataBean>) {
                        super.onFail(t)
                        if (t.data != null) {
                            analysisData(t.data!!)
                        }
                        // Matches the server message exactly; any other wording goes to the
                        // toast-and-finish branch.
                        if ("您已有一个充电中订单，请先结束后再使用。" == t.msg) {
                            // The negative-button slot carries the confirm label and stops the
                            // charge; the positive slot closes the screen. Not cancelable, so the
                            // user must choose one.
                            AlertDialog(this@ChargeActivity).builder()
                                    .setMsg("您当前有进行中的订单，是否结束订单?")
                                    .setCancelable(false)
                                    .setNegativeButton("确定", object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            OrderController.instance.stopCharging(UseUtils.getUseID(this@ChargeActivity), this@ChargeActivity, null)
                                        }

                                    })
                                    .setPositiveButton("取消", object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            finish()
                                        }
                                    }).show()
                        } else {
                            ToastUtils.showPostEvaluatToast(this@ChargeActivity, t.msg)
                            finish()
                        }
                    }
                })

        rel_nearstation_youhui_huodong.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StringUtils.isEmpty(UseUtils.getUseID(this@ChargeActivity))) {
                    ToastUtils.showPostEvaluatToast(this@ChargeActivity, "登录查看更多优惠活动")
                } else {
                    // Persisted values overwrite the in-memory selection, so the dialog opens on
                    // the last choice saved by onSelect, not on values analysisData seeded unless
                    // they match.
                    promotionChouseId = SharedPreferencesUtils.getParam(this@ChargeActivity, StatusCode.promotionChouseId, "") as String
                    chooseDiscountType = SharedPreferencesUtils.getParam(this@ChargeActivity, StatusCode.chooseDiscountType, "") as String
                    chooseCustomerId = SharedPreferencesUtils.getParam(this@ChargeActivity, StatusCode.chooseCustomerId, "") as String
                    // The dialog opens only once pile info has loaded and isFastClick returns true.
                    if (mChargeInfo.data != null && ButtonClicUtils.isFastClick()) {
                        // Seeds the dialog with the current selection and the pile's group id.
                        ChargingOfferDialogHelper(promotionChouseId, chooseDiscountType, chooseCustomerId, mChargeInfo.data.scan.stakeGroupId,
                                this@ChargeActivity, object : ChargingOfferDialog.OnSelectListener {

                            // Updates labels, the in-memory selection and the displayed price,
                            // then persists the three ids so the next tap restores them.
                            override fun onSelect(activeInvoiceMOney: AvailableDiscountBean.DataBean) {
                                tv_nearstation_youhui_huodong_nummber.text = activeInvoiceMOney.promotionName
                                tv_nearstation_youhui_huodong_shiduan.text = activeInvoiceMOney.stageStr
                                promotionChouseId = activeInvoiceMOney.promotionId
                                chooseDiscountType = activeInvoiceMOney.discountType
                                chooseCustomerId = activeInvoiceMOney.customerId
                                groupChargePriceStage = activeInvoiceMOney.stageStr
                                // groupChargePrice now holds the discounted total, which is what
                                // the fee-rule page receives.
                                groupChargePrice = activeInvoiceMOney.discountTotalFee
                                my_collect_charging_station_chongdain_money_new.text = activeInvoiceMOney.discountTotalFee
                                // Prefixing with an empty string makes each stored value a String,
                                // matching the String cast used when reading it back.
                                SharedPreferencesUtils.setParam(this@ChargeActivity, StatusCode.promotionChouseId, "" + activeInvoiceMOney.promotionId)
                                SharedPreferencesUtils.setParam(this@ChargeActivity, StatusCode.chooseDiscountType, "" + activeInvoiceMOney.discountType)
                                SharedPreferencesUtils.setParam(this@ChargeActivity, StatusCode.chooseCustomerId, "" + activeInvoiceMOney.customerId)
                            }

                        }, false)

                    }
                }
            }
        })


        rel_nearstation_shiduan_jifei.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Returns early until pile data has loaded.
                val scan = mChargeInfo.data?.scan ?: return

                JumpH5Utils.jumpFeeRule(
                        this@ChargeActivity,
                        scan.stakeGroupId,
                        promotionChouseId,
                        groupChargePriceStage,
                        groupChargePrice,
                        originalGroupChargePrice,
                        chooseDiscountType,
                        chooseCustomerId)
            }

        })

    }


    override fun onItemClick(invoiceMOney: String) {
        tv_nearstation_youhui_huodong_nummber.text = invoiceMOney
    }


    fun analysisData(chargeInfo: ChargeBean.DataBean) {

        // Stored before the views are filled so the click handlers see the loaded data.
        mChargeInfo.data = chargeInfo
        tv_activity_charge_price.text = getString(R.string.charge_price, chargeInfo.scan.price)

        toolbarTitle.text = chargeInfo.scan.stakeName

        tv_activity_charge_power.text = getString(R.string.charge_power, chargeInfo.scan.power)
        tv_activity_charge_type.text = chargeInfo.scan.chargeType

        my_collect_charging_station_chongdain_money_new.text = chargeInfo.scan.groupChargePrice
        tv_nearstation_youhui_huodong_shiduan.text = chargeInfo.scan.groupChargePriceStage

        groupChargePrice = chargeInfo.scan.groupChargePrice
        originalGroupChargePrice = chargeInfo.scan.originalGroupChargePrice

        // With promotions, the row shows either a count or a name: promotionNum 3 formats
        // join_activity with 3, while promotionNum 1 shows promotionName.
        if (chargeInfo.scan.promotionNum > 0) {
            my_collect_charging_station_chongdain_money_origin.visibility = View.VISIBLE
            rel_nearstation_youhui_huodong.visibility = View.VISIBLE
            tv_nearstation_youhui_huodong_name.text = "选择优惠"
            tv_nearstation_youhui_huodong_name.setTextColor(ContextCompat.getColor(this, R.color.ff9b))
            if (chargeInfo.scan.promotionNum != 1) {
                tv_nearstation_youhui_huodong_nummber.text = getString(R.string.join_activity, chargeInfo.scan.promotionNum)
            } else {
                tv_nearstation_youhui_huodong_nummber.text = chargeInfo.scan.promotionName
            }
            my_collect_charging_station_chongdain_money_origin.text = getString(R.string.price_per, chargeInfo.scan.originalGroupChargePrice)

            // An empty promotionId clears the selection fields; groupChargePrice was already set
            // above and is not cleared.
            if (StringUtils.isEmpty(chargeInfo.scan.promotionId)) {
                promotionChouseId = ""
                chooseDiscountType = ""
                chooseCustomerId = ""
                groupChargePriceStage = ""
            } else {
                promotionChouseId = chargeInfo.scan.promotionId
                chooseDiscountType = chargeInfo.scan.discountType
                chooseCustomerId = chargeInfo.scan.customerId
                groupChargePriceStage = chargeInfo.scan.groupChargePriceStage
            }

        } else {
            // No promotions: a logged-out user sees a prompt in the row, while a logged-in user
            // has the whole row hidden.
            my_collect_charging_station_chongdain_money_origin.visibility = View.GONE


            if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
                tv_nearstation_youhui_huodong_nummber.visibility = View.GONE
                tv_nearstation_youhui_huodong_name.text = getString(R.string.get_activity_1)
                tv_nearstation_youhui_huodong_name.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                rel_nearstation_youhui_huodong.visibility = View.GONE
                my_collect_charging_station_chongdain_money_origin.visibility = View.GONE
            }
            // A discountType of "1" with a customer id is kept as the selection without a
            // promotion id; otherwise the fields keep earlier values.
            if (chargeInfo.scan.discountType == "1") {
                if (!StringUtils.isEmpty(chargeInfo.scan.customerId)) {
                    promotionChouseId = ""
                    chooseDiscountType = chargeInfo.scan.discountType
                    chooseCustomerId = chargeInfo.scan.customerId
                    groupChargePriceStage = chargeInfo.scan.groupChargePriceStage
                }
            }
        }



        // The adapter is rebuilt on every call, with this activity as its item listener and the
        // layout's chargeactivity view passed in.
        chargeAdapter = ChargeAdapter(this, chargeInfo,chargeactivity)
        chargeAdapter.setOnItemListener(this)
        lv_activity_charge_gun.adapter = chargeAdapter
    }

    /**
     * Ignores taps before the data loads and positions outside gunList.
     */
    override fun onItemClick(position: Int) {
        if (mChargeInfo.data != null) {

            val scan = mChargeInfo.data.scan
            if (position < scan.gunList.size)  {

                val intent = Intent(this@ChargeActivity, PaymentOptionsActivity::class.java)
                intent.run {
                    putExtra("stakeGroupId", mChargeInfo.data.scan.stakeGroupId)
                    putExtra("groupName", mChargeInfo.data.scan.stakeName)
                    putExtra("type", mChargeInfo.data.scan.gunList[position].type.toString())
                    putExtra("codeSelf", mChargeInfo.data.scan.gunList[position].gunName)
                    // Maps the charge type text to a code: the exact "直流" value gives "1", any
                    // other value gives "0".
                    putExtra("stakeType", if (mChargeInfo.data.scan.chargeType == "直流") "1" else "0")
                    putExtra("stakepower", mChargeInfo.data.scan.power)
                    putExtra("hasParkingLock", mChargeInfo.data.scan.hasParkingLock)
                    putExtra("lockStatus", mChargeInfo.data.scan.gunList[position].lockStatus)
                    putExtra("gunNo", mChargeInfo.data.scan.gunList[position].gunNo)
                    putExtra("stakeid",mChargeInfo.data.scan.stakeId)
                }
                startActivity(intent)

            }

        }
    }

    /**
     * Unregistering pairs with the register call in initData so EventBus holds no reference after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The Any? parameter lets this receive events of any type; only the exact string
     * "WaitChargeActivity_finish" ends the screen, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(event: Any?) {
        if (event is String) {
            if (event == "WaitChargeActivity_finish") {
                finish()
            }
        }
    }


    override fun bindLayout(): Int {
        return R.layout.activity_charge_test2
    }
}
