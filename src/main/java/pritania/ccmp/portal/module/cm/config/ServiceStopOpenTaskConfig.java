/*
 * Spring configuration for the serviceStopOpen task bean: each request builds a fresh
 * ServiceStopOpenExecutable with its task name, an output file name template and a destination
 * directory looked up through ResourceService.
 */
package pritania.ccmp.portal.module.cm.config;

import pritania.ccmp.portal.module.cm.task.ServiceStopOpenExecutable;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class ServiceStopOpenTaskConfig {
	private static final Logger log = LoggerFactory.getLogger(ServiceStopOpenTaskConfig.class);

	@Resource
	private ResourceService resourceService;

	/**
	 * Prototype scope: every lookup or injection point gets a new task, so state held on one task
	 * is never seen by another, and the directory lookup below runs again each time.
	 */
	@Bean("serviceStopOpen")
	@Scope("prototype")
	public TaskExecutable serviceStopOpen() {
		ServiceStopOpenExecutable task=new ServiceStopOpenExecutable();
		task.setTaskName("serviceStopOpen");
		// Stored unchanged here, #{...} date pattern included.
		task.setFileName("output-#{yyyyMMdd-HHmmss}.txt");
		// Resolved with three fixed keys at bean creation time; the returned string becomes the
		// destination directory as is.
		String url = resourceService.lookup("business-process", "service-stop-open", "inbound");		
		task.setDestDir(url);
		return task;
	}
}
