package pritania.ccmp.portal.module.diag.validate;

/**
 * 故障诊断验证接口
 */
public interface GroupDiag {
	/**
	 * 根据卡号获取卡信息
	 */
	public  interface getCardInfoByNum {

	}	
	
	/**
	 * 获取通信卡状态
	 */
	public interface getCommuCardStatusByNum {

	}


	/**
	 * 查询注册状态
	 */
	public interface queryDeploy {

	}
	
	
	/**
	 * 查询网络状态
	 */
	public interface queryNetworkStatus {

	}

	
	/**
	 * 查询会话状态
	 */
	public interface  querySessionInfo{

	}
	
	/**
	 * 查询流量详单
	 */
	public interface queryDataRecord{

	}
	
	
	/**
	 * 查询历史短信
	 */
	public interface queryTestSmsHistory{

	}
	

	/**
	 * 发送测试短信
	 */
	public interface sendTestSms{

	}
	
	
	
	/**
	 * 查询短信白名单客户
	 */
	public interface querySmsWhilte{

	}
	
	
	/**
	 * 查询集团客户短信白名单
	 */
	public interface queryCustIdSmsWhite{

	}
	
	
	/**
	 * 重置服务
	 */
	public interface resetService{

	}
	
	
	/**
	 * 取消号码
	 */
	public interface cancleNum{

	}
	
	
	/**
	 * 查询开关机状态
	 */
	public interface queryOnOffStatus{
		
	}
	
	/**
	 * 查询sim信息
	 */
	public interface querySimInteractInfo{
		
	}
}
