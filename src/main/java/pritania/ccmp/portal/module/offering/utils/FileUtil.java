/*
 * Builds timestamped text-file names, creates files under a root directory and deletes files by
 * path. createTxtName appends the current epoch milliseconds and ".txt" to a prefix. createFile
 * joins a directory and a file name, creates any missing parent directories, and creates the file
 * only when it is absent. The createFileStr overloads call createFile and return its path as a
 * string. delete removes a path only when it is an existing regular file.
 */
package pritania.ccmp.portal.module.offering.utils;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {
    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);
    /**
     * A blank prefix returns "" rather than null. For example, "exp_" becomes "exp_" followed by
     * the current millisecond count and ".txt". Two calls in the same millisecond return the same
     * name.
     */
    public static String createTxtName(String preFix) {
        if (org.apache.commons.lang3.StringUtils.isBlank(preFix)) {
            return "";
        }
        String name = preFix + System.currentTimeMillis() + ".txt";
        return name;
    }

    /**
     * separtor 为 true 时在目录与文件名之间插入路径分隔符
     */
    public static File createFile(String rootDir, String fileName,boolean separtor) throws IOException {
        if (org.apache.commons.lang3.StringUtils.isBlank(rootDir) || org.apache.commons.lang3.StringUtils.isBlank(fileName)) {
           throw new IOException("rootDir or fileName is null");
        }
        String path;
        // Without the separator, rootDir must already end in one: "/data" plus "a.txt" gives
        // "/dataa.txt".
        if(separtor==true) {
            path = rootDir + File.separator + fileName;
        }else {
             path = rootDir  + fileName;
        }
        File newFile = new File(path);

        if (!newFile.exists()) {
            newFile.getParentFile().mkdirs();
            try {
                // createNewFile returns false if the file appeared after the exists check. That
                // case is only logged, and the File is still returned.
                boolean result = newFile.createNewFile();
                if(!result) {
                    log.info("生成文件失败,文件路径:{}", path);
                } else {
                    log.info("文件创建成功，路径{}", path);
                }
            } catch (IOException e) {
                log.error("生成文件失败,文件路径:{}", path);
                // The exception is rethrown after logging, so callers still see the failure.
                throw e;
            }
        }
        // An existing file is returned as it is, without being recreated or emptied.
        return newFile;
    }


    public static String createFileStr(String rootDir, String fileName,boolean separtor) throws IOException {
        File file = createFile(rootDir, fileName, separtor);
        return file.getPath();
    }
    public static String createFileStr(String rootDir, String fileName) throws IOException {
        // This overload never inserts a separator, so rootDir must end with one.
        File file = createFile(rootDir, fileName,false);
        return file.getPath();
    }

    public static boolean delete(String filePath) {
        boolean result = false;
        File newFile = new File(filePath);
        // Directories and missing paths return false without any delete attempt.
        if (newFile.exists() && newFile.isFile()) {
            result = newFile.delete();
        }
        return result;
    }
}
