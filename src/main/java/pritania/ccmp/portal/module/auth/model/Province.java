/*
 * Serializable pair of province id and name, with Lombok accessors and field-wise equality.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 省份
 */
@Data
public class Province implements Serializable {

    private static final long serialVersionUID = 1L;

    private String provinceId;

    private String provinceName;
}
