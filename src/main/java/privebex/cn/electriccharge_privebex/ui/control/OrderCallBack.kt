/*
 * Declares the success and failure hooks an order request can report to.
 */
package privebex.cn.electriccharge_privebex.ui.control

interface OrderCallBack {
    fun onSuccessed()
    fun onFailed()
}
