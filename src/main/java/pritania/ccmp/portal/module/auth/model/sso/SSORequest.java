package pritania.ccmp.portal.module.auth.model.sso;

import pritania.ccmp.portal.common.web.RequestDTO;

/**
 * 单点登录请求
 */
public class SSORequest<T> extends RequestDTO<T> {
}
