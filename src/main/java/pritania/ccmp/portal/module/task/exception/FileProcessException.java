package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.I18nUtil;

/**
 * FileProcessException.java
 *
 * 功能描述：
 *      文件处理相关异常
 *
 */
public class FileProcessException extends ServiceException {

    /**
     * ServiceException replaces a message shaped like "${key}" by I18nUtil's text for key with args. For
     * example, "${file.missing}" looks up "file.missing". Null, empty or other messages are kept
     * as they are.
     */
    public FileProcessException(String message, String... args) {
        super(message, args);
    }

    public FileProcessException(Throwable t) {
        super(t);
    }

    public FileProcessException(ErrorCode codeType) {
        super(codeType);
    }

    public FileProcessException(ErrorCode codeType, String message, String... args) {
        super(codeType, (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message);
    }

    /**
     * Resolves the message the same way, and also keeps the cause.
     */
    public FileProcessException(ErrorCode codeType, String message, Throwable cause, String... args) {
        super(codeType,
                (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                        ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message, cause);
    }

    public FileProcessException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }

}
