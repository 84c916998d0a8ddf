/*
 * Central table of constants: string keys, most spelled like their field names, some server result
 * codes, and the pile status numbers 0 to 6. getStringByStakeStatus turns one of those status
 * numbers into the Chinese message shown to the user. The seven status ints are the only final
 * fields; every string key is a plain public static field.
 */
package privebex.cn.electriccharge_privebex.constant;

/**
 * @类描述 常量标识符
 */
public class StatusCode {
    /**
     * Held as a string, so it matches only the text "0", not a numeric zero; it is the same value
     * as ResultCode.SUCCESS.
     */
    public static String SUCCESS_CODE = "0";
    public static String Forced_Logoff = "701"; //强制退出账户

    public static String IS_SHOWUSERAGREEMENT = "isShowUserAgreement";
    public static String IS_SHOWHOMELOCATIONPM = "isShowHomeLocationPM";

    public static String urlSystemTime = "urlSystemTime";
    public static String urlTuiSonTime = "urlTuiSonTime";

    public static String PushReceiver = "PushReceiver";//推送广播


    public static String userIsNew = "userIsNew";//用户是否用过
    public static String islogin = "islogin";//是否登录

    /**
     * These seven values are the case labels in getStringByStakeStatus. They can serve as switch
     * labels because they are compile-time constants, which the non-final string fields are not.
     */
    public static final int STATUS_RESERVED = 0;
    public static final int STATUS_IDLE = 1;
    public static final int STATUS_CHARGING = 2;
    public static final int STATUS_FAULT = 3;
    public static final int STATUS_PREPARING = 4;
    public static final int STATUS_OFFLINE = 5;
    public static final int STATUS_GUN_NOT_RETURNED = 6;

    // 桩状态码 0、1、2、3、4、5、6
    // 0 桩已预约状态
    // 1 桩空闲状态
    // 2 桩正在充电状态
    // 3 桩故障状态
    // 4 桩正在准备充电状态
    // 5 桩未在线
    // 6 充电枪未放回
    public static String getStringByStakeStatus(int stakeStatus) {
        // Starts empty, so any code outside 0 to 6 (for example 7 or -1) matches no case and
        // returns an empty string rather than null.
        String msg = "";
        switch (stakeStatus) {
            case STATUS_RESERVED:
                msg = "该桩已被预约，请稍后尝试。";
                break;
            // Idle is the only case whose message doesn't ask the user to wait or to choose
            // another pile.
            case STATUS_IDLE:
                msg = "该桩空闲。";
                break;
            case STATUS_CHARGING:
                msg = "该桩正在充电中，请选择其它电桩充电。";
                break;
            case STATUS_FAULT:
                msg = "该桩出现故障，请稍后尝试。";
                break;
            case STATUS_PREPARING:
                msg = "该桩正在准备充电，请选择其它充电桩。";
                break;
            case STATUS_OFFLINE:
                msg = "该桩未在线，请稍后尝试。";
                break;
            case STATUS_GUN_NOT_RETURNED:
                msg = "该桩充电枪未放回，请查看充电枪插枪状态或者稍后尝试。";
                break;
        }
        return msg;
    }

    public static String phoneText = "phoneText";
    public static String token = "token";
    public static String chooseDiscountType = "chooseDiscountType";
    public static String promotionChouseId = "promotionChouseId";

    public static String MYFragmentRufushh = "MYFragmentRufushh";
    public static String ServiceFragmentRufushh = "ServiceFragmentRufushh";
    public static String Nickname = "Nickname";

    public static String Intent_Param = "param";

    public static String UseCouponList = "UseCouponList";

    public static String isFirstUse = "isFirstUse";
    public static String jushHasTrue = "jushHasTrue";
    public static String isHasDelect = "isHasDelect";
    public static String isTuichu = "isTuichu";

    //支付页面参数传递
    public static String shareModel = "shareModel";//model
    public static String shareId = "shareId";
    public static String shareType = "shareType";

    public static String switch_city = "switch_city";
    public static String ZHeKou = "ZHeKou";
    public static String CouponRefush = "CouponRefush";
    public static String all_use_bean = "all_use_bean";
    public static String You_Hui_JUan = "You_Hui_JUan";
    public static String pointsVal = "pointsVal";
    public static String usePhone = "usePhone";
    public static String useId = "useId";
    public static String SweepCodeChargeActivityFinsh = "SweepCodeChargeActivityFinsh";

    public static String nestedScrollViewChange = "nestedScrollViewChange";
    public static String chooseCustomerId = "chooseCustomerId";
    public static String payAmount = "payAmount";
    public static String useType = "useType";
    public static String payType = "payType";
}
