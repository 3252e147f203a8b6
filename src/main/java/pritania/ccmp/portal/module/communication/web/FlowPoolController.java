/*
 * Serves the flow pool endpoints under /communication/flowpool: listing and counting a customer's
 * ordered flow pools and shared flow pools, paging the members of a group, and reading one product
 * attribute of a group as its APN type. Each endpoint takes the logged-in User from the HTTP
 * session. It rejects the call with AUTHENTICATION_REJECTED unless the user has a non-empty operId
 * and a non-null custId. The list and count endpoints differ only in a fixed set of three
 * GROUP_TYPE attribute filters: "1", "0", "4" for pools and "3", "2", "5" for shared pools. That
 * set is handed either to the inherited getFlowList or to the private getFlowPoolCount helper.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.PortalSession;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.cm.model.CmGroupMember;
import pritania.ccmp.portal.module.cm.service.CmGroupMemberService;
import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingPropId;
import pritania.ccmp.portal.module.communication.validate.CommunicateGroups;
import pritania.ccmp.portal.module.om.model.OmOfferingAttr;
import pritania.ccmp.portal.module.om.model.OmProductInstAttr;
import pritania.ccmp.portal.module.om.service.OmProductInstAttrService;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;
import pritania.ccmp.portal.module.order.service.OmOfferingInstService;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流量池管理
 * 功能: 流量池列表，成员管理操作，访问路径： /communication/flowpool
 */

@RestController
@RequestMapping(value = "/communication/flowpool")
public class FlowPoolController extends CommunicationBaseController{
	private static final Logger log = LoggerFactory.getLogger(FlowPoolController.class);
	@Autowired
	private OmOfferingInstService omOfferingInstService;
	@Autowired
	private OmProductInstAttrService omProductInstAttrService;
	@Autowired
	private CmGroupMemberService cmGroupMemberService;

	@ApiOperation(value = "查询订购的流量池列表", notes = "查询集团订购的所有流量池列表")
	@PostMapping("/getFlowPoolList")
	public Result<CmGroup> getFlowPoolList(HttpSession session){
		// Builds the pool filter set of three GROUP_TYPE attributes with the values "1", "0" and
		// "4"; getFlowPoolCount uses the same three values, so the list and the count select the
		// same pools.
		OmOfferingAttr omOfferingAttr1 = new OmOfferingAttr();
		omOfferingAttr1.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr1.setPropValue("1");

		OmOfferingAttr omOfferingAttr2 = new OmOfferingAttr();
		omOfferingAttr2.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr2.setPropValue("0");

		OmOfferingAttr omOfferingAttr3= new OmOfferingAttr();
		omOfferingAttr3.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr3.setPropValue("4");

		List<OmOfferingAttr> omOfferingAttrs = new ArrayList<>();
		omOfferingAttrs.add(omOfferingAttr1);
		omOfferingAttrs.add(omOfferingAttr2);
		omOfferingAttrs.add(omOfferingAttr3);

		// The session is passed along so the delegate can resolve the logged-in user as well as
		// apply the filters.
		return getFlowList(session, omOfferingAttrs);
	}

	@ApiOperation(value = "查询订购的流量共享池列表", notes = "查询集团订购的所有流量共享池列表")
	@PostMapping("/getFlowSharePoolList")
	public Result<CmGroup> getFlowSharePoolList(HttpSession session){
		// Builds the shared pool filter set with the GROUP_TYPE values "3", "2" and "5", kept in
		// step with getFlowSharePoolCount.
		OmOfferingAttr omOfferingAttr1 = new OmOfferingAttr();
		omOfferingAttr1.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr1.setPropValue("3");

		OmOfferingAttr omOfferingAttr2 = new OmOfferingAttr();
		omOfferingAttr2.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr2.setPropValue("2");

		OmOfferingAttr omOfferingAttr3= new OmOfferingAttr();
		omOfferingAttr3.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr3.setPropValue("5");

		List<OmOfferingAttr> omOfferingAttrs = new ArrayList<>();
		omOfferingAttrs.add(omOfferingAttr1);
		omOfferingAttrs.add(omOfferingAttr2);
		omOfferingAttrs.add(omOfferingAttr3);

		return getFlowList(session, omOfferingAttrs);
	}

