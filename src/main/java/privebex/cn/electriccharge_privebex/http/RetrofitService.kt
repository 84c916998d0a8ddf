/*
 * Declares the server endpoints as Retrofit form POSTs, each returning an RxJava Observable of
 * BaseEntity that wraps that endpoint's result type. The @Field names are the keys sent, but
 * RetrofitFactory's interceptor then packs them into one encoded request field, so Kotlin
 * parameter names never reach the wire. Paths starting with / resolve from the host root of
 * NetworkPort.ip. Paths without it are appended to the base URL's own path, so the two forms reach
 * the same place only when the base URL has no path.
 */
package privebex.cn.electriccharge_privebex.http

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

import privebex.cn.electriccharge_privebex.bean.ChargeBean
import privebex.cn.electriccharge_privebex.bean.LoginBean
import privebex.cn.electriccharge_privebex.bean.RefundDetailBean
import privebex.cn.electriccharge_privebex.bean.RefundMoney
import privebex.cn.electriccharge_privebex.bean.RefundRecordBean
import privebex.cn.electriccharge_privebex.bean.ShareReplyBean
import privebex.cn.electriccharge_privebex.bean.YouHuiAdShuanxunBean
import privebex.cn.electriccharge_privebex.db.information.BaseEntity

/**
 *
 *
 * 面向接口开发
 */

interface RetrofitService  {


      /**
       * post方式请求网络 最终的URL 是baseurl + Url
       */
      @POST("phone/sysapi/user/loginp.p")
      @FormUrlEncoded
      fun loginp(@Field("phoneNumber") phoneNumber: String, @Field("passport") passport: String, @Field("mac") mac: String, @Field("versionCode") versionCodeBODY: String): Observable<BaseEntity<LoginBean.DataBean>>

      /**
       * The phone number goes under the key phoneNumber even though the parameter is called
       * mobile; data carries a Boolean.
       */
      @POST("phone/sysapi/user/checkuser.p")
      @FormUrlEncoded
      fun checkUser(@Field("phoneNumber") mobile: String): Observable<BaseEntity<Boolean>>

      @POST("phone/sysapi/user/smscode2reset.p")
      @FormUrlEncoded
      fun smsCodeReset(@Field("phoneNumber") phoneNumber: String): Observable<BaseEntity<String>>

      /**
       * Sends phoneNumber, smsCode and the new passport together; checkCodeReset sends the same
       * first two fields without the password.
       */
      @POST("phone/sysapi/user/resetpass.p")
      @FormUrlEncoded
      fun resetPass(@Field("phoneNumber") phoneNumber: String, @Field("smsCode") smsCode: String, @Field("passport") passport: String): Observable<BaseEntity<String>>

      @POST("phone/sysapi/user/checkcode2reset.p")
      @FormUrlEncoded
      fun checkCodeReset(@Field("phoneNumber") phoneNumber: String, @Field("smsCode") smsCode: String): Observable<BaseEntity<String>>

      @POST("phone/sysapi/user/addpass.p")
      @FormUrlEncoded
      fun addpass(@Field("passport") passport: String, @Field("userId") userId: String): Observable<BaseEntity<String>>


      /**
       * The leading slash makes this resolve from the host root, unlike loginp; the pile is
       * identified by stakeId, with userType and version sent alongside.
       */
      @POST("/phone/cloud/charge/getScanInfo.p")
      @FormUrlEncoded
      fun getPileInfo(@Field("userId") userId: String, @Field("userType") userType: String, @Field("stakeId") stakeId: String, @Field("version") version: String): Observable<BaseEntity<ChargeBean.DataBean>>

      @POST("phone/cloud/charge/stopChargingOrder.p")
      @FormUrlEncoded
      fun stopChargingOrder(@Field("userId") userId: String): Observable<BaseEntity<String>>


      /**
       * share and forward send the user under the lowercase key userid, not userId as most other
       * endpoints do.
       */
      @POST("/phone/cloud/promotionLog/share.p")
      @FormUrlEncoded
      fun share(@Field("userid") userId: String, @Field("promotionId") promotionId: String): Observable<BaseEntity<ShareReplyBean>>

      @POST("/phone/cloud/promotionLog/forward.p")
      @FormUrlEncoded
      fun forward(@Field("userid") userId: String, @Field("promotionId") promotionId: String): Observable<BaseEntity<ShareReplyBean>>

      @POST("/phone/sysapi/refund/apply.p")
      @FormUrlEncoded
      fun applyRefund(@Field("userId") userId: String):Observable<BaseEntity<String>>


      @POST("/phone/sysapi/refund/money.p")
      @FormUrlEncoded
      fun getMoney(@Field("userId") userId: String):Observable<BaseEntity<RefundMoney>>

      @POST("/phone/sysapi/refund/refunding.p")
      @FormUrlEncoded
      fun getRefundLoad(@Field("userId") userId: String):Observable<BaseEntity<RefundDetailBean>>

      /**
       * Unlike the other refund calls this one carries no userId; the record is picked by
       * refundId, with the name and account fields sent as given.
       */
      @POST("/phone/sysapi/refund/underline.p")
      @FormUrlEncoded
      fun underline(@Field("userName") userName:String,@Field("alipayAccount") alipayAccount:String,@Field("alipayUserName") alipayUserName:String,@Field("refundId") refundId:String):Observable<BaseEntity<String>>

      /**
       * pageno and pagesize are Ints and reach the form as decimal strings, so 1 and 20 are sent
       * as "1" and "20".
       */
      @POST("phone/sysapi/refund/refunded.p")
      @FormUrlEncoded
      fun getRefundRecord(@Field("userId") userId: String ,@Field("pageno")pageno:Int,@Field("pagesize") pagesize:Int):Observable<BaseEntity<RefundRecordBean>>

      /**
       * 根据用户Id 获取我的车辆信息
       *
       * @param userId
       */
      @POST("/phone/cloud/car/getMyCar.p")
      @FormUrlEncoded
      fun getMyCarInformation(@Field("userId") userId: String):Observable<BaseEntity<privebex.cn.electriccharge_privebex.db.information.MyCarBean>>

      /**
       * All seven values are strings, including maxEndurance; id is sent alongside userId, and the
       * saved MyCarBean comes back in data.
       */
      @POST("/phone/cloud/car/setMyCar.p")
      @FormUrlEncoded
      fun setMyCarInformation(@Field("id") id:String, @Field("userId") userId: String, @Field("useType") useType:String, @Field("carTypeId") carTypeId:String, @Field("carNo") carNo:String, @Field("carVin") carVin:String, @Field("maxEndurance") maxEndurance:String):Observable<BaseEntity<privebex.cn.electriccharge_privebex.db.information.MyCarBean>>
      /**
       * Sends chargeuuid with carNo; data carries a String.
       */
      @POST("/phone/cloud/system/orderPrint.p")
      @FormUrlEncoded
      fun orderPrint(@Field("chargeuuid") chargeuuid:String, @Field("carNo") carNo:String):Observable<BaseEntity<String>>

      /**
       * 根据用户Id 获取车牌号
       *
       * @param userId
       */
      @POST("/phone/cloud/system/getCarNo.p")
      @FormUrlEncoded
      fun getCarNo(@Field("memberId") userId: String):Observable<BaseEntity<String>>
      /*
       * 获取可用广告
       */
      @POST("/phone/cloud/coupon/getUserUseableAdvert.p")
      @FormUrlEncoded
      fun  getUserUseableAdvert(@Field("userid")userId:String):Observable<BaseEntity<List<YouHuiAdShuanxunBean>>>

}
