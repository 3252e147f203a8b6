/*
 * Wires three independent database stacks. Each runs from a data source bound to its own property
 * prefix, through a SqlSessionFactory, to a SqlSessionTemplate and a transaction manager. The
 * beans are tied together by their names, so renaming a bean method breaks the @Qualifier and
 * @MapperScan references to it. The common stack is marked @Primary, so unqualified injections of
 * any of these types receive it.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.PageOrderTypeHandler;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnumTypeHandler;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.JdbcType;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * 三个数据库（crm、common、common_stat）：各自的数据源、SqlSessionFactory、SqlSessionTemplate和事务管理器；
 * 包名为 *.mapper.crm / *.mapper.common / *.mapper.common_stat 的接口注册为对应库的Mapper，
 * SQL在 classpath:mapper/{crm,common,common_stat}/*.xml
 */
@Configuration
@MapperScan(basePackages = "pritania.ccmp.**.mapper.crm", sqlSessionTemplateRef = "crmSqlSessionTemplate")
@MapperScan(basePackages = "pritania.ccmp.**.mapper.common", sqlSessionTemplateRef = "commonSqlSessionTemplate")
@MapperScan(basePackages = "pritania.ccmp.**.mapper.common_stat", sqlSessionTemplateRef = "commonStatSqlSessionTemplate")
public class DataSourceConfig {

    @Bean
    @ConfigurationProperties("ccmp.datasource.crm")
    public DataSource crmDataSource() {
        return DataSourceBuilder.create().build();
    }

    @Bean
    @Primary
    @ConfigurationProperties("ccmp.datasource.common")
    public DataSource commonDataSource() {
        return DataSourceBuilder.create().build();
    }

    /**
     * The property prefix is common-stat with a hyphen, while the mapper folder and package use
     * common_stat.
     */
    @Bean
    @ConfigurationProperties("ccmp.datasource.common-stat")
    public DataSource commonStatDataSource() {
        return DataSourceBuilder.create().build();
    }

    @Bean
    public SqlSessionFactory crmSqlSessionFactory(@Qualifier("crmDataSource") DataSource dataSource) throws Exception {
        return sqlSessionFactory(dataSource, "crm");
    }

    @Bean
    @Primary
    public SqlSessionFactory commonSqlSessionFactory(@Qualifier("commonDataSource") DataSource dataSource) throws Exception {
        return sqlSessionFactory(dataSource, "common");
    }

    @Bean
    public SqlSessionFactory commonStatSqlSessionFactory(@Qualifier("commonStatDataSource") DataSource dataSource) throws Exception {
        return sqlSessionFactory(dataSource, "common_stat");
    }

    @Bean
    public SqlSessionTemplate crmSqlSessionTemplate(@Qualifier("crmSqlSessionFactory") SqlSessionFactory factory) {
        // The session that mapper proxies under *.mapper.crm use, through sqlSessionTemplateRef on
        // the matching @MapperScan.
        return new SqlSessionTemplate(factory);
    }

    @Bean
    @Primary
    public SqlSessionTemplate commonSqlSessionTemplate(@Qualifier("commonSqlSessionFactory") SqlSessionFactory factory) {
        return new SqlSessionTemplate(factory);
    }

    @Bean
    public SqlSessionTemplate commonStatSqlSessionTemplate(@Qualifier("commonStatSqlSessionFactory") SqlSessionFactory factory) {
        return new SqlSessionTemplate(factory);
    }

    @Bean
    public DataSourceTransactionManager crmTransactionManager(@Qualifier("crmDataSource") DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    /**
     * Transactions that name no manager use this primary one, so work on crm or common_stat must
     * name crmTransactionManager or commonStatTransactionManager explicitly.
     */
    @Bean
    @Primary
    public DataSourceTransactionManager commonTransactionManager(@Qualifier("commonDataSource") DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    public DataSourceTransactionManager commonStatTransactionManager(@Qualifier("commonStatDataSource") DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    private SqlSessionFactory sqlSessionFactory(DataSource dataSource, String database) throws Exception {
        // A fresh MyBatis Configuration per database, so settings and registered handlers are not
        // shared between factories.
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // Maps columns such as oper_name to properties such as operName.
        configuration.setMapUnderscoreToCamelCase(true);
        // Null parameters are sent with JDBC type NULL instead of MyBatis's default OTHER.
        configuration.setJdbcTypeForNull(JdbcType.NULL);
        // Enums without their own handler fall back to BaseEnumTypeHandler, while PageOrder gets
        // PageOrderTypeHandler registered explicitly on the next line.
        configuration.setDefaultEnumTypeHandler(BaseEnumTypeHandler.class);
        configuration.getTypeHandlerRegistry().register(PageOrder.class, PageOrderTypeHandler.class);
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setConfiguration(configuration);
        // classpath*: searches every classpath root, including jars; a folder with no XML yields
        // an empty array.
        factory.setMapperLocations(new PathMatchingResourcePatternResolver()
                .getResources("classpath*:mapper/" + database + "/*.xml"));
        // getObject builds the factory at once, parsing the mapper XML, so a broken mapper file
        // fails at startup.
        return factory.getObject();
    }
}
