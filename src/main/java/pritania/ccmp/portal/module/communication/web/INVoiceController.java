/*
 * Two customer-scoped endpoints under /communication/invoice list groups. One builds an
 * offering-attribute filter and hands it to the inherited getFlowList; the other reads the
 * customer's effective groups from GroupInfoService.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.communication.dto.group.Group;
import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingPropId;
import pritania.ccmp.portal.module.communication.service.GroupInfoService;
import pritania.ccmp.portal.module.om.model.OmOfferingAttr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/communication/invoice")
public class INVoiceController extends CommunicationBaseController{
    @Autowired
    private GroupInfoService groupInfoService;

    @PostMapping("/getINVoiceList")
    public Result<CmGroup> getINVoiceList(HttpSession session)
    {
        // The filter is a single attribute whose GROUP_TYPE property has the value "6". It is
        // passed with the session to getFlowList from CommunicationBaseController.
        OmOfferingAttr attr1 = new OmOfferingAttr();
        attr1.setPropId(OfferingPropId.GROUP_TYPE);
        attr1.setPropValue("6");
        List<OmOfferingAttr> omOfferingAttrs = new ArrayList<>();
        omOfferingAttrs.add(attr1);
        return getFlowList(session,omOfferingAttrs);
    }

    /**
     * Served by GET on a path that differs from the POST one above only in letter case.
     */
    @GetMapping("getInVoiceList")
    public Result<List<Group>> getFlowPoolList(HttpSession session) {
        User user = getUser(session);
        List<Group> foolPoolList = groupInfoService.getAllEffectInVoice(new BigDecimal(user.getCustId()));
        // A null or empty list is reported as INFO_NOT_FOUND; otherwise both counts equal the list
        // size.
        if (CollectionUtils.isEmpty(foolPoolList)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(foolPoolList.size(), foolPoolList.size(), foolPoolList);
    }
}
