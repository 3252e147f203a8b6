/*
 * Signs a parameter map with a private key read from a keystore. plainText turns the map into the
 * signed text. sign passes that text's UTF-8 bytes and the key to CertificateCoder and returns the
 * Base64 signature, or null on any failure.
 */
package pritania.ccmp.portal.module.orderpayment.util.signvalue;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收银台表单签名：非空字段（CerID、SignValue除外）按名称排序拼成"key=value&amp;key=value"，用本方私钥签名
 */
public class KeyValueSign {

    private static final Logger log = LoggerFactory.getLogger(KeyValueSign.class);

    private KeyValueSign() {
    }

    /**
     * @return 签名值（Base64）；签名失败时为null
     */
    public static String sign(Map<String, ?> params, String keyStore, String cerPath, String password1,
                              String password2, String alias) {
        // Errors from building the text, loading the key or signing all end in the catch below. It
        // logs only the message, so callers must check for null.
        try {
            String plainText = plainText(params);
            return CertificateCoder.sign(plainText.getBytes(StandardCharsets.UTF_8),
                    CertificateCoder.getPrivateKey(keyStore, alias, password1, password2));
        } catch (Exception e) {
            log.error("KeyValueSign error:{}", e.getMessage());
            return null;
        }
    }

    /**
     * 签名原文
     */
    public static String plainText(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in case-sensitive String order, so the output does not
        // depend on the caller's map order. A null key throws NullPointerException here.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            // Example: {b=2, a=1, c="", SIGNVALUE=x} yields "a=1&b=2", because empty values and
            // the two excluded keys in any letter case are skipped.
            if (null == value || "".equals(value.toString()) || "cerID".equalsIgnoreCase(entry.getKey())
                    || "signValue".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }
}
