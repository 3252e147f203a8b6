/*
 * Declares a MyBatis mapper whose single query returns the PlatformKey stored for a given appid.
 */
package pritania.ccmp.service.module.platform.mapper.common;

import pritania.ccmp.service.module.platform.model.PlatformKey;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * 根据appid获取密钥
 */
@Mapper
@Component
public interface PlatformAppSecretMapper {

    PlatformKey getPlatformAppSecret(@Param("appid") String appid);
}
