/*
 * Signs data with HmacSHA256 under a string key and returns the 32-byte digest as 64 lowercase hex
 * characters.
 */
package pritania.ccmp.service.module.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接入平台请求签名：HmacSHA256，结果为小写十六进制
 */
public final class SignUtil {

    private static final String ALGORITHM = "HmacSHA256";

    private SignUtil() {
    }

    public static String getKeyMac(String data, String key) throws Exception {
        Mac mac = Mac.getInstance(ALGORITHM);
        // Key and data are both taken as UTF-8 bytes, so a signer on the other side must encode
        // them the same way for signatures to match.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // %02x prints a byte's unsigned value, so -1 becomes "ff" and 10 becomes "0a", two
            // characters per byte.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
