/*
 * REST endpoints under /user for login, account validation, password reset, logout and captcha
 * images. login and loginInter both end in loginCheck, and loginInter first checks the captcha
 * that the captcha endpoint saved in the session. loginCheck checks the request, the app id and
 * secret and the password, locks accounts idle too long and returns a token holding the operator
 * id and password. validate issues a token that resetpwd must later present with the same operator
 * id before a new encoded password is stored. One static captcha generator, set up once when the
 * class loads, serves all requests.
 */
package pritania.ccmp.portal.module.auth.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.PortalSession;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.UserProperties;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.model.sso.SSORequest;
import pritania.ccmp.portal.module.auth.model.sso.SSOUser;
import pritania.ccmp.portal.module.auth.service.JWTTokenService;
import pritania.ccmp.portal.module.auth.service.UserService;

import com.fasterxml.jackson.annotation.JsonView;

import io.swagger.annotations.ApiOperation;

import java.awt.Color;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.patchca.color.ColorFactory;
import org.patchca.filter.predefined.CurvesRippleFilterFactory;
import org.patchca.service.ConfigurableCaptchaService;
import org.patchca.utils.encoder.EncoderHelper;
import org.patchca.word.RandomWordFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
public class AuthenticationController {

	private static final Logger log = LoggerFactory.getLogger(AuthenticationController.class);

	@Autowired
	private UserService userService;

	@Autowired
	private JWTTokenService jwtTokenService;

	@Autowired
	private UserProperties userProperties;

	@Autowired
	private PasswordEncoder passwordEncoder;
	
	/**
	 * Shared by all requests and configured only once, in the static block below.
	 */
	private static ConfigurableCaptchaService configurableCaptchaService;
	
	/**
	 * Shared random source for the captcha colors.
	 */
	private static Random random = new Random();

	static {
        configurableCaptchaService = new ConfigurableCaptchaService();
        configurableCaptchaService.setColorFactory(new ColorFactory() {
            @Override
            public Color getColor(int x) {
                // For each color, one channel chosen at random is held to 0..70 while the other
                // two span 0..255; for example, i = 1 gives a green value of at most 70.
                int[] c = new int[3];
                int i = random.nextInt(c.length);
                for (int fi = 0; fi < c.length; fi++) {
                    if (fi == i) {
                        c[fi] = random.nextInt(71);
                    } else {
                        c[fi] = random.nextInt(256);
                    }
                }
                return new Color(c[0], c[1], c[2]);
            }
        });
        RandomWordFactory wf = new RandomWordFactory();
        // Minimum and maximum length are both 4, so every challenge is exactly four characters
        // drawn from this set.
        wf.setCharacters("23456789abcdefghigkmnpqrstuvwxyzABCDEFGHIGKLMNPQRSTUVWXYZ");
        wf.setMaxLength(4);
        wf.setMinLength(4);
        configurableCaptchaService.setWordFactory(wf);
        configurableCaptchaService.setHeight(60);
        configurableCaptchaService.setWidth(200);
        // The ripple filter uses the same color factory, so its curves follow the same color rule
        // as the text.
        configurableCaptchaService.setFilterFactory(new CurvesRippleFilterFactory(configurableCaptchaService.getColorFactory()));
    }

	@ApiOperation(value = "用户信息校验", notes = "用户信息校验")
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	@JsonView(SSOUser.UserLoginView.class)
	public Result login(@RequestBody SSORequest<SSOUser> request, HttpSession session) {
		// Goes straight to the shared login check, with no captcha step.
		return loginCheck(request, session);
	}
	
	@ApiOperation(value = "用户名校验", notes = "用户名校验")
	@RequestMapping(value = "/validate", method = RequestMethod.POST)
	@JsonView(SSOUser.UserValidateView.class)
	public Result validate(@RequestBody SSORequest<SSOUser> request) {
		ValidatorUtils.validate(request);
		SSOUser params = request.getParams();
		// A null params object fails here with the login message key before the app id is checked.
		Assert.notNull(params, "${auth.AuthenticationController.login}");
		userService.ValidateAppId(params.getAppid(), params.getAppsecret());
		User user = userService.getUserById(params.getUsername());
		Assert.notNull(user, "${auth.AuthenticationController.username}");
		SSOUser result = new SSOUser();
		result.setOperid(user.getOperId());
		result.setUsername(user.getOperName());
		result.setPhone(user.getPhone());
		result.setEmail(user.getEmail());
		// The token's subject is the operator id, with a lifetime argument of 3600; resetpwd later
		// checks this token against the operid it is sent with.
		result.setToken(jwtTokenService.generateToken(user.getOperId(), 3600L));
		return Result.ok(result);
	}
	
