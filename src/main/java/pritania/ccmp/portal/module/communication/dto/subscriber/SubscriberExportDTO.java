package pritania.ccmp.portal.module.communication.dto.subscriber;

import lombok.Data;

import java.util.List;

/**
 * 导出功能匹配EXCEL模板所使用的对象
 */
@Data
@Deprecated
public class SubscriberExportDTO extends Subscriber {

    /**
     * 多服务支持
     */
    private List<SubscriberServiceInfo> serviceInfoList;

    /**
     * 多套餐支持
     */
    private List<SubscriberApnInfo> apnInfoInfoList;

}
