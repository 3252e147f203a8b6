/*
 * Lombok holder for one SIM card count per lifecycle state, from test and pre-activation through
 * halt and cancellation, each kept as a string.
 */
package pritania.ccmp.portal.module.infopanel.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SIMCardStatusCountVO implements Serializable {

    /** 测试期 */
    private String test;

    /** 静止期 */
    private String idle;

    /** 正常 */
    private String active;

    /** 预激活 */
    private String preActive;

    /** 停机 */
    private String halt;

    /** 预注销 */
    private String preCancel;

    /** 注销 */
    private String cancel;
}
