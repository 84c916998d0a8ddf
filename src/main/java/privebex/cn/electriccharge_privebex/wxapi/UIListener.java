/*
 * Receives the Tencent share SDK's result callbacks. Each outcome shows a short toast (share
 * succeeded, failed or cancelled), and a completed share is also reported through
 * UserManager.sharePromotion.
 */
package privebex.cn.electriccharge_privebex.wxapi;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class UIListener implements IUiListener {

    private ShareBean shareBean;
    private Context mContext;
    public UIListener(ShareBean shareBean, Context context){
        this.shareBean=shareBean;
        this.mContext=context;
    }

    @Override
    public void onComplete(Object response) {
        ToastUtils.showShort(mContext, "分享成功");
        // With a null shareBean the success toast still appears but nothing is reported. The
        // response object itself is never read.
        if(shareBean!=null){
            UserManager.sharePromotion(mContext,shareBean.getShareId(),shareBean.getShareType(),shareBean.getShareModel());
        }
    }
    @Override
    public void onError(UiError e) {
        ToastUtils.showShort(mContext, "分享失败");
    }
    @Override
    public void onCancel() {
        ToastUtils.showShort(mContext, "分享取消");
    }
}
