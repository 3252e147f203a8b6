package pritania.ccmp.portal.module.communication.dto.stat;

/**
 * 查询类型
 */
public enum QueryType {
    /**
     * 短信
     */
    SMS,
    /**
     * 语音
     */
    VOICE,
    /**
     * 流量
     */
    DATA;
}