	@ApiOperation(value = "查询订购的流量池数量", notes = "查询订购的流量池数量")
	@PostMapping("/getFlowPoolCount")
	public Result<Integer> getFlowPoolCount(HttpSession session){
		// Uses the same three values as getFlowPoolList, so the count reported here matches that
		// list's selection.
		OmOfferingAttr omOfferingAttr1 = new OmOfferingAttr();
		omOfferingAttr1.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr1.setPropValue("1");

		OmOfferingAttr omOfferingAttr2 = new OmOfferingAttr();
		omOfferingAttr2.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr2.setPropValue("0");

		OmOfferingAttr omOfferingAttr3= new OmOfferingAttr();
		omOfferingAttr3.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr3.setPropValue("4");

		List<OmOfferingAttr> omOfferingAttrs = new ArrayList<>();
		omOfferingAttrs.add(omOfferingAttr1);
		omOfferingAttrs.add(omOfferingAttr2);
		omOfferingAttrs.add(omOfferingAttr3);

		return getFlowPoolCount(session, omOfferingAttrs);
	}

	@ApiOperation(value = "查询订购的流量共享池数量", notes = "查询订购的流量共享池数量")
	@PostMapping("/getFlowSharePoolCount")
	public Result<Integer> getFlowSharePoolCount(HttpSession session){
		// Uses the same values as getFlowSharePoolList, only listed in the order "3", "5", "2".
		OmOfferingAttr omOfferingAttr1 = new OmOfferingAttr();
		omOfferingAttr1.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr1.setPropValue("3");

		OmOfferingAttr omOfferingAttr2 = new OmOfferingAttr();
		omOfferingAttr2.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr2.setPropValue("5");

		OmOfferingAttr omOfferingAttr3= new OmOfferingAttr();
		omOfferingAttr3.setPropId(OfferingPropId.GROUP_TYPE);
		omOfferingAttr3.setPropValue("2");

		List<OmOfferingAttr> omOfferingAttrs = new ArrayList<>();
		omOfferingAttrs.add(omOfferingAttr1);
		omOfferingAttrs.add(omOfferingAttr2);
		omOfferingAttrs.add(omOfferingAttr3);

		return getFlowPoolCount(session, omOfferingAttrs);
	}

	@ApiOperation(value = "查询群组下的成员列表", notes = "根据群组ID查询群组下的成员列表")
	@PostMapping("/getGroupMemberListByPage")
	public Result<CmGroupMember> getGroupMemberListByPage(@RequestBody Request<CmGroupMember> request, HttpSession session){
		//从session中取用户信息
		PortalSession portalSession = new PortalSession(session);
		// Reads the user from the "CCMP_USER" session key through PortalSession, where the other
		// endpoints call getUser.
		User loginUser = portalSession.get("CCMP_USER", User.class);
		if (null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
			//检查custId
			String custId = loginUser.getCustId();
			// Only null is rejected here, so an empty custId passes this check and is used as the
			// query filter.
			if(null == custId){
				log.error("the login user custId is null !");
				return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
			}
			//同步校验
			ValidatorUtils.validate(request, CommunicateGroups.GroupMemberList.class);

			//查询分页信息
			Page page = request.getPage();
			// With no page in the request, the defaults are page index 1, 10 rows, sorted by
			// MODIFY_DATE descending. The page is stored back on the request so later readers of
			// it see the same paging.
			if (null == page) {
				page = new Page();
				page.setIndex(1);
				page.setSize(10);
				page.setSort("MODIFY_DATE");
				page.setOrder(PageOrder.DESC);
				request.setPage(page);
			}
			CmGroupMember groupMember = request.getParams();
			// Overwrites any custId from the request body with the session's custId, so the query
			// stays limited to the logged-in customer.
			groupMember.setCustId(custId);
			Integer count = cmGroupMemberService.getGroupMemberCount(groupMember);
			// A negative count from the service is treated as a failed query. A zero count returns
			// an empty success without running the page query.
			if (0 > count) {
				log.error("get the group member failed !");
				return Result.error(ErrorCode.INVALID_DATA);
			}
			if (0 == count) {
				log.info("get the group member successfully,but count is 0");
				return Result.ok();
			}
			//分页查询群组成员信息
			List<CmGroupMember> cmGroupMembers = cmGroupMemberService.getGroupMemberListById(groupMember, page);
			// The first figure is the total number of matching members; the second is how many
			// came back on this page.
			return Result.ok(count, cmGroupMembers.size(),cmGroupMembers);
		}
		log.error("user is not login or login timeout !");
		return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
	}

