/*
 * Decides whether a main offering id appears in the comma-separated
 * offering.group.NetVoice.offeringId property that Spring injects.
 */
package pritania.ccmp.portal.module.offering.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Service;

@Service
@Configuration
public class NetVoiceBoolean {

    @Value("${offering.group.NetVoice.offeringId}")
    private String offeringId;

    public Boolean isNetVoice(String mainOfferingId){
        // Matching is exact and untrimmed: with "A, B", only "A" and " B" match and "B" does not,
        // while a null id never matches.
        String[] arr = offeringId.split(",");
        boolean flag = false;
        for(String obj : arr) {
            if(obj.equals(mainOfferingId)){
                flag = true;
            }
        }
        return flag;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }
}
