/*
 * Holds one promotion id String, null until setPromotionid is called.
 */
package privebex.cn.electriccharge_privebex.bean;

public class PromotionBean {
    private String promotionid;

    public String getPromotionid() {
        return promotionid;
    }

    public void setPromotionid(String promotionid) {
        this.promotionid = promotionid;
    }
}
