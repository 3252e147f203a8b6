/*
 * Carries an imei and a generic status list; error() builds an instance with both fields null.
 */
package pritania.ccmp.portal.common.client.ggsn.model;

import java.util.List;

import lombok.Data;

@Data
public class GgsnResponse<T> {
    private String imei;
    private List<T> cmSubsGprsStatusList;
    public static GgsnResponse error(){
        GgsnResponse ggsnResponse = new GgsnResponse();
        return ggsnResponse;
    }
}
