/*
 * Packs the listed files, in list order, into one zip written to the given file, creating or
 * overwriting it.
 */
package pritania.ccmp.portal.module.securcontrol.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 导出文件压缩
 */
public class GzipUtil {

    private GzipUtil() {
    }

    /**
     * 把文件打包成一个zip，每个文件以其文件名为条目
     *
     * @param files 文件全路径
     * @param zip   zip文件
     */
    public static void exportZip(List<String> files, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String file : files) {
                File source = new File(file);
                // Entries are named by file name only, so two paths with the same name make
                // ZipOutputStream throw ZipException for a duplicate entry.
                out.putNextEntry(new ZipEntry(source.getName()));
                // A missing source throws from Files.copy; the stream is closed, but the partly
                // written zip stays on disk.
                Files.copy(source.toPath(), out);
                out.closeEntry();
            }
        }
    }
}
