package pritania.ccmp.portal.common.validate;

import pritania.ccmp.portal.common.ServiceException;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * don't care what reason for it,just throw an exception with some useful info when you see something weird with it.
 */
public class Assert {

    /**
     * str is null or empty with '', throw exception
     *
     * @param str
     * @param message
     * @throws ServiceException
     */
    public static void isBlank(String str, String message) {
        // Whitespace-only strings are rejected as well, not just null or empty.
        if (StringUtils.isBlank(str)) {
            throw new ServiceException(message);
        }
    }

    /**
     * object is null,throw exception
     *
     * @param object
     * @param message
     * @throws ServiceException
     */
    public static void notNull(Object object, String message, String... args) {
        if (object == null) {
            // args go to ServiceException together with message.
            throw new ServiceException(message, args);
        }
    }

    /**
     * param not in enums, throw exception
     *
     * @param param
     * @param enums
     * @throws ServiceException
     */
    public static void isIn(Integer param, Integer... enums) {
        // An empty enums list always throws. Matching uses e.equals(param), so a null param never
        // matches.
        for (Integer e : enums) {
            if (e.equals(param)) {
                return;
            }
        }
        throw new ServiceException("param must be one of " + Arrays.toString(enums));
    }

    /**
     * param is blank or not in enums, throw exception
     *
     * @param param
     * @param enums
     * @throws ServiceException
     */
    public static void isIn(String param, String... enums) {
        // A blank param is rejected before matching, so a blank entry in enums can never match.
        if (StringUtils.isBlank(param)) {
            throw new ServiceException("param must be one of " + Arrays.toString(enums));
        }
        for (String e : enums) {
            if (e.equals(param)) {
                return;
            }
        }
        throw new ServiceException("param must be one of " + Arrays.toString(enums));
    }

    /**
     * isTrue not true, throw exception
     *
     * @param isTrue
     * @param message
     * @throws ServiceException
     */
    public static void isTrue(boolean isTrue, String message) {
        if (!isTrue) {
            throw new ServiceException(message);
        }
    }
}
