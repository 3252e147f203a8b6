/*
 * Serves POST /area/queryRegion. It logs the wrapped request, validates it against the QueryRegion
 * group, and asks OMAreaService for the cities of the province named in the request's params. The
 * list comes back wrapped in a Result.
 */
package pritania.ccmp.service.module.area.controller;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.service.common.model.OMCommonRequest;
import pritania.ccmp.service.module.area.model.vo.OMRegionRequest;
import pritania.ccmp.service.module.area.model.vo.OMRegionResponse;
import pritania.ccmp.service.module.area.service.OMAreaService;
import pritania.ccmp.service.module.area.validate.OMAreaGroup;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description : OM地市信息查询
 */

@RestController
@RequestMapping("/area")
@Api(value = "/area")
public class OMAreaController {

    private static final Logger log = LoggerFactory.getLogger(OMAreaController.class);

    @Autowired
    private OMAreaService areaService;

    @ApiOperation(value = "查询地市信息", notes = "查询地市信息")
    @PostMapping("/queryRegion")
    public Result<OMRegionResponse> queryRegion(@RequestBody OMCommonRequest<OMRegionRequest> request) {
        // Logging happens before validation, so requests that fail validation are still recorded.
        log.info("接口编码queryRegion接受的请求报文为：{}",request.toString());
        //入参校验
        ValidatorUtils.validate(request, OMAreaGroup.QueryRegion.class);
        // 获取地市列表
        List<OMRegionResponse> records = areaService.getAreaList(request.getParams());
        // An empty list falls through to the plain Result.ok(), so the client gets no counts or
        // data instead of zero counts.
        if (records != null && !CollectionUtils.isEmpty(records)) {
            // No paging is applied, so the list size fills both count arguments; for 12 cities the
            // call is ok(12, 12, records).
            return Result.ok(records.size(), records.size(), records);
        }
        return Result.ok();
    }
}
