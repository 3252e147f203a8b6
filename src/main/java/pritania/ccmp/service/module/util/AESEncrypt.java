/*
 * Decrypts Base64 AES text with a string key; each call builds its own Cipher, so no state is kept
 * between calls.
 */
package pritania.ccmp.service.module.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 运管平台与门户共享密钥（ccmp.aes.key）的AES加解密：AES/ECB/PKCS5Padding，密钥为其UTF-8字节（16/24/32字节），
 * 密文为Base64
 */
public final class AESEncrypt {

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESEncrypt() {
    }

    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key string's UTF-8 bytes are used directly as the AES key, so they must come to 16,
        // 24 or 32 bytes, or init throws InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        // Malformed Base64 throws IllegalArgumentException, and a wrong key usually fails the
        // padding check with BadPaddingException; both reach the caller.
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(content));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
