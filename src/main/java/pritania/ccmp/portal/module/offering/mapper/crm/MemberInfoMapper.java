/*
 * Declares MyBatis statements for group member information. Each of the three list queries (member
 * info, net-voice info and fused usage) takes a SearchBean wrapping its criteria DTO. Each has a
 * Long-returning count partner that takes the bare DTO, so a page of rows and its total come from
 * the same criteria. selectLimit reads limit rows for one msisdn, and changeGroupName runs a
 * statement that returns nothing.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.offering.model.MemberFlowLimitDTO;
import pritania.ccmp.portal.module.offering.model.changegroupname.ChangeGroupNameVo;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.MemberInfoFuseRepDto;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.MemberInfoFuseReqDto;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceDTO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceQueryDTO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoDTO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoQueryDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MemberInfoMapper {

	/**
	 * 查询集团成员信息
	 *
	 * @param searchBean
	 * @return
	 */
	List<MemberInfoDTO> queryMemberInfo(SearchBean<MemberInfoQueryDTO> searchBean);

	/**
	 * 查询集团成员信息总数查询
	 *
	 * @param queryDto
	 * @return
	 */
	Long queryMemberInfoCount(MemberInfoQueryDTO queryDto);

	/**
	 * 集团成员月租包年量信息
	 *
	 * @param searchBean
	 * @return
	 */
	List<MemberInfoOfNetVoiceDTO> queryMemberInfoOfNetVoice(
			SearchBean<MemberInfoOfNetVoiceQueryDTO> searchBean);

	/**
	 * 查询集团成员信息总数查询
	 *
	 * @param queryDto
	 * @return
	 */
	Long queryMemberInfoOfNetVoiceCount(MemberInfoOfNetVoiceQueryDTO queryDto);

	/**
	 * 查询成员用量信息(融合)
	 *
	 */
	List<MemberInfoFuseRepDto> queryMemberInfoFuse(SearchBean<MemberInfoFuseReqDto> searchBean);

	/**
	 * 查询成员限量信息
	 *
	 */
	List<MemberFlowLimitDTO> selectLimit(@Param("msisdn") String msisdn);


	/**
	 * 查询成员用量信息总数(融合)
	 *
	 */
	Long queryMemberInfoCountFuse(MemberInfoFuseReqDto queryDto);
	
	/**
	 * 变更集团名称
	 * @param  changeGroupNameVo
	 */
	void changeGroupName(ChangeGroupNameVo changeGroupNameVo);
	

}
