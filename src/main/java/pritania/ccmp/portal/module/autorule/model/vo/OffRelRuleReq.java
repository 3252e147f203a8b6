/*
 * Pairs a general rule code with a list of offering identifiers; Lombok supplies an all-fields
 * constructor, a no-argument constructor and accessors.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OffRelRuleReq implements Serializable {

    private static final long serialVersionUID = -3615257820388707050L;

    private String generalRuleCode;
    private List<String> relRuleOfferings;
}
