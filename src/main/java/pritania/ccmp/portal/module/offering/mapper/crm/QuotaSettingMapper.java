package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.module.offering.model.quotaInstall.QuotaInstallDTO;
import pritania.ccmp.portal.module.offering.model.quotadelete.QuotaDeleteDTO;
import pritania.ccmp.portal.module.offering.model.quotamodify.QuotaModifyDTO;

import org.apache.ibatis.annotations.Mapper;

/**
 * 成员限量产品
 */
@Mapper
public interface QuotaSettingMapper {

	/*
	 * 获取虚拟服务号
	 */
	String getRscRelationKey();
	
	/**
	 * 限量产品安装
	 * @param quotaInstallDto
	 */
	void quotaInstall(QuotaInstallDTO quotaInstallDto);

	/**
	 * 限量产品修改
	 * @param quotaModifyDto
	 */
	void quotaModify(QuotaModifyDTO quotaModifyDto);


	/**
	 * 限量产品删除
	 * @param quotaDeleteDto
	 */
	void quotaDelete(QuotaDeleteDTO quotaDeleteDto);
}
