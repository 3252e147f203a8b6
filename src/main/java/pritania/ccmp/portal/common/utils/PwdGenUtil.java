/*
 * Builds random passwords from digits, lower-case and upper-case letters using SecureRandom.
 */
package pritania.ccmp.portal.common.utils;

import java.security.SecureRandom;

/**
 * 随机密码生成
 */
public final class PwdGenUtil {

    private static final String DIGITS = "0123456789";
    private static final String LOWERS = "abcdefghijklmnopqrstuvwxyz";
    private static final String UPPERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PwdGenUtil() {
    }

    /**
     * 生成len位密码，选中的每类字符至少出现一次
     */
    public static String getpwd(int len, boolean digit, boolean lower, boolean upper) {
        StringBuilder all = new StringBuilder();
        StringBuilder pwd = new StringBuilder();
        // One character is drawn from each enabled class first, which guarantees each appears. At
        // least one class must be enabled once len is positive, and the result is never shorter
        // than the enabled class count, e.g. len 2 with all three classes gives 3 characters.
        for (String chars : new String[]{digit ? DIGITS : "", lower ? LOWERS : "", upper ? UPPERS : ""}) {
            if (!chars.isEmpty()) {
                all.append(chars);
                pwd.append(chars.charAt(RANDOM.nextInt(chars.length())));
            }
        }
        while (pwd.length() < len) {
            pwd.append(all.charAt(RANDOM.nextInt(all.length())));
        }
        // Fisher–Yates shuffle, so the guaranteed characters do not stay at the front in digit,
        // lower, upper order.
        for (int i = pwd.length() - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            char c = pwd.charAt(i);
            pwd.setCharAt(i, pwd.charAt(j));
            pwd.setCharAt(j, c);
        }
        return pwd.toString();
    }
}
