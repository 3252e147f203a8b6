/*
 * A serializable class with no fields of its own, only a fixed serialVersionUID.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;

/**
 * 测试用账户
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;
}
