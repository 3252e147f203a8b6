/*
 * Serializable request model that carries one application's ISMG relation data, including
 * identifiers, contacts, service codes, flow and daily or monthly limits, credentials and invalid
 * time spans. Lombok generates its accessors, equality, toString and both constructors.
 */
package pritania.ccmp.service.common.client.ismgrelation.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes fields in declaration order, so reordering or inserting
 * fields changes its signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class IsmgRelationAppInfoRequest implements Serializable {

    /**
     * CCMP 全局唯一索引
     */
    private String ccmpSeq;

    /**
     * ISMG系统中应用代码
     */
    private String appId;

    /**
     * 申请应用中文名称
     */
    private String appName;

    /**
     * 业务类别
     */
    private String serviceType;

    /**
     * 应用类型		0：短信  1：彩信
     */
    private String appType;

    /**
     * 行业编码
     */
    private String ECCode;

    /**
     * 1：行业类
     0：非行业类
     */
    private String compSign;

    /**
     * Plain string with no format check here.
     */
    private String provinceCode;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 联系电话
     */
    private String contactsPhone;

    /**
     * Lombok keeps the capitalised name, generating getSMSAccessNo and setSMSAccessNo.
     */
    private String SMSAccessNo;

    /**
     * 平台提供的唯一标识
     */
    private String VASPID;

    /**
     * 服务代码
     */
    private List<String> SMSVASID;

    /**
     * IP
     */
    private String clientIP;

    /**
     * 2G分配流量
     */
    private Long SMSFlow;

    /**
     * 应用名称
     */
    private String userName;

    /**
     * 应用密码
     */
    private String password;

    /**
     * 每天上限
     */
    private String maxItemPerDay;

    /**
     * 每月上限
     */
    private String maxItemPerMon;

    /**
     * invalid_time_span_list
     */
    private List<IsmgRelationInvalidTimeSpan> invalidTimeSpanList;

    /**
     * Free-form string; no allowed values are defined in this class.
     */
    private String operation;

    /**
     * white_exc_max_num_msg
     */
    private Long whiteExcMaxNumMsg;

    /**
     * 地市
     */
    private String regionCode;


}
