/*
 * Customer-info payload for suggest. Getter detection is off, so Jackson serializes the private
 * fields directly and keys such as ECID and GroupName keep that exact casing.
 */
package pritania.ccmp.service.module.suggest.model.vo;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import lombok.Data;

/**
 * @className: SuggestCustomerVO
 * @description: suggest获取客户信息返回字段
 **/
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
@Data
public class SuggestCustomerVO {
    private String ECAccount;
    private String ECID;
    private String GroupName;
    private String OpSystem;
    private String timeStamp;
    private String Token;
}
