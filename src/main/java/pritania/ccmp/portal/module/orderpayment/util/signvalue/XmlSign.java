/*
 * Signs and verifies messages whose signed text is the raw Header element, a pipe, then the raw
 * Body element. getSignature signs that text with a keystore private key and appends a Sign block
 * with the certificate id. checkSign uses element to find the Header, Body, CerID and SignValue by
 * plain string search. It matches CerID against the platform certificate's serial number, then
 * verifies the rebuilt text with that certificate.
 */
package pritania.ccmp.portal.module.orderpayment.util.signvalue;

import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * 支付平台XML报文签名。签名原文为"&lt;Header&gt;...&lt;/Header&gt;|&lt;Body&gt;...&lt;/Body&gt;"，
 * 签名结果以&lt;Sign&gt;&lt;CerID/&gt;&lt;SignValue/&gt;&lt;/Sign&gt;附在原文之后；验签时从报文中取出Header和Body原文，
 * 以支付平台证书校验（CerID须为该证书的序列号）。
 */
public class XmlSign {

    private XmlSign() {
    }

    /**
     * 用本方密钥库中的私钥签名，返回"原文&lt;Sign&gt;...&lt;/Sign&gt;"
     *
     * @param plainText  报文头|报文体
     * @param keyStore   密钥库路径
     * @param cerPath    本方证书路径（取CerID）
     * @param password1  密钥库密码
     * @param password2  私钥密码
     * @param alias      私钥别名
     */
    public static String getSignature(String plainText, String keyStore, String cerPath, String password1,
                                      String password2, String alias) throws Exception {
        // The UTF-8 bytes of plainText are signed exactly as given, and the Sign block follows
        // directly with no separator.
        String signValue = CertificateCoder.sign(plainText.getBytes(StandardCharsets.UTF_8),
                CertificateCoder.getPrivateKey(keyStore, alias, password1, password2));
        return plainText + "<Sign><CerID>" + CertificateCoder.getCerId(cerPath) + "</CerID><SignValue>" + signValue
                + "</SignValue></Sign>";
    }

    /**
     * 校验支付平台报文的签名
     *
     * @param xml         完整报文
     * @param cerPath     本方证书路径
     * @param unionCerPath 支付平台证书路径
     * @return 签名是否由支付平台证书对应的私钥所签
     */
    public static boolean checkSign(String xml, String cerPath, String unionCerPath) throws Exception {
        String header = element(xml, "Header");
        String body = element(xml, "Body");
        String cerId = element(xml, "CerID");
        String signValue = element(xml, "SignValue");
        // A missing Body is allowed and counts as an empty string, so the verified text becomes
        // "<Header>...</Header>|".
        if (header == null || signValue == null || cerId == null) {
            return false;
        }
        Certificate union = CertificateCoder.getCertificate(unionCerPath);
        // The serial is rendered as hex with no leading zeros, and the comparison ignores case. A
        // certificate that is not X.509 throws ClassCastException.
        String unionCerId = ((X509Certificate) union).getSerialNumber().toString(16);
        if (!unionCerId.equalsIgnoreCase(text(cerId, "CerID"))) {
            return false;
        }
        String plainText = header + "|" + (body == null ? "" : body);
        return CertificateCoder.verify(plainText.getBytes(StandardCharsets.UTF_8), text(signValue, "SignValue"), union);
    }

    /**
     * 报文中第一个tag元素的原文（含起止标签），没有时为null
     */
    private static String element(String xml, String tag) {
        if (xml == null) {
            return null;
        }
        int start = xml.indexOf("<" + tag + ">");
        // When the start tag is missing, start is -1 and indexOf treats it as 0; the check below
        // then returns null. Only the first occurrence counts, and the end tag is searched from
        // the start tag on.
        int end = xml.indexOf("</" + tag + ">", start);
        if (start < 0 || end < 0) {
            return null;
        }
        // Adding tag.length() + 3 keeps the closing tag: for "Body", "</Body>" is 7 characters.
        return xml.substring(start, end + tag.length() + 3);
    }

    private static String text(String element, String tag) {
        // Strips "<tag>" (length + 2) from the front and "</tag>" (length + 3) from the back. For
        // "<CerID>ab12</CerID>" (19 characters), substring(7, 11) returns "ab12".
        return element.substring(tag.length() + 2, element.length() - tag.length() - 3);
    }
}
