/*
 * Named method of a Module that keeps an ordered map from path names to path values.
 * Resource.verify turns each value into a directory.
 */
package pritania.ccmp.portal.module.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 模块下的方法，按名称保存路径
 */
public class Method {

    private final String name;

    /**
     * Left out of JSON so that serializing a module's methods does not loop back into the module.
     */
    @JsonIgnore
    private final Module module;

    private final Map<String, String> path = new LinkedHashMap<>();

    public Method(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    public void addPath(String name, String value) {
        path.put(name, value);
    }

    public String getName() {
        return name;
    }

    public Module getModule() {
        return module;
    }

    public Map<String, String> getPath() {
        return path;
    }
}
