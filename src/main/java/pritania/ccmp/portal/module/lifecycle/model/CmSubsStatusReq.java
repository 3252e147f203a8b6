/*
 * Serializable request for one subscriber status change, holding old and new status, detail,
 * reason and two timestamps; Lombok generates its accessors.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CmSubsStatusReq implements Serializable {
	private String beId;
	private String subsId;
	private String msisdn;
	private String oldStatus;
	private String status;
	private String statusDetail;
	private String reason;
	private Date statusTime;
	private Date statusChgTime;
	private String custIdIndex;
	private String custId;
	
}
