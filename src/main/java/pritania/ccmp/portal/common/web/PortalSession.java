/*
 * Wraps an HttpSession so that set accepts values only under keys registered in STORE_SESSIONS,
 * each tied to one exact class. Reads either return the raw attribute or check it against an
 * expected class. A separate captcha path stores, compares and clears the captcha attribute
 * directly.
 */
package pritania.ccmp.portal.common.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.auth.model.User;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * session Using controlled objects
 *
 * 1.set value to session
 * 2.get value from session
 * 3.remove value from session
 *
 */
public class PortalSession {

    /**
     * session user key
     */
    public final static String CCMP_USER = "CCMP_USER";
    public final static String CCMP_USER_AS_JSON = "CCMP_USER_JSON";

    public static final String SPRING_SECURITY_CONTEXT = "SPRING_SECURITY_CONTEXT";

    private HttpSession session;

    /**
     * Maps each allowed key to the exact class its value must have.
     */
    private static Map<String, Class> STORE_SESSIONS = new HashMap<>();

    static {
        STORE_SESSIONS.put("captcha", String.class);
        STORE_SESSIONS.put(CCMP_USER, User.class);
        STORE_SESSIONS.put(CCMP_USER_AS_JSON, String.class);
    }


    public PortalSession(final HttpSession session) {
        this.session = session;
    }

    public void set(String key, Object value) {
        if (!validate(key, value)) throw new IllegalArgumentException();
        session.setAttribute(key, value);
    }

    public Object get(String key) {
        return session.getAttribute(key);
    }

    public <T> T get(String key, final Class<T> clazz) {

        Object value = session.getAttribute(key);

        if (value == null) return null;

        // Class names are compared, so a value whose class is a subclass of clazz fails with
        // IllegalArgumentException.
        if (!value.getClass().getName().equals(clazz.getName()))
            throw new IllegalArgumentException("no match class type");

        return (T) value;
    }

    public void remove(String key) {
        session.removeAttribute(key);
    }

    private boolean validate(String key, Object value) {

        // Null values, unregistered keys such as SPRING_SECURITY_CONTEXT and values of another
        // class are all refused, which makes set throw.
        if (value == null) return false;

        Class target = STORE_SESSIONS.get(key);

        if (target == null) return false;

        if (!value.getClass().getName().equals(target.getName())) return false;

        return true;
    }

    /**
     * Writes the captcha attribute directly, without going through validate.
     */
    public void setCaptch(String kaptcha) {
        session.setAttribute("captcha", kaptcha);
    }

    public void validateCaptcha(String kaptcha) {
        Object kaptchaObj = session.getAttribute("captcha");
        if (null == kaptchaObj) {
            cleanCaptcha();
            throw new ServiceException(ErrorCode.AUTHENTICATION_REJECTED, "${auth.JwtAndValidateCodeFilter.overdue}");
        }
        // The comparison ignores case, and the stored captcha stays after a mismatch; only an
        // absent captcha triggers cleanCaptcha here.
        if (!kaptchaObj.toString().equalsIgnoreCase(kaptcha)) {
            throw new ServiceException(ErrorCode.AUTHENTICATION_REJECTED, "${auth.JwtAndValidateCodeFilter.error}");

        }
    }

    public void cleanCaptcha() {
        session.removeAttribute("captcha");
    }

    public HttpSession getSession() {
        return session;
    }
}
