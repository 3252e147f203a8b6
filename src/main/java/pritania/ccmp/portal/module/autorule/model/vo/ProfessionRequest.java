/*
 * Holds the code of a defined rule, which must contain non-whitespace text whenever validation
 * runs under the Default group, since no group is set.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class ProfessionRequest implements Serializable {
    private static final long serialVersionUID = 5254154313303759007L;

    @NotBlank(message = "${autorule.defineRule.notBlack}")
    private String definedRuleCode;
}
