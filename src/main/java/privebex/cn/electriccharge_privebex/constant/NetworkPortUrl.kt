/*
 * Holds the client's server endpoint addresses as one singleton, each built by appending a fixed
 * path to the host value from NetworkPort.ip, either through BASE_URL_IP or a string template.
 * Every property is computed once, when the object is first touched, so the strings keep whatever
 * NetworkPort.ip held at that moment. Most paths end in ".p". stakePriceData ends in "?" so that a
 * query can be appended, and urlRefundExpression is a "#" page route. Several properties resolve
 * to the same path, for example three ending in getUserInfo.p. urlLogout and urlLogoff are var and
 * can be reassigned.
 */
package privebex.cn.electriccharge_privebex.constant

/**
 * 网络接口
 */
object NetworkPortUrl {
    /**
     * Must stay above every property that reads it, because object properties are initialized top
     * to bottom. A property placed above this line would read BASE_URL_IP before it is set and get
     * the JVM default instead of the host. The properties built with "${NetworkPort.ip}" templates
     * do not depend on this order.
     */
    val BASE_URL_IP = NetworkPort.ip


    /******app登录 *******/
    /**
     * 发送手机验证码
     */
    val urlGetIPhobeMessage = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/smscode.p"

    /**
     * 登录
     */
    val urlGoLogin = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/login.p"

    /**
     * 更改个人信息
     */
    val urlPutInformation = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/userModify.p"

    /**
     * 修改头像
     */
    val urlPutHead = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/uploadHeadIcon.p"

    /**
     * 获取关注
     */
    val urlCollect = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/getGroupFavour.p"

    /**
     * 取消关注
     */
    val urlCancCollect = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/cancelGroupFavour.p"

    /**
     * 获取用户信息
     */
    val urlGetUserInfo = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/getUserInfo.p"


    /**
     * 查询余额明细
     */
    val urlGetBalanceDetail = NetworkPortUrl.BASE_URL_IP + "/phone/appapi/recharge/getBalanceDetail.p"


    /**
     * 获取银行卡信息
     */
    val urlgetCardInfo = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/card/getCardInfo.p"


    /**
     * 获取银行卡绑定手机验证码
     */
    val urlgetCardSmsCode = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/card/getSmsCode.p"

    /**
     * 银行卡绑定
     */
    val urcardBinding = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/card/cardBinding.p"

    /**
     * 银行卡解绑
     */
    val urlcardUnBinding = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/card/cardUnBinding.p"


    /**
     * 查询完成订单
     */
    val urlCompleteOrder = NetworkPortUrl.BASE_URL_IP + "/phone/appapi/charge/getOrderRecord.p"


    /**
     * 首页订单状态查询
     */
    val urlOutstandingOrder2 = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/charge/unLiquidatedOrder.p"


    /**
     * 首页订单状态查询
     */
    val urlOutstandingOrder = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/charge/chargingOrderList.p"

    /**
     * 广告
     */
    val urlFindBanner = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/charge/banner.p"


    /**
     * 消息已读
     */
    val urlmMessageRead = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/msgBack.p"

    /**
     * 消息设置查询
     */
    val urlMessageSettingGet = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/infoConfigGet.p"


    /**
     * 消息设置设置
     */
    val urlMessageSettingGSet = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/infoConfigSet.p"


    /**
     * 查询充值套餐
     */

    val urlSetCharge = "${NetworkPort.ip}/phone/appapi/recharge/getReChargeOrder.p"


    /**
     * 查询支付
     */
    val urlAccesstPayTreasure = NetworkPortUrl.BASE_URL_IP+ "/phone/appapi/recharge/getPayConfigInfo.p"


    /**
     * 查询优惠券列表
     */
    val urlCouponList = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/coupon/getCouponList.p"

    /**
     * 兑换码获取优惠券
     */
    val urlCouponsByExchange = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/coupon/getCouponsByExchangeCode.p"

    /**
     * 商圈
     */
    val urlSendAreaId = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/sendAreaId.p"

    /**
     * 获得充值优惠券
     */
    val urlCouponsByRechange = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/coupon/generatorCouponsByRechange.p"

    /**
     * 优惠
     */
    val urlpromotions = NetworkPortUrl.BASE_URL_IP + "/phone/appapi/system/getPromotions.p"


    /**
     * 车品牌
     */
    val carBrandList = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/carBrandList.p"


    /**
     * 添加我的车品牌
     */
    val updateUserCarType = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/updateUserCarType.p"


    /**
     * 修改生日
     */
    val urlUpdateUserBirthday = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/updateUserBirthday.p"


    /**
     * 充值信息

     */
    val urlgetRechargeNew = "${NetworkPort.ip}/phone/appapi/recharge/getRechargeNew.p"


    /**
     * 消费信息

     */
    val urlgetConsume = "${NetworkPort.ip}/phone/appapi/recharge/getConsume.p"


