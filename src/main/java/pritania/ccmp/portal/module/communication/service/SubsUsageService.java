/*
 * Registers a Spring service bean that declares no fields or methods.
 */
package pritania.ccmp.portal.module.communication.service;

import org.springframework.stereotype.Service;

@Service
public class SubsUsageService {
}
