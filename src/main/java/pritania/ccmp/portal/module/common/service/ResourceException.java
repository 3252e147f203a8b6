/*
 * Service exception for resource lookup failures; both constructors set the code type to
 * RESOURCE_UNABLE_TO_ACQUIRE, so every instance carries that code whatever its message.
 */
package pritania.ccmp.portal.module.common.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.I18nUtil;

/**
 * 用于资源寻找失败而导致的异常
 */
public class ResourceException extends ServiceException {

    public ResourceException() {
        super();
        this.codeType = ErrorCode.RESOURCE_UNABLE_TO_ACQUIRE;
    }

    /**
     * A message wrapped as ${key} is swapped for the i18n text of key, filled with args: "${a.b}"
     * has length 6, and substring(2, 5) gives "a.b". Any other message, including null or empty,
     * passes through unchanged.
     */
    public ResourceException(String message, String... args) {
        super((null != message && 0 != message.length()
                        && message.startsWith("${") && message.endsWith("}"))
                        ? I18nUtil.getMessage(message.substring(2, message.length() -1), args)
                        : message);
        this.codeType = ErrorCode.RESOURCE_UNABLE_TO_ACQUIRE;
    }
}
