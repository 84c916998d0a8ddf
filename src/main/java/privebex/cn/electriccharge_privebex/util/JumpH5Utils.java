/*
 * Opens AdvertisingActivity on the fee-detail web page, building its URL from the stake price base
 * address plus query parameters. The discount type picks the promotion id: 1 (time-based discount)
 * uses promotionChouseId and 0 (traditional) uses promotionId. Both cases also need all three
 * price strings to be non-empty. In every other case only UUID, USERID and CODE are sent.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;

public class JumpH5Utils {

    /**
     * 计费详情
     *
     * @param activity
     * @param uuid                       终端唯一标识
     * @param promotionId
     * @param groupChargePriceStage      分段计费
     * @param groupChargePrice           优惠后的总金额
     * @param originalGroupChargePrice   优惠前的总金额
     * @param discountType               1=时间差异化优惠，0=传统优惠，null=无优惠
     * @param promotionChouseId
     */
    public static void jumpFeeRule(Activity activity, String uuid, String promotionId,
                                   String groupChargePriceStage, String groupChargePrice, String originalGroupChargePrice,
                                   String discountType, String promotionChouseId) {
        // Without an activity nothing happens, since both the Intent and startActivity need it.
        if (activity == null) return;

        Intent intent = new Intent(activity, AdvertisingActivity.class);
        // Example: discountType "1" with all price fields set but an empty promotionChouseId skips
        // both discount branches and gets the bare URL.
        if (TextUtils.equals(discountType, "1") && !TextUtils.isEmpty(promotionChouseId) &&
                !TextUtils.isEmpty(groupChargePriceStage) && !TextUtils.isEmpty(groupChargePrice) &&
                !TextUtils.isEmpty(originalGroupChargePrice)){

            // promotionChouseId fills both the PromotionChouseId and promotionId parameters here.
            intent.putExtra("url",NetworkPortUrl.INSTANCE.getStakePriceData() + "UUID=" + uuid + "&USERID=" + UseUtils.getUseID(activity) + "&groupChargePrice=" + groupChargePrice + "&originalGroupChargePrice=" + originalGroupChargePrice + "&PromotionChouseId=" + promotionChouseId + "&groupChargePriceStage=" + groupChargePriceStage + "&promotionId=" + promotionChouseId + "&discountType=" + discountType + "&CODE=" + "code");
        }else if(TextUtils.equals(discountType, "0") && !TextUtils.isEmpty(promotionId) &&
                !TextUtils.isEmpty(groupChargePriceStage) && !TextUtils.isEmpty(groupChargePrice) &&
                !TextUtils.isEmpty(originalGroupChargePrice)){

            intent.putExtra("url",NetworkPortUrl.INSTANCE.getStakePriceData() + "UUID=" + uuid + "&USERID=" + UseUtils.getUseID(activity) + "&groupChargePrice=" + groupChargePrice + "&originalGroupChargePrice=" + originalGroupChargePrice + "&PromotionChouseId=" + promotionId + "&groupChargePriceStage=" + groupChargePriceStage + "&promotionId=" + promotionId + "&discountType=" + discountType + "&CODE=" + "code");
        }else{
            intent.putExtra("url",NetworkPortUrl.INSTANCE.getStakePriceData() + "UUID=" + uuid + "&USERID=" + UseUtils.getUseID(activity) + "&CODE=" + "code");
        }

        // The content extra always carries the fixed text 计费详情 (fee details).
        intent.putExtra("content", "计费详情");
        activity.startActivity(intent);
    }

}
