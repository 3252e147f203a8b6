/*
 * Carries one no-send window for the ISMG sync, reusing the operations request's fields; the
 * three-argument constructor fills start, end and sequence through the inherited setters.
 */
package pritania.ccmp.service.common.client.ismgrelation.model;

import pritania.ccmp.service.module.appinfo.model.vo.OMInvalidTimeSpanRequest;

import lombok.NoArgsConstructor;

/**
 * 同步给ISMG的不允许下发时间段
 */
@NoArgsConstructor
public class IsmgRelationInvalidTimeSpan extends OMInvalidTimeSpanRequest {

    private static final long serialVersionUID = 1L;

    public IsmgRelationInvalidTimeSpan(String startTime, String endTime, String invalidTimeSeq) {
        setStartTime(startTime);
        setEndTime(endTime);
        setInvalidTimeSeq(invalidTimeSeq);
    }
}
