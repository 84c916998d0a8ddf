/*
 * Starts up the app's shared libraries and exposes the application context and request queue
 * through static accessors. onCreate stores itself in mContext, creates the Volley queue and
 * initializes ZXing, ImageLoader, Density, Utils and the IP lookup thread. It clears the
 * preference entries cleared by clearShaxuan and installs the OkHttp client used by OkHttpUtils.
 * initJPush and initMobclickAgent read mContext, so they only work after onCreate has run.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.litepal.LitePalApplication;
import org.litepal.exceptions.GlobalException;

import privebex.cn.electriccharge_privebex.util.Density;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.Utils;

public class myApplication extends LitePalApplication implements Thread.UncaughtExceptionHandler {
    /**
     * Set in onCreate and replaced in onLowMemory; getApplication returns it as is, while
     * getContext throws when it is null.
     */
    public static Context mContext;
    public static boolean isLogShow = true;
    /**
     * 请求操作
     */
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Handed out by getHttpQueue.
        requestQueue = Volley.newRequestQueue(this);
        ZXingLibrary.initDisplayOpinion(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        Density.setDensity(myApplication.this);
        SharedPreferencesUtils.clearShaxuan(getApplicationContext());
        IpUtils.getipThread(this);
        // Cookies go into PersistentCookieStore, so session cookies survive app restarts.
        CookieJarImpl cookieJar1 = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        // 使用系统默认的主机名校验
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // 60 * 1000L ms gives 60 s for both connect and read timeouts; the write timeout keeps the
        // builder default.
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier).connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar1);

        // From here on every OkHttpUtils request, such as the polling in WaitChargeActivity, uses
        // this client with its cookies and timeouts.
        OkHttpUtils.initClient(okHttpClientBuilder.build());
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * 初始化极光推送
     */
    public static void initJPush() {
        // Needs mContext, so it must be called after onCreate; push delivery is resumed right
        // after init.
        JPushInterface.init(mContext);
        JPushInterface.resumePush(mContext);
    }

    /**
     * 捕获异常处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 对外公布的上下文信息
     */
    public static Context getApplication() {
        return mContext;
    }

    /**
     * 获取请求队列
     */
    public static RequestQueue getHttpQueue() {
        return requestQueue;
    }

    /**
     * 友盟统计
     */
    public static void initMobclickAgent() {
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static Context getContext() {
        // Thrown when this is called before onCreate has stored the context.
        if (mContext == null) {
            throw new GlobalException("Application context is null. Maybe you haven't configured your application name with \"org.litepal.LitePalApplication\" in your AndroidManifest.xml. "
                    + "Or you can write your own application class, but remember to extend LitePalApplication as parent class.");
        }
        return mContext;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Keeps the static context pointing at the application context after a low-memory
        // callback.
        mContext = getApplicationContext();
    }
}
