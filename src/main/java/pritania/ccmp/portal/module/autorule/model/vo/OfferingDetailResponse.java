/*
 * Describes one tariff under a customer group as a display name and an id, both strings.
 * OfferingResponse collects a list of these under each offering type code, and Lombok adds
 * accessors and both constructors.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 集团下资费信息返回类
 */
@ApiModel(value = "集团下资费信息返回类",description = "集团下资费信息返回类")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OfferingDetailResponse implements Serializable {
	private static final long serialVersionUID = -4351004652669014575L;

	@ApiModelProperty(value = "资费名称")
	private String offeringName;

	@ApiModelProperty(value = "资费id")
	private String offeringId;
}
