/*
 * Thin layer over CertificateCoder. It converts text to UTF-8 bytes before signing or verifying,
 * loads the certificate or key store from its path on every call, and checks certificate validity
 * at a given moment.
 */
package pritania.ccmp.portal.module.orderpayment.util.filesign;

import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Date;

import pritania.ccmp.portal.module.orderpayment.util.signvalue.CertificateCoder;

/**
 * 对账文件签名：证书序列号、私钥签名、证书有效期和验签
 */
public class SignUtil {

    private SignUtil() {
    }

    public static String getCertInfo(String certificatePath) throws Exception {
        return CertificateCoder.getCerId(certificatePath);
    }

    public static String sign(String plainText, String keyStorePath, String alias, String storePassword,
                              String keyPassword) throws Exception {
        // The key store is opened again on every call, and the Base64 signature covers the UTF-8
        // bytes of plainText.
        return CertificateCoder.sign(plainText.getBytes(StandardCharsets.UTF_8),
                CertificateCoder.getPrivateKey(keyStorePath, alias, storePassword, keyPassword));
    }

    public static boolean verifyCertificate(Date date, String certificatePath) {
        // Any failure gives false rather than an exception: an expired or not-yet-valid
        // certificate, an unreadable file, or a certificate that is not X.509.
        try {
            ((X509Certificate) CertificateCoder.getCertificate(certificatePath)).checkValidity(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean verify(String plainText, String signValue, String certificatePath) throws Exception {
        // Unlike verifyCertificate, errors here propagate, including a file read failure or
        // malformed Base64 in signValue.
        return CertificateCoder.verify(plainText.getBytes(StandardCharsets.UTF_8), signValue,
                CertificateCoder.getCertificate(certificatePath));
    }
}
