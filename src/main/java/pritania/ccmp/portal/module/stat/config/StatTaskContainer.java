/*
 * Registers five Spring beans for statistics export tasks, each built by setting properties on a
 * new task object. Prototype scope means each lookup of a bean name gets a fresh task, so state
 * set on one run is never shared with another. Each bean gives its task a SQL session factory by
 * name, a task name equal to its bean name, a mapper statement id, a kept header row and a
 * file-name pattern with a #{...} timestamp. The two usage beans use the same class and query and
 * differ in name, file name and the first header column.
 */
package pritania.ccmp.portal.module.stat.config;

import pritania.ccmp.portal.module.stat.tasks.SimCardDetailExcutable;
import pritania.ccmp.portal.module.stat.tasks.SimCardExcutable;
import pritania.ccmp.portal.module.stat.tasks.StatBillSumExcutable;
import pritania.ccmp.portal.module.stat.tasks.SubsUsageDetailExcutable;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class StatTaskContainer {

    /**
     * With prototype scope the container builds a new SimCardExcutable for each request of this
     * bean and does not manage its lifecycle after handing it out.
     */
    @Bean("simCardInfoTask")
    @Scope("prototype")
    public TaskExecutable simCardInfo() {
        SimCardExcutable task = new SimCardExcutable();
        // The session factory is chosen by a string name rather than by injection, so a name that
        // doesn't match is only found at run time.
        task.setSqlSessionFactory("crmSqlSessionFactory");
        task.setTaskName("simCardInfoTask");
        // The query id is a full mapper namespace plus statement id, checked only when the task
        // runs.
        task.setQueryId("pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper.findStatCardMonthInfo");
        task.setKeepHeader(true);
        // Read as a Java date pattern, HH is the hour from 00 to 23. A file made just after
        // midnight is stamped 00.
        task.setFileName("SIM卡数量统计_#{yyyyMMdd-HHmmss}.xlsx");
        return task;
    }

    @Bean("simCardDetailTask")
    @Scope("prototype")
    public TaskExecutable simCardDetail() {
        SimCardDetailExcutable task = new SimCardDetailExcutable();
        task.setSqlSessionFactory("crmSqlSessionFactory");
        task.setTaskName("simCardDetailTask");
        task.setQueryId("pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper.findStatCardMonthDetail");
        task.setKeepHeader(true);
        task.setFileName("SIM卡明细_#{yyyyMMdd-HHmmss}.xlsx");
        return task;
    }

    @Bean("subsUsageDetailDayTask")
    @Scope("prototype")
    public TaskExecutable subsUsageDetailDay() {
        // The headers are one comma-separated string of twelve column titles, and only the two
        // usage tasks set headers at all.
        SubsUsageDetailExcutable task = new SubsUsageDetailExcutable();
        task.setSqlSessionFactory("commonStatSqlSessionFactory");
        task.setTaskName("subsUsageDetailDayTask");
        task.setQueryId("pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper.findSubsUsageByCustId");
        task.setKeepHeader(true);
        task.setFileName("业务日用量趋势报表明细_#{yyyyMMdd-HHmmss}.xlsx");
        task.setHeaders("日期,MSISDN,ICCID,数据用量(MB),短信用量(条),语音用量(分钟),通用APN用量（MB）,专用APN用量（MB）,套餐总流量（MB）,套餐剩余流量（MB）,套餐总短信(条),套餐剩余短信(条)");
        return task;
    }

    @Bean("subsUsageDetailMonthTask")
    @Scope("prototype")
    public TaskExecutable subsUsageDetailMonth() {
        // This reuses the day task's class and query id, so the only differences are the bean and
        // task name, the file name and the first header, which says month instead of date.
        SubsUsageDetailExcutable task = new SubsUsageDetailExcutable();
        task.setSqlSessionFactory("commonStatSqlSessionFactory");
        task.setTaskName("subsUsageDetailMonthTask");
        task.setQueryId("pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper.findSubsUsageByCustId");
        task.setKeepHeader(true);
        task.setFileName("业务月用量趋势报表明细_#{yyyyMMdd-HHmmss}.xlsx");
        task.setHeaders("月份,MSISDN,ICCID,数据用量(MB),短信用量(条),语音用量(分钟),通用APN用量（MB）,专用APN用量（MB）,套餐总流量（MB）,套餐剩余流量（MB）,套餐总短信(条),套餐剩余短信(条)");
        return task;
    }

    @Bean("statBillSumTask")
    @Scope("prototype")
    public TaskExecutable statBillSum() {
        // The bill summary is read through the same crmSqlSessionFactory that the two SIM card
        // tasks use.
        StatBillSumExcutable task = new StatBillSumExcutable();
        task.setSqlSessionFactory("crmSqlSessionFactory");
        task.setTaskName("statBillSumTask");
        task.setQueryId("pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper.findStatBillAll");
        task.setKeepHeader(true);
        task.setFileName("月账单统计_#{yyyyMMdd-HHmmss}.xlsx");
        return task;
    }
}
