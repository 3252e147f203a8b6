package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.module.autorule.model.vo.TermSmsFaultRequest;
import pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual.CardStatusTriggerDataRequest;
import pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual.MonitorTriggerDataRequest;

/**
 * 自动化中回调参数的同步更多操作
 */
public interface AutoRuleSyncDataService {

    /**
     *  批量插入卡状态修改触发记录
     */
    void batchInsertCardTriggerEntityLog(CardStatusTriggerDataRequest request);

    /**
     * 插入监控规则触发记录
     */
    void insertMonitorRuleLog(MonitorTriggerDataRequest request);

    /**
     * 插入卡故障的同步记录
     */
    void insertTermFault(TermSmsFaultRequest request);
}