	/**
	 * Wraps the filters in an OmOfferingInst attached to a CmGroup scoped to the user's custId,
	 * then asks the service for matching instances. The count reported is the number of list
	 * entries, not their sum: a returned list of [7, 3] yields a count of 2. That size is also
	 * used as the page size, and the list itself is the payload.
	 */
	private Result<Integer> getFlowPoolCount( HttpSession session, List<OmOfferingAttr>omOfferingAttrs){
		User loginUser = getUser(session);
		if (null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
			//检查custId
			String custId = loginUser.getCustId();
			if(null == custId){
				log.error("the login user custId is null !");
				return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
			}

			CmGroup cmGroup = new CmGroup();
			cmGroup.setCustId(custId);

			OmOfferingInst omOfferingInst = new OmOfferingInst();
			cmGroup.setOmOfferingInst(omOfferingInst);
			omOfferingInst.setOmOfferingAttrs(omOfferingAttrs);

			List<Integer> list = omOfferingInstService.getGroupOfferingInstCount(cmGroup);

			return Result.ok(list.size(), list.size(), list);
		}
		log.error("user is not login or login timeout !");
		return Result.error(ErrorCode.AUTHENTICATION_REJECTED);

	}

	/**
	 * Checks the groupId parameter first, so a missing groupId yields ERROR_PARAMS even when no
	 * user is logged in.
	 */
	@ApiOperation(value = "查询群组APN类型", notes = "通过群组查询APN类型")
	@GetMapping(value = "getGroupApnType")
	public Result<Integer> getGroupApnType(BigDecimal groupId,HttpServletRequest request) {
		if(null == groupId){
			log.error("the parameter groupId is empty!");
			return Result.error(ErrorCode.ERROR_PARAMS);
		}
		User loginUser = getUser(request.getSession());
		if (null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
			String custId = loginUser.getCustId();
			if(null == custId){
				log.error("the login user custId is null !");
				return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
			}
			//查询群组的APN类型
			OmOfferingInst omOfferingInst = new OmOfferingInst();
			// custId is parsed as a number here, so a non-numeric custId makes Long.valueOf throw
			// NumberFormatException instead of returning an error result.
			omOfferingInst.setCustId(Long.valueOf(custId));
			omOfferingInst.setBeId(loginUser.getBeId());
			omOfferingInst.setGroupId(groupId);

			List<OmProductInstAttr> omProductInstAttrs = omProductInstAttrService.getOmProductInstAttr(omOfferingInst);
			// A null or empty attribute list for the group is reported as INFO_NOT_FOUND.
			if(CollectionUtils.isEmpty(omProductInstAttrs)) {
				log.error("the group[{}] attrs is empty !", groupId);
				return Result.error(ErrorCode.INFO_NOT_FOUND);
			}
			// Returns the value of the first attribute whose propId equals "3500000042", with a
			// count of 1. If no attribute matches, the loop ends and INFO_NOT_FOUND is returned,
			// the same as for an empty list.
			for(OmProductInstAttr omProductInstAttr : omProductInstAttrs){
				if("3500000042".equals(omProductInstAttr.getPropId())){
					return Result.ok(1L, 1, omProductInstAttr.getPropValue());
				}
			}
			return Result.error(ErrorCode.INFO_NOT_FOUND);
		}
		log.error("user is not login or login timeout !");
		return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
	}
}
