/*
 * A serializable base class with no fields of its own, only a serialVersionUID.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;

/**
 * 用户参数对象基类
 */
public class UserParameterDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
