/*
 * Global Spring MVC exception resolver that turns any handler exception into a JSON Result written
 * straight to the response. ServiceException contributes its ErrorCode and its already-resolved
 * message. Any other exception gets a generic localized error text instead. The exception is
 * logged before the body is written. A failure while writing is only logged, and an empty
 * ModelAndView is returned in both cases.
 */
package pritania.ccmp.portal.common;

import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.web.Result;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

@Component
public class ServiceExceptionHandler implements HandlerExceptionResolver {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceExceptionHandler.class);

    @Override
    public ModelAndView resolveException(HttpServletRequest httpServletRequest, HttpServletResponse response, Object o, Exception ex) {
        Result r = null;
        try {
            // Content type and encoding must be set before getWriter() is called, or the UTF-8
            // charset would not apply to the writer.
            response.setContentType("application/json;charset=utf-8");
            response.setCharacterEncoding("utf-8");
            if (ex instanceof ServiceException) {
                ServiceException se = (ServiceException) ex;
                r = Result.error();
                // The code is applied first so that a non-empty exception message can then
                // override the message it sets.
                if (null != se.codeType) {
                    r.set(se.codeType);
                }
                if (!StringUtils.isEmpty(se.getMessage())) {
                    r.setMsg(se.getMessage());
                }
            } else {
                r = Result.error();
                r.setMsg(I18nUtil.getMessage("common.ServiceExceptionHandler.error"));
            }
            LOGGER.error(ex.getMessage(), ex);
            response.getWriter().print(JsonUtils.obj2json(r));
        } catch (Exception e) {
            LOGGER.error("ServiceExceptionHandler 异常处理失败", e);
        }
        // A non-null empty ModelAndView tells Spring the exception is handled and no view should
        // be rendered.
        return new ModelAndView();
    }
}
