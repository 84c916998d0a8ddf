/*
 * Subscriber whose only behavior is in onError: an HTTP error is written to the debug log, a
 * socket timeout or connection failure shows the same network toast, and any other error is
 * ignored; subclasses supply onNext.
 */
package privebex.cn.electriccharge_privebex.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            Log.d("BaseSubscriber", e.getMessage()+"111");
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each item is dropped unless a subclass overrides this.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
