/*
 * Task-module exception built directly on ServiceException. Every constructor taking a message
 * first turns a "${key}" message into I18nUtil's text for that key and args, and leaves null,
 * empty or other messages as given.
 */
package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.I18nUtil;

/**
 * TaskException.java
 *
 * 功能描述：
 *      任务处理相关异常
 *
 */
public class TaskException extends ServiceException {

    /**
     * Leaves the message, code and cause to ServiceException's no-argument constructor.
     */
    public TaskException(){}

    public TaskException(String message, String... args) {
        super((null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message);
    }

    public TaskException(ErrorCode codeType) {
        super(codeType);
    }

    public TaskException(ErrorCode codeType, String message, String... args) {
        super(codeType,
                (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                        ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message);
    }

    public TaskException(ErrorCode codeType, String message, Throwable cause, String... args) {
        super(codeType,
                (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                        ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message, cause);
    }

    public TaskException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }

    public TaskException(Throwable t) {
        super(t);
    }

    /**
     * Resolves the message with args, then delegates to the (ErrorCode, String, Throwable,
     * String...) constructor with ErrorCode.INVALID_DATA and no args. That constructor checks the
     * pattern again, so a translation that itself looks like "${other}" would be looked up a
     * second time, with no args.
     */
    public TaskException(String message, Throwable t, String... args) {
        this(ErrorCode.INVALID_DATA, (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message, t);
    }
    
}
