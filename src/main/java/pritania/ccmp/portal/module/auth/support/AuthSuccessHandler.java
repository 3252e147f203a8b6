/*
 * On login success, loads the user by the authenticated name and stores an incremented login count
 * and the current time. It then puts the user into the session as both an object and JSON before
 * writing an OK Result. The package-private write method is shared with the failure and logout
 * handlers, so all three set the same content type and encoding.
 */
package pritania.ccmp.portal.module.auth.support;

import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.web.PortalSession;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.UserService;

import java.io.IOException;
import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 登录成功：记录登录时间与次数，把用户放入会话，返回成功的Result
 */
@Component
public class AuthSuccessHandler implements AuthenticationSuccessHandler {

    private static final Logger log = LoggerFactory.getLogger(AuthSuccessHandler.class);

    @Resource
    private UserService userService;

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response,
                                        Authentication authentication) throws IOException {
        // The authenticated name serves as the operator id, and a user must exist for it because
        // the next lines dereference the result.
        User user = userService.getUserById(authentication.getName());
        // A separate User holding only the id and the two changed values is sent to updateUser.
        User login = new User();
        login.setOperId(user.getOperId());
        login.setLastLoginTime(new Date());
        // The new count is the count read at login plus one; for example, 4 becomes 5.
        login.setLoginTimes(user.getLoginTimes() + 1);
        userService.updateUser(login);

        PortalSession portalSession = new PortalSession(request.getSession());
        // The session receives the user as read before the update, so its lastLoginTime and
        // loginTimes hold the previous values.
        portalSession.set(PortalSession.CCMP_USER, user);
        portalSession.set(PortalSession.CCMP_USER_AS_JSON, JsonUtils.obj2json(user));
        log.info("the user[{}] login successfully", user.getOperId());
        write(response, Result.ok());
    }

    /**
     * 以JSON输出Result
     */
    static void write(HttpServletResponse response, Result result) throws IOException {
        // The content type and encoding are set before getWriter is called, so the writer encodes
        // in UTF-8.
        response.setContentType("application/json;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        response.getWriter().print(JsonUtils.obj2json(result));
    }
}
