/*
 * Sends a stop-charging request for a user through one shared controller, then notifies the
 * optional callback and shows the server's message on success.
 */
package privebex.cn.electriccharge_privebex.ui.control

import android.content.Context

import kotlin.LazyThreadSafetyMode

import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.ioMain

class OrderController {
    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one instance.
         */
        val instance: OrderController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderController()
        }
    }

    fun stopCharging(userId: String, context: Context, callBack: OrderCallBack?) {
        RetrofitFactory.API.stopChargingOrder(userId)
                .ioMain()
                .subscribe(object : BaseObserver<String>(context, true) {
                    // The t.msg toast is shown even when callBack is null, since only the callback
                    // call is guarded.
                    override fun onSuccees(t: BaseEntity<String>) = callBack.let {
                        it?.onSuccessed()
                        ToastUtils.showPostEvaluatToast(context, t.msg)
                    }


                })
    }


}
