/*
 * Declares three prototype-scoped report-export task beans, all configured with the same SQL
 * session factory name and a querySswuDtoExp statement from a different mapper. The weekly and
 * monthly user reports use StatReportTaskExecutable with SswuDtoExport rows and identical headers
 * and columns. The group monthly report uses StatReportTaskJtExecutable with SeparateMothExp rows.
 * Because of prototype scope, each bean lookup builds a fresh task, so the setter state on one
 * task is never shared with another run.
 */
package pritania.ccmp.portal.module.securcontrol.config;

import pritania.ccmp.portal.module.securcontrol.model.SeparateMothExp;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
import pritania.ccmp.portal.module.securcontrol.tasks.StatReportTaskExecutable;
import pritania.ccmp.portal.module.securcontrol.tasks.StatReportTaskJtExecutable;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class TaskContainerSec {

    /**
     * 在common_stat中的
     */
    private String sqlSessionFactory ="commonStatSqlSessionFactory";

    @Bean("statReportTask")
    @Scope("prototype")
    public TaskExecutable statReportTaskExecutable() {
        StatReportTaskExecutable<SswuDtoExport> task = new StatReportTaskExecutable<>();
        // The factory is passed by bean name as a String, commonStatSqlSessionFactory, not as a
        // factory instance.
        task.setSqlSessionFactory(sqlSessionFactory);
        task.setTaskName("statReportTask");
        // A fully qualified statement id made of the mapper namespace and the statement name. All
        // three tasks call querySswuDtoExp, each in its own mapper.
        task.setQueryId("pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateWeekUseMapper.querySswuDtoExp");
        //设置表头
        task.setKeepHeader(true);
        // There are 20 header labels against 19 column names: the leading 序号 label has no property
        // in the column list. In the group report, by contrast, 序号 maps to id.
        task.setHeaders(
            "序号,MSISDN,SIM卡状态,归属省,业务开通情况,使用区域,公用APN,白名单特征,行业终端上行流量,"+
            "行业终端下行流量,手机类终端上行流量,手机类轴端下行流量,终端类别变换次数,IMEI变换次数,"+
                    "行业终端次数,手机类终端个数,风险分类,最后一次变更前IMEI,最后一次变更后IMEI,物联卡类型");
        task.setColumns("msisdn,userState,provComp,busiOpening,useRegion,APN,whitelistFeature,industryAccuUpFlow,"+
        "industryAccuDownFlow,nonIndustryAccuUpFlow,nonIndustryAccuDownFlow,termClassTransTime,IMEITransTime,"+
                "industryAccuNumb,nonIndustryAccuNumb,riskGrade,lastChangePreIMEI,lastChangePostIMEI,cardType");
        // The #{yyyyMMddHHmmss} segment is a date pattern inside the file name, so repeated runs
        // produce differently named .zip files.
        task.setFileName("机卡分离用户周报表_#{yyyyMMddHHmmss}.zip");
        task.setClass(SswuDtoExport.class);
        return task;
    }


    /**
     * Callers must look this bean up by the exact string statReportMothTask, which is also used as
     * its task name.
     */
    @Bean("statReportMothTask")
    @Scope("prototype")
    public TaskExecutable statReportMonthTaskExecutable() {
        // Identical to the weekly task except for the mapper (StatSeparateMonthUserMapper) and the
        // file name.
        StatReportTaskExecutable<SswuDtoExport> task = new StatReportTaskExecutable<>();
        task.setSqlSessionFactory(sqlSessionFactory);
        task.setTaskName("statReportMothTask");
        task.setQueryId("pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthUserMapper.querySswuDtoExp");
        //设置表头
        task.setKeepHeader(true);
        task.setHeaders(
                "序号,MSISDN,SIM卡状态,归属省,业务开通情况,使用区域,公用APN,白名单特征,行业终端上行流量,"+
                        "行业终端下行流量,手机类终端上行流量,手机类轴端下行流量,终端类别变换次数,IMEI变换次数,"+
                        "行业终端次数,手机类终端个数,风险分类,最后一次变更前IMEI,最后一次变更后IMEI,物联卡类型");
        task.setColumns("msisdn,userState,provComp,busiOpening,useRegion,APN,whitelistFeature,industryAccuUpFlow,"+
                "industryAccuDownFlow,nonIndustryAccuUpFlow,nonIndustryAccuDownFlow,termClassTransTime,IMEITransTime,"+
                "industryAccuNumb,nonIndustryAccuNumb,riskGrade,lastChangePreIMEI,lastChangePostIMEI,cardType");
        task.setFileName("机卡分离用户月报表_#{yyyyMMddHHmmss}.zip");
        task.setClass(SswuDtoExport.class);
        return task;
    }

    @Bean("statReportMothJtTask")
    @Scope("prototype")
    public TaskExecutable statReportMonthJtTaskExecutable() {
        // Uses the other executable class, StatReportTaskJtExecutable, with SeparateMothExp rows
        // instead of SswuDtoExport.
        StatReportTaskJtExecutable<SeparateMothExp> task = new StatReportTaskJtExecutable<>();
        task.setSqlSessionFactory(sqlSessionFactory);
        task.setTaskName("statReportMothJtTask");
        task.setQueryId("pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthMapper.querySswuDtoExp");
        //设置表头
        task.setKeepHeader(true);
        task.setHeaders(
                "序号,归属省,集团用户数,集团机卡分离率");
        // Four columns for four labels, with id in the 序号 position.
        task.setColumns("id,provComp,groupUserNumb,groupUserSeparRate");
        task.setFileName("机卡分离集团月报表_#{yyyyMMddHHmmss}.zip");
        task.setClass(SeparateMothExp.class);
        return task;
    }

}
