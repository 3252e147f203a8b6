package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Map keys are read by name in the SQL, so a misspelled key is not caught when compiling and
 * simply binds null.
 */
@Mapper
@Repository
public interface AutoRuleCmGroupMapper {


    /**
     * 查询单客户所有群组信息
     * @param param 查询条件
     * @return 群组列表
     */
    List<GroupsDTO> queryCustAllGroup(Map<String, Object> param);

    /**
     * 查询单客户单group条件信息
     * @param param 查询条件
     * @return 群组列表
     */
    List<GroupsDTO> queryByCondition(Map<String, Object> param);

    /**
     * 查询单个群组信息
     * @param groupId 群组id
     * @return 群组信息
     */
    GroupsDTO get(@Param("groupId") String groupId);


}
