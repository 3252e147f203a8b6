/*
 * Binds ccmp.user.un-login-days to an int field, which stays 0 when the property is absent; Lombok
 * generates the accessors.
 */
package pritania.ccmp.portal.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "ccmp.user")
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class UserProperties {

    private int unLoginDays;

}
