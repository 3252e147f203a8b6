/*
 * Dictionary entry of code, name and group name; Lombok equality compares all three fields.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统字典
 */
@Data
public class SysDictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String groupname;
}
