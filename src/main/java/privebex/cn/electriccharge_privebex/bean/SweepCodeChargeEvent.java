/*
 * Carries one sweepCodeType string, set by the constructor or setter, or directly because the
 * field is public.
 */
package privebex.cn.electriccharge_privebex.bean;

public class SweepCodeChargeEvent {
    public String sweepCodeType;

    public String getSweepCodeType() {
        return sweepCodeType;
    }

    public void setSweepCodeType(String sweepCodeType) {
        this.sweepCodeType = sweepCodeType;
    }
    public SweepCodeChargeEvent (String sweepCodeType){
        this.sweepCodeType=sweepCodeType;
    }
}
