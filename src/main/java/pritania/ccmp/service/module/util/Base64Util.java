/*
 * Encodes bytes as standard Base64 text with padding and no line breaks.
 */
package pritania.ccmp.service.module.util;

import java.util.Base64;

public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
