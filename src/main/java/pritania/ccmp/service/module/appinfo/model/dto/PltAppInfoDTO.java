/*
 * Serializable app record carrying identity, owner, contacts, SMS parameters, marketing limits,
 * flow-control white-list settings, region and province names, and a delete flag. PltAppInfoMapper
 * returns it from the detail lookup by app id. It also takes it as the criteria for the
 * duplicate-app and parameter-existence checks. Lombok @Data supplies the accessors.
 */
package pritania.ccmp.service.module.appinfo.model.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * The four white-list values are primitive long, so an unset value reads as 0, not null. The other
 * fields are String, including numeric-looking ones such as maxitemPerday. The delFlag values "0"
 * and "1" match AppInfoConStants.WhiteLimitDelFlag.
 */
@ApiModel("平台应用信息")
@Data
public class PltAppInfoDTO implements Serializable {

    /**
     * A fixed UID keeps deserialization from relying on a computed value. Incompatible field
     * changes still break older serialized data.
     */
    private static final long serialVersionUID = 7070476466643430916L;
    /**
     * APPID
     */
    private String appId;
    /**
     * APP名字
     */
    private String appName;
    /**
     * 服务类型
     */
    private String serviceType;
    /**
     * APP的类型(集成类型/公司建设类型)
     */
    private String appType;
    /**
     * EnterpriseID
     */
    private String ecId;
    /**
     * 签名
     */
    private String compSign;
    /**
     * 省份编码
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
     * 短信接入号
     */
    private String smsAccessNo;
    /**
     * VASPID（短信参数）
     */
    private String vaspid;
    /**
     * VASID（短信参数）
     */
    private String smsVasid;
    /**
     * 客户端IP（短信参数）
     */
    private String clientIp;
    /**
     * 流水号（短信参数）
     */
    private String smsFlow;
    /**
     * APP参数的用户名
     */
    private String username;
    /**
     * APP参数的密码
     */
    private String password;
    /**
     * 每天可执行的最大营销事件数
     */
    private String maxitemPerday;
    /**
     * 每月可执行的最大营销事件数
     */
    private String maxitemPermon;
    /**
     * 发送时无效的时间列表
     */
    private String invalidTimelist;
    /**
     * 流控白名单 限制倍数
     */
    private long limitMultiple;
    /**
     * 流控白名单 发送信息的个数
     */
    private long limitNum;
    /**
     * 流控白名单 允许删除的百分比
     */
    private long allowdelPercent;
    /**
     * 流控白名单 每条消息可发送的最大次数
     */
    private long maxExcnumMsg;
    
    /**
     * 区域名称
     */
    private String regionName;
    
    /**
     * 省份名称
     */
    private String provinceName;
    
    /**
     * 区域编码
     */
    private String regionCode;
    
    /**
     * 删除标志： 1-被删除，0-正常
     */
    private String delFlag;
}
