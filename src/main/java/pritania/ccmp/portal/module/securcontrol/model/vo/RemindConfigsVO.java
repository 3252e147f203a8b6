package pritania.ccmp.portal.module.securcontrol.model.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * 通知设置列表的一行：集团的提醒配置及其提醒名称
 */
@Getter
@Setter
public class RemindConfigsVO extends RemindConfigVO {

    //提醒名称
    private String remindName;
}
