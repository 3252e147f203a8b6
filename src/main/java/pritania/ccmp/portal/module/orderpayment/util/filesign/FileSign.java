/*
 * Appends a signature record to a file and checks a record against a certificate. signature hashes
 * the file through FileUtil.getFileHash and signs that hash with the keystore entry through
 * SignUtil. Only then does it open the file in append mode, so the hash covers the content before
 * the new line. checkSign hashes the given file, checks that the certificate at CER_PATH_UNION is
 * valid now, and verifies the signature field of the record string against it.
 */
package pritania.ccmp.portal.module.orderpayment.util.filesign;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SignatureException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 签名工具
 */
public class FileSign {
    private final static Logger logger = LoggerFactory.getLogger(FileSign.class);

    private static final String KEY_STORE_PATH = "ordersign/server_keystore"; //密钥路径
    private static final String CERTIFICATION_PATH = "ordersign/tomcat_serve2.cer"; //证书路径
    private static final String CER_PATH_UNION = "ordersign/pemcer.cer";   //集团证书
    private static final String PASS = "KEYSTORE_PASSWORD_PLACEHOLDER";  //密钥库密码
    private static final String ALIAS = "pritania_api_server"; //别名

    private FileSign(){}

    /**
     * Exceptions are logged and rethrown as IllegalStateException, so callers can tell when the
     * signature line was not written.
     */
    public static void signature(File file){
        // 签名
        logger.info("Sign For A File：{}", file.getName());
        FileOutputStream output = null;
        String certId = null;
        try{
            certId = SignUtil.getCertInfo(CERTIFICATION_PATH);   //获取证书序列号信息
            String plainText = digest(file);    //获取明文
            String signStr = SignUtil.sign(plainText,KEY_STORE_PATH,ALIAS,PASS,PASS);  //签名

            // The record is "001" followed by certId and signStr, each passed through
            // FileUtil.addSpaceForNum with 64 and 256, and ends with CRLF. This matches checkSign,
            // which reads the signature at characters 67 to 322: a 3-character prefix plus a
            // 64-character field gives 67, and 67 + 256 gives 323.
            String signRemote = "001"+FileUtil.addSpaceForNum(certId,64)+ FileUtil.addSpaceForNum(signStr,256)+"\r\n";  //按照文档的格式拼接
            output = new FileOutputStream(file,true);
            output.write(signRemote.getBytes("utf-8"));
        }catch(Exception e){
            logger.error("Sign Exception:",e);
            throw new IllegalStateException("Sign failed for file: " + file.getName(), e);
        }finally {
            // A failure while closing is only logged, so it does not replace an exception already
            // thrown from the try block.
            try {
                if(output!=null){
                    output.close();
                    output.flush();
                }
            }catch (Exception e){
                logger.error("Sign IOException:",e);
            }
        }
        logger.info("File Sign Completed");
    }

    public static String digest(File fileDir) throws IOException {

        String fileName = fileDir.getPath();
        //消息摘要
        return FileUtil.getFileHash(fileName);
    }

    public static void checkSign(File file, String signature) throws Exception{
        // 验签
        String signMark = signature.substring(0,2);
        String signflag = signature.substring(2,3);
        String plainText  = FileUtil.getFileHash(file.getAbsolutePath());
        boolean certValid = false;
        certValid = SignUtil.verifyCertificate(new Date(), CER_PATH_UNION);
        logger.info("Is The Certification Validate?:[{}]",certValid);

        boolean status = false;
        status = SignUtil.verify(plainText , signature.substring(67,323).trim(),CER_PATH_UNION);   //验签
        boolean passed = signMark.equals("00")&&signflag.equals("1")&&status;
        logger.info("Is The Signature Passed?:[{}]",passed);
        // Both results are logged before either check throws, and an invalid certificate is
        // reported ahead of a failed signature.
        if(!certValid){
            throw new SignatureException("Certificate is not valid: " + CER_PATH_UNION);
        }
        if(!passed){
            throw new SignatureException("Signature verification failed for file: " + file.getName());
        }
    }

}
