/*
 * Registers the bill export as a Spring bean named "billTask" that builds a BillTaskExecutable and
 * sets its session factory bean name, task name, cursor query id and output file name pattern.
 */
package pritania.ccmp.portal.module.bill.tasks;

import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class BillTaskContainer {



    @Bean("billTask")
    @Scope("prototype")
    public TaskExecutable billTask(){
        BillTaskExecutable task = new BillTaskExecutable();
        task.setSqlSessionFactory("commonStatSqlSessionFactory");
        task.setTaskName("billTask");
        task.setQueryId("pritania.ccmp.portal.module.bill.mapper.common_stat.BillManagerMapper.exportBill");
        task.setFileName("多账户账单_#{yyyyMMddHHmmss}.xlsx");
        return task;
    }

}
