package pritania.ccmp.service.module.appinfo.mapper.common;

import pritania.ccmp.service.module.appinfo.model.dto.APPInfoGeneralInfoDTO;
import pritania.ccmp.service.module.appinfo.model.dto.PltAppInfoDTO;
import pritania.ccmp.service.module.appinfo.model.vo.AppDetailInfoReq;
import pritania.ccmp.service.module.appinfo.model.vo.AppInfoGeneralReq;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds this implementation and binds each method to the statement with the same id, so
 * renaming a method means renaming its statement. The list and count queries take the same request
 * type.
 */
@Mapper
public interface PltAppInfoMapper {
	
	/**
	 * @description 根据查询条件，查询符合条件的APP列表信息（官微、短信）
	 * @param appInfoGeneralReq
	 * @return
	 */
	public List<APPInfoGeneralInfoDTO> getAppInfoList(AppInfoGeneralReq appInfoGeneralReq); 

	/**
	 * @description 查询app信息的条数
	 * @param appInfoGeneralReq
	 * @return
	 */
	public Long getAppInfoNum(AppInfoGeneralReq appInfoGeneralReq); 
	
	/**
	 * @description 通过APPID查询详细信息，包括短信，官微和公客参数
	 * @param detailInfoReq
	 * @return
	 */
	public PltAppInfoDTO getDetailInfobyAppId(AppDetailInfoReq detailInfoReq);
	
	/**
	 * 查询根据条件是否有重复的app信息
	 * @param pltAppInfoDTO
	 * @return
	 */
	List<PltAppInfoDTO> judgeAppInfoExisits(PltAppInfoDTO pltAppInfoDTO);
	
	/**
	 * 根据查询条件，查询APP参数是否已存在
	 * @param pltAppInfo
	 * @return
	 */
	Long judgeAppParamsExist(PltAppInfoDTO pltAppInfo);
}
