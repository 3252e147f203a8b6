/*
 * Platform response codes, each wrapping one ErrorCode and copying its code string at
 * construction, so code always equals errorCode.code.
 */
package pritania.ccmp.service.common;

import pritania.ccmp.portal.common.ErrorCode;

/**
 * 运管平台接口返回码，与门户 {@link ErrorCode} 使用同一套编码
 */
public enum ResponseCode {

    CCMP_SUCCESS(ErrorCode.SUCCESS),

    CCMP_PARTIAL_SUCCESS(ErrorCode.PARTIAL_SUCCESS),

    CCMP_COMMAND_UNSUPPORTED(ErrorCode.COMMAND_UNSUPPORTED),

    CCMP_DELIVER_TIMEOUT(ErrorCode.DELIVER_TIMEOUT),

    CCMP_AUTHRIZATION_REJECTED(ErrorCode.AUTHRIZATION_REJECTED),

    CCMP_INVALID_ARGUMENT(ErrorCode.INVALID_ARGUMENT),

    CCMP_UNABLE_TO_COMPLY(ErrorCode.UNABLE_TO_COMPLY),

    CCMP_INVALID_DATA(ErrorCode.INVALID_DATA);

    public final ErrorCode errorCode;

    /**
     * Response.error reads this field both as the returned code and as the I18nUtil message key.
     */
    public final String code;

    ResponseCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
        this.code = errorCode.code;
    }
}
