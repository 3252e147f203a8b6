/*
 * Plain code-and-name pair with Lombok accessors, plus an empty constructor and an all-fields
 * constructor.
 */
package pritania.ccmp.portal.module.cm.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 编码与名称
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CodeMap {

    private String code;

    private String name;
}
