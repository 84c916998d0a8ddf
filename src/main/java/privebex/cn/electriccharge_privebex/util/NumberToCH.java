/*
 * Reads the decimal digits left to right, pairing each nonzero digit with its place unit from
 * UNITS, which covers four places.
 */
package privebex.cn.electriccharge_privebex.util;

/**
 * 数字转中文: 1 → 一, 10 → 十, 12 → 十二, 20 → 二十, 105 → 一百零五 (0–9999).
 */
public class NumberToCH {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String numberToCH(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String s = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                // Zeros are held back and written once as 零 only before a later nonzero digit:
                // 1005 gives 一千零五, 1200 gives 一千二百.
                zero = true;
                continue;
            }
            if (zero && sb.length() > 0) {
                sb.append(DIGITS[0]);
            }
            zero = false;
            // A one is dropped only when it leads in the tens place: 15 reads 十五, but 115 reads
            // 一百一十五.
            if (!(d == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