    /**
     * 反馈故障

     */
    val urlFeedbackTrouble = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/feedbackTrouble.p"


    /**
     * 反馈故障上传文件

     */
    val urlUploadFile = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/attach/uploadFile.p"


    /**
     * 查询充电桩

     */
    val urlSearchStakebyGroup = NetworkPortUrl.BASE_URL_IP + "/phone/sysapi/user/searchStakeGunbyGroup.p"

    /**
     * 积分列表

     */
    val urlGetPointsLogs = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/getPointsLogs.p"


    /**
     * 积分里面的货品

     */
    val urlGetGoodsList = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/getGoodsList.p"

    /**
     * 货品详情
     */
    val urlGetGoodsInfo = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/getGoodsInfo.p"


    /**
     * 兑换
     */
    val urlexchange = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/exchange.p"

    /**
     * 积分等级规则
     */
    val urlGetRankRule = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/getRankRule.p"


    /**
     * 兑换记录
     */
    val urlGetExchangeLogs = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/getExchangeLogs.p"


    /**
     * 积分加分
     */
    val urlAddPoint = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/points/shareOrder.p"


    /**
     * 赠送优惠券
     */
    val urlgeneratorCouponsRegister = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/coupon/generatorCouponsRegister.p"

    /**
     * 查看金钱

     */
    val urlGetMoney = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/system/getUserInfo.p"


    /**
     * 中控锁开锁
     */
    val openLock = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/charge/openLock.p"

    /**
     * 检查中控锁状态
     */
    val checkLockStatus = NetworkPortUrl.BASE_URL_IP + "/phone/cloud/charge/checkLockStatus.p"


    /**
     * 获取电桩信息
     */
    val urlPoly = "${NetworkPort.ip}/phone/cloud/stake/mapDisplay.p"

    /**
     * 获取群组详情
     */
    val urlGroupDetail = "${NetworkPort.ip}/phone/cloud/stake/stakeGroupDetail.p"


    /**
     * 获取用户可用优惠
     */
    val UseablePromotion = "${NetworkPort.ip}/phone/cloud/coupon/getUserUseablePromotion.p"


    /**
     * 发送新手机号验证码
     */
    val newsmscode = "${NetworkPort.ip}/phone/sysapi/user/newsmscode.p"

    /**
     * 验证新的手机号
     */
    val verifyNewSMSUrl = "${NetworkPort.ip}/phone/sysapi/user/changphone.p"

    /**
     * 登出
     */

    var urlLogout = "${NetworkPort.ip}/phone/sysapi/user/outlogin.p"

    /**
     * 注销
     */

    var urlLogoff = "${NetworkPort.ip}/phone/sysapi/user/logoff.p"



    /**
     * 版本更新
     */
    val urlVersion = "${NetworkPort.ip}/phone/cloud/charge/appUpgrade.p"


    /**
     * 获取完整用户信息
     */
    val urlAllUserInfo = "${NetworkPort.ip}/phone/cloud/system/getUserInfo.p"


    /**
     * 问题申诉和投诉
     */
    val userMsg = "${NetworkPort.ip}/phone/sysapi/admin/userMsg.p"

    /**
     * 附近群组
     */
    val searchStakebyGroup = "${NetworkPort.ip}/phone/cloud/stake/searchStakebyGroup.p"

    /**
     * 获取群组所在城市
     */
    val stakeGroupCitys = "${NetworkPort.ip}/phone/cloud/stake/stakeGroupCitys.p"


    /**
     * 查询附近的群组
     */
    val searchStakeGroup = "${NetworkPort.ip}/phone/cloud/stake/searchStakeGroup.p"

    /**
     * 费率
     */
    val stakeprice = "${NetworkPort.ip}/phone/cloud/stake/stakeprice.p"

    /**
     * 设置群组关注
     */
    val GroupFavour = "${NetworkPort.ip}/phone/cloud/system/setGroupFavour.p"


    /**
     * 取消群组关注
     */
    val cancelGroupFavour = "${NetworkPort.ip}/phone/cloud/system/cancelGroupFavour.p"


    /**
     * 评价
     */
    val groupEvaluate = "${NetworkPort.ip}/phone/cloud/system/groupEvaluate.p"


    /**
     * 充电
     */
    val urlstartCharge = "${NetworkPort.ip}/phone/cloud/charge/startCharge.p"


    /**
     *充电评价
     */
    val urlCommitMode1 = "${NetworkPort.ip}/phone/cloud/charge/evaluate.p"


    /**
     *服务广告
     */
    val serviceBanner = "${NetworkPort.ip}/phone/sysapi/admin/serviceBanner.p"


    /**
     *启动app
     */
    val bootApp = "${NetworkPort.ip}/phone/sysapi/admin/bootAppNew.p"


