/*
 * Generates 1024-bit RSA key pairs and decrypts hexadecimal ciphertext with PKCS#1 v1.5 padding,
 * returning the plain text as UTF-8.
 */
package pritania.ccmp.portal.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;

/**
 * RSA工具类：页面用公钥（十六进制模数和指数）加密密码，服务端用会话中的私钥解密
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    public static KeyPair getKeys() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    /**
     * 解密十六进制密文（PKCS#1填充）
     */
    public static String decryptByPrivateKey(String hexData, RSAPrivateKey privateKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // BigInteger parsing drops leading zero bytes and may add a sign byte, so the byte count
        // varies with the value.
        byte[] data = new BigInteger(hexData, 16).toByteArray();
        // The value is right-aligned into a block of the modulus length, e.g. a 1024-bit key gives
        // 128. A 127-byte value gets one leading zero, and a 129-byte value with a sign byte loses
        // that byte.
        int size = privateKey.getModulus().bitLength() / 8;
        byte[] block = new byte[size];
        int copy = Math.min(size, data.length);
        System.arraycopy(data, data.length - copy, block, size - copy, copy);
        return new String(cipher.doFinal(block), StandardCharsets.UTF_8);
    }
}
