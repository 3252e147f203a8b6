-- Schema and seed data of the database `common`.
-- stubs/services.sh drops and recreates the database, then loads this file.
-- Each table is created (and seeded) in its own self-contained block.
SET NAMES utf8mb4;

-- ---------------------------------------------------------------------------------------------
-- Operators (login accounts). STATUS: 00 new (must change password), 01 normal, 02 locked,
-- 03 cancelled, 04 locked for not logging in. AGREEMENT: 1 must accept the agreement, 0 accepted.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_user (
    OPER_ID         VARCHAR(32)  NOT NULL,
    OPER_PWD        VARCHAR(100) NULL,
    OPER_NAME       VARCHAR(100) NULL,
    STATUS          VARCHAR(2)   NULL,
    PARENT_ID       VARCHAR(32)  NULL,
    CUST_ID         VARCHAR(32)  NULL,
    BE_ID           VARCHAR(16)  NULL,
    OPER_TYPE       VARCHAR(2)   NULL,
    PHONE           VARCHAR(20)  NULL,
    EMAIL           VARCHAR(100) NULL,
    PLAT_FORM       VARCHAR(32)  NULL,
    OPERLANGUAGE    VARCHAR(2)   NULL,
    AGREEMENT       VARCHAR(2)   NULL,
    LOGIN_TIMES     BIGINT       NOT NULL DEFAULT 0,
    LAST_LOGIN_TIME DATETIME     NULL,
    LOCK_TIME       DATETIME     NULL,
    UN_LOCK_TIME    DATETIME     NULL,
    CANCEL_TIME     DATETIME     NULL,
    CREATE_DATE     DATETIME     NULL,
    MODIFY_DATE     DATETIME     NULL,
    PRIMARY KEY (OPER_ID),
    KEY IDX_SYS_USER_CUST (CUST_ID),
    KEY IDX_SYS_USER_PARENT (PARENT_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Administrator of the seed customer; password Admin@123 (BCrypt).
INSERT INTO sys_user (OPER_ID, OPER_PWD, OPER_NAME, STATUS, PARENT_ID, CUST_ID, BE_ID, OPER_TYPE,
                      PHONE, EMAIL, PLAT_FORM, OPERLANGUAGE, AGREEMENT, LOGIN_TIMES, LAST_LOGIN_TIME,
                      CREATE_DATE, MODIFY_DATE)
VALUES ('admin', '$2a$10$454NJhssY6dofC5KuEa3cu3O3nStdF3O05mxC3mEaCe/TuyJOE/42', 'Administrator', '01',
        NULL, '10000001', '100', '00', '13800000000', 'admin@example.com', NULL, '00', '0', 0, NOW(),
        NOW(), NOW());

-- ---------------------------------------------------------------------------------------------
-- Operator profile (one row per operator) with the enterprise information shown to it.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_user_profile (
    OPER_ID       VARCHAR(32)  NOT NULL,
    OFFICE_PHONE  VARCHAR(32)  NULL,
    OPER_FAX      VARCHAR(32)  NULL,
    ADDRESS       VARCHAR(256) NULL,
    REMARK        VARCHAR(512) NULL,
    ORAG_CODE     VARCHAR(32)  NULL,
    ORAG_NAME     VARCHAR(200) NULL,
    HOME_PAGE_URL VARCHAR(256) NULL,
    ORAG_DOMAIN   VARCHAR(32)  NULL,
    ORAG_LOGO     VARCHAR(256) NULL,
    CREATE_DATE   DATETIME     NULL,
    MODIFY_DATE   DATETIME     NULL,
    PRIMARY KEY (OPER_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_user_profile (OPER_ID, OFFICE_PHONE, ORAG_CODE, ORAG_NAME, HOME_PAGE_URL, ORAG_DOMAIN,
                              CREATE_DATE, MODIFY_DATE)
VALUES ('admin', '010-12345678', 'EC10000001', '示例企业', 'http://www.example.com', '01', NOW(), NOW());

-- ---------------------------------------------------------------------------------------------
-- Roles. ROLE_TYPE 0 = the customer's super administrator (101001), 1 = roles an administrator
-- may give to the accounts it creates.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_role (
    ROLE_ID        VARCHAR(32)  NOT NULL,
    ROLE_NAME      VARCHAR(100) NULL,
    ROLE_NAME_EN   VARCHAR(100) NULL,
    ROLE_TYPE      VARCHAR(2)   NULL,
    REMARK         VARCHAR(512) NULL,
    ORDER_NO       INT          NULL,
    CREATE_OPER_ID VARCHAR(32)  NULL,
    MODIFY_OPER_ID VARCHAR(32)  NULL,
    CREATE_DATE    DATETIME     NULL,
    MODIFY_DATE    DATETIME     NULL,
    PRIMARY KEY (ROLE_ID),
    KEY IDX_SYS_ROLE_TYPE (ROLE_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_role (ROLE_ID, ROLE_NAME, ROLE_NAME_EN, ROLE_TYPE, REMARK, ORDER_NO, CREATE_DATE, MODIFY_DATE)
VALUES ('101001', '企业超级管理员', 'Enterprise Super Administrator', '0', NULL, 1, NOW(), NOW()),
       ('101002', '企业管理员', 'Enterprise Administrator', '1', NULL, 2, NOW(), NOW()),
       ('101003', '企业操作员', 'Enterprise Operator', '1', NULL, 3, NOW(), NOW());

-- ---------------------------------------------------------------------------------------------
-- Roles held by an operator (the code gives each operator one role).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_user_role (
    OPER_ID VARCHAR(32) NOT NULL,
    ROLE_ID VARCHAR(32) NOT NULL,
    PRIMARY KEY (OPER_ID, ROLE_ID),
    KEY IDX_SYS_USER_ROLE_ROLE (ROLE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_user_role (OPER_ID, ROLE_ID) VALUES ('admin', '101001');

-- ---------------------------------------------------------------------------------------------
-- Authorities. Each belongs to one menu (MENU_ID). AUTH_TYPE 0 = basic, 1 = advanced.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_auth (
    AUTH_ID   VARCHAR(32)  NOT NULL,
    AUTH_CODE VARCHAR(100) NULL,
    AUTH_NAME VARCHAR(100) NULL,
    AUTH_URL  VARCHAR(256) NULL,
    AUTH_TYPE VARCHAR(2)   NULL,
    MENU_ID   VARCHAR(32)  NULL,
    PRIMARY KEY (AUTH_ID),
    KEY IDX_SYS_AUTH_MENU (MENU_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_auth (AUTH_ID, AUTH_CODE, AUTH_NAME, AUTH_URL, AUTH_TYPE, MENU_ID)
VALUES ('1001', 'system', '系统管理', NULL, '0', 'M01'),
       ('1002', 'system.user', '账号管理', '/auth/user/conditionQueryUserList', '0', 'M0101'),
       ('1003', 'system.role', '角色管理', '/auth/role/getRoleList', '0', 'M0102'),
       ('1004', 'system.operlog', '操作日志', '/auth/operlog/queryOperLogByPage', '1', 'M0103'),
       ('2001', 'enterprise', '企业信息', NULL, '0', 'M02'),
       ('2002', 'enterprise.profile', '企业资料', '/auth/user/getUserProfile', '0', 'M0201');

-- ---------------------------------------------------------------------------------------------
-- Authorities granted to a role.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_role_auth (
    ROLE_ID VARCHAR(32) NOT NULL,
    AUTH_ID VARCHAR(32) NOT NULL,
    PRIMARY KEY (ROLE_ID, AUTH_ID),
    KEY IDX_SYS_ROLE_AUTH_AUTH (AUTH_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_role_auth (ROLE_ID, AUTH_ID)
VALUES ('101001', '1001'), ('101001', '1002'), ('101001', '1003'), ('101001', '1004'),
       ('101001', '2001'), ('101001', '2002'),
       ('101002', '1001'), ('101002', '1002'), ('101002', '1003'), ('101002', '2001'), ('101002', '2002'),
       ('101003', '2001'), ('101003', '2002');

-- ---------------------------------------------------------------------------------------------
-- Authorities a customer (EC) has bought / been granted.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_cust_auth (
    CUST_ID VARCHAR(32) NOT NULL,
    AUTH_ID VARCHAR(32) NOT NULL,
    PRIMARY KEY (CUST_ID, AUTH_ID),
    KEY IDX_SYS_CUST_AUTH_AUTH (AUTH_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_cust_auth (CUST_ID, AUTH_ID)
VALUES ('10000001', '1001'), ('10000001', '1002'), ('10000001', '1003'), ('10000001', '1004'),
       ('10000001', '2001'), ('10000001', '2002');

-- ---------------------------------------------------------------------------------------------
-- Authority templates copied to a customer (UserAuthMapper.addCustAuth); template 1 / type 1 is
-- what a new customer administrator gets.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_auth_template (
    TEMP_ID   VARCHAR(32) NOT NULL,
    TEMP_TYPE VARCHAR(2)  NOT NULL,
    AUTH_ID   VARCHAR(32) NOT NULL,
    PRIMARY KEY (TEMP_ID, TEMP_TYPE, AUTH_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_auth_template (TEMP_ID, TEMP_TYPE, AUTH_ID)
VALUES ('1', '1', '1001'), ('1', '1', '1002'), ('1', '1', '1003'), ('1', '1', '1004'),
       ('1', '1', '2001'), ('1', '1', '2002');

-- ---------------------------------------------------------------------------------------------
-- Menu tree. Top-level menus have PARENT_ID 'top'. MENU_TYPE 0 = menu, 1 = button/resource.
-- MENU_STATUS 1 = in use.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_menu (
    MENU_ID      VARCHAR(32)  NOT NULL,
    AUTH_CODE    VARCHAR(100) NULL,
    MENU_NAME_ZH VARCHAR(100) NULL,
    MENU_NAME_EN VARCHAR(100) NULL,
    MENU_URL     VARCHAR(256) NULL,
    ORDER_NO     INT          NULL,
    PARENT_ID    VARCHAR(32)  NOT NULL,
    MENU_STATUS  VARCHAR(2)   NULL,
    MENU_TYPE    VARCHAR(2)   NULL,
    MENU_LEVEL   INT          NULL,
    PRIMARY KEY (MENU_ID),
    KEY IDX_SYS_MENU_PARENT (PARENT_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_menu (MENU_ID, AUTH_CODE, MENU_NAME_ZH, MENU_NAME_EN, MENU_URL, ORDER_NO, PARENT_ID,
                      MENU_STATUS, MENU_TYPE, MENU_LEVEL)
VALUES ('M01', 'system', '系统管理', 'System', NULL, 1, 'top', '1', '0', 1),
       ('M0101', 'system.user', '账号管理', 'Accounts', '/system/user', 1, 'M01', '1', '1', 2),
       ('M0102', 'system.role', '角色管理', 'Roles', '/system/role', 2, 'M01', '1', '1', 2),
       ('M0103', 'system.operlog', '操作日志', 'Operation Logs', '/system/operlog', 3, 'M01', '1', '1', 2),
       ('M02', 'enterprise', '企业信息', 'Enterprise', NULL, 2, 'top', '1', '0', 1),
       ('M0201', 'enterprise.profile', '企业资料', 'Enterprise Profile', '/enterprise/profile', 1, 'M02', '1', '1', 2);

-- ---------------------------------------------------------------------------------------------
-- Operation log.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_oper_log (
    LOG_ID        BIGINT        NOT NULL AUTO_INCREMENT,
    OPER_ID       VARCHAR(32)   NULL,
    OPER_NAME     VARCHAR(100)  NULL,
    OPER_FUNCTION VARCHAR(200)  NULL,
    OPER_CONTENT  VARCHAR(2000) NULL,
    OPER_IP       VARCHAR(64)   NULL,
    OPER_TIME     DATETIME      NULL,
    CUST_ID       VARCHAR(32)   NULL,
    PRIMARY KEY (LOG_ID),
    KEY IDX_SYS_OPER_LOG_CUST_TIME (CUST_ID, OPER_TIME),
    KEY IDX_SYS_OPER_LOG_OPER (OPER_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------------------------------------
-- System dictionary, loaded once at start-up (DictionaryUtil): CODE -> NAME within GROUP_NAME.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_dictionary (
    GROUP_NAME VARCHAR(64)  NOT NULL,
    CODE       VARCHAR(64)  NOT NULL,
    NAME       VARCHAR(200) NULL,
    ORDER_NO   INT          NULL,
    PRIMARY KEY (GROUP_NAME, CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_dictionary (GROUP_NAME, CODE, NAME, ORDER_NO)
VALUES ('ECINDUSTRY', '01', '工业制造', 1),
       ('ECINDUSTRY', '02', '交通物流', 2),
       ('ECINDUSTRY', '03', '能源电力', 3),
       ('ECINDUSTRY', '04', '金融', 4),
       ('ECINDUSTRY', '99', '其他', 99),
       ('card_status', '1', '待激活', 1),
       ('card_status', '2', '已激活', 2),
       ('card_status', '4', '已停机', 3),
       ('card_status', '6', '可测试', 4),
       ('card_status', '7', '库存', 5),
       ('card_status', '8', '预销户', 6),
       ('card_status', '9', '已销户', 7),
       ('beId', '100', '北京', 1),
       ('beId', '200', '广东', 2),
       ('beId', '210', '上海', 3),
       ('callingHomeAreaNumber', '010', '北京', 1),
       ('callingHomeAreaNumber', '020', '广州', 2),
       ('callingHomeAreaNumber', '021', '上海', 3);

-- ---------------------------------------------------------------------------------------------
-- Provinces; PROVINCE_ID is the BE id (beId) of the province.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE sys_province (
    PROVINCE_ID   VARCHAR(16)  NOT NULL,
    PROVINCE_NAME VARCHAR(100) NULL,
    ORDER_NO      INT          NULL,
    PRIMARY KEY (PROVINCE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO sys_province (PROVINCE_ID, PROVINCE_NAME, ORDER_NO)
VALUES ('100', '北京', 1),
       ('200', '广东', 2),
       ('210', '上海', 3),
       ('220', '天津', 4),
       ('230', '重庆', 5);

-- ---------------------------------------------------------------------------------------------
-- Organisation information of a customer (EC).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE cm_customer_orginfo (
    ORG_ID      VARCHAR(32)  NOT NULL,
    CUST_ID     VARCHAR(32)  NOT NULL,
    INDUSTRY_ID VARCHAR(32)  NULL,
    ORGWEB      VARCHAR(256) NULL,
    ORG_CONTACT VARCHAR(100) NULL,
    ORG_PHONE   VARCHAR(32)  NULL,
    PRIMARY KEY (ORG_ID),
    KEY IDX_CM_CUSTOMER_ORGINFO_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_customer_orginfo (ORG_ID, CUST_ID, INDUSTRY_ID, ORGWEB, ORG_CONTACT, ORG_PHONE)
VALUES ('ORG10000001', '10000001', '01', 'http://www.example.com', 'Administrator', '010-12345678');

-- ---------------------------------------------------------------------------------------------
-- Addresses of a customer; the full address is ADDR1_NAME..ADDR4_NAME followed by US_ADDR.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE cm_address_info (
    ADDRESS_ID BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID    VARCHAR(32)  NOT NULL,
    ADDR1_NAME VARCHAR(100) NULL,
    ADDR2_NAME VARCHAR(100) NULL,
    ADDR3_NAME VARCHAR(100) NULL,
    ADDR4_NAME VARCHAR(100) NULL,
    US_ADDR    VARCHAR(256) NULL,
    PRIMARY KEY (ADDRESS_ID),
    KEY IDX_CM_ADDRESS_INFO_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_address_info (CUST_ID, ADDR1_NAME, ADDR2_NAME, ADDR3_NAME, ADDR4_NAME, US_ADDR)
VALUES ('10000001', '北京市', '北京市', '海淀区', NULL, '示例路1号');

-- ---------------------------------------------------------------------------------------------
-- Key persons (responsible person and mobile number) of a customer; the first one is shown as
-- the name and phone of the customer's super administrator.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE cm_customer_keyperson (
    KEYPERSON_ID BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID      VARCHAR(32)  NOT NULL,
    NAME         VARCHAR(100) NULL,
    MBOSTEL      VARCHAR(32)  NULL,
    PRIMARY KEY (KEYPERSON_ID),
    KEY IDX_CM_CUSTOMER_KEYPERSON_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_customer_keyperson (CUST_ID, NAME, MBOSTEL)
VALUES ('10000001', 'Administrator', '13800000000');
-- Tables of the task framework, file storage, file templates,
-- lpwa time precision and autorule general-rule / flow-pool configuration.

-- One background task run (TaskMapper). OPER_ID/CUST_ID/OPER_NAME come from Task.user.
-- TYPE and STATUS hold enum names (BatchTaskType, Status).
CREATE TABLE task (
    ID                 BIGINT       NOT NULL AUTO_INCREMENT,
    VERSION            BIGINT       NOT NULL DEFAULT 1,
    TASK_NAME          VARCHAR(128) NOT NULL,
    OPER_ID            VARCHAR(64)  NOT NULL,
    CUST_ID            VARCHAR(64),
    OPER_NAME          VARCHAR(128),
    CREATE_TIME        DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    START_TIME         DATETIME,
    END_TIME           DATETIME,
    LAST_UPDATED_TIME  DATETIME,
    LAST_DOWNLOAD_TIME DATETIME,
    STATUS             VARCHAR(16)  NOT NULL,
    EXIT_CODE          VARCHAR(32),
    EXIT_DESCRIPTION   TEXT,
    PROGRESS           FLOAT,
    READ_COUNT         BIGINT,
    WRITE_COUNT        BIGINT,
    TOTAL_COUNT        BIGINT,
    TYPE               VARCHAR(16),
    FILE_ID            BIGINT,
    PRIMARY KEY (ID),
    KEY IDX_TASK_OPER_TYPE (OPER_ID, TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- A stored file (FileInfoMapper). STATUS holds the file.model.FileStatus name.
CREATE TABLE file_info (
    FILE_ID     BIGINT        NOT NULL AUTO_INCREMENT,
    CUST_ID     DECIMAL(32,0) NOT NULL,
    FILE_PATH   VARCHAR(512)  NOT NULL,
    FILE_NAME   VARCHAR(256)  NOT NULL,
    FILE_SIZE   BIGINT,
    STATUS      VARCHAR(32)   NOT NULL,
    CREATE_TIME DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UPDATE_TIME DATETIME,
    PRIMARY KEY (FILE_ID),
    KEY IDX_FILE_INFO_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- One download of a stored file (FileDownloadRecordMapper).
CREATE TABLE file_download_record (
    ID            BIGINT      NOT NULL AUTO_INCREMENT,
    FILE_ID       BIGINT      NOT NULL,
    OPER_ID       VARCHAR(64),
    CREATE_TIME   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    DOWNLOAD_TIME DATETIME,
    PRIMARY KEY (ID),
    KEY IDX_FILE_DOWNLOAD_RECORD_FILE (FILE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Batch-import Excel templates (task FileTemplateMapper and communication FileTemplateMapper2).
-- TEMPLATE_ID must equal the "templateId" custom property inside the template xlsx.
-- STATUS holds the FileTemplateStatus name (ENABLE / DISABLE).
CREATE TABLE file_template (
    TEMPLATE_ID   BIGINT       NOT NULL AUTO_INCREMENT,
    TEMPLATE_NAME VARCHAR(256) NOT NULL,
    DESCRIPTION   VARCHAR(512),
    TITLE_ROWS    INT          NOT NULL DEFAULT 1,
    FILE_ID       BIGINT,
    CREATE_DATE   DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    STATUS        VARCHAR(16)  NOT NULL DEFAULT 'ENABLE',
    PRIMARY KEY (TEMPLATE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- The import flows launch their tasks with fixed template ids (SimCardInfoController 1,
-- ServiceStopOpenBatchController 2..5, LifecycleController 6), and TaskService.launch rejects an
-- upload whose template row is missing. TITLE_ROWS is the number of rows before the data rows.
-- No template workbook ships with the product, so FILE_ID stays empty.
INSERT INTO file_template (TEMPLATE_ID, TEMPLATE_NAME, DESCRIPTION, TITLE_ROWS, FILE_ID, STATUS) VALUES
    (1, 'SIM卡批量编辑备注', 'batch update of SIM card remarks', 1, NULL, 'ENABLE'),
    (2, '数据服务批量停复机', 'batch stop/resume of the data service', 3, NULL, 'ENABLE'),
    (3, 'APN数据服务批量停复机', 'batch stop/resume of an APN data service', 2, NULL, 'ENABLE'),
    (4, '语音服务批量停复机', 'batch stop/resume of the voice service', 2, NULL, 'ENABLE'),
    (5, '短信服务批量停复机', 'batch stop/resume of the SMS service', 2, NULL, 'ENABLE'),
    (6, 'SIM卡状态批量变更', 'batch change of SIM card status', 1, NULL, 'ENABLE');

-- An uploaded file waiting for / under processing (FileProcessMapper).
-- STATUS holds the task.model.FileStatus name; DELETE_FLAG 1 marks a soft delete.
CREATE TABLE file_process (
    ID                BIGINT       NOT NULL AUTO_INCREMENT,
    OPER_ID           VARCHAR(64)  NOT NULL,
    OPER_NAME         VARCHAR(128),
    CUST_ID           VARCHAR(64),
    FILE_ID           BIGINT,
    TEMPLATE_ID       BIGINT,
    BIZ_CODE          VARCHAR(250) NOT NULL,
    TAG               VARCHAR(250),
    CREATED_TIME      DATETIME     NOT NULL,
    LAST_UPDATED_TIME DATETIME     NOT NULL,
    EXPIRED_TIME      DATETIME,
    DELETE_FLAG       TINYINT(1)   NOT NULL DEFAULT 0,
    UPLOAD_NAME       VARCHAR(500),
    STATUS            VARCHAR(16)  NOT NULL,
    PATH              VARCHAR(500),
    NAME              VARCHAR(500),
    TOTAL_COUNT       INT,
    FAILED_COUNT      INT,
    SIZE              BIGINT       NOT NULL DEFAULT 0,
    ERROR_PATH        VARCHAR(500),
    ERROR_FILE_NAME   VARCHAR(500),
    PRIMARY KEY (ID),
    KEY IDX_FILE_PROCESS_OPER (OPER_ID, BIZ_CODE, CREATED_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- lpwa terminal-configuration time precisions (TimePrecisionMapper). TIME_PRECISION is
-- "<number><unit>" with unit s/m/h, e.g. "15m"; MIN_TIME and MAX_TIME are in seconds.
CREATE TABLE time_precision (
    ID             BIGINT      NOT NULL AUTO_INCREMENT,
    TYPE           VARCHAR(32) NOT NULL,
    TIME_PRECISION VARCHAR(16) NOT NULL,
    MIN_TIME       INT         NOT NULL DEFAULT 0,
    MAX_TIME       INT         NOT NULL DEFAULT 0,
    PRIMARY KEY (ID),
    KEY IDX_TIME_PRECISION_TYPE (TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- autorule flow-pool offering configuration (FlowPoolConfigMapper).
CREATE TABLE flow_pool_config (
    ID              BIGINT       NOT NULL AUTO_INCREMENT,
    OFFERING_CODE   VARCHAR(64)  NOT NULL,
    OFFERING_NAME   VARCHAR(256),
    FLOW_POOL_TYPE  INT,
    MONITOR_TYPE_ID VARCHAR(64),
    APN_TYPE        INT,
    PRIMARY KEY (ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- autorule general (template) rules (RuleGeneralMapper). OPER_TYPES lists the operator types
-- allowed to use the rule, ";"-separated (e.g. "00;01"). DEL_FLAG '0' = in use, '1' = deleted.
-- GENERAL_RULE_TRIGGER_LOG_TEMP is the trigger-log text template read by the action-log list.
CREATE TABLE rule_general (
    ID                            BIGINT        NOT NULL AUTO_INCREMENT,
    RULE_TYPE                     VARCHAR(32)   NOT NULL,
    GENERAL_RULE_NAME             VARCHAR(256)  NOT NULL,
    GENERAL_RULE_CODE             VARCHAR(64)   NOT NULL,
    GENERAL_RULE_EXPLAIN          VARCHAR(1024),
    OPER_TYPES                    VARCHAR(64)   NOT NULL DEFAULT '',
    CONTENT_TEMP                  VARCHAR(2048) NOT NULL DEFAULT '',
    GENERAL_RULE_TRIGGER_LOG_TEMP VARCHAR(2048),
    DEL_FLAG                      CHAR(1)       NOT NULL DEFAULT '0',
    PRIMARY KEY (ID),
    UNIQUE KEY UK_RULE_GENERAL_CODE (GENERAL_RULE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Actions a general rule may trigger (RuleGeneralMapper, as RuleGeneralConfigVo.actions).
-- ACTION_TYPE: 1 SMS, 2 mail, 3 API message, 4 change card service.
CREATE TABLE rule_general_action (
    ID                  BIGINT        NOT NULL AUTO_INCREMENT,
    GENERAL_RULE_CODE   VARCHAR(64)   NOT NULL,
    ACTION_TYPE         VARCHAR(8)    NOT NULL,
    ACTION_CODE         VARCHAR(64)   NOT NULL,
    ACTION_CONTENT_TEMP VARCHAR(2048),
    SUBJECT             VARCHAR(256),
    DEL_FLAG            CHAR(1)       NOT NULL DEFAULT '0',
    PRIMARY KEY (ID),
    KEY IDX_RULE_GENERAL_ACTION_CODE (GENERAL_RULE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ---- cm, bill, profession ----


-- ---- offering ----
-- Tariff attributes the ordering screen offers with one fixed choice (queryOfferingInfo):
-- CODE = offeringId|attrId, NAME = label|value.
INSERT INTO sys_dictionary (GROUP_NAME, CODE, NAME, ORDER_NO)
VALUES ('OfferingAttrFilterDict', '100000001|3500000101', '是|1', 1),
       ('OfferingAttrFilterDict', '100000001|3500000102', '按月|M', 2);


-- ---- communication, securcontrol ----


-- ---- autorule ----

-- User-defined rules (RuleUserDefinedMapper, alias DERULE). ID comes from seq_rule_user_defined
-- and is sent to the CRM/CBS gateway as the numeric monitor rule id. RULE_STATUS '0' running,
-- '1' paused, '2' deleted.
CREATE TABLE rule_user_defined (
    ID                BIGINT        NOT NULL,
    DEFINED_RULE_CODE VARCHAR(64)   NOT NULL,
    DEFINED_RULE_NAME VARCHAR(256),
    GENERAL_RULE_CODE VARCHAR(64)   NOT NULL,
    CUST_ID           VARCHAR(32),
    TRIGGER_PARAM     VARCHAR(2048),
    ACTION_CODE       VARCHAR(64),
    ACTION_PARAM      VARCHAR(2048),
    INTERVAL_TYPE     INT,
    INTERVAL_TIME     VARCHAR(16),
    CRON_EXPRESSION   VARCHAR(128),
    RETRY_TIMES       VARCHAR(8),
    START_TIME        DATETIME,
    CREATE_TIME       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UPDATE_TIME       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    REL_OFFERING_ID   VARCHAR(64),
    SEC_CONTROL_FLAG  INT,
    RECOVER_FLAG      INT,
    RULE_STATUS       CHAR(1)       NOT NULL DEFAULT '0',
    OPER_ID           VARCHAR(32),
    PRIMARY KEY (ID),
    UNIQUE KEY UK_RULE_USER_DEFINED_CODE (DEFINED_RULE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE SEQUENCE seq_rule_user_defined START WITH 1000 INCREMENT BY 1;

-- Monitor range of a user-defined rule (RuleMonitorSubscriberMapper). MONITOR_TYPE 0 all, 1 card
-- status, 3 group, 4 service, 5 brand, 6 msisdn, 7 uploaded card list (range = the rule code).
CREATE TABLE rule_monitor_subscriber (
    ID                BIGINT       NOT NULL AUTO_INCREMENT,
    DEFINED_RULE_CODE VARCHAR(64)  NOT NULL,
    MONITOR_TYPE      VARCHAR(8),
    MONITOR_RANGE     VARCHAR(64),
    FILTER_TYPE       VARCHAR(8),
    DEL_FLAG          CHAR(1)      NOT NULL DEFAULT '0',
    PRIMARY KEY (ID),
    KEY IDX_RULE_MONITOR_SUBSCRIBER_CODE (DEFINED_RULE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Offerings with free units a usage rule can watch (FreeOfferingMapper), with their offering type
-- (TYPE_ID; 3201/3202 flow pool, 3203-3206 shared flow pool).
CREATE TABLE free_offering (
    OFFERING_ID   VARCHAR(64)  NOT NULL,
    OFFERING_CODE VARCHAR(64),
    OFFERING_NAME VARCHAR(256),
    TYPE_ID       VARCHAR(32)  NOT NULL,
    TYPE_NAME     VARCHAR(128),
    TYPE_CATEGORY VARCHAR(32),
    PRIMARY KEY (OFFERING_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- General rule <-> offering type / monitor type (city_monitor_type) <-> the gateway's monitor
-- template type (RuleGeneralRelationMapper).
CREATE TABLE rule_general_relation (
    ID                BIGINT       NOT NULL AUTO_INCREMENT,
    GENERAL_RULE_CODE VARCHAR(64)  NOT NULL,
    TYPE_ID           VARCHAR(32)  NOT NULL,
    TYPE_NAME         VARCHAR(128),
    MONITOR_TYPE_CODE VARCHAR(64)  NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_RULE_GENERAL_RELATION (GENERAL_RULE_CODE, TYPE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Action (message) sent when a rule fired (RuleActionLogMapper, alias RAL); its cards are in
-- rule_trigger_entity_log between START_TIME and END_TIME.
CREATE TABLE rule_action_log (
    ID                  BIGINT        NOT NULL,
    DEFINED_RULE_CODE   VARCHAR(64)   NOT NULL,
    START_TIME          DATETIME,
    SEND_TIME           DATETIME,
    REQUEST_PARAMS      TEXT,
    RESPONSE_PARAMS     TEXT,
    TRIGGER_RULE_PARAMS VARCHAR(2048),
    SEND_STATUS         VARCHAR(8),
    END_TIME            DATETIME,
    ACTION_TYPE         VARCHAR(8),
    REMARK              VARCHAR(512),
    PRIMARY KEY (ID),
    KEY IDX_RULE_ACTION_LOG_CODE (DEFINED_RULE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE SEQUENCE seq_rule_action_log START WITH 1000 INCREMENT BY 1;

-- One card (or group) that made a rule fire (RuleTriggerEntityLogMapper, alias RTEL).
CREATE TABLE rule_trigger_entity_log (
    ID                  BIGINT        NOT NULL AUTO_INCREMENT,
    DEFINED_RULE_CODE   VARCHAR(64)   NOT NULL,
    ENTITY_ID           VARCHAR(64),
    ENTITY_TYPE         INT,
    TRIGGER_RULE_PARAMS VARCHAR(2048),
    TRIGGER_RULE_TIME   DATETIME,
    END_TIME            DATETIME,
    SEC_CONTROL_FLAG    INT,
    SEC_CONTROL_STATUS  INT,
    SEC_TRIGGER_ID      BIGINT,
    PRIMARY KEY (ID),
    KEY IDX_RULE_TRIGGER_ENTITY_LOG (DEFINED_RULE_CODE, TRIGGER_RULE_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- General-rule templates offered to both operator types, one per rule service
-- (MonitorRuleFactory): card status change, monthly data left, monthly cumulative data, flow-pool
-- cumulative data; each with an SMS and a mail action.
INSERT INTO rule_general (RULE_TYPE, GENERAL_RULE_NAME, GENERAL_RULE_CODE, GENERAL_RULE_EXPLAIN, OPER_TYPES,
                          CONTENT_TEMP, GENERAL_RULE_TRIGGER_LOG_TEMP)
VALUES ('1', '卡状态变更', 'cardStatusChange', '卡状态发生变更时通知', '00;01',
        '卡状态由${oldStatus}变为${newStatus}时', '${num}张卡状态由${oldStatus}变为${newStatus}'),
       ('2', '当月流量剩余量', 'flowUsageInMonth', '当月套餐流量剩余量低于阈值时通知', '00;01',
        '当月流量剩余量低于${usage}${unit}时', '当月流量剩余量低于${usage}${unit}'),
       ('2', '当月累计流量使用量', 'cumulantInMonth', '当月累计流量使用量达到阈值时通知', '00;01',
        '当月累计流量使用量达到${usage}${unit}时', '当月累计流量使用量达到${usage}${unit}'),
       ('2', '流量池累计使用量', 'flowPoolCumulant', '流量池当月累计使用量达到阈值时通知', '00;01',
        '流量池累计使用量达到${usage}${unit}时', '流量池累计使用量达到${usage}${unit}');

INSERT INTO rule_general_action (GENERAL_RULE_CODE, ACTION_TYPE, ACTION_CODE, ACTION_CONTENT_TEMP, SUBJECT)
VALUES ('cardStatusChange', '1', 'sendSms', '自动化规则${definedRuleName}已触发：${content}', NULL),
       ('cardStatusChange', '2', 'sendMail', '自动化规则${definedRuleName}已触发：${content}', '自动化规则通知'),
       ('flowUsageInMonth', '1', 'sendSms', '自动化规则${definedRuleName}已触发：${content}', NULL),
       ('flowUsageInMonth', '2', 'sendMail', '自动化规则${definedRuleName}已触发：${content}', '自动化规则通知'),
       ('cumulantInMonth', '1', 'sendSms', '自动化规则${definedRuleName}已触发：${content}', NULL),
       ('cumulantInMonth', '2', 'sendMail', '自动化规则${definedRuleName}已触发：${content}', '自动化规则通知'),
       ('flowPoolCumulant', '1', 'sendSms', '自动化规则${definedRuleName}已触发：${content}', NULL),
       ('flowPoolCumulant', '2', 'sendMail', '自动化规则${definedRuleName}已触发：${content}', '自动化规则通知');

-- Monitor types: the cumulative-data ones per APN type (FlowAccmType), the flow pool's (its
-- FLOW_POOL_CONFIG.MONITOR_TYPE_ID) and the monthly data package type (free_offering.TYPE_ID).
INSERT INTO rule_general_relation (GENERAL_RULE_CODE, TYPE_ID, TYPE_NAME, MONITOR_TYPE_CODE)
VALUES ('cumulantInMonth', '300013', '通用APN', 'ACCM_APN1'),
       ('cumulantInMonth', '300014', '专用APN', 'ACCM_APN2'),
       ('cumulantInMonth', '300017', '窄带网', 'ACCM_NB'),
       ('flowPoolCumulant', '300015', '流量池', 'ACCM_POOL'),
       ('flowUsageInMonth', '3101', '流量套餐', 'USAGE_FLOW');

-- The flow-pool offering the flow-pool rules know (FlowPoolConfigMapper).
INSERT INTO flow_pool_config (OFFERING_CODE, OFFERING_NAME, FLOW_POOL_TYPE, MONITOR_TYPE_ID, APN_TYPE)
VALUES ('POOL0001', '流量池共享包', 1, '300015', 1);


-- ---- stat, lpwa, ota, infopanel, invoice ----
-- lpwa: power-saving settings of NB cards (DimoutMapper), as scef-proxy records them
CREATE TABLE nb_dimout_set (
    ID          BIGINT      NOT NULL AUTO_INCREMENT,
    MSISDN      VARCHAR(32) NOT NULL,
    PARAM_TYPE  INT         NOT NULL,
    SET_TIME    INT,
    CREATE_TIME DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_NB_DIMOUT_SET_MSISDN (MSISDN, PARAM_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- lpwa: mobility-event subscriptions of NB cards (MobileEventMapper); SBS_STATUS 0 subscribed, 1 cancelled
CREATE TABLE nb_mob_event_status (
    MSISDN      VARCHAR(32) NOT NULL,
    EVENT_TYPE  INT         NOT NULL,
    SBS_STATUS  INT         NOT NULL,
    UPDATE_TIME DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (MSISDN, EVENT_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- lpwa: mobility events reported by NB cards (MobileEventMapper)
CREATE TABLE nb_mob_event_report (
    ID                BIGINT      NOT NULL AUTO_INCREMENT,
    MSISDN            VARCHAR(32) NOT NULL,
    EVENT_TYPE        INT         NOT NULL,
    EVENT_REPORT_TIME DATETIME    NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_NB_MOB_EVENT_REPORT (MSISDN, EVENT_REPORT_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- lpwa: power-saving modes and TAU periods (DimoutService.findPageDimoutSet2 shows the names)
INSERT INTO sys_dictionary (GROUP_NAME, CODE, NAME, ORDER_NO)
VALUES ('LOWPOWERMODE', '1', 'PSM', 1),
       ('LOWPOWERMODE', '2', 'eDRX', 2),
       ('LOWPOWERMODE', '3', 'DRX', 3),
       ('RAUTAUTIMER', '1', '10分钟', 1),
       ('RAUTAUTIMER', '2', '30分钟', 2),
       ('RAUTAUTIMER', '3', '1小时', 3),
       ('RAUTAUTIMER', '4', '2小时', 4),
       ('RAUTAUTIMER', '5', '12小时', 5),
       ('RAUTAUTIMER', '6', '24小时', 6);

-- lpwa: time precisions of the settings, bounds in seconds: type 1 PSM active timer, type 2 TAU
INSERT INTO time_precision (TYPE, TIME_PRECISION, MIN_TIME, MAX_TIME)
VALUES ('1', '2s', 0, 62),
       ('1', '1m', 60, 1860),
       ('1', '6m', 360, 11160),
       ('2', '2s', 0, 62),
       ('2', '30s', 30, 930),
       ('2', '1m', 60, 1860),
       ('2', '10m', 600, 18600),
       ('2', '1h', 3600, 111600),
       ('2', '10h', 36000, 1116000);

-- invoice: e-invoices issued for a pay account's bill (VOUCHER_TYPE 0, VALID_BILL_CYC yyyyMM) or
-- payment (1, PAYMENT_SEQ, PAYMENT_TIME yyyyMMddHHmmss), amounts in cents (InvoiceInfoMapper).
-- VOUCHER_STATUS 00 none, 01 issuing, 02 issued, 03 failed, 04 reversed, 05 invalid; the invoicing
-- side fills VOUCHER_FILE (a file of the invoice folder) once the invoice is made.
CREATE TABLE invoice_info (
    ID              BIGINT       NOT NULL AUTO_INCREMENT,
    ORDER_SEQ       VARCHAR(64)  NOT NULL,
    CUST_ID         VARCHAR(32),
    BE_ID           VARCHAR(16),
    ACCT_ID         VARCHAR(32),
    ACCT_CODE       VARCHAR(64),
    ACCT_NAME       VARCHAR(256),
    USER_TYPE       VARCHAR(4),
    FRANK           VARCHAR(4),
    VOUCHER_TYPE    VARCHAR(4),
    VOUCHER_ITEM    VARCHAR(256),
    VOUCHER_STATUS  VARCHAR(4),
    VALID_BILL_CYC  VARCHAR(6),
    PAYMENT_SEQ     VARCHAR(64),
    PAYMENT_TIME    VARCHAR(14),
    TAX_RATE        VARCHAR(16),
    TAX_FEE         VARCHAR(32),
    INCLUDE_TAX_AMT VARCHAR(32),
    EXCLUDE_TAX_AMT VARCHAR(32),
    REMARK          VARCHAR(512),
    CHANEL          VARCHAR(8),
    BIZ_TYPE        VARCHAR(8),
    ISSUE_RESULT    VARCHAR(4),
    ISSUE_DATE      DATETIME,
    ERROR_DESC      VARCHAR(512),
    VOUCHER_FILE    VARCHAR(256),
    IS_DOWNLOAD     VARCHAR(1),
    EMAIL           VARCHAR(128),
    CREATE_DATE     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    MODIFY_DATE     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_INVOICE_INFO_CUST (CUST_ID, VOUCHER_TYPE),
    KEY IDX_INVOICE_INFO_ACCT (ACCT_CODE, PAYMENT_SEQ, VALID_BILL_CYC),
    KEY IDX_INVOICE_INFO_ORDER (ORDER_SEQ)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- orderpayment, diag ----
-- SMS whitelist of a customer (diag), written by the SMS platform side
CREATE TABLE sms_white_list (
    MSISDN         VARCHAR(32)  NOT NULL,
    CUST_ID        VARCHAR(32)  NOT NULL,
    CUST_CODE      VARCHAR(32),
    CREATE_TIME    DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (MSISDN, CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- SMS waiting to be sent and SMS sent (diag counts and lists the test messages of a number)
CREATE TABLE sms_task (
    ID             BIGINT       NOT NULL AUTO_INCREMENT,
    MSISDN         VARCHAR(32)  NOT NULL,
    TEMPLATE_CODE  VARCHAR(64),
    CONTENT        VARCHAR(1024),
    CREATE_TIME    DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_SMS_TASK_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE sms_history (
    ID             BIGINT       NOT NULL AUTO_INCREMENT,
    MSISDN         VARCHAR(32)  NOT NULL,
    TEMPLATE_CODE  VARCHAR(64),
    CONTENT        VARCHAR(1024),
    STATUS         VARCHAR(8),
    SEND_TIME      DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_SMS_HISTORY_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- lifecycle, service ----

-- Customers as the operations-platform API (service/**, database common) reads them: the customer
-- code (CUST_CODE) the platform sends is turned into CUST_ID here. Same columns as crm
-- cm_customer, plus REGION_ID (the city the customer belongs to).
CREATE TABLE cm_customer (
    CUST_ID        VARCHAR(32)  NOT NULL,
    CUST_CODE      VARCHAR(32)  NOT NULL,
    CUST_NAME      VARCHAR(200) NULL,
    PARENT_CUST_ID VARCHAR(32)  NULL,
    BE_ID          VARCHAR(16)  NULL,
    REGION_ID      VARCHAR(16)  NULL,
    CREATE_DATE    DATETIME     NULL,
    PRIMARY KEY (CUST_ID),
    UNIQUE KEY UK_CM_CUSTOMER_CODE (CUST_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_customer (CUST_ID, CUST_CODE, CUST_NAME, PARENT_CUST_ID, BE_ID, REGION_ID, CREATE_DATE)
VALUES ('10000001', 'EC10000001', '示例企业', NULL, '100', '1001', NOW());

-- The city ("划小" region) an operator belongs to (UserInfoMapper.updateRegionInfo).
CREATE TABLE sys_user_region (
    OPER_ID   VARCHAR(32) NOT NULL,
    BE_ID     VARCHAR(16) NULL,
    REGION_ID VARCHAR(16) NOT NULL,
    PRIMARY KEY (OPER_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Provinces (PROVINCE_CODE = beId) and their cities (PltAreaMapper, PltAppInfoMapper).
CREATE TABLE plt_area (
    REGION_CODE   VARCHAR(16)  NOT NULL,
    REGION_NAME   VARCHAR(100) NOT NULL,
    PROVINCE_CODE VARCHAR(16)  NOT NULL,
    PROVINCE_NAME VARCHAR(100) NOT NULL,
    PRIMARY KEY (REGION_CODE),
    KEY IDX_PLT_AREA_PROVINCE (PROVINCE_CODE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO plt_area (REGION_CODE, REGION_NAME, PROVINCE_CODE, PROVINCE_NAME)
VALUES ('1001', '北京市', '100', '北京'),
       ('2001', '广州市', '200', '广东'),
       ('2002', '深圳市', '200', '广东'),
       ('2003', '东莞市', '200', '广东'),
       ('2101', '上海市', '210', '上海'),
       ('2201', '天津市', '220', '天津'),
       ('2301', '重庆市', '230', '重庆');

-- SMS applications registered at the ISMG (the ISMG side writes them; PltAppInfoMapper reads).
-- SMS_VASID holds the service codes as "[a,b]"; INVALID_TIMELIST the time spans as JSON;
-- DEL_FLAG '0' in use, '1' stopped.
CREATE TABLE plt_app_info (
    APP_ID           VARCHAR(32)   NOT NULL,
    APP_NAME         VARCHAR(200)  NOT NULL,
    SERVICE_TYPE     VARCHAR(2)    NULL,
    APP_TYPE         VARCHAR(2)    NULL,
    EC_ID            VARCHAR(32)   NULL,
    COMP_SIGN        VARCHAR(100)  NULL,
    PROVINCE_CODE    VARCHAR(16)   NULL,
    REGION_CODE      VARCHAR(16)   NULL,
    CONTACTS         VARCHAR(100)  NULL,
    CONTACTS_PHONE   VARCHAR(32)   NULL,
    SMS_ACCESS_NO    VARCHAR(20)   NULL,
    VASPID           VARCHAR(6)    NULL,
    SMS_VASID        VARCHAR(600)  NULL,
    CLIENT_IP        VARCHAR(64)   NULL,
    SMS_FLOW         VARCHAR(20)   NULL,
    USERNAME         VARCHAR(64)   NULL,
    PASSWORD         VARCHAR(64)   NULL,
    MAXITEM_PERDAY   VARCHAR(20)   NULL,
    MAXITEM_PERMON   VARCHAR(20)   NULL,
    INVALID_TIMELIST VARCHAR(1000) NULL,
    DEL_FLAG         CHAR(1)       NOT NULL DEFAULT '0',
    CREATE_TIME      DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (APP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- White-list limits of an application (PltWhiteLimitMapper); DEL_FLAG '1' once stopped.
CREATE TABLE plt_white_limit (
    ID               BIGINT      NOT NULL AUTO_INCREMENT,
    APP_ID           VARCHAR(32) NOT NULL,
    EC_ID            VARCHAR(32) NULL,
    LIMIT_MULTIPLE   BIGINT      NULL,
    LIMIT_NUM        BIGINT      NULL,
    ALLOWDEL_PERCENT BIGINT      NULL,
    MAX_EXCNUM_MSG   BIGINT      NULL,
    DEL_FLAG         CHAR(1)     NOT NULL DEFAULT '0',
    PRIMARY KEY (ID),
    KEY IDX_PLT_WHITE_LIMIT_APP (APP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Keys of the platforms that call the signed API (PlatformAppSecretMapper): the caller's address
-- must be CLIENT_IP and its sign the HMAC made with SECRET_KEY. One row for the iotkf service
-- (its stand-in runs on this machine).
CREATE TABLE platform_key (
    APPID      VARCHAR(64)  NOT NULL,
    SECRET_KEY VARCHAR(128) NOT NULL,
    CLIENT_IP  VARCHAR(64)  NOT NULL,
    PRIMARY KEY (APPID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO platform_key (APPID, SECRET_KEY, CLIENT_IP)
VALUES ('iotkf', 'iotkf-local-secret', '127.0.0.1');


