/*
 * MyBatis mapper for user profiles. It lists and updates profiles and reads contact phones and
 * names by customer ID from organisation and key-person data.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.module.auth.model.UserProfile;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户信息模块数据库接口层
 *
 */
@Mapper
public interface UserProfileMapper extends BaseMapper<UserProfile, Long> {

    List<UserProfile> getUserProfileList(UserProfile userProfile);

    int updateUserProfile(UserProfile userProfile);

    /*根据组织custId 获取Orgcontact orgphone*/
    List<Map<String,String>> getContactFromCustomerOrgInfo(String custId);

    /*根据集团客户custId 获取 mbostel*/
    List<String> getContactFromCustomerKeyperson(String custId);

    /*根据集团客户custId，获取负责人名字*/
    List<String> getNameFromCustomerKeyperson(String custId);
}
