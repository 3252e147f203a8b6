/*
 * Type code and top/bottom selector; both must be non-null, but any string, even an empty one,
 * passes.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class StatCustCardTop5ReqVO {

    /**
     * 类型编码
     */
    @NotNull(message = "")
    private String typeCode;

    /**
     * T 最高 / B 最低
     */
    @NotNull(message = "")
    private String topType;
}
