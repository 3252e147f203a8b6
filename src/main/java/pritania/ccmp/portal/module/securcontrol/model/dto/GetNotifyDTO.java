/*
 * Request body naming a notify record by a non-blank id. custId is ignored by Jackson, so a JSON
 * body cannot set it.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class GetNotifyDTO {

    @ApiModelProperty("ID")
    @NotBlank(message = "id不能为空")
    private String id;


    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String custId;

}
