/*
 * Binds settings under the ccmp.resource prefix into a tree: a list of modules, each holding a
 * list of methods, each with a map from path names to paths. Spring fills the tree through the
 * Lombok setters.
 */
package pritania.ccmp.portal.config;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 资源配置：模块 -> 方法 -> 命名路径
 */
@Getter
@Setter
@Component
@ConfigurationProperties(prefix = "ccmp.resource")
public class ResourceProperties {

    /**
     * A primitive boolean, so it is false when ccmp.resource.verify is not configured.
     */
    private boolean verify;

    private List<ModuleProperties> modules;

    @Getter
    @Setter
    public static class ModuleProperties {

        private String name;

        private List<MethodProperties> methods;
    }

    @Getter
    @Setter
    public static class MethodProperties {

        private String name;

        private Map<String, String> path;
    }
}
