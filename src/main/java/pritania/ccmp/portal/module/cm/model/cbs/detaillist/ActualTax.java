/*
 * Pairs one tax code with its collected amount, both kept as strings, with Lombok-generated
 * accessors.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

@Data
public class ActualTax {
	/**
	 * 税类（增值税、附加税、所得税）
	 */
	private String taxCode;
	
	/**
	 * 本次计费周期内实收税金
	 */
	private String taxAmt;
}
