/*
 * Contract for listing the cities of one province, implemented by OMAreaServiceImpl.
 */
package pritania.ccmp.service.module.area.service;

import pritania.ccmp.service.module.area.model.vo.OMRegionRequest;
import pritania.ccmp.service.module.area.model.vo.OMRegionResponse;

import java.util.List;

public interface OMAreaService {

    List<OMRegionResponse> getAreaList(OMRegionRequest omRegionRequest);
}
