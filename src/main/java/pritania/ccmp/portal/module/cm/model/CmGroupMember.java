/*
 * Serializable group member row linked by groupId, with the member's subscriber id, number, ICCID,
 * IMSI, status and validity dates. The ids are BigDecimal, so Lombok equality compares scale: 1
 * and 1.0 are not equal.
 */
package pritania.ccmp.portal.module.cm.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 群组成员
 */
@Data
public class CmGroupMember implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal groupId;

    private BigDecimal memberSubsId;

    private String msisdn;

    private String custId;

    private String beId;

    private String iccid;

    private String imsi;

    private String status;

    private String remark;

    private Date effDate;

    private Date expDate;

    private Date createDate;

    private Date modifyDate;
}
