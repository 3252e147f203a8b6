package pritania.ccmp.portal.module.lifecycle;

/***
 * 原因类型
 */
public class ReasonTypeConstant {
    /**
     * 主动
     */
    public static final String INITIATIVE = "01";
    /**
     * 管理
     */
    public static final String MANAGEMENT = "02";
}
