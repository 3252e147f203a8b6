/*
 * Each constant carries a short numeric code, returned by description(), which
 * getCmpOrderId(SerialEnum) in SerialNumUtil places at the start of an order id.
 */
package pritania.ccmp.portal.common.utils;

import javax.validation.constraints.Size;

public enum SerialEnum
{				
	CCMP			("1"),
	MODIFY_SUBS_STATUS       ("2"),
	BAT_STOP_OPEN            ("3"),
	SERVICE_STOP_OPEN        ("4"),
	CRM_CHANGE_OFFER         ("5"),
	CRM_CHANGE_GRP_CUSTINFO  ("6"),
	UPDATE_SUBS_REMARK       ("7"),
	CHANGE_MONITOR_RULE      ("8")
	;
	/**
	 * Bean Validation limit of 13 characters, enforced only where such validation is run on this
	 * field.
	 */
	@Size(max = 13)
	private String description;
	
	SerialEnum( String description )
	{
		this.description = description;
	}
	
	public String description()
	{
		return this.description;
	}
}
