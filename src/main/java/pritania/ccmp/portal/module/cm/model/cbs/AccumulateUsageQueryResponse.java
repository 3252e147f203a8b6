package pritania.ccmp.portal.module.cm.model.cbs;

import java.util.List;

import lombok.Data;

/**
 *  累计量信息查询结果对象
 *
 */
@Data
public class AccumulateUsageQueryResponse{

    /**
     *  实例累计量列表
     */
    private List<AccmUsage> accmUsageList;
}
