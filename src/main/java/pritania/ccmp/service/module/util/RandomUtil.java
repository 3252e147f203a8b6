/*
 * Makes seven-digit random strings from one SecureRandom held by the class.
 */
package pritania.ccmp.service.module.util;

import java.security.SecureRandom;

public final class RandomUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final int LENGTH = 7;

    private RandomUtil() {
    }

    /**
     * 7位随机数字
     */
    public static String generateNumber() {
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            // Each digit is drawn separately from 0 to 9, so leading zeros occur, e.g. "0041937",
            // which is why the result stays a string.
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
