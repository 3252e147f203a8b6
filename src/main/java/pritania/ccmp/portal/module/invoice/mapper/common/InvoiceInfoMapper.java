/*
 * Declares MyBatis data access for invoice records. It lists invoices from a request DTO, inserts
 * a drawn invoice and counts whether a sequence and status already exist. It also fetches and
 * updates an invoice that is being issued through string maps, and saves and reads the download
 * email. MyBatis supplies the implementation and binds each method to a statement of the same
 * name.
 */
package pritania.ccmp.portal.module.invoice.mapper.common;

import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDownDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDrawDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceListDTO;
import pritania.ccmp.portal.module.invoice.model.vo.InvoiceEmailVO;
import pritania.ccmp.portal.module.invoice.model.vo.InvoiceInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * queryInvoiceData returns an Integer, which MyBatis leaves null when the statement yields no row,
 * so a caller that unboxes it must allow for null.
 */
@Mapper
public interface InvoiceInfoMapper {

    /**
     * 发票查询
     * @param requestInvoiceListDTO
     */
    List<InvoiceInfoVO> getInvoiceList(RequestInvoiceListDTO requestInvoiceListDTO);

    /**
     * 插入发票
     * @param requestInvoiceDrawDTO
     */
    void insertInvoiceInfo(RequestInvoiceDrawDTO requestInvoiceDrawDTO);

    /**
     * 查询流水以及状态是否已经存在
     * @param requestInvoiceDrawDTO
     * @return
     */
    Integer queryInvoiceData(RequestInvoiceDrawDTO requestInvoiceDrawDTO);

    /**
     * 查询开票中的发票
     * @param inParams
     * @return
     */
    InvoiceInfoVO queryInvoiceInfoInIssue(Map<String,String> inParams);

    /**
     * 更新开票后的发票信息
     * @param params
     */
    void modifyVoucherStatusInIssueResponse(Map<String,String> params);

    /**
     * 保存邮箱信息
     * @param requestInvoiceDownDTO
     */
    void updateDownloadEmail(RequestInvoiceDownDTO requestInvoiceDownDTO);

    /**
     * 查询电子发票邮箱
     * @param requestInvoiceDownDTO
     * @return
     */
    InvoiceEmailVO queryDownloadEmail(RequestInvoiceDownDTO requestInvoiceDownDTO);

}
