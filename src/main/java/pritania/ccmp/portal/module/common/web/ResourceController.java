/*
 * Exposes the resource tree held by ResourceService as the body of GET /resource/get.
 */
package pritania.ccmp.portal.module.common.web;

import pritania.ccmp.portal.module.common.model.Resource;
import pritania.ccmp.portal.module.common.service.ResourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ResourceController {

    @Autowired
    private ResourceService resourceService;

    @GetMapping("/resource/get")
    public Resource get() {
        // Returns the service's own Resource instance; when no modules are configured, that is an
        // empty Resource, not null.
        return resourceService.getResource();
    }
}
