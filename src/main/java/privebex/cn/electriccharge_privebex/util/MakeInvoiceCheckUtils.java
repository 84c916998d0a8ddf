/*
 * Checks invoice form fields in a fixed order. On the first failing rule it shows a toast and
 * returns false; if every rule passes it returns true. Lengths come from StringUtils.getStrLength:
 * the title must be 2 to 50 and the tax number 15 to 30. The electronic forms check an email
 * address, while the paper form checks its third field with is11Number and reports a phone error.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import privebex.cn.electriccharge_privebex.view.CleanableEditText;

public class MakeInvoiceCheckUtils {

    /*
    校验电子发票输入框
    判断抬头名称的数量不可小于2个字，不能大于50个字.
    判断税务号的不可小于15个数，不能大于30个数.
    校验邮箱地址.
     */
    public static boolean electronicInvoiceLeftLength(CleanableEditText title, CleanableEditText tax, CleanableEditText mail, Context context) {

        // Example: a one-character title fails here, so the later fields are not checked and only
        // this toast appears.
        if (StringUtils.getStrLength(title.getText().toString()) < 2 || StringUtils.getStrLength(title.getText().toString()) > 50) {
            ToastUtils.showPostEvaluatToast(context, "抬头信息最少2个字,最多50字");
            return false;
        } else if (StringUtils.getStrLength(tax.getText().toString()) < 15 || StringUtils.getStrLength(tax.getText().toString()) > 30) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的税号");
            return false;
        } else if (!Utils.checkEmail(mail.getText().toString())) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的邮箱地址");
            return false;
        } else {
            return true;
        }
    }

    /*
    校验电子发票输入框
    判断抬头名称的数量不可小于2个字，不能大于半角50个字.
     */
    public static boolean electronicInvoiceRightLength(CleanableEditText title, CleanableEditText mail, Context context) {
        // This variant has no tax field and checks only the title length and the email.
        if (StringUtils.getStrLength(title.getText().toString()) < 2 || StringUtils.getStrLength(title.getText().toString()) > 50) {
            ToastUtils.showPostEvaluatToast(context, "抬头信息最少2个字,最多50字");
            return false;
        } else if (!Utils.checkEmail(mail.getText().toString())) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的邮箱地址");
            return false;
        } else {
            return true;
        }
    }

    /*
      校验纸质发票输入框
      抬头信息不多于50个字，少于两个字
      纳税人识别号15~30个数字
      手机号 11个数字
     */

    public static boolean papeInvoiceLength(CleanableEditText title, CleanableEditText tax, CleanableEditText mail, Context context) {
        if (StringUtils.getStrLength(title.getText().toString()) < 2 || StringUtils.getStrLength(title.getText().toString()) > 50) {
            ToastUtils.showPostEvaluatToast(context, "抬头信息最少2字,最多50字");
            return false;
        } else if (StringUtils.getStrLength(tax.getText().toString()) < 15 || StringUtils.getStrLength(tax.getText().toString()) > 30) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的税号");
            return false;
        } else if (!StringUtils.is11Number(mail.getText().toString())) {
            ToastUtils.showPostEvaluatToast(context, "请输入正确的手机号码");
            return false;
        } else {
            return true;
        }
    }

}
