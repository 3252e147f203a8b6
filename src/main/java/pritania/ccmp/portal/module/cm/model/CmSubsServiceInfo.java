/*
 * Service state of one subscriber number, extending BaseEntity, with status holding one of the
 * STATUS_* codes declared below.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CmSubsServiceInfo extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String msisdn;
    /**
     * Ids are BigDecimal, unlike the String ids in CmSubsResult.
     */
    private BigDecimal subsId;
    private BigDecimal custId;
    private Integer custIdIndex;
    private String status;
    private String serviceType;//语音业务类型
    private Date modifyDate;

    public static final String STATUS_STOP="0";//停机
    public static final String STATUS_OPEN="1";//已开户
    /**
     * Status codes are strings, so comparisons must use equals with these constants.
     */
    public static final String STATUS_UNSUBSCRIBE="2";
    public static final String STATUS_UN_ORDERED="3";//未开户

}
