/*
 * Sets up Spring Security for the portal. Passwords are checked with BCrypt against users loaded
 * by UserService. Form login is posted to /user/sys/login with custom success and failure
 * handlers, and logout goes to /user/sys/logout. JwtAndValidateCodeFilter runs ahead of the
 * standard username and password filter, so it sees each request before form login processing.
 * Every URL is permitted at this level, and each user is limited to one concurrent session tracked
 * in the SessionRegistry bean.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.auth.support.AuthFailureHandler;
import pritania.ccmp.portal.module.auth.support.AuthLogoutHandler;
import pritania.ccmp.portal.module.auth.support.AuthSuccessHandler;
import pritania.ccmp.portal.module.auth.support.JwtAndValidateCodeFilter;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.core.session.SessionRegistryImpl;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration
public class SecurityConfig extends WebSecurityConfigurerAdapter {

    @Resource
    private AuthSuccessHandler authSuccessHandler;

    @Resource
    private AuthFailureHandler authFailureHandler;

    @Resource
    private UserService userService;

    @Resource
    private JwtAndValidateCodeFilter jwtAndValidateCodeFilter;

    @Resource
    private AuthLogoutHandler authLogoutHandler;

    @Bean
    public PasswordEncoder passwordEncoder(){
        return new BCryptPasswordEncoder();
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        auth.userDetailsService(userService);
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        http.addFilterBefore(jwtAndValidateCodeFilter, UsernamePasswordAuthenticationFilter.class)
                // 配置登陆页面
                .formLogin()
                // 登陆处理接口
                .loginProcessingUrl("/user/sys/login")
                // 配置认证成功时的操作
                .successHandler(authSuccessHandler)
                // 配置认证失败时的操作
                .failureHandler(authFailureHandler)
                .and()
                .authorizeRequests().anyRequest().permitAll();

        http.logout()
                .logoutUrl("/user/sys/logout")
                .logoutSuccessHandler(authLogoutHandler);


        //设置单一登录
        http.sessionManagement().maximumSessions(1).sessionRegistry(sessionRegistry());

        // Sends the X-XSS-Protection header enabled but without mode=block.
        http.headers().xssProtection().block(false);
        // no CSRF tokens: the session cookie is SameSite=Strict (server.servlet.session.cookie)
        http.csrf().disable();

    }

    @Bean
    public SessionRegistry sessionRegistry() {
        return new SessionRegistryImpl();
    }
}
