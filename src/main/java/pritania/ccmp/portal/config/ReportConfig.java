/*
 * Registers three ReportService beans, named report-crm, report-common and report-stat. Each is
 * bound to a different MyBatis SqlSessionTemplate picked by qualifier: crmSqlSessionTemplate,
 * commonSqlSessionTemplate or commonStatSqlSessionTemplate. Callers choose the data source by
 * injecting a bean by name, and the instances share no state.
 */
package pritania.ccmp.portal.config;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ReportConfig {

    @Bean("report-crm")
    public ReportService reportCrmService(@Autowired @Qualifier("crmSqlSessionTemplate") SqlSessionTemplate sqlSessionTemplate){
        ReportService service = new ReportService();
        // The template is set before the bean is handed out, since ReportService sends every query
        // through it.
        service.setSqlSessionTemplate(sqlSessionTemplate);
        return service;
    }

    @Bean("report-common")
    public ReportService reportCommonService(@Autowired @Qualifier("commonSqlSessionTemplate") SqlSessionTemplate sqlSessionTemplate){
        ReportService service = new ReportService();
        service.setSqlSessionTemplate(sqlSessionTemplate);
        return service;
    }

    @Bean("report-stat")
    public ReportService reportStatService(@Autowired @Qualifier("commonStatSqlSessionTemplate") SqlSessionTemplate sqlSessionTemplate){
        ReportService service = new ReportService();
        service.setSqlSessionTemplate(sqlSessionTemplate);
        return service;
    }

}