    /**
     *自动登录
     */
    val autologin = "${NetworkPort.ip}/phone/sysapi/user/autologin.p"


    /**
     * 查询终端
     */
    val searchStake = "${NetworkPort.ip}/phone/cloud/stake/searchStake.p"



    /**
     * 获取优惠券数目
     */
    val getCouponNum = "${NetworkPort.ip}/phone/cloud/coupon/getCouponNum.p"


    /**
     * 停止充电
     */
    val urlStopCharge = "${NetworkPort.ip}/phone/cloud/charge/stopCharge.p"



    /**
     * 获取期限内的优惠券
     */
    val userAvailableCouponList = "${NetworkPort.ip}/phone/cloud/charge/userAvailableCouponList.p"


    /**
     * 检查实际充电信息
     */
    val callbackCharge = "${NetworkPort.ip}/phone/appapi/charge/callbackCharge.p"


    /**
     * 电价信息
     */
    val stakePriceData = "${NetworkPort.ip}/win-app/html/feeRuleAction.html?"


    /**
     * 获取可用折扣列表
     */
    val userAvailableDiscountList = "${NetworkPort.ip}/phone/cloud/charge/userAvailableDiscountList.p"



    /**
     * 获取账单列表
     */
    val userbillList = "${NetworkPort.ip}/phone/cloud/chargeBill/billList.p"


    /**
     * 获取账单信息
     */
    val getChargeBiiDetail = "${NetworkPort.ip}/phone/cloud/chargeBill/getChargeBiiDetail.p"
    /**
     * 获取账单明细
     */
    val getChargeBiiMonthReport = "${NetworkPort.ip}/phone/cloud/chargeBill/getChargeBiiMonthReport.p"
    /**
    * 获取历史订单
    */
    val urlGetOrder="${NetworkPort.ip}/phone/cloud/stake/mapOrder.p"

    /**
     * 获取开票历史
     */
    val urlGetInvoiceHistory="${NetworkPort.ip}/phone/invoice/getInvoiceHistory.p"
    /**
     * 检查纳税人识别号是否存在
     */
    val urlCheckNumberByCompany="${NetworkPort.ip}/phone/invoice/checkNumberByCompany.p"
    /**
     *  申请开发票查看订单
     */
    val urlInvoiceShowOrders="${NetworkPort.ip}/phone/invoice/showOrders.p"

    /**
     *  提交申请信息并计算金额
     */
    val urlInvoiceSubmitOrderInfo="${NetworkPort.ip}/phone/invoice/SubmitOrderInfo.p"
    /**
     *  查看开票批次详情
     */
    val URL_GET_INVOICE_BATCH_DETAIL= "${NetworkPort.ip}/phone/invoice/batchDetails.p"
    /**
     *  查看该次批次详情中的订单列表
     */
    val URL_GET_ORDERS_BY_INVOICEID= "${NetworkPort.ip}/phone/invoice/getOrdersByInvoiceId.p"
    /**
     *  查看发票详情
     */
    val URL_GET_INVOICE_DETAILs= "${NetworkPort.ip}/phone/invoice/getInvoiceDetails.p"
    /**
     *  提交申请表单
     */
    val urlInvoiceSubmitInvoiceForm="${NetworkPort.ip}/phone/invoice/submitInvoiceForm.p"

    /**
     *  获取用户开票订单树和发票历史记录
     */
    val urlgetInvoiceCountAndAmount="${NetworkPort.ip}/phone/invoice/getInvoiceCountAndAmount.p"

    /**
     *  获取开票支持的限制金额
     */
    val urlgetLimitAmount="${NetworkPort.ip}/phone/invoice/getLimitAmount.p"




    /**
     * 获取订单进度
     */

    val urlchargingOrderList = "${NetworkPort.ip}/phone/cloud/charge/chargingOrderList.p"

    /**
     * 充电停车费用查询
     */

    val urlcheckParkingOrder = "${NetworkPort.ip}/phone/cloud/charge/checkParkingOrder.p"

    /**
     * 分享促销活动
     */

    val urlsharePromotion = "${NetworkPort.ip}/phone/cloud/coupon/sharePromotion.p"

    /**
     * 退款说明
     */

    val urlRefundExpression = "${NetworkPort.ip}/win-h5/#/refund-illu"

    /**
     * 重要通知接口
     */

    val noticelist = "${NetworkPort.ip}/phone/sysapi/h5/noticeList.p"


    /**
     * 图标列表
     */

    val iconList = "${NetworkPort.ip}/phone/sysapi/h5/iconList.p"

    /**
     * 默认支付方式
     */

    val payTypeSet = "${NetworkPort.ip}/phone/cloud/system/payTypeSet.p"

    /**
     * 预约试驾
     */

    val urlSubscribeTestDriving = "${NetworkPort.ip}/phone/cloud/car/subscribeTestDriving.p"



}
