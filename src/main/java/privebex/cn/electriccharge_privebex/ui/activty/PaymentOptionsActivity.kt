/*
 * Runs the payment-choice screen shown before a charge starts at one gun. initData reads the
 * intent extras and the stored user settings, then asks the presenter for station details.
 * showStarkGroupDetalData fills the price and promotion views and fetches the wallet with
 * isStartCharging false, which ends in setUserTypeView. Pressing commit runs a chain:
 * ongoing-order check, then parking-lock check, then a wallet fetch with true, then the balance
 * rules in dealCheckTheMoney, then the offer dialog, then startCharge or the prepaid payment
 * screen. A prepaid trade number comes back through an EventBus event, and onResume uses it to
 * start charging.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import kotlinx.android.synthetic.main.activity_payment_options.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity
import privebex.cn.electriccharge_privebex.bean.Basebean
import privebex.cn.electriccharge_privebex.bean.MyUseInFo
import privebex.cn.electriccharge_privebex.bean.PaymentAccountEvent
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean
import privebex.cn.electriccharge_privebex.bean.StartChargeBean
import privebex.cn.electriccharge_privebex.bean.StartChargeEven
import privebex.cn.electriccharge_privebex.bean.chargingOrderListBean
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialog
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialogHelper
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.control.OrderController
import privebex.cn.electriccharge_privebex.ui.control.PaymentOptionsContract
import privebex.cn.electriccharge_privebex.ui.presenter.PaymentOptionsPresenter
import privebex.cn.electriccharge_privebex.util.ACache
import privebex.cn.electriccharge_privebex.util.JumpH5Utils
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.StringUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.view.AlertDialog
import privebex.cn.electriccharge_privebex.view.RechargeDialog

class PaymentOptionsActivity : ToobarBaseActivity(), PaymentOptionsContract.View, View.OnClickListener {

    var useID: String = ""
    /**
     * Starts as "0". initIntent may replace it, then the station-detail response replaces it
     * again. The last value is what startCharge sends.
     */
    var type: String = "0"

    /**
     * "1" takes the group-account branches everywhere in this class. Ongoing orders block only "0"
     * in showChargingOrderData.
     */
    var useType: String = "0"
    var stakeGroupId: String = ""
    var groupName: String = ""
    var codeSelf: String = ""
    var stakeType: String = "1"
    var stakepower: String = "1"
    /**
     * "0" means the charge is paid from the account balance. Any other value is treated as
     * prepaid, and "1" also switches the refund hint to the original-path text.
     */
    var payType: String = "0"
    /**
     * Set from PaymentAccountEvent and passed to PaymentAccountActivity. When it is true, a change
     * of payment mode is uploaded through upPayTypeSet.
     */
    private var isUpValue = true
    var orgnizeName: String = ""
    /**
     * The default is replaced in initData from UseUtils and again by every wallet response.
     */
    var payAmount: String = "20"
    /**
     * Only hasParkingLock "1" together with lockStatus "2" routes the start flow to the lock
     * reminder instead of the balance check.
     */
    var hasParkingLock: String = ""
    var lockStatus: String = ""
    var gunNo: String = ""
    var stakeid: String = ""

    /**
     * A balance at or above the hard minimum but below this value gives a warning dialog rather
     * than a block.
     */
    var beThreshold: Double = 0.0
    var balance: Double = 0.0
    /**
     * Filled by a StartChargeEven after prepaid payment. A non-empty value makes onResume start
     * charging with it as bundleId, then clears it.
     */
    var tradeno: String = ""

    var stakeGroupDetalBean: StakeGroupDetalBean? = null


    /**
     * Handed to the fee-rule page and to startCharge. Station data sets them first, and an offer
     * picked in chargingOffer overwrites them.
     */
    private var promotionId: String = ""  //优惠活动id//
    private var discountType: String = ""   //优惠活动 type
    private var customerId: String = ""
    private var groupChargePriceStage: String = ""
    private var groupChargePrice: String = ""
    private var originalGroupChargePrice: String = ""

    /***************以上数据为本页面接受的数据*****************************************************************************************************/


    private var mPresenter: PaymentOptionsPresenter? = null;


    override fun showLoading() {
        showLoadingProgressDialog("")
    }

    override fun dissLoading() {
        dissLoadingProgressDialog()
    }

    override fun showErrMsg(msg: String?) {
        ToastUtils.showPostEvaluatToast(this, msg)
    }

    override fun bindLayout(): Int = R.layout.activity_payment_options

    /**
     * 获取数据
     * Initialization data
     */
    override fun initData() {
        // Registration here is paired with the unregister in onDestroy, so events reach
        // finishActivity only while the screen exists.
        EventBus.getDefault().register(this)

        // Cleared so onResume cannot start a charge before a payment event has supplied a trade
        // number.
        tradeno = ""

        // Must run before the title is built, because the title reads groupName and codeSelf.
        initIntent()

        useType = UseUtils.getUseType(this)
        useID = UseUtils.getUseID(this)

        payType = UseUtils.getPayType(this)
        payAmount = UseUtils.getPayAmount(this)

        // Example: groupName "A站" and codeSelf "3" give "A站3号枪". If either is empty, the generic
        // title is used.
        toolbarTitle.text = if (groupName.isNotEmpty() && codeSelf.isNotEmpty()) {
            groupName + codeSelf + "号枪"
        } else {
            "支付选择"
        }

        // These views stay hidden until the station and wallet responses decide whether they
        // apply.
        rel_nearstation_youhui_huodong.setVisibility(View.GONE)
        tv_refund_instructions.setVisibility(View.GONE)
        my_collect_charging_station_chongdain_money_origin.setVisibility(View.GONE)


        // The presenter must exist before the next call, because the calls through mPresenter?.
        // are silently skipped while it is null.
        mPresenter = PaymentOptionsPresenter(this)

        getStarkGroupDetalData()
    }

    /**
     * Most of these views get this listener only after data has loaded, in showStarkGroupDetalData
     * or setUserTypeView. Clicks therefore arrive only after those responses.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tv_commit -> clickRecharge()

            R.id.rel_nearstation_shiduan_jifei -> {
                JumpH5Utils.jumpFeeRule(this, stakeGroupId, promotionId, groupChargePriceStage,groupChargePrice, originalGroupChargePrice,
                            discountType, customerId)
            }

            R.id.tv_recharge -> {
                // Recharge is offered only to personal accounts in balance mode, the same
                // condition under which setUserTypeView attaches this listener.
                if (useType != "1" && payType == "0") {
                    toReChargeActivity()
                }
            }

            R.id.ll_payment_amount -> {
                if (useType != "1") {
                    // The prepaid amount can be edited only in prepaid mode. The new amount is
                    // read back in onActivityResult, which checks for resultCode 103.
                    if (payType != "0") {
                        val intent = Intent(this, RechargePrepaidActivity::class.java)
                        intent.putExtra("payType", payType)
                        intent.putExtra("payAmount", payAmount)
                        startActivityForResult(intent, 103)
                    }
                }

            }
            R.id.ll_payment_account -> {
                if (useType != "1") {
                    // Passes the current mode, the balance and the amount so the account screen
                    // can show them. Group users never reach this screen.
                    val intent = Intent(this, PaymentAccountActivity::class.java)
                    intent.putExtra("payType", payType)
                    intent.putExtra("isUpValue", isUpValue)
                    intent.putExtra("balance", balance)
                    intent.putExtra("payAmount", payAmount)
                    startActivityForResult(intent, 104)
                }
            }
        }
    }

    private fun toReChargeActivity() {
        // type "1" and the isPaymentOptions flag are handed to the recharge screen. The wallet is
        // refreshed here only when the "PaymentOptionsActivity_recharge" event arrives.
        val intent = Intent(this, ReChargeActivity::class.java)
        intent.putExtra("type", "1")
        intent.putExtra("isPaymentOptions", true)
        startActivity(intent)
    }

    private fun initIntent() {

        // Every extra is read only when stakeGroupId is present. Otherwise all of these fields
        // keep their defaults.
        if (!StringUtils.isEmpty(intent.getStringExtra("stakeGroupId"))) {
            stakeGroupId = intent.getStringExtra("stakeGroupId")
            groupName = intent.getStringExtra("groupName")
            type = intent.getStringExtra("type")
            codeSelf = intent.getStringExtra("codeSelf")
            stakeType = intent.getStringExtra("stakeType")
            stakepower = intent.getStringExtra("stakepower")
            hasParkingLock = intent.getStringExtra("hasParkingLock")
            lockStatus = intent.getStringExtra("lockStatus")
            gunNo = intent.getStringExtra("gunNo")
            stakeid = intent.getStringExtra("stakeid")
        }

    }


    /**
     * 获取 场站详情 数据
     */
    private fun getStarkGroupDetalData() {
        // The coordinates are read from the ACache keys "long" and "lat". The response is
        // delivered to showStarkGroupDetalData.
        val map = HashMap<String, String>()
        map["type"] = type
        map["userId"] = useID
        map["calLongtitude"] = ACache.get(this).getAsString("long")
        map["calLatitude"] = ACache.get(this).getAsString("lat")
        map["stakeGroupId"] = stakeGroupId
        map["version"] = "1"

        mPresenter?.getStarkGroupDetalData(this, map)
    }

    /**
     * @param isStartCharging true 启动充电，false 仅更新钱包部分的UI
     * 获取 我的钱包数据
     */
    private fun getCheckTheMoney(isStartCharging: Boolean) {
        // The flag is passed through the presenter and comes back in showCheckTheMoney, where it
        // chooses between the start checks and a UI refresh.
        val map = HashMap<String, String>()
        map["userId"] = useID
        map["userType"] = useType
        mPresenter?.getCheckTheMoney(this, map,isStartCharging)
    }


    /**
     * @param entity 场站详情的数据实体类
     */
    override fun showStarkGroupDetalData(entity: StakeGroupDetalBean?) {
        // The double-bang throws if the response is null. type is overwritten so the start request
        // uses the station's value.
        type = entity!!.data.type
        this.stakeGroupDetalBean = entity
        tv_activity_charge_type.text = if (stakeType == "1") "快充" else "慢充"
        tv_activity_charge_power.text = stakepower + "kw"  //枪功率
        my_collect_charging_station_chongdain_money_new.text = entity.data.groupChargePrice
        groupChargePrice = entity.data.groupChargePrice
        originalGroupChargePrice = entity.data.originalGroupChargePrice
        // A positive promotion count shows the original price with a strike-through. For example,
        // originalGroupChargePrice "1.2" gives "原价：1.2元/度".
        if (entity.data.promotionNum.toInt() > 0) {  //优惠
            my_collect_charging_station_chongdain_money_origin.text = "原价：" + entity.data.originalGroupChargePrice + "元/度"
            // OR-ing the flag adds the strike-through and keeps the paint's existing flags.
            my_collect_charging_station_chongdain_money_origin.paint.flags = my_collect_charging_station_chongdain_money_origin.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            my_collect_charging_station_chongdain_money_origin.visibility = View.VISIBLE
            // With no promotionId, every promotion field is reset, so the fee page and the start
            // request get no stale values.
            if (StringUtils.isEmpty(entity.data.promotionId)) {
                promotionId = ""
                discountType = ""   //优惠活动 type
                customerId = ""
                groupChargePriceStage = ""
            } else {
                promotionId = entity.data.promotionId
                discountType = entity.data.discountType
                customerId = entity.data.customerId
                groupChargePriceStage = entity.data.groupChargePriceStage

            }
        } else {   //未优惠
            // With no promotion, a discountType "1" that has a customerId is still forwarded, with
            // an empty promotionId. Otherwise the earlier values stay.
            if (entity.data.discountType == "1" && !StringUtils.isEmpty(entity.data.customerId)) {
                promotionId = ""
                discountType = entity.data.discountType   //优惠活动 type
                customerId = entity.data.customerId
                groupChargePriceStage = entity.data.groupChargePriceStage

            }
            my_collect_charging_station_chongdain_money_origin.visibility = View.GONE
        }
        tv_nearstation_youhui_huodong_shiduan.text = entity.data.groupChargePriceStage
        // The fee-rule row becomes clickable only now, after the fields it passes have been
        // filled.
        rel_nearstation_shiduan_jifei.setOnClickListener(this)
        // false asks only for a wallet UI refresh. The start checks run later, from clickRecharge.
        getCheckTheMoney(false)


    }

    /**
     * 余额，钱包部分
     * @param isStartCharging true 启动充电，false 更新钱包部分的UI
     */
    override fun showCheckTheMoney(entity: MyUseInFo?, isStartCharging: Boolean) {

         // The double-bang throws on a null entity. A null data ends the flow here, so neither the
         // UI refresh nor the start checks run.
         if(entity!!.data==null){
             return
         }

        // The server's payment settings are stored locally, so UseUtils sees them the next time
        // the screen opens.
        SharedPreferencesUtils.setParam(this, StatusCode.payType, entity.data.payType)
        SharedPreferencesUtils.setParam(this, StatusCode.payAmount, entity.data.payAmount)
        balance = entity.data.balance
        // During the start flow the mode shown on screen is kept, so the branches in
        // dealCheckTheMoney follow the user's current choice.
        if (!isStartCharging) {
            payType = entity.data.payType
        }
        payAmount = entity.data.payAmount
        orgnizeName = entity.data.orgnizeName
        beThreshold = entity.data.beThreshold

        if (isStartCharging) {   //点击开始充电后 执行余额判断，弹更多优惠dailog
            dealCheckTheMoney()
        } else {    //更新钱包部分的UI
            setUserTypeView()
        }
    }

    /**
     * 更新钱包部分的UI
     */
    private fun setUserTypeView() {
        // The group view hides the arrows, the recharge link and the refund hint. It shows the
        // balance, and the commit text uses orgnizeName or the default group label.
        if (useType == "1") {
            tv_refund_instructions.visibility = View.GONE
            iv_payment_account.visibility = View.GONE
            tv_recharge.visibility = View.GONE
            iv_payment_amount.visibility = View.GONE

            tv_payment_account_type.text = if (orgnizeName.isNotEmpty()) orgnizeName else "集团账户"
            tv_payment_amount_title.text = "账户余额"
            tv_payment_amount.text = balance.toString() + "元"

            tv_commit.text = if (orgnizeName.isNotEmpty()) "使用${orgnizeName}启动充电" else "使用集团启动充电"

        } else {   //个人账户  payType ==0 默认个人账户
            // payType "1" gets the refund-to-original-path text. Other prepaid values get the
            // refund-to-account text, and "0" hides the hint.
            tv_refund_instructions.text = if (payType == "1") "充电结束后剩余金额将原路退款" else "充电结束后剩余金额将充值到个人账户"
            tv_refund_instructions.visibility = if (payType == "0") View.GONE else View.VISIBLE
            iv_payment_account.visibility = View.VISIBLE
            tv_recharge.visibility = if (payType == "0") View.VISIBLE else View.GONE

            iv_payment_amount.visibility = if (payType == "0") View.GONE else View.VISIBLE

            tv_payment_account_type.text = if (payType == "0") "个人账户" else "预付费"
            tv_payment_amount_title.text = if (payType == "0") "账户余额" else "预付金额"
            // Example: in balance mode a balance of 35.5 shows "35.5元". In prepaid mode a
            // payAmount of "20" shows "20元".
            tv_payment_amount.text = (if (payType == "0") balance else payAmount).toString() + "元"
            tv_commit.text = if (payType == "0") "使用个人账户开始充电" else "预付 $payAmount 元 启动充电"
            // This branch runs only when useType is not "1", so the account row always gets the
            // listener here.
            ll_payment_account.setOnClickListener(if (useType != "1") this else null)

            // Passing null removes an earlier listener when the user switches back to balance
            // mode.
            ll_payment_amount.setOnClickListener(if (payType != "0") this else null)

            tv_recharge.setOnClickListener(if (payType == "0") this else null)

        }
        // Commit is enabled in both branches, and only after the wallet data has arrived.
        tv_commit.setOnClickListener(this)
    }

    /**
     * 检查余额：集团账户余额不大于10、个人账户余额不大于1时弹充值框，低于余额阈值时提示；
     * 预付费时余额为负则提示先支付欠额
     */
    private fun dealCheckTheMoney() {

        // Group example: a balance of 10 opens the recharge dialog. A balance of 15 with
        // beThreshold 20 shows the threshold warning. A balance of 25 goes to the offer dialog.
        if ("1" == useType) {   //集团
            when {
                balance <= 10 -> RechargeDialog(this, nes_bg, "1", true)
                balance < beThreshold -> beThresholdLowShow()
                else -> chargingOffer()
            }

        } else {    //个人账户
            if (payType == "0") {
                when {
                    // Personal balance mode uses 1 as the hard minimum. In both cases the recharge
                    // dialog ends this attempt.
                    balance <= 1 -> RechargeDialog(this, nes_bg, "1", true)
                    balance < beThreshold -> beThresholdLowShow()
                    else -> chargingOffer()
                }
            } else {
                // In prepaid mode only a negative balance blocks. For example, -3.5 shows the
                // arrears dialog with "-3.5".
                if (balance < 0) {
                    beArrearsShow("$balance")
                } else {
                    chargingOffer()
                }

            }

        }

    }

    private fun beThresholdLowShow() {
        // The user can either open recharge or ignore the warning and continue to the offer
        // dialog.
        AlertDialog(this).builder()
            .setMsg("您的余额小于您设置的余额阈值")
            .setCancelable(false)
            .setNegativeButton("马上充钱"
            ) {
                toReChargeActivity()

            }.setPositiveButton("继续充电"
            ) { chargingOffer() }.show()
    }

    private fun beArrearsShow(arrears: String) {
        AlertDialog(this).builder()
            .setMsg("您的账户余额为${arrears}元,请先支付欠额,支付成功后可继续使用充电服务")
            .setCancelable(false)
            .setNegativeButton("取消"
            ) { }.setPositiveButton("去支付"
            ) {
                // The balance string is passed unchanged as payAmount, for example "-3.5", with
                // payType "0" and payTitle 1.
                val intent = Intent(this, RechargePrepaidPayActivity::class.java)
                intent.putExtra("payType", "0")
                intent.putExtra("payAmount", arrears)
                intent.putExtra("payTitle", 1)
                this.startActivity(intent)
            }.show()
    }

    /**
     * 优惠活动选择弹框
     */
    private fun chargingOffer() {

        // The last offer chosen is read from preferences so the dialog can preselect it. These
        // locals shadow the fields of the same names.
        val promotionId = SharedPreferencesUtils.getParam(this, StatusCode.promotionChouseId, "") as String   //优惠活动id//
        val discountType = SharedPreferencesUtils.getParam(this, StatusCode.chooseDiscountType, "") as String  //优惠活动type
        val customerId = SharedPreferencesUtils.getParam(this, StatusCode.chooseCustomerId, "") as String

        ChargingOfferDialogHelper(
            promotionId,
            discountType, customerId, stakeGroupId, this, object : ChargingOfferDialog.OnSelectListener {
                override fun onSelect(data: AvailableDiscountBean.DataBean) {
                    // The choice is saved for the next dialog, and "" + converts each value to a
                    // String. The fields are updated so startCharge and the fee page use the
                    // chosen offer.
                    SharedPreferencesUtils.setParam(this@PaymentOptionsActivity, StatusCode.promotionChouseId, "" + data.promotionId)
                    SharedPreferencesUtils.setParam(this@PaymentOptionsActivity, StatusCode.chooseDiscountType, "" + data.discountType)
                    SharedPreferencesUtils.setParam(this@PaymentOptionsActivity, StatusCode.chooseCustomerId, "" + data.customerId)
                    this@PaymentOptionsActivity.promotionId = data.promotionId
                    this@PaymentOptionsActivity.discountType = data.discountType
                    this@PaymentOptionsActivity.customerId = data.customerId
                    // The displayed price views are not refreshed here. Only the values handed on
                    // later change.
                    groupChargePrice = data.discountTotalFee
                    groupChargePriceStage = data.stageStr

                    // Group accounts and balance mode start at once with no trade number. Prepaid
                    // mode opens the payment screen first, and the start resumes through
                    // StartChargeEven and onResume.
                    if (useType == "1" || payType == "0") {   //集团账户或者个人默认账户
                        startCharge("")
                    } else {
                        val intent = Intent(this@PaymentOptionsActivity, RechargePrepaidPayActivity::class.java)
                        intent.putExtra("payType", payType)
                        intent.putExtra("payAmount", payAmount)
                        intent.putExtra("payTitle", 0)
                        this@PaymentOptionsActivity.startActivity(intent)

                    }
                }
            }, true
        )
    }

    /**
     * 开始启动充电
     */
    private fun startCharge(tradeno: String) {
        // bundleId is added only for a prepaid start that has a trade number. The presenter's
        // response goes to showopenTheGun.
        val map = HashMap<String, String>()
        map["userId"] = useID
        map["discountType"] = discountType
        map["promotionId"] = promotionId
        map["stakeId"] = stakeid
        map["gunIndex"] = gunNo
        map["userType"] = useType
        map["version"] = "1"
        map["type"] = type
        if(!TextUtils.isEmpty(tradeno)){
            map["bundleId"] = tradeno
        }
        mPresenter?.getopenTheGun(this, map)


    }

    /**
     * 点击充值，检查是否有订单正在充电，如有先结束订电单，如无检查地锁状态
     * 个人账户才判断订单
     */
    private fun clickRecharge() {
        // This begins the start flow, and the order list comes back in showChargingOrderData.
        val map = HashMap<String, String>()
        map["userId"] = useID
        map["userType"] = useType
        mPresenter?.getChargingOrderData(this, map)

    }

    /**
     * 启动充电 判断是否有订单，余额，地锁
     */
    override fun showChargingOrderData(bean: chargingOrderListBean?) {
        // The double-bang throws on a null bean. Only useType "0" is stopped by an ongoing order,
        // so group users with orders go on to the lock check.
        if (bean!!.data != null && bean.data.size > 0  && useType == "0") {
            AlertDialog(this).builder()
                .setMsg("您当前有进行中的订单,是否结束订单？")
                .setCancelable(false)
                .setNegativeButton("确定"
                ) {
                    // Stopping the order does not continue the start flow, so the user has to
                    // press commit again.
                    OrderController.instance.stopCharging(useID, this, null)
                }.setPositiveButton("取消"
                ) { }.show()

        } else {   //没订单
            if(("1"==hasParkingLock&&"2"==lockStatus)){  //没订单，有地锁，地锁开着
                // The elvis return is reached only when the presenter is null. Either way nothing
                // more runs after this branch.
                mPresenter?.placeholderRemind(this) ?: return   //地锁端口占用提示

            }else{   //没有地锁或地锁关着
                // true makes showCheckTheMoney run dealCheckTheMoney instead of refreshing the UI.
                getCheckTheMoney(true)
            }
        }

    }

    //开地锁
    override fun showOpenDiSuo() {
        val map = HashMap<String, String>()
        map["gunIndex"] = gunNo
        map["stakeId"] = stakeid
        map["userId"] = useID
        // This loading dialog is dismissed by the polling timer in startcheck, either on success
        // or at the end.
        showLoadingProgressDialog("开锁中")
        mPresenter?.getApplyTheLock(this, map)
    }

    override fun startcheck() {
        // The timer runs for 20000 ms and ticks every 2000 ms, so the lock state is polled about
        // ten times. Each poll's answer sets ishasOpne through showCheckOpenLock.
        cdt = object : CountDownTimer(20000, 2000) {
            override fun onFinish() {
                dissLoadingProgressDialog()
                // If no poll has reported success by the end, only a failure toast is shown.
                if (!ishasOpne) {
                    ToastUtils.showPostEvaluatToast(this@PaymentOptionsActivity, "开启地锁失败请稍后重试")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!ishasOpne) {
                    val map = HashMap<String, String>()
                    map["gunIndex"] = gunNo
                    map["stakeId"] = stakeid
                    map["userId"] = useID
                    //开锁后查询结果
                    mPresenter?.getCheckOpenLock(this@PaymentOptionsActivity, map)

                } else {
                    // Once the lock reports open, every remaining tick dismisses the dialog and
                    // posts "upLockPosition".
                    dissLoadingProgressDialog()
                    EventBus.getDefault().post("upLockPosition")
                }
            }
        }
        // Each call replaces cdt, and onDestroy cancels only the timer held at that moment.
        cdt!!.start()
    }


    /**
     * This flag is shared by the presenter through sethasOpne, by showCheckOpenLock and by the
     * timer ticks.
     */
    var ishasOpne = false
    var cdt: CountDownTimer? = null
    override fun sethasOpne(hasOpne: Boolean) {
        this.ishasOpne = hasOpne
    }

    override fun showCheckOpenLock(entity: BaseResultEntity<*>?) {
        if (entity != null) {
            // A success code marks the lock as open. A null entity leaves the flag as it was.
            if (entity.resultCode == StatusCode.SUCCESS_CODE) {
                ishasOpne = true
                ToastUtils.showPostEvaluatToast(this, entity.msg)
            } else {
                ishasOpne = false
            }
        }
    }

    /**
     * 下发命令成功后跳转到等待充电页
     */
    override fun showopenTheGun(startChargeBean: StartChargeBean?) {
        dissLoadingProgressDialog()
        // gunIndex receives codeSelf, the gun label from the intent, while the start request sent
        // gunNo.
        val intent = Intent(this, WaitChargeActivity::class.java)
        intent.putExtra("chargeid", startChargeBean!!.data.uuid)
        intent.putExtra("gunIndex", codeSelf)
        intent.putExtra("gunName", startChargeBean.data.gunName)
        intent.putExtra("chargeName", groupName)
        startActivity(intent)
        // The subscriber in this class ignores this string, so this screen stays open until
        // "chargeIng" arrives.
        EventBus.getDefault().post("WaitChargeActivity_finish")


    }


    /**
     * 上传更改支付方式
     */
    private fun upPayTypeSet() {
        // The local preferences are updated only in showPayTypeSet, and only after the server
        // accepts the change.
        val map = HashMap<String, String>()
        map["userId"] = useID
        map["payType"] = payType
        map["payAmount"] = payAmount
        mPresenter?.payTypeSet(this, map)


    }

    override fun showPayTypeSet(entity: Basebean?) {
        if (entity != null && entity.resultCode == StatusCode.SUCCESS_CODE) {
            SharedPreferencesUtils.setParam(this, StatusCode.payType, payType)
            SharedPreferencesUtils.setParam(this, StatusCode.payAmount, payAmount)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked, not the request code. Any result returned with 103 updates
        // the prepaid text and uploads the new mode.
        if (resultCode == 103) {  /// 充值预付费回传数据
            if (data != null) {
                payAmount = data.getStringExtra("payAmount")
                payType = data.getStringExtra("payType")

                tv_refund_instructions.text = if (payType == "1") "充电结束后剩余金额将原路退款" else "充电结束后剩余金额将充值到个人账户"
                tv_payment_amount.text = "${payAmount}元"
                tv_commit.text = "预付 $payAmount 元 启动充电"
                upPayTypeSet()
            }
        }
    }


    /******充值预付费成功回来后启动充电 **********************************************************************************************/
    override fun onResume() {
        super.onResume()
        // The trade number is cleared after use so a later resume does not send the start request
        // twice.
        if (!TextUtils.isEmpty(tradeno)) {
            startCharge(tradeno)
            tradeno = ""
        }
    }

    /**
     * Handles every posted event on the main thread. Strings close the screen or refresh the
     * wallet, StartChargeEven supplies tradeno, and PaymentAccountEvent switches the payment mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(event: Any?) {
        //刷新余额
        if (event is String) {
            if (event == "chargeIng") {
                finish()
            }
            if (event == "PaymentOptionsActivity_recharge") {
                getCheckTheMoney(false)
            }
        }

        if (event is StartChargeEven) {
            // Only the tag meant for this screen with a non-empty value is kept. The start itself
            // waits for onResume.
            if (TextUtils.equals(event.tag, "PaymentOptionsActivity_startCharge") && !TextUtils.isEmpty(event.value)) {
                tradeno = event.value
            }

        }

        if (event is PaymentAccountEvent) {
            payType = event.payType
            isUpValue = event.isUpValue

            // The mode is uploaded only when the account screen marks it as a change to keep. The
            // UI is redrawn either way.
            if (isUpValue) {
                upPayTypeSet()   //上传更改支付方式
            }
            setUserTypeView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and cancelling the timer stop callbacks from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        cdt?.cancel()
    }

}
