/*
 * Selects which end of a usage ranking is wanted.
 */
package pritania.ccmp.portal.module.communication.dto.stat;

/**
 * 用量排名类型
 */
public enum RankType {
    TOP,
    BOTTOM;
}
