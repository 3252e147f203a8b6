/*
 * Customer, business entity and resource relation key for a quota lookup.
 */
package pritania.ccmp.portal.module.offering.model.queryquotainfo;

import lombok.Data;

@Data
public class QueryQuotaInfoReqDto {
	private String custId;
	private String beId;
	private String rscRelationKey;
}
