package pritania.ccmp.portal.module.lifecycle.model.crm;

import java.util.List;

import lombok.Data;

/**
 * 状态校验结果信息
 */
@Data
public class CardStatusCheckResult {

    //校验为失败的
    private List<CardStatusChange> failList;

    //校验为成功的
    private List<CardStatusChange> okList;
}
