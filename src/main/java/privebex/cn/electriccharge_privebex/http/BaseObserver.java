/*
 * RxJava subscriber for server replies wrapped in BaseEntity. It shows a progress dialog when the
 * subscription starts, hides it on a reply or an error, and handles the reply according to its
 * status. A success goes to the abstract onSuccees, a lost token only shows its message, and any
 * other status goes to onFail and an optional toast. The constructor flags decide whether the
 * dialog and the failure toasts appear.
 */
package privebex.cn.electriccharge_privebex.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

import privebex.cn.electriccharge_privebex.db.information.BaseEntity;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public abstract class BaseObserver<T> extends Subscriber<BaseEntity<T>> {
    private ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Both flags default to true, and only the longer constructors change them.
     */
    private boolean isShowDialog = true;//是否显示加载框
    protected Context mContext;
    private boolean isShowToast = true;


    public BaseObserver(Context context) {
        this.mContext = context;
    }


    public BaseObserver(Context context, boolean isShowDialog) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;

    }

    public BaseObserver(Context context, boolean isShowDialog, boolean isShowToast) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;


    }


    @Override
    public void onStart() {
        //开始请求的时候 显示
        showLoadingProgressDialog("");
    }

    /**
     * Completion does nothing; onNext or onError hides the dialog.
     */
    @Override
    public void onCompleted() {

    }


    @Override
    public void onNext(BaseEntity<T> baseEntity) {
        //当请求返回的时候 隐藏 加载框
        dissLoadingProgressDialog();
        //判断返回参数是否成功
        if (baseEntity.isSuccess()) {
            onSuccees(baseEntity);
        } else if (baseEntity.isTokenLose()) {
            // A lost token shows its message regardless of isShowToast, and onFail is not called.
            Toast.makeText(mContext, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            // onFail runs before the toast, so a subclass sees the failure even when toasts are
            // off.
            onFail(baseEntity);
            if (isShowToast) {
                ToastUtils.show(mContext, baseEntity.getMsg());

            }
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dissLoadingProgressDialog();
        try {
            // Connection, timeout, network and unknown-host errors always show the server-error
            // toast, even with isShowToast off; other errors show a toast only when it is on.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                Toast.makeText(mContext, "服务器错误", Toast.LENGTH_SHORT).show();
            } else if (isShowToast) {
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }


    }

    protected abstract void onSuccees(BaseEntity<T> t);

    protected void onFail(BaseEntity<T> baseEntity) {

    }

    protected void showLoadingProgressDialog(String message) {
        if (!isShowDialog) {
            return;
        }
        // An empty message falls back to a fixed default text.
        if (StringUtils.isEmpty(message)) {
            processDialogUtils.showProgressDialog(mContext, "请求中");
        } else {
            processDialogUtils.showProgressDialog(mContext, message);
        }
    }

    protected void dissLoadingProgressDialog() {
        processDialogUtils.dissmissProgressDialog();
    }
}
