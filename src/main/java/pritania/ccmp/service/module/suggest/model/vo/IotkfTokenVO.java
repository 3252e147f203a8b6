/*
 * Jackson reads these fields directly and ignores the Lombok getters, so JSON keys keep the exact
 * spellings, such as SerCaller and ECAccount.
 */
package pritania.ccmp.service.module.suggest.model.vo;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import lombok.Data;

/**
 * @className: IotkfTokenVO
 * @description: iotkf token 返回字段
 **/
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
@Data
public class IotkfTokenVO {
    private String SerCaller;
    private String timestamp;
    private String ECAccount;
}
