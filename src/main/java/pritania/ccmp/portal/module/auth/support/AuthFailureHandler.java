/*
 * Spring Security failure handler. It logs the exception message at warn level and writes a JSON
 * error Result, reusing AuthSuccessHandler.write so the reply has the same form as success and
 * logout.
 */
package pritania.ccmp.portal.module.auth.support;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.Result;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.stereotype.Component;

/**
 * 登录失败：返回用户名或密码错误
 */
@Component
public class AuthFailureHandler implements AuthenticationFailureHandler {

    private static final Logger log = LoggerFactory.getLogger(AuthFailureHandler.class);

    @Override
    public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response,
                                        AuthenticationException exception) throws IOException {
        log.warn("login failed: {}", exception.getMessage());
        // Every failure cause gets the same AUTHRIZATION_REJECTED code and the same ${...} message
        // key, whatever the exception type.
        AuthSuccessHandler.write(response,
                Result.error(ErrorCode.AUTHRIZATION_REJECTED, "${auth.AuthenticationController.username}"));
    }
}
