/*
 * Serves paged queries and export lists for weekly user, monthly user and group monthly
 * statistics, each backed by its own mapper. The three paged methods fetch one page through a
 * mapper. They reuse the total already held in the search bean's page, and run a separate count
 * over the entity filter only when that total is null or -1. The weekly and monthly exports copy
 * the mapper rows into a new list after turning each numeric risk grade into a warning label,
 * while the group export returns the mapper list unchanged.
 */
package pritania.ccmp.portal.module.securcontrol.service;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthUserMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateWeekUseMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.crm.SecurityCrmMapper;
import pritania.ccmp.portal.module.securcontrol.model.SeparateMothExp;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
import pritania.ccmp.portal.module.securcontrol.model.dto.EcMonthDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserMonthDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserWeekDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.EcMonthVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserMonthVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserWeekVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 专题业务
 */
@Service
public class RcService {

	private static final Logger log = LoggerFactory.getLogger(RcService.class);

	@Autowired
	private StatSeparateWeekUseMapper statSeparateWeekUseMapper;
	@Autowired
	private StatSeparateMonthUserMapper statSeparateMonthUserMapper;
	@Autowired
	private StatSeparateMonthMapper statSeparateMonthMapper;
	@Autowired
	private SecurityCrmMapper securityCrmMapper;


	/**
	 * 查询避免短期内资费过高常规信息
	 *
	 * @param searchBean
	 * @return
	 */
	public Result<UserWeekVO> findPageWeekUser(SearchBean<UserWeekDTO> searchBean) {
		List<UserWeekVO> list = statSeparateWeekUseMapper.findPageWeekUser(searchBean);
		Long total = searchBean.getPage().getTotal();
		// A page that already carries a total other than -1 skips the count query, and that total
		// is reported as is, so a stale total passes through unchecked.
		if (total == null || total == -1L) {
			total = statSeparateWeekUseMapper.countOfWeekUser(searchBean.getEntity());
		}
		// Arguments are the overall matching count, then the row count of this page only, for
		// example a total of 57 with a page of 10 rows gives ok(57, 10, list).
		return Result.ok(total.longValue(), list.size(), list);
	}

	/**
	 * 查询避免本月资费过高常规信息
	 *
	 * @param searchBean
	 * @return
	 */
	public Result<UserMonthVO> findPageMonthUser(SearchBean<UserMonthDTO> searchBean) {
		List<UserMonthVO> list = statSeparateMonthUserMapper.findPageMonthUser(searchBean);
		Long total = searchBean.getPage().getTotal();
		if (total == null || total == -1L) {
			total = statSeparateMonthUserMapper.countOfMonthUser(searchBean.getEntity());
		}
		return Result.ok(total.longValue(), list.size(), list);
	}

	/**
	 * 查询集团代付信息
	 *
	 * @param searchBean
	 * @return
	 */
	public Result<EcMonthVO> findPageEcMonth(SearchBean<EcMonthDto> searchBean) {
		List<EcMonthVO> list = statSeparateMonthMapper.findPageEcMonth(searchBean);
		Long total = searchBean.getPage().getTotal();
		if (total == null || total == -1L) {
			total = statSeparateMonthMapper.countOfEcMonth(searchBean.getEntity());
		}
		return Result.ok(total.longValue(), list.size(), list);
	}

	public List<SswuDtoExport> querySswuDtoExp(Map<String, Object> paraMap) {
		List<SswuDtoExport> sswuDtoExportList_ = statSeparateWeekUseMapper.querySswuDtoExp(paraMap);
		// A null mapper result becomes an empty immutable list, so callers get no null, but they
		// also cannot add to what is returned in that case.
		if (null == sswuDtoExportList_) {
			return Collections.emptyList();
		}
		List<SswuDtoExport> sswuDtoExportList = new ArrayList<>();
		SswuDtoExport ex = null;
		for (int i = 0; i < sswuDtoExportList_.size(); i++) {
			ex = sswuDtoExportList_.get(i);
			// The grade is overwritten on the mapper's own row object, so the code label is lost
			// for anything else holding that row.
			ex.setRiskGrade(riskGradechange(ex.getRiskGrade()));
			sswuDtoExportList.add(ex);
		}
		return sswuDtoExportList;
	}

	public List<SswuDtoExport> querySswuDtoExpMonth(Map<String, Object> paraMap) {
		// Same flow as the weekly export, but rows come from the monthly user mapper.
		List<SswuDtoExport> sswuDtoExportList_ = statSeparateMonthUserMapper.querySswuDtoExp(paraMap);
		if (null == sswuDtoExportList_) {
			return Collections.emptyList();
		}
		List<SswuDtoExport> sswuDtoExportList = new ArrayList<>();
		SswuDtoExport ex = null;
		for (int i = 0; i < sswuDtoExportList_.size(); i++) {
			ex = sswuDtoExportList_.get(i);

			ex.setRiskGrade(riskGradechange(ex.getRiskGrade()));

			sswuDtoExportList.add(ex);
		}
		return sswuDtoExportList;
	}


	public List<SeparateMothExp> querySswuDtoExpMohthJt(Map<String, Object> paraMap) {
		// Unlike the other two exports, no risk grade conversion or null check happens here, so a
		// null from the mapper reaches the caller.
		return statSeparateMonthMapper.querySswuDtoExp(paraMap);
	}

	/**
	 * Codes "0" to "3" map to white, yellow, blue and red warning labels. Any other value,
	 * including null, is returned unchanged, for example "2" becomes 蓝色预警 while "5" stays "5".
	 */
	private String riskGradechange(String riskGrade) {
		if ("0".equals(riskGrade)) {
			return "白色预警";
		} else if ("1".equals(riskGrade)) {
			return "黄色预警";
		} else if ("2".equals(riskGrade)) {
			return "蓝色预警";
		} else if ("3".equals(riskGrade)) {
			return "红色预警";
		}
		return riskGrade;
	}
}
