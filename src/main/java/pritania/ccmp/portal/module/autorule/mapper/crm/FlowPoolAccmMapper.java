/*
 * Looks up a customer's flow pools through MyBatis in three ways: by a single offering id, by a
 * collection of offering codes, or by group id together with offering code.
 */
package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.module.autorule.model.monitor.FlowPool;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FlowPoolAccmMapper {

    /**
     * The return type is a single pool, so MyBatis throws if more than one row matches.
     */
    FlowPool findFlowPoolByOfferingId(@Param("custId") String custId, @Param("offeringId") String offeringId);

    List<FlowPool> findFlowPool(@Param("custId") String custId, @Param("offeringCodes") Collection<String> offeringCodes);

    FlowPool getFlowPool(@Param("custId") String custId, @Param("groupId") String groupId, @Param("offeringCode") String offeringCode);
}
