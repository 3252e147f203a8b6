/*
 * Binds ccmp.cluster.datacenter-id and ccmp.cluster.worker-id into Long fields, which stay null
 * when unset; Lombok generates the accessors, equality and toString.
 */
package pritania.ccmp.portal.config;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Component
@ConfigurationProperties(prefix = "ccmp.cluster")
public class ClusterProperties {

    private Long datacenterId;

    private Long workerId;

}
