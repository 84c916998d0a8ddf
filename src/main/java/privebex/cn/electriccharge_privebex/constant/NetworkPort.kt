package privebex.cn.electriccharge_privebex.constant

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.ui.activty.myApplication

/**
 * 服务器地址和数据加密密钥
 * ip is the setting server_address (res/values/network.xml), read through the application context
 * on each access, so the Application must exist before the first read.
 */
object NetworkPort {
    val ip: String
        get() = myApplication.getApplication().getString(R.string.server_address)

    /** Key of the request/response codec (LogInterceptor, HttpGetInfomation). */
    val encryptionKey: String = "ev-charge-wire-key-01"
}
