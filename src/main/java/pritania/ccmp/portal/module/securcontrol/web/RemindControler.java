/*
 * Exposes two POST endpoints that turn a request's time fields into zero-second Date values with
 * DateUtil.getZeroSecondTime and pass them to RemindService. One sends reminder content up to an
 * end time. The other collects reminder content for a start-to-end window. Neither returns a body.
 */
package pritania.ccmp.portal.module.securcontrol.web;

import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindTaskVo;
import pritania.ccmp.portal.module.securcontrol.service.RemindService;
import pritania.ccmp.portal.module.securcontrol.util.DateUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description:安全管控通知提醒接口调度入口
*/
@RestController
@RequestMapping("/remind")
@Api(value="通知提醒调度相关API")
public class RemindControler extends BaseController{

	private static final Logger log = Logger.getLogger(RemindControler.class);

	@Autowired
	private RemindService remindService;

	@PostMapping("/remindTask")
	@ApiOperation(value="发送通知提醒", notes="发送通知提醒")
	public void remindTask(@RequestBody Request<RemindTaskVo> request){
		// Only endTime is read here. It is normalised by getZeroSecondTime before being passed as
		// the send cut-off.
		Date endTime = DateUtil.getZeroSecondTime(request.getParams().getEndTime());
		remindService.sendRemindContent(endTime);
	}


	@ApiOperation(value="收集通知提醒", notes="收集通知提醒")
	@PostMapping("/collectRemindContent")
	public void collectRemindContent(@RequestBody Request<RemindTaskVo> request){
		RemindTaskVo params = request.getParams();
		// Both bounds are normalised the same way, so the collected window matches the
		// second-truncated times that remindTask uses.
		Date startTime = DateUtil.getZeroSecondTime(params.getStartTime());
		Date endTime = DateUtil.getZeroSecondTime(params.getEndTime());
		remindService.collectRemindContent(startTime,endTime);
	}
}
