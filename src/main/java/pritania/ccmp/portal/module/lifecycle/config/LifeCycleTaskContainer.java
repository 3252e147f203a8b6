/*
 * Defines two prototype-scoped task beans, so each lookup by bean name builds and configures a
 * fresh task instance: a subscriber export and a batch card status change.
 */
package pritania.ccmp.portal.module.lifecycle.config;

import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.lifecycle.task.LifeCycleBatchAlterCardStatusTask;
import pritania.ccmp.portal.module.lifecycle.task.LifeCycleBatchTask;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * 导出任务bean
 * 批量变更任务bean
 */
@Configuration
public class LifeCycleTaskContainer {

    @Resource
    private ResourceService resourceService;

    @Bean("lifeCycleExportTask")
    @Scope("prototype")
    public TaskExecutable lifeCycleExportTask() {
        LifeCycleBatchTask task = new LifeCycleBatchTask();
        task.setSqlSessionFactory("crmSqlSessionFactory");
        task.setTaskName("lifeCycleExportTask");
        // The query id names the export method of LifecycleCmSubscriberMapper, which returns
        // CmSubscriber rows, matching the class set below.
        task.setQueryId("pritania.ccmp.portal.module.lifecycle.mapper.crm.LifecycleCmSubscriberMapper.export");
        task.setKeepHeader(true);
        // Headers and columns pair up by position, six each, so reordering one list requires
        // reordering the other.
        task.setHeaders("MSISDN,ICCID,IMSI,激活日期,备注,卡状态");
        task.setColumns("msisdn,iccid,imsi,activeDate,remark,status");
        task.setFileName("生命周期_#{yyyy年-MM-月-dd日}.xlsx");
        task.setClass(CmSubscriber.class);
        return task;
    }

    @Bean("batchAlterCardStatus")
    @Scope("prototype")
    public TaskExecutable serviceStopOpen() {
        LifeCycleBatchAlterCardStatusTask task = new LifeCycleBatchAlterCardStatusTask();
        task.setTaskName("batchAlterCardStatus");
        // The #{...} part of the file name holds a date-time pattern.
        task.setFileName("batchAlterCardStatus#{yyyyMMdd-HHmmss}.txt");
        // The destination directory is looked up each time a new task is built, not once at
        // startup.
        String url = resourceService.lookup("business-process", "stop-open-subs", "inbound");
        task.setDestDir(url);
        task.setHeaders(new String[] {"MSISDN","当前卡状态","变更为状态"});
        return task;
    }
}
