/*
 * Static helpers for message signatures. They load an X.509 certificate from a file, give its
 * serial number in hex, take a private key from a key store, and sign or verify bytes with
 * SIGN_ALGORITHM. Signature values travel as Base64 text, so sign output verifies against the
 * certificate that matches the stored key.
 */
package pritania.ccmp.portal.module.orderpayment.util.signvalue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

/**
 * 证书和密钥库：读取X.509证书和密钥库中的私钥，用SHA256withRSA签名和验签（签名值为Base64）
 */
public class CertificateCoder {

    public static final String SIGN_ALGORITHM = "SHA256withRSA";

    private CertificateCoder() {
    }

    /**
     * 读取证书文件（DER或PEM）
     */
    public static Certificate getCertificate(String certificatePath) throws GeneralSecurityException, IOException {
        try (InputStream in = new FileInputStream(certificatePath)) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    /**
     * 证书序列号（十六进制），即报文中的CerID
     */
    public static String getCerId(String certificatePath) throws GeneralSecurityException, IOException {
        // BigInteger hex is lowercase and has no leading zeros; for example, serial 255 gives ff.
        return ((X509Certificate) getCertificate(certificatePath)).getSerialNumber().toString(16);
    }

    /**
     * 密钥库（PKCS12或JKS）中别名对应的私钥，storePassword打开密钥库，keyPassword取出私钥
     */
    public static PrivateKey getPrivateKey(String keyStorePath, String alias, String storePassword, String keyPassword)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, storePassword.toCharArray());
        }
        // KeyStore.getKey returns null when alias names no key entry, so the cast yields null and
        // the problem only appears once the key is used.
        return (PrivateKey) keyStore.getKey(alias, keyPassword.toCharArray());
    }

    public static String sign(byte[] data, PrivateKey key) throws GeneralSecurityException {
        // A new Signature on each call, because a Signature object carries state between update
        // and sign.
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initSign(key);
        signature.update(data);
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    public static boolean verify(byte[] data, String signValue, Certificate certificate) throws GeneralSecurityException {
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initVerify(certificate.getPublicKey());
        signature.update(data);
        // trim removes surrounding whitespace such as XML line breaks. The basic decoder rejects
        // whitespace inside the value with IllegalArgumentException. A signature that does not
        // match returns false.
        return signature.verify(Base64.getDecoder().decode(signValue.trim()));
    }
}
