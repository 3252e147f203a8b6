/*
 * Stores HTTP sessions in Redis through Spring Session instead of the servlet container.
 */
package pritania.ccmp.portal.config;

import org.springframework.session.data.redis.config.annotation.web.http.EnableRedisHttpSession;

@EnableRedisHttpSession
public class HttpSessionConfig {

}
