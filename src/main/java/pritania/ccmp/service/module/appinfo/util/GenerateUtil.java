/*
 * Static helpers that make new app ids and turn a 1-based page into the row range (start, end].
 */
package pritania.ccmp.service.module.appinfo.util;

import pritania.ccmp.portal.common.page.Page;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 应用ID生成与分页行号计算
 */
public final class GenerateUtil {

    private GenerateUtil() {
    }

    /**
     * 应用ID：17位时间（yyyyMMddHHmmssSSS）加3位随机数
     */
    public static String generateAPPID() {
        // The formatter is built per call, so no SimpleDateFormat is shared; the random part is
        // zero-padded to three digits, e.g. 7 becomes "007".
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
                + String.format("%03d", ThreadLocalRandom.current().nextInt(1000));
    }

    /**
     * 本页第一行之前的行数（不含）
     */
    public static Long getStartNum(Page page) {
        // For page index 3 and size 10, (3 - 1) * 10 = 20 rows come before the page; the cast
        // makes the multiplication long.
        return (long) (page.getIndex() - 1) * page.getSize();
    }

    /**
     * 本页最后一行的行号（含）
     */
    public static Long getEndNum(Page page) {
        // Same page: 3 * 10 = 30, so together with getStartNum the page covers rows 21 to 30.
        return (long) page.getIndex() * page.getSize();
    }
}
