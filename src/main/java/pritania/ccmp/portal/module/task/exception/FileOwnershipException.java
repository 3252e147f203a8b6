/*
 * A distinct FileProcessException subtype that callers can catch separately, and its constructors
 * only forward. The (ErrorCode, String, Throwable) one binds to the parent's varargs overload,
 * which resolves a "${key}" message before storing the cause.
 */
package pritania.ccmp.portal.module.task.exception;

import pritania.ccmp.portal.common.ErrorCode;

public class FileOwnershipException extends FileProcessException {
    
    public FileOwnershipException(String message) {
        super(message);
    }
    
    public FileOwnershipException(ErrorCode codeType) {
        super(codeType);
    }
    
    public FileOwnershipException(ErrorCode codeType, String message) {
        super(codeType, message);
    }
    
    public FileOwnershipException(ErrorCode codeType, String message, Throwable cause) {
        super(codeType, message, cause);
    }
    
    public FileOwnershipException(ErrorCode codeType, Throwable cause) {
        super(codeType, cause);
    }
    
}
