package privebex.cn.electriccharge_privebex.util

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 网络请求在 io 线程执行，结果回到主线程
 */
fun <T> Observable<T>.ioMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
