package privebex.cn.electriccharge_privebex.util.sortlist;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母 (for the city and car-brand index): each 汉字 of the GB2312 first level (the
 * common characters, sorted there by pinyin) becomes the lower-case first letter of its pinyin;
 * other characters stay as they are. "北京" → "bj".
 */
public class CharacterParser {
    /** GB2312 codes where each first letter starts; the last value ends the first level. */
    private static final int[] LETTER_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980,
            53689, 54481, 55290};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(firstLetter(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char firstLetter(char ch) {
        byte[] bytes = String.valueOf(ch).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return ch;
    }
}
