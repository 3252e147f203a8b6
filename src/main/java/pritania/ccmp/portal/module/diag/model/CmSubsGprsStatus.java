package pritania.ccmp.portal.module.diag.model;

import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;

/**
 * 卡会话状态：即GGSN返回的GgsnStatus
 */
public class CmSubsGprsStatus extends GgsnStatus {
}
