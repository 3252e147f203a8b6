/*
 * Exposes the appid-to-PlatformKey lookup as a Spring service by passing the call straight to the
 * mapper, with no checks or caching added.
 */
package pritania.ccmp.service.module.platform.service;

import pritania.ccmp.service.module.platform.mapper.common.PlatformAppSecretMapper;
import pritania.ccmp.service.module.platform.model.PlatformKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 开放平台认证密钥管理相关类
 */
@Service
public class PlatformAppSecretService {

    @Autowired
    private PlatformAppSecretMapper platformAppSecretMapper;

    /**
     * 根据appid获取密钥
     */
    public PlatformKey getPlatformAppSecret(String appid){

        // Whatever the mapper returns goes back unchanged, including null when no row matches.
        return platformAppSecretMapper.getPlatformAppSecret(appid);
    }
}
