/*
 * Static helper that records a batch task's business order. It copies the task id, the CRM order
 * id and the customer, business entity and operator details of the task's user into a ProfessionVO
 * and saves it through ProfessionService.
 */
package pritania.ccmp.portal.module.offering.task;

import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.Task;

/**
 * 批量任务的业务订单（专业处理）
 */
final class BatchOrders {

    /**
     * The private constructor blocks instantiation, so only the static method is used.
     */
    private BatchOrders() {
    }

    /**
     * 记录批量业务订单，订单号为发往CRM的cmpOrderId
     */
    static void record(ProfessionService professionService, Task execution, String cmpOrderId, ProfessionTypeEnum type) {
        // execution must carry a user. A null user fails at the first user call, before anything
        // is saved.
        User user = execution.getUser();
        ProfessionVO profession = new ProfessionVO();
        profession.setBid(cmpOrderId);
        profession.setTransId(execution.getId());
        profession.setType(type);
        // Every record starts as PROCESSING on CTBOSS, whatever its type.
        profession.setStatus(ProfessionStatusEnum.PROCESSING);
        profession.setProcessNE(NEType.CTBOSS);
        profession.setCustId(user.getCustId());
        profession.setBeId(user.getBeId());
        profession.setUserId(user.getOperId());
        profession.setUserName(user.getOperName());
        profession.setUserAccount(user.getOperId());
        professionService.save(profession);
    }
}
