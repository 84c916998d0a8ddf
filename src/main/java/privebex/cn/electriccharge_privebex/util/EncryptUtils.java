/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as upper-case hex.
 */
package privebex.cn.electriccharge_privebex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要
 */
public class EncryptUtils {

    /** MD5 of the UTF-8 text, as 32 upper-case hex digits. */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02X formats each byte's unsigned value as two digits, e.g. -1 gives FF, so the
                // 16 digest bytes yield 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
