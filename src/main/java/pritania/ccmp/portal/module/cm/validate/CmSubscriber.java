/*
 * Empty marker interfaces whose class literals name validation groups for SIM card listing, status
 * changes, service toggles and remarks.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface CmSubscriber {
    /**
     * 校验GetSimCardList
     */
    interface GetSimCardList {
    }

    /**
     * 校验CardStatueChange
     */
    interface CardStatueChange {
    }

    /**
     * 校验修改服务开通关闭状态的参数
     */
    interface ServiceStopOpen {
    }

    /**
     * 校验updateRemarkOfSimCard
     */
    interface UpdateRemarkOfSimCard {
    }


}
