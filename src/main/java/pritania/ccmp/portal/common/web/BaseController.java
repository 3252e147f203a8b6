/*
 * Abstract base for controllers that resolves the logged-in User for a request. getUser wraps the
 * HttpSession in a PortalSession, then either returns a fixed development user or reads the Spring
 * Security context stored under SPRING_SECURITY_CONTEXT. In the second case it loads the user by
 * name through UserService and caches both the User and its JSON form in the session. The timeZone
 * field starts as the JVM default and can be replaced per instance.
 */
package pritania.ccmp.portal.common.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.TimeZone;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * 所有Controller基类
 */
public abstract class BaseController {
    private static final Logger log = LoggerFactory.getLogger(BaseController.class);
    public static final String SPRING_SECURITY_CONTEXT = "SPRING_SECURITY_CONTEXT";

    protected TimeZone timeZone = TimeZone.getDefault();

    @Autowired
    protected UserService userService;

    /**
     * set the user timezone in this connect
     *
     * @param timeZone timezone
     */
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * 获取用户信息
     */
    protected User getUser(HttpSession session) {
        PortalSession portalSession = new PortalSession(session);
        return getUser(portalSession);
    }

    protected User getUser(PortalSession portalSession) {
        User loginUser = null;
        if (SpringContextUtil.isDevProfile()) {

            // dev profile uses a fixed user instead of the security context
            loginUser = portalSession.get("CCMP_USER", User.class);
            // A cached user is reused; only when the session holds none is the fixed id looked up
            // and stored, so the lookup runs once per session.
            if (null == loginUser) {
                loginUser = userService.getUserById("DEVUSER000001");
                portalSession.set("CCMP_USER", loginUser);
            }
            return loginUser;
        }


        // Outside dev the user is always fetched again from UserService, even when CCMP_USER is
        // already cached; a missing context ends the call with UNKNOWN_SESSION_ID.
        SecurityContextImpl securityContextImpl =
                (SecurityContextImpl) portalSession.get(SPRING_SECURITY_CONTEXT);
        if (null == securityContextImpl) {
            throw new ServiceException(ErrorCode.UNKNOWN_SESSION_ID, "can not get context message");
        }

        // The authentication's name is the id later passed to getUserById.
        String username = securityContextImpl.getAuthentication().getName();
        if (StringUtils.isNullOrEmpty(username)) {
            throw new ServiceException(ErrorCode.UNKNOWN_SESSION_ID, "can not get user message");
        }

        if (log.isDebugEnabled()) {
            log.debug("spring security user name is {}", username);
        }

        loginUser = userService.getUserById(username);

        if (loginUser == null) {
            log.error("get user form session failure, error position is base controller get user, user is ", loginUser);
            throw new ServiceException(ErrorCode.UNKNOWN_SESSION_ID, "user session is expired");
        }
        // Both the User object and its JSON string are stored; a serialisation failure surfaces as
        // a ServiceException.
        portalSession.set("CCMP_USER", loginUser);
        try {
            portalSession.set("CCMP_USER_JSON", JsonUtils.obj2json(loginUser));
        } catch (JsonProcessingException e) {
            throw new ServiceException(e);
        }
        log.debug("login user set session finished, user is {}", loginUser);
        return loginUser;
    }
}