	@ApiOperation(value = "密码重置", notes = "密码重置")
	@RequestMapping(value = "/resetpwd", method = RequestMethod.POST)
	@JsonView(Result.ResultSimpleView.class)
	public Result resetpwd(@RequestBody SSORequest<SSOUser> request) {
		ValidatorUtils.validate(request);
		SSOUser params = request.getParams();
		Assert.notNull(params, "${auth.AuthenticationController.login}");
		userService.ValidateAppId(params.getAppid(), params.getAppsecret());
		// A token that fails validation for this operid yields AUTHRIZATION_REJECTED with the
		// timeout message, and nothing is written.
		if (jwtTokenService.validateToken(params.getToken(), params.getOperid())) {
			User user = new User();
			user.setOperId(params.getOperid());
			// The new password is stored in encoded form through the PasswordEncoder, never as
			// sent.
			user.setOperPwd(passwordEncoder.encode(params.getPassword()));
			userService.updateUser(user);
			return Result.ok();
		}else{
			return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.AuthenticationController.timeout}");
		}
		
	}

	@ApiOperation(value = "用户信息校验", notes = "用户信息校验")
	@RequestMapping(value = "/loginInter", method = RequestMethod.POST)
	@JsonView(SSOUser.UserLoginView.class)
	public Result loginInter(@RequestBody SSORequest<SSOUser> request, HttpSession session) {
		PortalSession portalSession = new PortalSession(session);
		SSOUser params = request.getParams();
		// The captcha is checked against the session, where captcha() stored the challenge, before
		// any credential is examined.
		portalSession.validateCaptcha(params.getCaptcha());
		return loginCheck(request, session);
	}

	@ApiOperation(value = "用户退出登录", notes = "用户退出登录")
	@RequestMapping(value = "/logout", method = RequestMethod.GET)
	public Result logout(HttpSession session) {
		PortalSession portalSession = new PortalSession(session);
		// Only the user attribute is removed and the security context cleared; the HTTP session
		// itself stays alive.
		portalSession.remove("CCMP_USER");
		SecurityContextHolder.clearContext();
		return Result.ok();
	}
	
	@ApiOperation(value = "用户登录", notes = "用户登录")
	@RequestMapping(value = "/sys/captcha.jpg", method = RequestMethod.GET)
	public void captcha(HttpServletResponse response, HttpSession session) throws ServletException, IOException {
		PortalSession portalSession = new PortalSession(session);
		setResponseHeaders(response);
        ServletOutputStream responseOutputStream = response.getOutputStream();//获取文件输出流byte
        // Writes the PNG to the response and returns the challenge text, which is kept in the
        // session for loginInter.
        String token = EncoderHelper.getChallangeAndWriteImage(configurableCaptchaService, "png", responseOutputStream);//输出二进制流
        portalSession.setCaptch(token);
	}

	/**
	 * Dates are all set to now and caching is disabled, so each request fetches a fresh image.
	 */
	private void setResponseHeaders(HttpServletResponse response) {
	    response.setContentType("image/png");
	    response.setHeader("Cache-Control", "no-cache, no-store");
	    response.setHeader("Pragma", "no-cache");
	    long time = System.currentTimeMillis();
	    response.setDateHeader("Last-Modified", time);
	    response.setDateHeader("Date", time);
	    response.setDateHeader("Expires", time);
	}
	
	private Result loginCheck(SSORequest<SSOUser> request, HttpSession session) {
		ValidatorUtils.validate(request);
		SSOUser params = request.getParams();
		Assert.notNull(params, "${auth.AuthenticationController.login}");
		userService.ValidateAppId(params.getAppid(), params.getAppsecret());
		User user = userService.getUserById(params.getUsername());
		Assert.notNull(user, "${auth.AuthenticationController.username}");
		// The password is trimmed before matching; a user with no stored password is rejected the
		// same way as a wrong password.
		if (user.getOperPwd() == null
				|| !passwordEncoder.matches(params.getPassword().trim(), user.getOperPwd())) {
			return Result.error(ErrorCode.AUTHRIZATION_REJECTED, "${auth.AuthenticationController.username}");
		}
		
		// Counts days since the last login, or since account creation if the user never logged in;
		// for example, a last login 100 days ago against a limit of 90 triggers the lock below.
		int unLoginDays = 0;
		if (null != user.getLastLoginTime()) {
			unLoginDays = DateUtil.getDaysBetween(user.getLastLoginTime(), new Date());
		} else{
			unLoginDays = DateUtil.getDaysBetween(user.getCreateDate(), new Date());
		}
		// Status "03" is rejected before the idle check, so such an account is never relocked.
		if ("03".equals(user.getStatus())) {
			log.error("the user[{}] status[{}] is abnormal !", user.getOperId(), user.getStatus());
			return Result.error(ErrorCode.USER_STATUS_CANCEL); // 状态信息异常
		} else {
			// 用户超过unLoginDays天未登录，锁定账号
			if (unLoginDays >= userProperties.getUnLoginDays()) {
				User u = new User();
				u.setOperId(user.getOperId());
				u.setStatus("04");
				u.setLockTime(new Date());
				u.setModifyDate(new Date());
				userService.updateUser(u);
				user.setStatus("04");
			}
			// Only status "00" or "01" may go on to receive a token.
			if (!"01".equals(user.getStatus()) && !"00".equals(user.getStatus())) {
				log.error("the user[{}] status[{}] is abnormal !", user.getOperId(), user.getStatus());
				return Result.error(ErrorCode.USER_STATUS_FROZEN);  // 状态信息异常
			}
		}
		// The token carries the operator id and the trimmed password, with a lifetime argument of
		// 60; the login filter later reads both back when the token is sent to /user/sys/login.
		String token = jwtTokenService.generateToken(user.getOperId(), params.getPassword().trim(), 60L);
		return Result.ok(new SSOUser(token));
	}

}
