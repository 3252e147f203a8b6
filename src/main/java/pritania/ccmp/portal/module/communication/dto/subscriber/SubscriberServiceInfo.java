/*
 * Describes one service a subscriber has ordered: its type, status and deletion state and, for
 * data services, its general and private APN packages. Static helpers sort a ServiceType into SMS,
 * voice, general-data or private-data groups. The APN fields are documented as meaningful only for
 * data services.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.DeleteStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceType;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SubscriberServiceInfo {

    /**
     * 集团客户ID
     */
    private String beId;

    /**
     * 用户号码
     */
    private String msisdn;

    /**
     * 集团用户ID
     */
    private BigDecimal subsId;

    /**
     * 所订服务对应的 offering
     */
    private String offeringId;

    /**
     * 客户编号
     */
    private String custId;

    /**
     * 所订的服务的服务类型
     */
    private ServiceType serviceType;

    /**
     * 用户订服务状态
     */
    private ServiceStatus status;

    /**
     * 用户所订服务记录的删除状态
     */
    private DeleteStatus recordStatus;

    /**
     * 当用户服务类型是 数据业务时，该用户的通用APN信息（公共APN参数表）
     * 值为空的标识此服务无通用套餐
     */
    private SubscriberApnInfo generalApn;

    /**
     * 当用户服务类型是 数据业务时，该用户的专用APN信息（专用APN参数表）
     * 值为空的标识此服务无专用套餐
     */
    private List<SubscriberApnInfo> privateApns;

    /**
     * 工具方法 用户判断是否是 短信服务
     *
     * @param serviceType 服务类型
     */
    public static boolean isSmsService(ServiceType serviceType) {
        // equals is called on the constant, so a null serviceType returns false instead of
        // throwing.
        return ServiceType.SMS.equals(serviceType);
    }

    /**
     * 工具方法 用户判断是否是 语音服务
     *
     * @param serviceType 服务类型
     */
    public static boolean isVoiceService(ServiceType serviceType) {
        // Uses the same constant-first comparison, so null and every type other than VOICE return
        // false.
        return ServiceType.VOICE.equals(serviceType);
    }

    /**
     * 工具方法 用户判断是否是 通用数据（或者4g/2g/窄带物联网 ）
     *
     * @param serviceType 服务类型
     */
    public static boolean isGeneralData(ServiceType serviceType) {
        // This guard is needed because the comparisons below call equals on the argument itself.
        if (null == serviceType) {
            return false;
        }
        // Returns true only for GENERAL_BASE, GENERAL_DATA and GENERAL_NARROW_DATA; for example,
        // PRIVATE_CAR_DATA gives false.
        return serviceType.equals(ServiceType.GENERAL_BASE)
                || serviceType.equals(ServiceType.GENERAL_DATA)
                || serviceType.equals(ServiceType.GENERAL_NARROW_DATA);
    }

    /**
     * 工具方法 用户判断是否是 专用数据（或者专用车联网数据，等等数据）
     *
     * @param serviceType 服务类型
     */
    public static boolean isPrivateData(ServiceType serviceType) {
        // Null check before equals is called on the argument below.
        if (null == serviceType) {
            return false;
        }
        // Returns true only for these four private types, none of which appears in isGeneralData,
        // so no type satisfies both helpers.
        return serviceType.equals(ServiceType.PRIVATE_IOT_CARD_DATA)
                || serviceType.equals(ServiceType.PRIVATE_CAR_BASE_DATA)
                || serviceType.equals(ServiceType.PRIVATE_CAR_DATA)
                || serviceType.equals(ServiceType.PRIVATE_IOV_DATA);
    }
}
