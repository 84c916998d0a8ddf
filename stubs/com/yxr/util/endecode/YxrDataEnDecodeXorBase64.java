// Replacement of the YxrDataEnDecodeXorBase64 codec (the app's wire and cache format): UTF-8 bytes
// XOR the key (repeated), then Base64 without line breaks; decoding does the reverse.
package com.yxr.util.endecode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class YxrDataEnDecodeXorBase64 {
    private final byte[] key;

    public YxrDataEnDecodeXorBase64(byte[] key) {
        this.key = key;
    }

    private byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    public String encodeDataInfo(String data) {
        return Base64.getEncoder().encodeToString(xor(data.getBytes(StandardCharsets.UTF_8)));
    }

    public String decodeDataInfo(String data) {
        return new String(xor(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
