/*
 * Root of the module, method and path tree. It keeps modules by name in registration order and can
 * check that every path is a usable directory.
 */
package pritania.ccmp.portal.module.common.model;

import pritania.ccmp.portal.module.common.service.ResourceException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 资源树的根：模块 -> 方法 -> 路径
 */
public class Resource {

    private final Map<String, Module> modules = new LinkedHashMap<>();

    public void register(Module module) {
        modules.put(module.getName(), module);
    }

    public Module load(String name) {
        return modules.get(name);
    }

    public Collection<Module> getModules() {
        return modules.values();
    }

    /**
     * 每个路径都须是可用的目录，不存在时创建
     */
    public void verify() {
        modules.values().forEach(module -> module.getMethods().forEach(method -> method.getPath().forEach((name, path) -> {
            java.io.File dir = new java.io.File(path);
            // A path that exists as a regular file fails both tests and throws. The first failure
            // ends the walk, so later paths go unchecked, and directories already created stay in
            // place.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new ResourceException("unusable path of module: " + module.getName()
                        + ", method: " + method.getName() + ", path: " + name + " = " + path);
            }
        })));
    }
}
