/*
 * Logout success handler that replies with a success Result as JSON through
 * AuthSuccessHandler.write, so this handler issues no redirect.
 */
package pritania.ccmp.portal.module.auth.support;

import pritania.ccmp.portal.common.web.Result;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 退出成功：返回成功的Result
 */
@Component
public class AuthLogoutHandler implements LogoutSuccessHandler {

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response,
                                Authentication authentication) throws IOException {
        // The authentication argument is unused, so the reply is the same for every user.
        AuthSuccessHandler.write(response, Result.ok());
    }
}
