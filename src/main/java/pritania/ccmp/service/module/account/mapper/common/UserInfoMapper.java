/*
 * MyBatis mapper for writing user accounts. It updates the user record, profile and region info,
 * and inserts a user, its role link and its profile. It also resets a password, unlocks a user by
 * operId, counts admins and resolves a beId or custId from a customer value.
 */
package pritania.ccmp.service.module.account.mapper.common;

import pritania.ccmp.service.module.account.model.entity.OperRole;
import pritania.ccmp.service.module.account.model.request.dto.OperPwdDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserAddDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserUpdateDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserInfoMapper {
    void updateUser(UserUpdateDTO userUpdateDTO);

    void updateUserProfile(UserUpdateDTO userUpdateDTO);

    void updateRegionInfo(UserUpdateDTO userUpdateDTO);

    Integer queryNumberOfAdmin(Map<String, String> map);

    void addUser(UserAddDTO userAddDTO);

    /**
     * Links an operator to a role through an OperRole entity, separately from the addUser insert.
     */
    void addUserRole(OperRole operRole);

    void addUserProFile(UserAddDTO userAddDTO);

    /**
     * Each lookup maps a single customer value to one String result.
     */
    String queryBeIdByCustId(String customer);

    String queryCustIdByCustCode(String customer);

    void resetUserPwd(OperPwdDTO operPwdDTO);

    void unlockUser(String operId);
}
