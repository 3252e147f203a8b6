/*
 * FileProcessException subtype whose constructors pass straight through, adding only a type that
 * handlers can tell apart from other file-processing failures.
 */
package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;

/**
 * FileProcessNotExistException.java
 * 
 * 功能描述：
 *      文件处理记录不存在
 *
 */
public class FileProcessNotExistException extends FileProcessException {

    public FileProcessNotExistException(String message) {
        super(message);
    }

    /**
     * Wraps another throwable through the parent's Throwable overload, which takes no message or
     * args of its own.
     */
    public FileProcessNotExistException(Throwable t) {
        super(t);
    }

    public FileProcessNotExistException(ErrorCode codeType) {
        super(codeType);
    }

    public FileProcessNotExistException(ErrorCode codeType, String message) {
        super(codeType, message);
    }

    public FileProcessNotExistException(ErrorCode codeType, String message, Throwable cause) {
        super(codeType, message, cause);
    }

    public FileProcessNotExistException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }
    
}
