/*
 * Turns the API request into the mapper's RegionReq, runs the city query, and maps each PltAreaDTO
 * row to an OMRegionResponse. Apart from the injected mapper it holds no state. The returned list
 * is never null.
 */
package pritania.ccmp.service.module.area.service.impl;

import pritania.ccmp.service.module.area.mapper.common.PltAreaMapper;
import pritania.ccmp.service.module.area.model.dto.PltAreaDTO;
import pritania.ccmp.service.module.area.model.vo.OMRegionRequest;
import pritania.ccmp.service.module.area.model.vo.OMRegionResponse;
import pritania.ccmp.service.module.area.model.vo.RegionReq;
import pritania.ccmp.service.module.area.service.OMAreaService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class OMAreaServiceImpl implements OMAreaService {
    private static final Logger log = LoggerFactory.getLogger(OMAreaServiceImpl.class);

    @Autowired
    private PltAreaMapper areaMapper;

    @Override
    public List<OMRegionResponse> getAreaList(OMRegionRequest omRegionRequest) {
        // 查询地市信息
        List<PltAreaDTO> records = areaMapper.getAreaList(transValueToRegionReq(omRegionRequest));
        // A null result and an empty result from the mapper both lead to a new empty ArrayList, so
        // the controller's emptiness check is all a caller needs.
        if (records != null && !CollectionUtils.isEmpty(records)){
            // 转化返回对象
            return records.stream()
                    .map(this::transValueToRegionResponse)
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    private RegionReq transValueToRegionReq(OMRegionRequest omRegionRequest) {
        // Both arguments are Strings, so swapping their order would still compile. beId must come
        // first so that it becomes provinceCode.
        return new RegionReq(omRegionRequest.getBeId(), omRegionRequest.getBeName());
    }

    private OMRegionResponse transValueToRegionResponse(PltAreaDTO record) {
        OMRegionResponse response = new OMRegionResponse();
        // The field names differ between the two types: a row whose regionCode is X yields a
        // response whose regionId is X.
        response.setRegionId(record.getRegionCode());
        response.setRegionName(record.getRegionName());
        return response;
    }
}
