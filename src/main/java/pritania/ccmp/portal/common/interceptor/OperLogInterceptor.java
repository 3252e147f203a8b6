/*
 * Runs after each handled request and writes an operation-log record when two things hold: the
 * session holds a logged-in user, and the request path maps to at least one permission. The record
 * takes the user's id, name and customer id, the client address and the current time. It also
 * takes the menu path joined with slashes and the first matching permission's name. Runtime
 * failures while saving are logged rather than rethrown, so they do not change the finished
 * request.
 */
package pritania.ccmp.portal.common.interceptor;

import pritania.ccmp.portal.common.web.PortalSession;
import pritania.ccmp.portal.module.auth.model.Auth;
import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.OperLogService;
import pritania.ccmp.portal.module.auth.service.UserOperService;
import pritania.ccmp.portal.module.system.model.Menu;
import pritania.ccmp.portal.module.system.service.MenuService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 操作日志记录：已登录用户访问了某个权限的URL时，记下操作的菜单路径和权限名
 */
@Component
public class OperLogInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(OperLogInterceptor.class);

    @Autowired
    private UserOperService userOperService;

    @Autowired
    private MenuService menuService;

    @Autowired
    private OperLogService operLogService;

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // getSession(false) does not create a session, so requests that have none are skipped
        // without side effects.
        HttpSession session = request.getSession(false);
        Object user = null == session ? null : session.getAttribute(PortalSession.CCMP_USER);
        // The instanceof test also rejects a missing (null) attribute.
        if (!(user instanceof User)) {
            return;
        }
        // Strips the context path so the lookup uses the application-relative path, e.g.
        // /portal/user/list under context /portal becomes /user/list.
        String uri = request.getRequestURI().substring(request.getContextPath().length());
        List<Auth> auths = userOperService.getAuthListByUrl(uri);
        if (CollectionUtils.isEmpty(auths)) {
            return;
        }
        User loginUser = (User) user;
        OperLog operLog = new OperLog();
        operLog.setOperId(loginUser.getOperId());
        operLog.setOperName(loginUser.getOperName());
        operLog.setCustId(loginUser.getCustId());
        operLog.setOperIp(request.getRemoteAddr());
        operLog.setOperTime(new Date());
        // Menu names along the path are joined with '/', e.g. System then User gives System/User;
        // an empty menu path gives an empty string.
        operLog.setOperFunction(menuService.getMenuPathByUri(uri).stream()
                .map(Menu::getMenuNameZh).collect(Collectors.joining("/")));
        // When several permissions share the URL, only the first in the returned order is
        // recorded.
        operLog.setOperContent(auths.get(0).getAuthName());
        try {
            operLogService.saveOperLog(operLog);
        } catch (RuntimeException e) {
            log.error("save the oper log of user[{}] url[{}] failed !", loginUser.getOperId(), uri, e);
        }
    }
}
