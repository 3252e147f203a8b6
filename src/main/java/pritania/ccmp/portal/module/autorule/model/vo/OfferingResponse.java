/*
 * Groups the tariff entries found for one offering type code into a single response item.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 集团下资费信息返回类
 */
@ApiModel(value = "集团下资费信息返回类", description = "集团下资费信息返回类")
@Data
public class OfferingResponse implements Serializable {

	private static final long serialVersionUID = 999098037545849225L;

	/**
	 * Sub-codes refine the request codes: 1_2 means SIM card add-on tariff and 2_2 means group
	 * add-on tariff, the only two returned in the first phase.
	 */
	@ApiModelProperty(value = "资费类型 1、sim卡资费； 2、群组资费 ；3、集团资费； 1_1、sim卡主资费； 1_2、sim卡附属资费； 2_1、群组主资费；" +
			" 2_2、群组附属资费； 2_3、群组成员资费； 一期只返回 1_2;2_2")
	private String offeringType;

	@ApiModelProperty(value = "类型下资费列表")
	private List<OfferingDetailResponse> offeringInfo;
}
