/*
 * Lists the accepted business codes, with TASK as the only one. It checks incoming strings against
 * them and turns an unknown name into a ServiceException with INVALID_ARGUMENT.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum BizCode {
    TASK,

    ;
    private static final Logger log =  LoggerFactory.getLogger(BizCode.class);

    public static void verify(String bizCode){

        try {
            // valueOf matches names exactly and is case-sensitive, so "task" is rejected; a null
            // name raises NullPointerException, which this catch does not handle.
            valueOf(bizCode);
        } catch (IllegalArgumentException e) {
            log.info("enum does not match typem , expect: {} , real type: {}", BizCode.class, bizCode);
            throw new ServiceException(ErrorCode.INVALID_ARGUMENT, "enum does not match typem , expect: " + BizCode.class.getName() + " , real type: " + bizCode, e);
        }

    }


}
