package privebex.cn.electriccharge_privebex.util;

/**
 * 车牌号校验: province abbreviation, a letter, then 5 (ordinary) or 6 (new energy) letters or
 * digits without I and O; the last may also be 挂/学/警/港/澳.
 */
public class CarRegex {
    private static final String CAR_NUM = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]"
            + "[A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]";

    public static boolean getCarnumRegex(String carNum) {
        return carNum != null && carNum.matches(CAR_NUM);
    }
}
