/*
 * Maps a level string to a tier from 1 to 5 by checking, in fixed order, whether it contains 普, 白,
 * 黄, 铂 or 钻. Three methods show that tier as an image on an ImageView, one returns it as an int,
 * and one divides two doubles with decimal rounding.
 */
package privebex.cn.electriccharge_privebex.util;

import android.widget.ImageView;

import java.math.BigDecimal;

import privebex.cn.electriccharge_privebex.R;

public class VipUtils {
    /**
     * Sets the badge drawable for the tier. Empty input gets tier 1, but text containing none of
     * the five characters leaves the view's current image untouched.
     */
    public static void vipDengJiDrawable(ImageView im, String vipDengJi) {
        if (StringUtils.isEmpty(vipDengJi)){
            im.setImageResource(R.drawable.vip_chouse_1);
        }else {
            // The first match wins, so a string holding both 白 and 钻 yields tier 2.
            if (vipDengJi.contains("普")){
                im.setImageResource(R.drawable.vip_chouse_1);
            }else if (vipDengJi.contains("白")){
                im.setImageResource(R.drawable.vip_chouse_2);
            }else if (vipDengJi.contains("黄")){
                im.setImageResource(R.drawable.vip_chouse_3);
            }else if (vipDengJi.contains("铂")){
                im.setImageResource(R.drawable.vip_chouse_4);
            }else if (vipDengJi.contains("钻")){
                im.setImageResource(R.drawable.vip_chouse_5);
            }
        }
    }
    /**
     * Picks one of five background drawables by the same matching; unmatched text also leaves the
     * image unchanged.
     */
    public static void vipScollBg(ImageView im, String vipDengJi) {
        if (StringUtils.isEmpty(vipDengJi)){
            im.setImageResource(R.drawable.vip_scoll_bg_1);
        }else {
            if (vipDengJi.contains("普")){
                im .setImageResource(R.drawable.vip_scoll_bg_1);
            }else if (vipDengJi.contains("白")){
                im.setImageResource(R.drawable.vip_scoll_bg_2);
            }else if (vipDengJi.contains("黄")){
                im.setImageResource(R.drawable.vip_scoll_bg_3);
            }else if (vipDengJi.contains("铂")){
                im.setImageResource(R.drawable.vip_scoll_bg_4);
            }else if (vipDengJi.contains("钻")){
                im.setImageResource(R.drawable.vip_scoll_bg_5);
            }
        }
    }
    /**
     * Same matching again, selecting a white level icon from v1 to v5.
     */
    public static void vipDengJiBack(ImageView im, String vipDengJi) {
        if (StringUtils.isEmpty(vipDengJi)){
            im.setImageResource(R.drawable.v1_white);
        }else {
            if (vipDengJi.contains("普")){
                im.setImageResource(R.drawable.v1_white);
            }else if (vipDengJi.contains("白")){
                im.setImageResource(R.drawable.v2_white);
            }else if (vipDengJi.contains("黄")){
                im.setImageResource(R.drawable.v3_white);
            }else if (vipDengJi.contains("铂")){
                im.setImageResource(R.drawable.v4_white);
            }else if (vipDengJi.contains("钻")){
                im.setImageResource(R.drawable.v5_white);
            }
        }
    }
    /**
     * Divides v1 by v2 to scale decimal places, rounding halves up; 2 and 3 with scale 2 give
     * 0.67, and a zero v2 makes divide throw ArithmeticException.
     */
    public static double getVipTemp(double v1,double v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building from Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1
        // rather than its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Returns the tier number with the same character order; empty or unmatched text both give 1.
     */
    public static int vipDengJiInt(String vipDengJi) {
        if (StringUtils.isEmpty(vipDengJi)){
           return 1;
        }else {
            if (vipDengJi.contains("普")){
                return 1;
            }else if (vipDengJi.contains("白")){
                return 2;
            }else if (vipDengJi.contains("黄")){
                return 3;
            }else if (vipDengJi.contains("铂")){
                return 4;
            }else if (vipDengJi.contains("钻")){
                return 5;
            }
        }
        return 1;
    }
}
