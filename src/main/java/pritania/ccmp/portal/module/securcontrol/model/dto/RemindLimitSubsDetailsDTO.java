/*
 * Holds one reminder configuration row for a group, with no-arg and all-args constructors. The
 * all-args parameters follow field declaration order, so reordering fields changes that
 * constructor.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 集团的一条提醒配置(REMIND_LIMIT_SUBS)
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RemindLimitSubsDetailsDTO {

    private Integer remindConfigId; //提醒配置id

    private Long custId; //客户id

    private Integer timeType; //提醒推送类别（0：全天，1：日间）

    private String createDate; //创建时间

    private String status; //状态（0：开启，1：关闭）
}
