/*
 * Declares no fields or methods, so it binds and holds nothing.
 */
package pritania.ccmp.portal.config;

public class RedisProperties {

}
