/*
 * Serializable permission record whose equals and hashCode use only authId. Two instances with the
 * same authId count as one in a HashSet even if their code, name or URL differ.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 权限，按authId判断相等
 */
@Data
@EqualsAndHashCode(of = "authId")
public class Auth implements Serializable {

    private static final long serialVersionUID = 1L;

    private String authId;

    private String authCode;

    private String authName;

    private String authUrl;

    /**
     * 权限类型
     */
    private String authType;
}
