/*
 * Builds an in-memory Resource tree of modules, their methods and each method's named paths from
 * ResourceProperties once the bean is constructed, then answers lookups against that one shared
 * tree. init must finish before any lookup. The three lookup overloads chain: each resolves the
 * level above it first, and each reports a miss by throwing ResourceException.
 */
package pritania.ccmp.portal.module.common.service;

import pritania.ccmp.portal.config.ResourceProperties;
import pritania.ccmp.portal.module.common.model.Method;
import pritania.ccmp.portal.module.common.model.Module;
import pritania.ccmp.portal.module.common.model.Resource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResourceService {
    private static final Logger log = LoggerFactory.getLogger(ResourceService.class);

    @Autowired
    private ResourceProperties resourceProperties;

    private Resource resource;

    @PostConstruct
    public void init() {
        // Created before the null check, so getResource returns an empty Resource rather than null
        // when no modules are configured.
        resource = new Resource();

        Set<String> moduleNames = new HashSet<>();
        if (resourceProperties.getModules() == null) {
            return;
        }
        resourceProperties.getModules().stream().forEach(moduleProperty -> {
            Module module = new Module(moduleProperty.getName(), resource);
            resource.register(module);
            // A repeated module name throws out of init, and the exception escaping a
            // @PostConstruct method makes Spring fail creation of this bean.
            if (moduleNames.contains(moduleProperty.getName())) {
                throw new ResourceException("duplicated module exists: " + moduleProperty.getName());
            }

            // Recreated for each module, so method names need only be unique within one module;
            // two modules may each define a method with the same name.
            Set<String> existedMethodName = new HashSet<>();
            moduleProperty.getMethods().stream().forEach(methodProperties -> {
                Method me = new Method(methodProperties.getName(), module);

                if (existedMethodName.contains(methodProperties.getName())) {
                    throw new ResourceException("duplicated method exists: " + methodProperties.getName());
                }

                // A name-to-path map for this method; null means the method declares no paths and
                // simply gets none added.
                Map<String, String> paths = methodProperties.getPath();
                if (paths != null) {
                    paths.forEach((name, path) -> {
                        me.addPath(name, path);
                    });
                }
                existedMethodName.add(methodProperties.getName());
                module.register(me);
            });
            // Recorded only after all of the module's methods have passed their duplicate check.
            moduleNames.add(moduleProperty.getName());
        });

        // With verify off, resource.verify() and the completion log are both skipped; the tree
        // built above is still kept.
        if (!resourceProperties.isVerify()) {
            log.info("Resource verify skipped");
            return;
        }
        resource.verify();
        log.info("Resource init completed");
    }

    public Resource getResource() {
        return resource;
    }

    public Module lookup(String module) {
        Module m = resource.load(module);
        if (m == null) {
            throw new ResourceException("no such Module defined :" + module);
        }
        return m;
    }

    /**
     * The module is resolved first, so an unknown module fails with the module message before the
     * method name is checked.
     */
    public Method lookup(String module, String method) {
        Module m1 = lookup(module);
        Method m2 = m1.load(method);
        if (m2 == null) {
            throw new ResourceException("no such Method define with module :" + module + ", method: " + method);
        }
        return m2;
    }

    /**
     * Blank and absent entries are treated alike: a path configured as "  " throws the same
     * no-path error as a path name that is not in the map.
     */
    public String lookup(String module, String method, String pathName) {
        Method m = lookup(module, method);
        Map<String, String> paths = m.getPath();
        if (paths == null) {
            throw new ResourceException("no Path define with module :" + module + ", method: " + method);
        }
        String path = paths.get(pathName);
        if (StringUtils.isBlank(path)) {
            throw new ResourceException("no Path define with module :" + module + ", method: " + method);
        }
        return path;
    }

}
