-- Schema and seed data of the database `crm`.
-- stubs/services.sh drops and recreates the database, then loads this file.
-- Each table is created (and seeded) in its own self-contained block.
SET NAMES utf8mb4;

-- ---------------------------------------------------------------------------------------------
-- Customers (EC); a customer may have child customers (PARENT_CUST_ID).
-- ---------------------------------------------------------------------------------------------
CREATE TABLE cm_customer (
    CUST_ID        VARCHAR(32)  NOT NULL,
    CUST_CODE      VARCHAR(32)  NOT NULL,
    CUST_NAME      VARCHAR(200) NULL,
    PARENT_CUST_ID VARCHAR(32)  NULL,
    BE_ID          VARCHAR(16)  NULL,
    CREATE_DATE    DATETIME     NULL,
    -- life-cycle status read by the offering status check (OperStatusValidateMapper): "9" = no longer valid
    STATUS         VARCHAR(8)   NULL,
    PRIMARY KEY (CUST_ID),
    UNIQUE KEY UK_CM_CUSTOMER_CODE (CUST_CODE),
    KEY IDX_CM_CUSTOMER_PARENT (PARENT_CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_customer (CUST_ID, CUST_CODE, CUST_NAME, PARENT_CUST_ID, BE_ID, CREATE_DATE)
VALUES ('10000001', 'EC10000001', '示例企业', NULL, '100', NOW());
-- Batch-order tracking ("业务办理", ProfessionMapper).
-- ProfessionDetailMapper reads no table of its own: it reads cm_subs_result (the per-card
-- results written by CmSubsResultMapper: CMP_ORDER_ID, SUBS_ID, MSISDN, ERROR_CODE, ERROR_DESC,
-- TYPE, CUST_ID, BE_ID, ...) joined to profession on BID = CMP_ORDER_ID.

-- One batch order. BID is the cmpOrderId (null until the task that owns TRANS_ID sets it);
-- TRANS_ID is the task id (task.ID in common). STATUS holds ProfessionStatusEnum values "0".."4",
-- TYPE holds ProfessionTypeEnum values "01".."12", PROCESS_NE the NEType name.
CREATE TABLE profession (
    ID                   BIGINT        NOT NULL AUTO_INCREMENT,
    BID                  VARCHAR(64),
    TRANS_ID             BIGINT,
    SUBMIT_TIME          DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UPDATE_TIME          DATETIME,
    STATUS               VARCHAR(2)    NOT NULL,
    TYPE                 VARCHAR(2),
    DOWNLOAD_URL         VARCHAR(512),
    USER_NAME            VARCHAR(128),
    USER_ACCOUNT         VARCHAR(64),
    USER_ID              VARCHAR(64),
    CUST_ID              VARCHAR(64)   NOT NULL,
    BE_ID                VARCHAR(32),
    TAG                  VARCHAR(128),
    FILE_ID              BIGINT,
    PROCESS_NE           VARCHAR(16),
    TOTAL_SUCCESSFUL_AMT DECIMAL(20,2),
    TOTAL_FAILED_AMT     DECIMAL(20,2),
    TOTAL_SUCCESS_NUM    DECIMAL(20,0),
    TOTAL_FAILED_NUM     DECIMAL(20,0),
    PRIMARY KEY (ID),
    KEY IDX_PROFESSION_TRANS (TRANS_ID),
    KEY IDX_PROFESSION_BID (BID),
    KEY IDX_PROFESSION_CUST (CUST_ID, SUBMIT_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Per-card results of a batch order (CmSubsResultMapper); TYPE and OPER_CODE hold the
-- CmConstants enum names, PROCESS_NE the NEType name.
CREATE TABLE cm_subs_result (
    ID           BIGINT       NOT NULL AUTO_INCREMENT,
    CMP_ORDER_ID VARCHAR(64)  NOT NULL,
    SUBS_ID      VARCHAR(32),
    MSISDN       VARCHAR(32),
    ERROR_CODE   VARCHAR(32),
    ERROR_DESC   VARCHAR(512),
    TYPE         VARCHAR(16)  NOT NULL,
    OPER_CODE    VARCHAR(16),
    CUST_ID      VARCHAR(32)  NOT NULL,
    BE_ID        VARCHAR(16),
    PROCESS_NE   VARCHAR(16),
    CREATE_TIME  DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_CM_SUBS_RESULT_ORDER (CMP_ORDER_ID, CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ---- cm, bill, profession ----
-- cm. Cards, accounts, groups and their orders come from the CRM side: a fresh
-- install holds none, the tests and the README example insert them.

-- SIM cards (CmSubscriber). STATUS holds the dictionary group card_status codes, NET_TYPE "1"
-- NB-IoT / "2" 2/3/4G; CUST_ID is the owning customer (cm_customer.CUST_ID).
CREATE TABLE cm_subscriber (
    SUBS_ID             DECIMAL(20,0) NOT NULL,
    MSISDN              VARCHAR(32),
    BE_ID               VARCHAR(16),
    SUBS_NAME           VARCHAR(200),
    OFFER_INST_ID       DECIMAL(20,0),
    BRAND               DECIMAL(20,0),
    CUST_ID             VARCHAR(32),
    ACCT_ID             DECIMAL(20,0),
    OFFER_ID            DECIMAL(20,0),
    OFFER_NAME          VARCHAR(200),
    EFF_DATE            DATETIME,
    EXP_DATE            DATETIME,
    ACTIVE_DATE         DATETIME,
    SUBS_LEVEL          VARCHAR(16),
    SUBS_LANGUAGE       VARCHAR(16),
    STATUS              VARCHAR(8),
    STATUS_TIME         DATETIME,
    STATUS_DETAIL       SMALLINT,
    CREATE_SEQ_ID       VARCHAR(64),
    LAST_MOD_SEQ_ID     VARCHAR(64),
    OPEN_TIME           DATETIME,
    CREATE_TIME         DATETIME DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME         DATETIME,
    IMSI                VARCHAR(32),
    ICCID               VARCHAR(32),
    NET_TYPE            VARCHAR(16),
    RES_TYPE            VARCHAR(8),
    CARD_PHYSICAL_TYPE  VARCHAR(8),
    REMARK              VARCHAR(512),
    CUST_TYPE           VARCHAR(8),
    PAYMENT_TYPE        VARCHAR(8),
    OFFERING_CODE       VARCHAR(64),
    IMEI                VARCHAR(32),
    OPER_CODE           VARCHAR(8),
    PRIMARY KEY (SUBS_ID),
    UNIQUE KEY UK_CM_SUBSCRIBER_MSISDN (MSISDN),
    KEY IDX_CM_SUBSCRIBER_ICCID (ICCID),
    KEY IDX_CM_SUBSCRIBER_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Accounts of a customer (CmAccount). ACCT_TYPE 1 payment, 2 bill, 3 prepaid, 4 settlement;
-- ACCT_CLASS 1 formal, 2 trial.
CREATE TABLE cm_account (
    ACCT_ID       DECIMAL(20,0) NOT NULL,
    ACCT_CODE     VARCHAR(64),
    BE_ID         VARCHAR(16),
    CUST_ID       VARCHAR(32),
    ACCT_NAME     VARCHAR(256),
    ACCT_TYPE     INT,
    ACCT_CLASS    INT,
    PAYMENT_TYPE  SMALLINT,
    P_ACCT_ID     DECIMAL(20,0),
    STATUS        SMALLINT,
    STATUS_TIME   DATETIME,
    CREATE_TIME   DATETIME DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME   DATETIME,
    REMARK        VARCHAR(512),
    PRIMARY KEY (ACCT_ID),
    KEY IDX_CM_ACCOUNT_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Groups (flow pools, voice groups) of a customer; ACCT_ID the account that pays for the group.
CREATE TABLE cm_group (
    GROUP_ID     VARCHAR(32) NOT NULL,
    CUST_ID      VARCHAR(32),
    BE_ID        VARCHAR(16),
    GROUP_CNAME  VARCHAR(256),
    GROUP_TYPE   VARCHAR(8),
    STATUS       VARCHAR(8),
    CREATE_DATE  DATETIME DEFAULT CURRENT_TIMESTAMP,
    MODIFY_DATE  DATETIME,
    ACCT_ID      DECIMAL(20) NULL,
    PRIMARY KEY (GROUP_ID),
    KEY IDX_CM_GROUP_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Cards in a group.
CREATE TABLE cm_group_member (
    GROUP_ID        VARCHAR(32) NOT NULL,
    MEMBER_SUBS_ID  DECIMAL(20,0) NOT NULL,
    MSISDN          VARCHAR(32),
    CUST_ID         VARCHAR(32),
    BE_ID           VARCHAR(16),
    STATUS          VARCHAR(8),
    EFF_DATE        DATETIME,
    EXP_DATE        DATETIME,
    CREATE_DATE     DATETIME DEFAULT CURRENT_TIMESTAMP,
    MODIFY_DATE     DATETIME,
    PRIMARY KEY (GROUP_ID, MEMBER_SUBS_ID),
    KEY IDX_CM_GROUP_MEMBER_SUBS (MEMBER_SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- APNs of a card (CmSubsApninfo); STATUS 0 stopped, 1 open; OFFERING_ID the offering that brought the APN.
CREATE TABLE cm_subs_apninfo (
    SUBS_ID      DECIMAL(20,0) NOT NULL,
    MSISDN       VARCHAR(32),
    APN_ID       VARCHAR(64) NOT NULL,
    STATUS       VARCHAR(8),
    OFFERING_ID  VARCHAR(32),
    APN_TYPE     VARCHAR(4),
    PRIMARY KEY (SUBS_ID, APN_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Basic services of a card (CmSubsServiceInfo); SERVICE_TYPE 01 voice, 08 SMS, any other (02..07,
-- 09) a data service; STATUS 0 stopped, 1 open, 2 unsubscribed; OFFERING_ID the offering of the service.
CREATE TABLE cm_subs_serviceinfo (
    SUBS_ID        DECIMAL(20,0) NOT NULL,
    MSISDN         VARCHAR(32),
    CUST_ID        VARCHAR(32),
    CUST_ID_INDEX  INT,
    STATUS         VARCHAR(8),
    SERVICE_TYPE   VARCHAR(16) NOT NULL,
    MODIFY_DATE    DATETIME,
    OFFERING_ID    VARCHAR(32),
    PRIMARY KEY (SUBS_ID, SERVICE_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Flow limits of group members (MemberFlowLimit); FLOW_TYPE 1 default, 2 common, 3 orient.
CREATE TABLE cm_member_flow_limit (
    RSC_RELATION_KEY  VARCHAR(64) NOT NULL,
    MSISDN            VARCHAR(32),
    GROUP_ID          VARCHAR(32),
    CUST_ID           VARCHAR(32),
    CUST_ID_INDEX     INT,
    OVER_STEP         VARCHAR(16),
    LIMIT_CYCLE       VARCHAR(8),
    STATUS            VARCHAR(8),
    FLOW_TYPE         VARCHAR(8),
    LIMIT_VAL         VARCHAR(32),
    EFF_DATE          DATETIME,
    EXP_DATE          DATETIME,
    EFF_MODE          VARCHAR(8),
    EXP_MODE          VARCHAR(8),
    CREATE_TIME       DATETIME DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME       DATETIME,
    PRIMARY KEY (RSC_RELATION_KEY),
    KEY IDX_CM_MEMBER_FLOW_LIMIT (MSISDN, GROUP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Ordered offerings (OmOfferingInst). The owner is told by SUBS_ID / GROUP_ID: a card's offering
-- has SUBS_ID (and GROUP_ID too when it is a member tariff held in that group), a group's offering
-- GROUP_ID alone, a customer's offering neither. PRIMARY_FLAG Y main, N subsidiary.
CREATE TABLE om_offering_inst (
    OFFERING_INST_ID   VARCHAR(32) NOT NULL,
    OFFERING_ID        VARCHAR(32),
    OFFERING_NAME      VARCHAR(256),
    SUBS_ID            DECIMAL(20,0),
    GROUP_ID           VARCHAR(32),
    CUST_ID            VARCHAR(32),
    BE_ID              VARCHAR(16),
    STATUS             VARCHAR(8),
    EFF_DATE           DATETIME,
    EXP_DATE           DATETIME,
    OFFERING_CODE      VARCHAR(64) NULL,
    PRIMARY_FLAG       VARCHAR(2) NULL,
    PRIMARY KEY (OFFERING_INST_ID),
    KEY IDX_OM_OFFERING_INST_GROUP (GROUP_ID),
    KEY IDX_OM_OFFERING_INST_SUBS (SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Attributes of an ordered offering (OmProductInstAttr, OmOfferingAttr), e.g. PROP_ID 3500000049
-- the group (flow pool) type, 3500000025 / 3500000023 the voice white / black list (JSON map).
-- PROP_INST_ID is the id of this attribute instance and PROP_CODE the code of PROP_ID, both sent
-- back to the CRM on a change; PRODUCT_ID the product of the offering the attribute belongs to.
CREATE TABLE om_product_inst_attr (
    OFFERING_INST_ID  VARCHAR(32) NOT NULL,
    PROP_ID           VARCHAR(32) NOT NULL,
    PROP_VALUE        VARCHAR(4000),
    CUST_ID           VARCHAR(32),
    BE_ID             VARCHAR(16),
    EFF_DATE          DATETIME,
    EXP_DATE          DATETIME,
    PROP_INST_ID      BIGINT,
    PROP_CODE         VARCHAR(64),
    PRODUCT_ID        VARCHAR(32),
    PRIMARY KEY (OFFERING_INST_ID, PROP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- offering ----


-- Keys of the member quota relations (QuotaSettingMapper.getRscRelationKey).
CREATE SEQUENCE seq_rsc_relation_key START WITH 1 INCREMENT BY 1;


-- ---- communication, securcontrol ----
-- communication


-- Reminder kinds (securcontrol): one row per CONFIG_TYPE (0 package, 1 charge, 2 machine/card
-- separation), REMIND_TYPE, TIME_TYPE (0 all day, 1 daytime 9-18) and SEND_WAY (0 SMS, 1 mail).
-- TEMPLATE: %1..%6 are filled by the reminder handlers; <..> marks the values (the first two are
-- the dates shown by the history details); a mail template is "subject\n邮件正文：body".
-- DEFAULT_FLAG 1: the rows every customer gets in REMIND_LIMIT_SUBS.
CREATE TABLE REMIND_CONFIG (
    ID           INT          NOT NULL AUTO_INCREMENT,
    CONFIG_TYPE  INT          NOT NULL,
    REMIND_TYPE  VARCHAR(16)  NOT NULL,
    REMIND_NAME  VARCHAR(100),
    TIME_TYPE    INT          NOT NULL,
    SEND_WAY     INT          NOT NULL,
    TEMPLATE     VARCHAR(1000),
    DEFAULT_FLAG INT          NOT NULL DEFAULT 0,
    PRIMARY KEY (ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO REMIND_CONFIG (CONFIG_TYPE, REMIND_TYPE, REMIND_NAME, TIME_TYPE, SEND_WAY, TEMPLATE, DEFAULT_FLAG)
VALUES (0, '1', '套餐流量提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡的套餐流量即将用尽，请及时关注。', 1),
       (0, '2', '流量封顶提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡的流量已达封顶，请及时关注。', 1),
       (0, '4', '停机提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡已停机，请及时关注。', 1),
       (0, '6,7', '使用限制提醒', 0, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡触发了数据流量或语音的使用限制，请及时关注。', 1),
       (1, '1', '余额提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>个账户余额不足，请及时充值。', 1),
       (1, '3', '欠费停机提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>个账户因欠费停机，请及时缴费。', 1),
       (1, '11', '前台缴费提醒', 1, 0, '尊敬的客户，<%1>您的账户<%2>前台缴费<%3>元已到账。', 1),
       (1, '12', '银行托收提醒', 1, 0, '尊敬的客户，<%1>您的账户<%2>银行托收<%3>元已到账。', 1),
       (1, '13', '统一支付缴费提醒', 1, 0, '尊敬的客户，<%1>您的账户<%2>统一支付缴费<%3>元已到账。', 1),
       (1, '14', '统一支付对账提醒', 1, 0, '尊敬的客户，<%1>您的账户<%2>统一支付对账金额<%3>元。', 1),
       (2, '0', '机卡分离提醒', 1, 0, '尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡发生机卡分离，请及时关注。', 1),
       (0, '1', '套餐流量提醒', 0, 1, '套餐流量提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内，套餐流量用到五成的物联卡<%3>张、用到七成的<%4>张、用到九成的<%5>张、已用尽的<%6>张，请及时关注。', 0),
       (0, '2', '流量封顶提醒', 0, 1, '流量封顶提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡的流量已达封顶，请及时关注。', 0),
       (0, '4', '停机提醒', 0, 1, '停机提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡已停机，请及时关注。', 0),
       (0, '6,7', '使用限制提醒', 0, 1, '使用限制提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡触发了数据流量或语音的使用限制，请及时关注。', 0),
       (1, '1', '余额提醒', 0, 1, '余额提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内有<%3>个账户余额不足，请及时充值。', 0),
       (1, '3', '欠费停机提醒', 0, 1, '欠费停机提醒\n邮件正文：尊敬的客户，<%1>您的账户<%2>因欠费停机，余额<%3>元，请及时缴费。', 0),
       (1, '11', '前台缴费提醒', 0, 1, '前台缴费提醒\n邮件正文：尊敬的客户，<%1>您的账户<%2>前台缴费<%3>元已到账。', 0),
       (1, '12', '银行托收提醒', 0, 1, '银行托收提醒\n邮件正文：尊敬的客户，<%1>您的账户<%2>银行托收<%3>元已到账。', 0),
       (1, '13', '统一支付缴费提醒', 0, 1, '统一支付缴费提醒\n邮件正文：尊敬的客户，<%1>您的账户<%2>统一支付缴费<%3>元已到账。', 0),
       (1, '14', '统一支付对账提醒', 0, 1, '统一支付对账提醒\n邮件正文：尊敬的客户，<%1>您的账户<%2>统一支付对账金额<%3>元。', 0),
       (2, '0', '机卡分离提醒', 0, 1, '机卡分离提醒\n邮件正文：尊敬的客户，您的集团在<%1>至<%2>内有<%3>张物联卡发生机卡分离，请及时关注。', 0);

-- the same kinds at the other time of day
INSERT INTO REMIND_CONFIG (CONFIG_TYPE, REMIND_TYPE, REMIND_NAME, TIME_TYPE, SEND_WAY, TEMPLATE, DEFAULT_FLAG)
SELECT CONFIG_TYPE, REMIND_TYPE, REMIND_NAME, 1 - TIME_TYPE, SEND_WAY, TEMPLATE, 0 FROM REMIND_CONFIG ORDER BY ID;

-- A customer's reminder settings, one row per kind (REMIND_CONFIG_ID). STATUS 0 on, 1 off;
-- a null SEND_ADDRESS of an SMS setting means the phone of the customer's administrator.
CREATE TABLE REMIND_LIMIT_SUBS (
    ID               BIGINT       NOT NULL AUTO_INCREMENT,
    REMIND_CONFIG_ID INT          NOT NULL,
    CUST_ID          VARCHAR(32)  NOT NULL,
    TIME_TYPE        INT,
    SEND_ADDRESS     VARCHAR(200),
    STATUS           INT          NOT NULL DEFAULT 0,
    CREATE_DATE      DATETIME,
    MODIFY_DATE      DATETIME,
    PRIMARY KEY (ID),
    KEY IDX_REMIND_LIMIT_SUBS_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Collected reminders and their sending (SEND_RESULT -1 waiting, 0 failed, 1 sent). The row of
-- CUST_ID 1001 with DEL_FLAG 1 is the collector's heartbeat (COLLECT_TIME = end of the last run).
CREATE TABLE REMIND_CONTENT (
    ID            BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID       VARCHAR(32)  NOT NULL,
    CONFIG_TYPE   INT,
    REMIND_TYPE   VARCHAR(16),
    REMIND_NAME   VARCHAR(100),
    REMIND_STATUS INT,
    TIME_TYPE     INT,
    SEND_WAY      INT,
    SEND_ADDRESS  VARCHAR(200),
    CONTENT       VARCHAR(2000),
    COLLECT_TIME  DATETIME,
    SEND_TIME     DATETIME,
    SEND_RESULT   INT,
    DEL_FLAG      TINYINT      NOT NULL DEFAULT 0,
    PRIMARY KEY (ID),
    KEY IDX_REMIND_CONTENT_COLLECT (COLLECT_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Notifications from the billing side that the reminders count: per card about its package
-- (NOTIFY_TYPE = package REMIND_TYPE 1, 2, 4, 6, 7; PERCENTAGE of the package used) ...
CREATE TABLE PM_OFFERING_NOTIFY (
    ID              BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID         VARCHAR(32)  NOT NULL,
    SUBS_ID         BIGINT,
    MSISDN          VARCHAR(32),
    GROUP_ID        BIGINT,
    NOTIFY_TYPE     VARCHAR(16)  NOT NULL,
    OFFERING_NAME   VARCHAR(200),
    CURRENT_USAGE   BIGINT,
    REMAINING_USAGE BIGINT,
    PERCENTAGE      VARCHAR(16),
    OCCURRENCE_TIME DATETIME     NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_PM_OFFERING_NOTIFY_CUST (CUST_ID, OCCURRENCE_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ... per account about its money (NOTIFY_TYPE = charge REMIND_TYPE 1, 3, 11..14) ...
CREATE TABLE PM_OFFERING_MONEY_NOTIFY (
    ID                  BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID             VARCHAR(32)  NOT NULL,
    ACCT_ID             BIGINT,
    ACCT_NAME           VARCHAR(200),
    NOTIFY_TYPE         VARCHAR(16)  NOT NULL,
    BALANCE             DOUBLE,
    OUTSTANDING_BALANCE DOUBLE,
    INSTANDING_VALUE    DOUBLE,
    OCCURRENCE_TIME     DATETIME     NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_PM_OFFERING_MONEY_NOTIFY_CUST (CUST_ID, OCCURRENCE_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ... and per card whose device changed (machine/card separation).
CREATE TABLE PM_SIM_SEPARATE (
    ID              BIGINT       NOT NULL AUTO_INCREMENT,
    CUST_ID         VARCHAR(32)  NOT NULL,
    MSISDN          VARCHAR(32),
    BAND_TYPE       VARCHAR(16),
    OLD_IMEI        VARCHAR(32),
    NEW_IMEI        VARCHAR(32),
    OCCURRENCE_TIME DATETIME     NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_PM_SIM_SEPARATE_CUST (CUST_ID, OCCURRENCE_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- autorule ----

-- Cards listed for a rule by an uploaded file (RuleFileCardMapper, task batchAutoRule).
-- DEL_FLAG 0 listed, 1 removed.
CREATE TABLE rule_file_card (
    ID                BIGINT       NOT NULL AUTO_INCREMENT,
    MSISDN            VARCHAR(32)  NOT NULL,
    DEFINED_RULE_CODE VARCHAR(64)  NOT NULL,
    DEL_FLAG          INT          NOT NULL DEFAULT 0,
    CREATE_FILE_ID    BIGINT,
    DELETE_FILE_ID    BIGINT,
    CREATE_TIME       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_RULE_FILE_CARD (DEFINED_RULE_CODE, MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- stat, lpwa, ota, infopanel, invoice ----

-- ota: eSIM cards as the CRM records them (ESimCardMapper): operator and audit date per card
CREATE TABLE ota_esim_card (
    MSISDN        VARCHAR(32)  NOT NULL,
    ICCID         VARCHAR(32),
    EUICC_ID      VARCHAR(64),
    OPERATOR_NAME VARCHAR(128),
    AUDIT_DATE    DATETIME,
    CUST_ID       VARCHAR(32)  NOT NULL,
    PRIMARY KEY (MSISDN),
    KEY IDX_OTA_ESIM_CARD_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- stat: the customer's card counts per status and day / month (StatCrmMapper); CARD_STATUS is a
-- card_status code, or 'n' for the cards added that day / month
CREATE TABLE stat_card_day (
    CUST_ID     VARCHAR(32) NOT NULL,
    STAT_DATE   VARCHAR(8)  NOT NULL,
    CARD_STATUS VARCHAR(4)  NOT NULL,
    CARD_AMT    INT         NOT NULL DEFAULT 0,
    PRIMARY KEY (CUST_ID, STAT_DATE, CARD_STATUS)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE stat_card_month (
    CUST_ID     VARCHAR(32) NOT NULL,
    STAT_DATE   VARCHAR(6)  NOT NULL,
    CARD_STATUS VARCHAR(4)  NOT NULL,
    CARD_AMT    INT         NOT NULL DEFAULT 0,
    PRIMARY KEY (CUST_ID, STAT_DATE, CARD_STATUS)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- orderpayment, diag ----

-- recharge orders (orderpayment): ORDER_NO is the charge order sent to the payment gateway,
-- ORDER_NO_SEQ the order first placed; amounts in cents. STATUS 0 unpaid, 1 pay failed, 2 paid,
-- 3 closed (overdue), 4 reversed, 5 one-sided, 6 refunding, 7 refunded, 8 refund failed;
-- HANDLE_STATUS 1 once the order was handed to the cashier
CREATE TABLE cm_or_order (
    ORDER_NO       VARCHAR(64)  NOT NULL,
    ORDER_NO_SEQ   VARCHAR(64),
    BE_ID          VARCHAR(16),
    CUST_ID        VARCHAR(32),
    CREATE_TIME    DATETIME,
    MODIFY_TIME    DATETIME,
    STATUS         VARCHAR(4),
    HANDLE_STATUS  VARCHAR(4),
    PRODUCT_ID     VARCHAR(32),
    PRODUCT_NAME   VARCHAR(128),
    PRODUCT_DECS   VARCHAR(256),
    ORDER_MONEY    VARCHAR(32),
    CHARGE_MONEY   VARCHAR(32),
    PAYMENT_MONEY  VARCHAR(32),
    REFUND_MONEY   VARCHAR(32),
    REFUND_DECS    VARCHAR(256),
    REFUND_TIME    DATETIME,
    REFUND_ORDER_NO VARCHAR(64),
    ACCOUNT_ID     VARCHAR(64),
    ACCOUNT_NAME   VARCHAR(256),
    ACCOUNT_CODE   VARCHAR(64),
    GIFT           VARCHAR(32),
    ACTIVITY_ID    VARCHAR(64),
    CUSTOM_PARAM   VARCHAR(1024),
    PRIMARY KEY (ORDER_NO),
    KEY IDX_CM_OR_ORDER_CUST (CUST_ID, CREATE_TIME),
    KEY IDX_CM_OR_ORDER_REFUND (REFUND_ORDER_NO)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- reconciliation rows of paid (IS_REFUND 0) and refunded (IS_REFUND 1) orders
CREATE TABLE cm_ban_account (
    ORDER_NO       VARCHAR(64)  NOT NULL,
    BE_ID          VARCHAR(16),
    CUST_ID        VARCHAR(32),
    CHARGE_MONEY   VARCHAR(32),
    PAYMENT        VARCHAR(32),
    GIFT           VARCHAR(32),
    PAYMENT_TYPE   VARCHAR(32),
    SETTLE_DATE    VARCHAR(8),
    IS_REFUND      VARCHAR(1)   NOT NULL,
    CREATE_TIME    DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY IDX_CM_BAN_ACCOUNT_ORDER (ORDER_NO, IS_REFUND)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- contact phones of a customer (the refund notice SMS goes to the first)
CREATE TABLE cm_cust_contact (
    CUST_ID        VARCHAR(32)  NOT NULL,
    PHONE          VARCHAR(32)  NOT NULL,
    CONTACT_NAME   VARCHAR(128),
    KEY IDX_CM_CUST_CONTACT (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_cust_contact (CUST_ID, PHONE, CONTACT_NAME) VALUES ('10000001', '13800000000', 'Administrator');

-- ---- lifecycle, service ----


-- Status changes of a card as the CRM made them (CmSubsStatusReq): OLD_STATUS -> STATUS at
-- STATUS_CHG_TIME. CUST_ID_INDEX is the last two characters of CUST_ID.
CREATE TABLE cm_subs_status_req (
    ID              BIGINT        NOT NULL AUTO_INCREMENT,
    BE_ID           VARCHAR(16)   NULL,
    SUBS_ID         DECIMAL(32,0) NULL,
    MSISDN          VARCHAR(32)   NOT NULL,
    OLD_STATUS      VARCHAR(2)    NULL,
    STATUS          VARCHAR(2)    NULL,
    STATUS_DETAIL   VARCHAR(16)   NULL,
    REASON          VARCHAR(256)  NULL,
    STATUS_TIME     DATETIME      NULL,
    STATUS_CHG_TIME DATETIME      NULL,
    CUST_ID_INDEX   VARCHAR(2)    NULL,
    CUST_ID         VARCHAR(32)   NULL,
    PRIMARY KEY (ID),
    KEY IDX_CM_SUBS_STATUS_REQ_MSISDN (MSISDN, STATUS_CHG_TIME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


