/*
 * Carries single sign-on input and output in one object, and Jackson JSON views pick which fields
 * are written back. Because UserValidateView extends UserLoginView, output under the validate view
 * also includes token along with username, operid, phone and email. The login view adds only token
 * to what the simple result view already shows.
 */
package pritania.ccmp.portal.module.auth.model.sso;

import pritania.ccmp.portal.common.web.Result;

import com.fasterxml.jackson.annotation.JsonView;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 单点登录用户：请求时带appid、appsecret、用户名、密码、验证码，返回时带token等
 */
@Data
@NoArgsConstructor
public class SSOUser {

    /**
     * 登录校验返回视图：只输出token
     */
    public interface UserLoginView extends Result.ResultSimpleView {
    }

    /**
     * 用户名校验返回视图
     */
    public interface UserValidateView extends UserLoginView {
    }

    private String appid;

    private String appsecret;

    @JsonView(UserValidateView.class)
    private String username;

    private String password;

    private String captcha;

    @JsonView(UserLoginView.class)
    private String token;

    @JsonView(UserValidateView.class)
    private String operid;

    @JsonView(UserValidateView.class)
    private String phone;

    @JsonView(UserValidateView.class)
    private String email;

    /**
     * Builds a login reply that holds just the token; every other field stays null.
     */
    public SSOUser(String token) {
        this.token = token;
    }
}
