/*
 * Rewrites login requests that carry a JWT in place of typed credentials. Only a POST to the exact
 * login URI is handled: its "token" parameter is read, and if the token's expiration date is still
 * in the future, the request is wrapped and given username and password parameters read back out
 * of the token. In every other case the original request goes down the filter chain unchanged. The
 * token service is built locally on each call, not taken from the Spring context.
 */
package pritania.ccmp.portal.module.auth.support;

import pritania.ccmp.portal.module.auth.service.JWTTokenService;

import java.io.IOException;
import java.util.Date;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 提供对登录请求中 JWT 的校验
 *
 */
@Component("jwtAndValidateCodeFilter")
public class JwtAndValidateCodeFilter extends OncePerRequestFilter implements InitializingBean {
    /**
     * Compared for exact equality with getRequestURI, which includes any context path and leaves
     * out the query string.
     */
    private static final String AUTHURL = "/user/sys/login";

    @Override
    protected void doFilterInternal(HttpServletRequest request,
                                    HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {
        // Stays null unless a live token is found; null makes the code below pass the original
        // request on.
        ParameterRequestWrapper newRequst = null;
        //如果是登录请求
        if (StringUtils.equals(AUTHURL, request.getRequestURI())
                &&
                StringUtils.endsWithIgnoreCase(request.getMethod(), "POST")) {
            //获取token
            String token = ServletRequestUtils.getStringParameter(request, "token");
            // A missing or empty token skips the JWT path, so a normal form login passes through
            // untouched.
            if (StringUtils.isNotEmpty(token)) {
                // 判断token 是否过期
                JWTTokenService tokenService = new JWTTokenService();
                Date expirDate = tokenService.getExpirationDateFromToken(token);
                // A null expiry, or one at or before now, leaves the request unwrapped.
                if (expirDate != null && expirDate.after(new Date())) {
                    //将参数和jwt 一起放入到 Request中
                    String username = tokenService.getUsernameFromToken(token);
                    String password = tokenService.getPasswordFromToken(token);
                    // The wrapper holds the username and password taken from the token, so steps
                    // later in the chain read them as request parameters.
                    newRequst = new ParameterRequestWrapper(request);
                    newRequst.addParameter("username", username);
                    newRequst.addParameter("password", password);
                }
            }
        }
        // Exactly one of the two requests is forwarded, and only once.
        if (newRequst != null) {
            filterChain.doFilter(newRequst, response);
        } else {
            filterChain.doFilter(request, response);
        }
    }
}
