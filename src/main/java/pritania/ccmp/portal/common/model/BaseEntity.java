/*
 * Serializable base type carrying a beId field, with accessors generated by Lombok.
 */
package pritania.ccmp.portal.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 实体基类
 */
@Data
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String beId;
}
