/*
 * Subtype of FileProcessException with no behaviour of its own, since each constructor forwards
 * unchanged. Calls with a message but no args reach the parent's varargs constructors with an
 * empty array, so "${key}" messages are still looked up.
 */
package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;

/**
 * FileNotFoundException.java
 *
 * 功能描述：
 *      文件处理相关异常
 *
 */
public class FileNotFoundException extends FileProcessException {

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(ErrorCode codeType) {
        super(codeType);
    }

    public FileNotFoundException(ErrorCode codeType, String message) {
        super(codeType, message);
    }

    public FileNotFoundException(ErrorCode codeType, String message, Throwable cause) {
        super(codeType, message, cause);
    }

    public FileNotFoundException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }
}
