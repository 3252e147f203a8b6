/*
 * Top-level payload holding a list of CustInfo entries plus a cmpOrderId string.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import java.util.List;

import lombok.Data;

@Data
public class CustInfoRequest {
	private List<CustInfo> custInfo;
	private String cmpOrderId;
}
