/*
 * Spring configuration that builds three offering batch tasks as prototype beans, so each lookup
 * gets a fresh, separately configured instance and no run shares buffers, counters or file paths
 * with another. Every task reads from the bean named crmSqlSessionFactory through its own mapper
 * statement. Each writes into an inbound directory resolved through ResourceService.
 */
package pritania.ccmp.portal.module.offering.task;

import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.offering.model.sim.CmSubscriber;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class OfferTaskContainer {
	@Resource
	private ResourceService resourceService;
	
	@Bean("simExportTask")
    @Scope("prototype")
    public TaskExecutable simpleTask() {
		SimCardBatchTask<CmSubscriber> task = new SimCardBatchTask<CmSubscriber>();
		task.setSqlSessionFactory("crmSqlSessionFactory");
		task.setTaskName("simExportTask");
		task.setQueryId("pritania.ccmp.portal.module.offering.mapper.crm.OfferingCmSubscriberMapper.exportMsisdn");
		// The inbound directory of the change-offering process becomes the task's fileDir, where
		// makeFilePath creates its files.
		String url = resourceService.lookup("business-process", "change-offering", "inbound");
		task.setFileDir(url);
		task.setFileName("output-#{yyyyMMdd-HHmm}.txt");
        return task;
    }
	
	@Bean("groupMemAddTask")
	@Scope("prototype")
	public TaskExecutable groupMemAddTask() {
		GroupMemberBatchAddTask task = new GroupMemberBatchAddTask();
		task.setSqlSessionFactory("crmSqlSessionFactory");
		task.setTaskName("groupMemAddTask");
		task.setQueryId("pritania.ccmp.portal.module.offering.mapper.crm.BatchGroupMemberAddMapper.queryMsisdnForBatchAdd");
		// The lookup runs on each bean creation, so each new task is given the directory the
		// service returns at that moment.
		String url = resourceService.lookup("business-process", "group-member-add", "inbound");
		task.setFileDir(url);
		task.setKeepHeader(false);
		task.setHeaders("msisdn");
		task.setFileName("output-#{yyyyMMdd-HHmm}.txt");
		return task;
	}
	
	@Bean("groupMemDelTask")
	@Scope("prototype")
	public TaskExecutable groupMemDelTask() {
		GroupMemberBatchDelTask task = new GroupMemberBatchDelTask();
		task.setSqlSessionFactory("crmSqlSessionFactory");
		task.setTaskName("groupMemDelTask");
		// execute streams this statement through selectCursor and reads each row as an MsisdnDto.
		task.setQueryId("pritania.ccmp.portal.module.offering.mapper.crm.BatchGroupMemberDelByFileMapper.queryMsisdnForBatchDel");
		String url = resourceService.lookup("business-process", "group-member-del", "inbound");
		task.setFileDir(url);
		task.setKeepHeader(false);
		task.setHeaders("msisdn");
		task.setFileName("output-#{yyyyMMdd-HHmm}.txt");
		return task;
	}
}
