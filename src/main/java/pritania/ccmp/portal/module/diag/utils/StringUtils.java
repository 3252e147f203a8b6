package pritania.ccmp.portal.module.diag.utils;

/**
 * 字符串工具：commons-lang3 的 StringUtils 加上 isNullOrEmpty
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * null或空串时为true
     */
    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }
}
