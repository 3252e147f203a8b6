/*
 * Subscriber APN record with a number, an APN id, an on/off status and an APN type, plus static
 * helpers that sort an APN id into general or private by checking it against three constants.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.CommonConstants;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 用户APN信息；通用APN(PRITANIA/CMMTM/CMNBIOT)为APN2，其他(专用APN)为APN1
 */
@Data
public class CmSubsApninfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal subsId;

    private String msisdn;

    private String apnId;

    /**
     * 0：关闭 1：开启
     */
    private Short status;

    private ApnType apnType;

    /**
     * APN类型
     */
    public enum ApnType {
        /**
         * 通用APN
         */
        GENERAL,
        /**
         * 专用APN
         */
        PRIVATE
    }

    /**
     * Turns the isApn1 result into the enum, so an id equal to none of the three general constants
     * becomes PRIVATE.
     */
    public static ApnType judgeApnType(String apnId) {
        return isApn1(apnId) ? ApnType.PRIVATE : ApnType.GENERAL;
    }

    /**
     * APN1 为专用APN
     */
    public static boolean isApn1(String apnId) {
        // Uses equalsIgnoreCase, so case does not matter. An id is APN1 only when it differs from
        // all three constants.
        return !CommonConstants.ApnInfo.APN_PRITANIA.equalsIgnoreCase(apnId)
                && !CommonConstants.ApnInfo.APN_CMMTM.equalsIgnoreCase(apnId)
                && !CommonConstants.ApnInfo.APN_CMNBIOT.equalsIgnoreCase(apnId);
    }
}
