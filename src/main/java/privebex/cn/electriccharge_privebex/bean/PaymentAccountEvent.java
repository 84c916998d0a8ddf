/*
 * Pairs a pay type with an up-value flag. getPayType returns "0" when the stored type is null or
 * empty, the same fallback MyUseInFo.DataBean uses.
 */
package privebex.cn.electriccharge_privebex.bean;

import android.text.TextUtils;

public class PaymentAccountEvent {
    private String payType;
    /**
     * Takes whatever flag the constructor receives; only setUpValue changes it afterwards.
     */
    private boolean isUpValue;

    public PaymentAccountEvent(String payType, boolean upValue) {
        this.payType = payType;
        isUpValue = upValue;
    }

    public String getPayType() {
        return TextUtils.isEmpty(payType)?"0":payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isUpValue() {
        return isUpValue;
    }

    public void setUpValue(boolean upValue) {
        isUpValue = upValue;
    }
}
