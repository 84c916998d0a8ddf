/*
 * Builds the one RetrofitService every caller uses, created once when RetrofitFactory is first
 * accessed. Each request passes LogInterceptor first and then a second interceptor. That
 * interceptor gathers the form fields into a JSON object, runs it through
 * LogInterceptor.yxrDataEnDecodeXorBase64.encodeDataInfo, URL-encodes the result and sends it as
 * the single form field request. It also attaches the stored token and the device IP as headers,
 * so callers of API never set either.
 */
package privebex.cn.electriccharge_privebex.http

import android.util.Log

import com.alibaba.fastjson.JSONObject

import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import privebex.cn.electriccharge_privebex.constant.NetworkPort
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.activty.myApplication
import privebex.cn.electriccharge_privebex.util.IpUtils
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils

object RetrofitFactory {
    val API: RetrofitService
    init {
            // 创建 OKHttpClient
            var client = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(LogInterceptor())
                    .addInterceptor { chain ->
                        val original = chain.request()
                        // This runs after LogInterceptor, so the logger sees the plain form field names
                        // before they are encoded here.
                        val requestBuilder = original.newBuilder()
                        // Values go into a HashMap, so field order is lost and a repeated name
                        // keeps only its last value; for example a=1 then a=2 is sent as
                        // {"a":"2"}.
                        val map = HashMap<String, String>()
                        // A request whose body is not a FormBody leaves the map empty, and its
                        // body is still replaced, here by the encoded form of {}.
                        if (original.body is FormBody) {
                            val body = original.body as FormBody?
                            for (i in 0 until body!!.size) {
                                //像这样去添加键值对
                                map.put(body.name(i), body.value(i))
                            }
                        }
                        //转换成字符串
                        var jsonStr = JSONObject.toJSONString(map)
                        //编码后作为 request 字段上传
                        val request = URLEncoder.encode(LogInterceptor.yxrDataEnDecodeXorBase64.encodeDataInfo(jsonStr), "utf-8")
                        // The body is rebuilt as plain text "request=<encoded>", so the server
                        // receives exactly one form field whatever the caller declared.
                        val body: RequestBody = RequestBody.create("application/x-www-form-urlencoded".toMediaTypeOrNull(), "request=$request")
                        // header() replaces any token header already present. The token is read
                        // from SharedPreferences under StatusCode.token, with an empty string when
                        // nothing is stored.
                        val request1 = requestBuilder
                                .header("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                                .addHeader("ip", IpUtils.getIPAddress(myApplication.getApplication()))
                                .method(original.method, body)
                                .build()
                        // The rewritten request1 is the only request sent on; the original with
                        // its plain fields goes no further.
                        chain.proceed(request1)
                    }
                    .build()



        Log.i("ip", IpUtils.getIPAddress(myApplication.getApplication()))
        var retrofit = Retrofit.Builder()
                .baseUrl(NetworkPort.ip)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
        // API is assigned once in init, so every caller shares this Retrofit instance and its
        // OkHttpClient.
        API = retrofit.create(RetrofitService::class.java)
    }
}
