package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>商品信息-生效类型</p>
 */
@Getter
@Setter
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EffectModeMapListDTO {

    /**
     * 失效类型
     */
    private List<EffectModeDTO> expireModeMap;
    /**
     * 生效类型
     */
    private List<EffectModeDTO> effectModeMap;

}
