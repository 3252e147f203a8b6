/*
 * Result codes for the pause and resume service calls, each paired with a fixed description.
 */
package pritania.ccmp.portal.common.client.ctboss;

public enum CTBossErrorCode {
    SUCCESS("0", "当前请求被成功处理"),
    NOSUBSCRIBE("-50", "用户没有订购该服务，不能暂停和恢复"),
    STOPED("-60", "用户该服务已经是暂停状态，不能重复暂停"),
    OPENED("-70", "用户该服务不是暂停状态，不能恢复");

    public String code;
    public String msg;

    CTBossErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
