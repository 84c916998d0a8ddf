/*
 * Form checks that stop at the first failure, show its message with ToastUtils and return false.
 * They return true only when every check passes.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

/**
 * 检验要填写的内容是否全部填写; each failure shows its reason as a toast.
 */
public class CheckInputInfo {

    /** Phone number (11 characters: ChangePhoneActivity passes the masked 138****5678) and SMS code. */
    public static boolean LoginInput(Context context, String phone, String code) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showPostEvaluatToast(context, "请输入手机号");
            return false;
        }
        // Only the length is checked, so any 11 characters pass, including masked digits.
        if (phone.length() != 11) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的手机号");
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showPostEvaluatToast(context, "请输入验证码");
            return false;
        }
        return true;
    }

    /** 修改昵称: see UserReg. */
    public static boolean revampInformation(Context context, String nickname) {
        // A null, empty or whitespace-only nickname counts as missing.
        if (StringUtils.isEmpty(nickname == null ? null : nickname.trim())) {
            ToastUtils.showPostEvaluatToast(context, "请输入昵称");
            return false;
        }
        // The trimmed nickname is what UserReg checks, so leading or trailing spaces do not cause
        // a rejection.
        if (!UserReg.validateUserName(nickname.trim())) {
            ToastUtils.showPostEvaluatToast(context, "昵称不符合要求！");
            return false;
        }
        return true;
    }
}
