/*
 * Named group of Methods under a Resource, keyed by method name in registration order.
 * Resource.verify walks them through getMethods.
 */
package pritania.ccmp.portal.module.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 资源模块，包含若干方法
 */
public class Module {

    private final String name;

    /**
     * Left out of JSON so that serialization does not loop back to the owning Resource.
     */
    @JsonIgnore
    private final Resource resource;

    private final Map<String, Method> methods = new LinkedHashMap<>();

    public Module(String name, Resource resource) {
        this.name = name;
        this.resource = resource;
    }

    /**
     * Registering a second method with the same name replaces the first one.
     */
    public void register(Method method) {
        methods.put(method.getName(), method);
    }

    /**
     * Returns null when no method is registered under the name.
     */
    public Method load(String name) {
        return methods.get(name);
    }

    public String getName() {
        return name;
    }

    public Resource getResource() {
        return resource;
    }

    public Collection<Method> getMethods() {
        return methods.values();
    }
}
