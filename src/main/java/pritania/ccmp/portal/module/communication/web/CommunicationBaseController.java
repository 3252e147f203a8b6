/*
 * Shared helper for communication controllers that lists the logged-in customer's flow pool
 * groups. getFlowList checks the session user and builds a single-page query of up to 1000 groups
 * sorted by GROUP_ID ascending. It passes the customer id and the given offering attributes to
 * OmOfferingInstService as the criteria. setFlowPoolType then walks each returned group's offering
 * instances and copies the first GROUP_TYPE attribute value it finds onto the group. Subclasses
 * therefore receive groups with their pool type filled in wherever such an attribute exists.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingPropId;
import pritania.ccmp.portal.module.om.model.OmOfferingAttr;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;
import pritania.ccmp.portal.module.order.service.OmOfferingInstService;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CommunicationBaseController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(CommunicationBaseController.class);
    @Autowired
    private OmOfferingInstService omOfferingInstService;

    /**
     * @Description: 获取当前流量池列表
     */
    protected Result<CmGroup> getFlowList(HttpSession session, List<OmOfferingAttr> omOfferingAttrs) {
        User loginUser = getUser(session);
        // A missing user and a user without an operator id are both treated as not logged in, and
        // the request is rejected before any lookup.
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        String custId = loginUser.getCustId();
        // Only null is rejected here, so an empty custId still goes on to the query.
        if (null == custId) {
            log.error("the login user custId is null !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        // Only page 1 with at most 1000 rows is fetched, so groups past the first 1000 by GROUP_ID
        // are not returned.
        Page page = new Page();
        page.setIndex(1);
        page.setSize(1000);
        page.setOrder(PageOrder.ASC);
        page.setSort("GROUP_ID");
        CmGroup cmGroup = new CmGroup();
        cmGroup.setCustId(custId);
        OmOfferingInst omOfferingInst = cmGroup.getOmOfferingInst();
        // A freshly built CmGroup may have no offering instance, so one is created here to carry
        // the attribute criteria.
        if (null == omOfferingInst) {
            omOfferingInst = new OmOfferingInst();
            cmGroup.setOmOfferingInst(omOfferingInst);
        }
        omOfferingInst.setOmOfferingAttrs(omOfferingAttrs);
        List<CmGroup> cmGroups = omOfferingInstService.getGroupOfferingInstList(cmGroup, page);
        // Only a null list is an error; an empty list falls through and returns ok with a count of
        // zero.
        if (null == cmGroups) {
            log.error("get the group list is null !");
            return Result.error(ErrorCode.INVALID_DATA);
        }
        setFlowPoolType(cmGroups);
        // The total and the page size are both the list length, because everything is fetched in
        // one page.
        return Result.ok(cmGroups.size(), cmGroups.size(), cmGroups);
    }

    /**
     * Mutates the groups in place; a group whose type resolves to null or empty keeps whatever
     * flowPoolType it already had.
     */
    private void setFlowPoolType(List<CmGroup> cmGroups) {
        for (CmGroup cmGroup : cmGroups) {
            List<OmOfferingInst> OmOfferingInsts = cmGroup.getOmOfferingInsts();
            //根据产品属性确定流量池类型
            String flowPoolType = getGroupType(OmOfferingInsts);
            if (StringUtils.isNotEmpty(flowPoolType)) {
                cmGroup.setFlowPoolType(flowPoolType);
            }
        }
    }

    //根据产品属性3500000049确认流量池类型
    private String getGroupType(List<OmOfferingInst> OmOfferingInsts) {
        if (CollectionUtils.isEmpty(OmOfferingInsts)) {
            log.warn("the group[{}] offering inst is empty !");
            return null;
        }
        for (OmOfferingInst omOfferingInst : OmOfferingInsts) {
            //获取当前产品下的所有属性
            List<OmOfferingAttr> omOfferingAttrs = omOfferingInst.getOmOfferingAttrs();
            if (CollectionUtils.isEmpty(omOfferingAttrs)) {
                log.warn("the omOfferingInst[{}] attr is empty !", omOfferingInst.getOfferingInstId());
                continue;
            }
            for (OmOfferingAttr omOfferingAttr : omOfferingAttrs) {
                //属性3500000049的值即流量池类型
                if (OfferingPropId.GROUP_TYPE.equals(omOfferingAttr.getPropId())) {
                    return omOfferingAttr.getPropValue();
                }
            }
        }
        return null;
    }
}
