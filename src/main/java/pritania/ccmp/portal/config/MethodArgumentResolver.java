/*
 * Lets controller methods take a PortalSession parameter by building one around the current
 * servlet HttpSession. supportsParameter compares the declared type exactly, so subclasses of
 * PortalSession are not resolved here.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.web.PortalSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class MethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.getParameterType() == PortalSession.class;
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
        // getSession() with no argument creates a session when the request has none, so the
        // wrapped session is never null.
        HttpSession session = webRequest.getNativeRequest(HttpServletRequest.class).getSession();

        return new PortalSession(session);
    }

}
