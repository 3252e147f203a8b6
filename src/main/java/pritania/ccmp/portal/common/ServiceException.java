/*
 * Unchecked exception for service-layer failures that carries an optional ErrorCode alongside a
 * message. Each constructor that takes a message checks whether it is written as "${key}". If so,
 * it strips the braces and resolves the key through I18nUtil with the given args; any other text
 * is kept as-is. ServiceExceptionHandler reads codeType and getMessage() to build the JSON error
 * reply.
 */
package pritania.ccmp.portal.common;

import pritania.ccmp.portal.common.utils.I18nUtil;

/**
 * Service异常
 */
public class ServiceException extends RuntimeException {

    /**
     * Public and read directly by the handler; null when no code was given.
     */
    public ErrorCode codeType;

    public ServiceException() {
    }

    /**
     * Example: "${4013}" becomes key "4013" and is resolved. Passing ErrorCode.msg works the same
     * way, since it is always "${code}". Null, empty or plain text skips the lookup.
     */
    public ServiceException(String message, String... args) {
        super(null != message && 0 != message.length()
                && message.startsWith("${") && message.endsWith("}")
                ? I18nUtil.getMessage(message.substring(2,message.length()-1), args)
                : message);
    }

    public ServiceException(Throwable t) {
        super(t);
    }

    /**
     * This leaves the message null, so the handler keeps whatever message Result.set derives from
     * the code.
     */
    public ServiceException(ErrorCode codeType) {
        this.codeType = codeType;
    }

    public ServiceException(ErrorCode codeType, String message, String... args) {
        super(null != message && 0 != message.length()
                && message.startsWith("${") && message.endsWith("}")
                ? I18nUtil.getMessage(message.substring(2,message.length()-1), args)
                : message);
        this.codeType = codeType;
    }

    public ServiceException(ErrorCode codeType, String message, Throwable cause, String... args) {
        super(null != message && 0 != message.length()
                && message.startsWith("${") && message.endsWith("}")
                ? I18nUtil.getMessage(message.substring(2,message.length()-1), args)
                : message, cause);
        this.codeType = codeType;
    }

    /**
     * Resolves the message straight from the bare code, for example "5003", with no "${}" wrapper
     * needed.
     */
    public ServiceException(ErrorCode codeType, Throwable cause) {
        super(I18nUtil.getMessage(codeType.code), cause);
        this.codeType = codeType;
    }
}
