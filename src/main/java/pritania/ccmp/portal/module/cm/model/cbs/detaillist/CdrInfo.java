package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import pritania.ccmp.portal.module.auth.model.SysDictionary;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @desc 话单信息
 */
@Data
public class CdrInfo {

	private String cdrSeq; //话单唯一ID

	private String serviceCategory; //服务大类

	/**
	 * Lombok derives getSeriveType and setSeriveType from this spelling, so name-based mapping
	 * must use it.
	 */
	private String seriveType; //话单类型
	
	private String serviceTypeName; //话单类型名称

	private String subKey; //用户ID

	private String primaryIdentity; //产品号码

	private String accountKey; //账户ID
	
	private String otherNumber; //对端号码

	private String flowType; //主被叫标识

	private String startTime; //通话开始时间

	private String endTime; //通话结束时间

	private String billCycleID; //计费期ID
	
	private SysDictionary callingHomeArea; //计费对端号码归属地

	private SysDictionary callingHomeCountry; //计费对端号码归属国家
	
	/**
	 * These lists start empty rather than null, so they can be iterated unless a setter passes
	 * null.
	 */
	private List<VolumeInfo> volumeInfo = new ArrayList<>(); //使用量信息
	
	private List<AdditionalProperty>additionalProperty = new ArrayList<>(); //附加属性
	
	private List<TotalChargeInfo> totalChargeInfo = new ArrayList<>(); //账单汇总计费信息
	
	private List<ChargeDetail> chargeDetail = new ArrayList<>(); //计费详单
}
