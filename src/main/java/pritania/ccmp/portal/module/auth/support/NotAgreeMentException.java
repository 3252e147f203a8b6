/*
 * An authentication-service failure carrying a message and an optional cause, with no behavior
 * beyond its Spring Security superclass.
 */
package pritania.ccmp.portal.module.auth.support;

import org.springframework.security.authentication.AuthenticationServiceException;

/**
 * 类说明：
 * 用户协议 异常提示
 * 
 *
 */
public class NotAgreeMentException extends AuthenticationServiceException{

	public NotAgreeMentException(String msg) {
		super(msg);
	}

	public NotAgreeMentException(String msg, Throwable t) {
		super(msg, t);
	}
	
}
