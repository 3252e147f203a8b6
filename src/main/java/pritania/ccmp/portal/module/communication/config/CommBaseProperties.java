/*
 * Spring component that pushes the ccmp.task.communication-min property into a static field of
 * CmBaseProperties.
 */
package pritania.ccmp.portal.module.communication.config;

import pritania.ccmp.portal.module.cm.config.CmBaseProperties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CommBaseProperties {

    public static String tempDir;

    /**
     * Spring calls this setter when it creates the bean, so the static field holds the property
     * value only from that point on.
     */
    @Value("${ccmp.task.communication-min}")
    public void setDownloadDividingLine(Integer downloadDividingLine) {
        CmBaseProperties.downloadDividingLine = downloadDividingLine;
    }
}
