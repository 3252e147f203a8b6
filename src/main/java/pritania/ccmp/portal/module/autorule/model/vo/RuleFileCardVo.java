/*
 * Holds one phone number's operation type and error outcome as a serializable value object.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Constructor arguments follow field order: msisdn, operType, errorMsg, then errorFlag, which
 * defaults to false.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RuleFileCardVo implements Serializable {


    private static final long serialVersionUID = -1195452794504632173L;

    /**
     * 手机号
     */

    private String msisdn;


    /**
     * 操作类型
     */

    private String operType;


    /**
     * 错误信息
     */

    private String errorMsg;

    /**
     * 错误标识
     */

    private boolean errorFlag;
}
