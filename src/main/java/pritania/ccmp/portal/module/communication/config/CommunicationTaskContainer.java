/*
 * Declares named prototype-scoped beans for export and batch-update tasks. Each lookup by bean
 * name yields a fresh TaskExecutable set up with its task name and a file name template. The
 * #{...} part of each template holds a date pattern, which the existing comments show ends up as
 * the date part of the generated file name.
 */
package pritania.ccmp.portal.module.communication.config;

import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.cm.task.CmSubsriberInfoExecutable;
import pritania.ccmp.portal.module.communication.tasks.GroupUsageExportExecutable;
import pritania.ccmp.portal.module.communication.tasks.SimCardInfoExportExecutable;
import pritania.ccmp.portal.module.communication.tasks.SimCardUsageExcelTaskExecutable;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class CommunicationTaskContainer {

    /**
     * Prototype scope gives every caller its own task instance, so values set on one run's task
     * never reach another.
     */
    @Bean("excelSimCardUsageInfoExport")
    @Scope("prototype")

    public TaskExecutable excelSimCardUsageInfoExport() {
        SimCardUsageExcelTaskExecutable task = new SimCardUsageExcelTaskExecutable();
        task.setTaskName("excelSimCardUsageInfoExport");
        SerialNumUtil.getRandom(6);
        // 生成文件名：通信用量_yyyy年-MM-月-dd日.xlsx
        task.setFileName("通信用量_#{yyyy年-MM-月-dd日}.xlsx");
        return task;
    }

    @Bean("excelGroupCardUsageInfoExport")
    @Scope("prototype")

    public TaskExecutable excelGroupCardUsageInfoExportTask() {
        GroupUsageExportExecutable task = new GroupUsageExportExecutable();
        task.setTaskName("excelGroupCardUsageInfoExport");
        // 生成文件名：流量池_yyyy年-MM-月-dd日.xlsx
        task.setFileName("流量池_#{yyyy年-MM-月-dd日}.xlsx");
        return task;
    }

    @Bean("excelSimCardInfoExport")
    @Scope("prototype")

    public TaskExecutable SimCardExport(){
        SimCardInfoExportExecutable task = new SimCardInfoExportExecutable();
        task.setTaskName("excelSimCardInfoExport");
        // Date-only pattern: two exports made on the same day get the same file name.
        task.setFileName("SIM卡信息_#{yyyyMMdd}.xlsx");
        return task;
    }

    @Bean("batchUpdateCmSubscriber")
    @Scope("prototype")
    public TaskExecutable updateCmSubscriber() {
        CmSubsriberInfoExecutable task = new CmSubsriberInfoExecutable();
        task.setTaskName("batchUpdateCmSubscriber");
        // Includes hours, minutes and seconds, so runs on the same day get distinct names unless
        // they start within the same second.
        task.setFileName("output-subscriber-#{yyyyMMdd-HHmmss}.xlsx");
        return task;
    }



}
