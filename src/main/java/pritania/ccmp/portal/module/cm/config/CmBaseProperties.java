/*
 * Spring component that copies one configured integer into a static field so code without
 * injection can read it, beside a fixed property id string.
 */
package pritania.ccmp.portal.module.cm.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CmBaseProperties {

    public static Integer downloadDividingLine;
    public static final String PROP_ID_OF_GROUP = "3500000049";

    /**
     * Spring calls this instance setter when the bean is created; until then the static field is
     * null for any static reader.
     */
    @Value("${ccmp.task.communication-min}")
    public void setDownloadDividingLine(Integer downloadDividingLine) {
        CmBaseProperties.downloadDividingLine = downloadDividingLine;
    }

}
