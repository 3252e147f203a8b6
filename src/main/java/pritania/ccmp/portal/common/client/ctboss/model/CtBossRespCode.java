/*
 * Success response code "0", matching CTBossErrorCode.SUCCESS.
 */
package pritania.ccmp.portal.common.client.ctboss.model;

public interface CtBossRespCode {
    /**
     * 请求成功
     */
    public static final String SCCUSESS = "0";
}
