/*
 * Static helpers for reconciliation files: a streaming SHA-256 hash of a file's bytes, and
 * right-padding of text with spaces to a fixed width.
 */
package pritania.ccmp.portal.module.orderpayment.util.filesign;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * 对账文件工具
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 文件内容的SHA-256摘要（十六进制）
     */
    public static String getFileHash(String fileName) throws IOException {
        try (InputStream in = new FileInputStream(fileName)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            // Reads 8192 bytes at a time so a large file is never held in memory whole. read
            // returns -1 at the end, which stops the loop, and an empty file hashes the empty
            // input.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                digest.update(buffer, 0, n);
            }
            // Lowercase hex, always 64 characters for SHA-256.
            return HexFormat.of().formatHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /**
     * 右补空格到定长
     */
    public static String addSpaceForNum(String value, int length) {
        // For example, "12" with length 5 gives "12   ". Text already longer than length is
        // returned unchanged, and null stays null.
        return StringUtils.rightPad(value, length);
    }
}
