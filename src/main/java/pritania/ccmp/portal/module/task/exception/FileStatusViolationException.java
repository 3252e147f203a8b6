/*
 * FileProcessException subtype whose message constructors resolve a "${key}" message through
 * I18nUtil themselves before calling up, while the Throwable and ErrorCode-only ones forward
 * unchanged.
 */
package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.I18nUtil;

public class FileStatusViolationException extends FileProcessException {

    /**
     * The null and length checks run before startsWith, so a null message is passed on rather than
     * dereferenced; for "${file.state}", substring(2, length - 1) strips the braces and looks up
     * "file.state" with args.
     */
    public FileStatusViolationException(String message, String... args) {
        super((null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message);
    }

    public FileStatusViolationException(Throwable t) {
        super(t);
    }

    public FileStatusViolationException(ErrorCode codeType) {
        super(codeType);
    }

    public FileStatusViolationException(ErrorCode codeType, String message, String... args) {
        super(codeType, (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message);
    }

    /**
     * The resolved text goes up together with the cause, so callers get both the translation and
     * the underlying exception.
     */
    public FileStatusViolationException(ErrorCode codeType, String message, Throwable cause, String... args) {
        super(codeType,
                (null != message) && (0 != message.length()) && (message.startsWith("${")) && (message.endsWith("}"))
                        ? I18nUtil.getMessage(message.substring(2, message.length() - 1), args) : message, cause);
    }

    public FileStatusViolationException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }

}
