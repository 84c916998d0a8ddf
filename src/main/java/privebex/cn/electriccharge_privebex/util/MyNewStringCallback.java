package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import com.google.gson.Gson;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.StatusCode;

/**
 * Callback that unwraps the reply before the caller sees it:
 * resultCode "0" → onMyResponse(plain JSON); "701" (logged in on another phone) → the forced
 * logout of MyBaseStringCallback, then doNoneThings; any other code → doErrorCodeThings(server msg);
 * an empty or unreadable reply → doNoneThings; a network error → doErrorThings.
 */
public abstract class MyNewStringCallback extends MyBaseStringCallback {

    public MyNewStringCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String response, int id) {
        String json = null;
        BaseResultEntity entity = null;
        try {
            json = MyOkHttputls.getInfo(response);
            entity = new Gson().fromJson(json, BaseResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (entity == null) {
                doNoneThings();
            } else if (StatusCode.SUCCESS_CODE.equals(entity.getResultCode())) {
                onMyResponse(json);
            } else if (StatusCode.Forced_Logoff.equals(entity.getResultCode())) {
                super.onResponse(response, id);
                doNoneThings();
            } else {
                doErrorCodeThings(entity.getMsg() != null ? entity.getMsg() : entity.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                doNoneThings();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 返回为空、无法解析或被迫下线
     */
    public abstract void doNoneThings();

    /**
     * 服务器返回错误码，参数为服务器的提示信息
     */
    public abstract void doErrorCodeThings(String msg);
}
