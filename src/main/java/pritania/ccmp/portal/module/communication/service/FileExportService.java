/*
 * Registers an empty Spring service bean that has no members.
 */
package pritania.ccmp.portal.module.communication.service;

import org.springframework.stereotype.Service;

@Service
public class FileExportService {
}
