/*
 * Sends electronic-invoice queries and issue requests to CBS through the CTBoss client. Both
 * methods assert their required fields using message keys written in ${...} form, and fill in a
 * default channel and business type when these are absent. Each then wraps its DTO in a
 * CTBossRequest with a fixed operation code and posts it to a fixed endpoint. invoiceQuery returns
 * the response data directly, while invoiceIssued folds the outcome into a map holding respCode
 * and, on failure, respDesc.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceIssuedDTO;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceQuery;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceQueryResponse;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.invoice.InvoiceConstants;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class InvoiceService {

    private static final Logger log = LoggerFactory.getLogger(InvoiceService.class);

    /***查询发票信息*/
    private static final String URL_QUERY_INVOICE = "CBS_queryEInvoiceInfo";
    /**
     * Operation code carried in the request envelope, kept separate from the endpoint name above.
     */
    private static final String QUERY_INVOICE = "IVCQRY";

    /***发票开具*/
    private static final String URL_ISSUED = "CBS_eInvoiceInstall";
    /**
     * Operation code for issuing, paired with URL_ISSUED in invoiceIssued.
     */
    private static final String ISSUED = "IVCISU";

    /**
     * Only this respCode counts as a successful issue; any other code, or none at all, is treated
     * as a failure.
     */
    private static final String SUCCESS = "0";
    private final CTBossClient ctBossClient;


    @Autowired
    public InvoiceService(CTBossClient ctBossClient) {
        this.ctBossClient = ctBossClient;
    }

    public InvoiceQueryResponse invoiceQuery(InvoiceQuery invoiceQuery, String beId) {
        log.debug("query invoice info by beId {} and params {}",beId,invoiceQuery);
        Assert.notNull(invoiceQuery,"${cm.service.InvoiceService.nullParam}");
        Assert.notNull(invoiceQuery.getCustomerCode(),"${cm.service.InvoiceService.nullCustCode}");
        Assert.notNull(invoiceQuery.getFrank(),"${cm.service.InvoiceService.nullFrank}");
        Assert.notNull(invoiceQuery.getVoucherType(),"${cm.service.InvoiceService.nullVoucherType}");
        Assert.notNull(invoiceQuery.getStartTime(),"${cm.service.InvoiceService.nullStartTime}");
        Assert.notNull(invoiceQuery.getEndTime(),"${cm.service.InvoiceService.nullEndTime}");

        // The defaults are written into the caller's own query object, so the caller sees them
        // after the call.
        if (StringUtils.isNullOrEmpty(invoiceQuery.getChannel())) {
            invoiceQuery.setChannel(InvoiceConstants.CHANNEL_CCMP);
        }
        if (StringUtils.isNullOrEmpty(invoiceQuery.getBizType())){
            invoiceQuery.setBizType(InvoiceConstants.BIZ_TYPE);
        }

        CTBossRequest<InvoiceQuery> request = new CTBossRequest<>(QUERY_INVOICE, beId, invoiceQuery);

        CTBossResponse<InvoiceQueryResponse> reponse =
                ctBossClient.postMethod(URL_QUERY_INVOICE, request, 1, InvoiceQueryResponse.class);

        log.info("CBS_queryEInvoiceInfo response data ->{}", reponse);

        // No respCode check is made here; whatever data the reply holds is returned to the caller.
        return reponse.getData();

    }


    /**
     * 发票开具
     * @param params InvoiceIssuedDTO 发票信息
     * @param beId 企业id
     * @return map map
     */
    public Map<String,String> invoiceIssued(InvoiceIssuedDTO params, String beId) {

        log.debug("begin to issued invoice with params {}",params);

        Assert.notNull(params,"${cm.service.InvoiceService.nullParam}");
        Assert.notNull(params.getOrderSeq(),"${cm.service.InvoiceService.nullOrderSeq}");
        Assert.notNull(params.getCustomerCode(),"${cm.service.InvoiceService.nullCustCode}");
        Assert.notNull(params.getFrank(),"${cm.service.InvoiceService.nullFrank}");


        if (StringUtils.isEmpty(params.getChannel())) {
            params.setChannel(InvoiceConstants.CHANNEL_CCMP);
        }
        if (StringUtils.isEmpty(params.getBizType())){
            params.setBizType(InvoiceConstants.BIZ_TYPE);
        }

        CTBossRequest<InvoiceIssuedDTO> request = new CTBossRequest<>(ISSUED, beId, params);

        // Null is passed as the data type because only respCode and respDesc are read from this
        // reply.
        CTBossResponse response =
                ctBossClient.postMethod(URL_ISSUED, request, 1, null);

        // A null response leaves respCode as null in the result map.
        String respCode = response == null ? null : response.getRespCode();

        Map<String,String> result = new HashMap<>();
        result.put("respCode",respCode);

        // Example: a reply with a code other than "0" puts the CBS respDesc into the map. A null
        // response skips this block, and the next block writes its own respDesc instead.
        if(response != null && !SUCCESS.equals(respCode)){
            log.error("issue failed, the reason is:{}",response.getRespDesc());
            result.put("respDesc",response.getRespDesc());
        }

        // Spring's ObjectUtils.isEmpty is false for any non-null response object, so only a null
        // response or an empty respCode leads here. When both blocks match, this later put
        // replaces the respDesc set above.
        if(ObjectUtils.isEmpty(response) || StringUtils.isEmpty(response.getRespCode())){
            log.error("can not get response from CTBOSS client");
            result.put("respDesc","can not get response from CTBOSS client");
        }

        // Both exits return the same map and only the error log differs, so callers must read
        // respCode to learn the outcome.
        if(SUCCESS.equals(respCode)){
            return result;
        }

        log.error("error issued invoice");
        return result;

    }
}
