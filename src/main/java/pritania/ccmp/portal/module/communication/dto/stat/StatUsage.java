/*
 * Lombok @Data row of usage statistics, generating getters, setters, equals, hashCode and toString
 * for each field; usage type and access subtype are held as nested enums.
 */
package pritania.ccmp.portal.module.communication.dto.stat;

import lombok.Data;

import java.math.BigDecimal;

/**
 * portal_stat_usage 统计用量实体
 */
@Data
public class StatUsage {
    /**
     * 统计日期
     */
    private java.util.Date statDate;
    /**
     * 手机号
     */
    private java.math.BigDecimal msisdn;
    /**
     * 客户编码
     */
    private String custCode;
    /**
     * 订购关系Id
     */
    private BigDecimal subsId;
    /**
     * 群组id
     */
    private BigDecimal groupId;
    /**
     * 用量类型编码
     */
    private TypeCode typeCode;
    /**
     * 接入方式用量编码
     */
    private SubTypeCode subTypeCode;
    /**
     * 使用用量
     */
    private BigDecimal usageBalance;
    /**
     * 总用量
     */
    private BigDecimal totalBalance;
    /**
     * 创建日期
     */
    private java.util.Date createDate;

    /**
     * The first seven constants carry single-digit codes from "0" to "6".
     */
    public enum TypeCode {
        SMS("0"),
        VOICE("1"),
        NET_VOICE("2"),
        FLOW("3"),
        FLOW_POOL_SHARE("4"),
        FLOW_POOL("5"),
        FLOW_SHARE("6"),

        /**
         * The pool constants carry long text codes instead of digits, so code values differ in
         * form within this enum.
         */
        LOCAL_GENERAL_SHARE("C_IOT_L_APN2_GPRS_SHARE_POOL"),
        LOCAL_PRIVATE_SHARE("C_IOT_L_APN1_GPRS_SHARE_POOL"),
        INLAND_GENERAL_SHARE("C_IOT_N_APN2_GPRS_SHARE_POOL"),
        INLAND_PRIVATE_SHARE("C_IOT_N_APN1_GPRS_SHARE_POOL");

        /**
         * Public, so callers read the code directly without a getter.
         */
        public String code;

        TypeCode(String code) {
            this.code = code;
        }
    }

    /**
     * Carries no code field, so only the constant names identify each subtype.
     */
    public enum SubTypeCode {
        APN1,
        APN2,
        APN1_FLOW,
        APN2_FLOW,
        APN1_SHARE,
        APN2_SHARE;
    }
}
