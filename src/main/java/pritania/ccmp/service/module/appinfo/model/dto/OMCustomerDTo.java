/*
 * Serializable customer record holding id, code, name and beId, returned by the customer mapper
 * queries.
 */
package pritania.ccmp.service.module.appinfo.model.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@ApiModel("客户信息")
@Data
public class OMCustomerDTo implements Serializable {

	private static final long serialVersionUID = -4029960354013990129L;
	//客户Id
    private String custId;
    //客户Code
    private String custCode;
    //客户名称
    private String custName;
    private String beId;


}
