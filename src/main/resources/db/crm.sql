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
    PRIMARY KEY (CUST_ID),
    UNIQUE KEY UK_CM_CUSTOMER_CODE (CUST_CODE),
    KEY IDX_CM_CUSTOMER_PARENT (PARENT_CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

INSERT INTO cm_customer (CUST_ID, CUST_CODE, CUST_NAME, PARENT_CUST_ID, BE_ID, CREATE_DATE)
VALUES ('10000001', 'EC10000001', '示例企业', NULL, '100', NOW());
-- Part B tables in database `crm`: batch-order tracking ("业务办理", ProfessionMapper).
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
-- cm (owner i6cm). Cards, accounts, groups and their orders come from the CRM side: a fresh
-- install holds none, the tests and the README example insert them.

-- SIM cards (CmSubscriber). STATUS holds the dictionary group card_status codes, NET_TYPE "1"
-- NB-IoT / "2" 2/3/4G; CUST_ID is the owning customer (cm_customer.CUST_ID).
CREATE TABLE cm_subscriber (
    SUBS_ID            DECIMAL(20,0) NOT NULL,
    MSISDN             VARCHAR(32)   NOT NULL,
    BE_ID              VARCHAR(16),
    SUBS_NAME          VARCHAR(200),
    OFFER_INST_ID      DECIMAL(20,0),
    BRAND              DECIMAL(20,0),
    CUST_ID            VARCHAR(32)   NOT NULL,
    ACCT_ID            DECIMAL(20,0),
    OFFER_ID           DECIMAL(20,0),
    OFFER_NAME         VARCHAR(200),
    EFF_DATE           DATETIME,
    EXP_DATE           DATETIME,
    ACTIVE_DATE        DATETIME,
    SUBS_LEVEL         VARCHAR(16),
    SUBS_LANGUAGE      VARCHAR(16),
    STATUS             VARCHAR(8),
    STATUS_TIME        DATETIME,
    STATUS_DETAIL      SMALLINT,
    CREATE_SEQ_ID      VARCHAR(64),
    LAST_MOD_SEQ_ID    VARCHAR(64),
    OPEN_TIME          DATETIME,
    CREATE_TIME        DATETIME      DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME        DATETIME,
    IMSI               VARCHAR(32),
    ICCID              VARCHAR(32),
    NET_TYPE           VARCHAR(8),
    RES_TYPE           VARCHAR(8),
    CARD_PHYSICAL_TYPE VARCHAR(8),
    REMARK             VARCHAR(256),
    CUST_TYPE          VARCHAR(8),
    PAYMENT_TYPE       VARCHAR(8),
    OFFERING_CODE      VARCHAR(64),
    IMEI               VARCHAR(32),
    OPER_CODE          VARCHAR(8),
    PRIMARY KEY (SUBS_ID),
    UNIQUE KEY UK_CM_SUBSCRIBER_MSISDN (MSISDN),
    KEY IDX_CM_SUBSCRIBER_ICCID (ICCID),
    KEY IDX_CM_SUBSCRIBER_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Accounts of a customer (CmAccount). ACCT_TYPE 1 payment, 2 bill, 3 prepaid, 4 settlement;
-- ACCT_CLASS 1 formal, 2 trial.
CREATE TABLE cm_account (
    ACCT_ID      DECIMAL(20,0) NOT NULL,
    ACCT_CODE    VARCHAR(64),
    BE_ID        VARCHAR(16),
    CUST_ID      DECIMAL(20,0) NOT NULL,
    ACCT_NAME    VARCHAR(200),
    ACCT_TYPE    INT,
    ACCT_CLASS   INT,
    PAYMENT_TYPE SMALLINT,
    P_ACCT_ID    DECIMAL(20,0),
    STATUS       SMALLINT,
    STATUS_TIME  DATETIME,
    CREATE_TIME  DATETIME      DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME  DATETIME,
    REMARK       VARCHAR(256),
    PRIMARY KEY (ACCT_ID),
    KEY IDX_CM_ACCOUNT_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Groups (flow pools, voice groups) of a customer.
CREATE TABLE cm_group (
    GROUP_ID    DECIMAL(20,0) NOT NULL,
    CUST_ID     VARCHAR(32)   NOT NULL,
    BE_ID       VARCHAR(16),
    GROUP_CNAME VARCHAR(200),
    GROUP_TYPE  VARCHAR(8),
    STATUS      VARCHAR(8),
    CREATE_DATE DATETIME      DEFAULT CURRENT_TIMESTAMP,
    MODIFY_DATE DATETIME,
    PRIMARY KEY (GROUP_ID),
    KEY IDX_CM_GROUP_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Cards in a group.
CREATE TABLE cm_group_member (
    GROUP_ID       DECIMAL(20,0) NOT NULL,
    MEMBER_SUBS_ID DECIMAL(20,0) NOT NULL,
    MSISDN         VARCHAR(32),
    CUST_ID        VARCHAR(32),
    BE_ID          VARCHAR(16),
    STATUS         VARCHAR(8),
    EFF_DATE       DATETIME,
    EXP_DATE       DATETIME,
    CREATE_DATE    DATETIME      DEFAULT CURRENT_TIMESTAMP,
    MODIFY_DATE    DATETIME,
    PRIMARY KEY (GROUP_ID, MEMBER_SUBS_ID),
    KEY IDX_CM_GROUP_MEMBER_SUBS (MEMBER_SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- APNs of a card (CmSubsApninfo); STATUS 0 stopped, 1 open.
CREATE TABLE cm_subs_apninfo (
    SUBS_ID DECIMAL(20,0) NOT NULL,
    MSISDN  VARCHAR(32),
    APN_ID  VARCHAR(64)   NOT NULL,
    STATUS  SMALLINT,
    PRIMARY KEY (SUBS_ID, APN_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Basic services of a card (CmSubsServiceInfo); SERVICE_TYPE 01 voice, 08 SMS; STATUS 0 stopped,
-- 1 open, 2 unsubscribed.
CREATE TABLE cm_subs_serviceinfo (
    SUBS_ID       DECIMAL(20,0) NOT NULL,
    MSISDN        VARCHAR(32),
    CUST_ID       DECIMAL(20,0),
    CUST_ID_INDEX INT,
    STATUS        VARCHAR(8),
    SERVICE_TYPE  VARCHAR(8)    NOT NULL,
    MODIFY_DATE   DATETIME,
    PRIMARY KEY (SUBS_ID, SERVICE_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Flow limits of group members (MemberFlowLimit); FLOW_TYPE 1 default, 2 common, 3 orient.
CREATE TABLE cm_member_flow_limit (
    RSC_RELATION_KEY VARCHAR(64)   NOT NULL,
    MSISDN           VARCHAR(32),
    GROUP_ID         DECIMAL(20,0),
    CUST_ID          VARCHAR(32),
    CUST_ID_INDEX    INT,
    OVER_STEP        VARCHAR(8),
    LIMIT_CYCLE      VARCHAR(8),
    STATUS           VARCHAR(8),
    FLOW_TYPE        VARCHAR(8),
    LIMIT_VAL        VARCHAR(32),
    EFF_DATE         DATETIME,
    EXP_DATE         DATETIME,
    EFF_MODE         VARCHAR(8),
    EXP_MODE         VARCHAR(8),
    CREATE_TIME      DATETIME      DEFAULT CURRENT_TIMESTAMP,
    MODIFY_TIME      DATETIME,
    PRIMARY KEY (RSC_RELATION_KEY),
    KEY IDX_CM_MEMBER_FLOW_LIMIT (MSISDN, GROUP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Ordered offerings (OmOfferingInst): of a group (GROUP_ID) or of a card (SUBS_ID).
CREATE TABLE om_offering_inst (
    OFFERING_INST_ID DECIMAL(20,0) NOT NULL,
    OFFERING_ID      DECIMAL(20,0) NOT NULL,
    OFFERING_NAME    VARCHAR(200),
    SUBS_ID          DECIMAL(20,0),
    GROUP_ID         DECIMAL(20,0),
    CUST_ID          DECIMAL(20,0),
    BE_ID            VARCHAR(16),
    STATUS           VARCHAR(8),
    EFF_DATE         DATETIME,
    EXP_DATE         DATETIME,
    PRIMARY KEY (OFFERING_INST_ID),
    KEY IDX_OM_OFFERING_INST_GROUP (GROUP_ID),
    KEY IDX_OM_OFFERING_INST_SUBS (SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Attributes of an ordered offering (OmProductInstAttr, OmOfferingAttr), e.g. PROP_ID 3500000049
-- the group (flow pool) type, 3500000025 / 3500000023 the voice white / black list (JSON map).
CREATE TABLE om_product_inst_attr (
    OFFERING_INST_ID DECIMAL(20,0) NOT NULL,
    PROP_ID          VARCHAR(32)   NOT NULL,
    PROP_VALUE       VARCHAR(4000),
    CUST_ID          VARCHAR(32),
    BE_ID            VARCHAR(16),
    EFF_DATE         DATETIME,
    EXP_DATE         DATETIME,
    PRIMARY KEY (OFFERING_INST_ID, PROP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- offering ----


-- ---- communication, securcontrol ----
-- communication
-- The main offering of a card or a group (OfferingInstance.primaryFlag Y/N).
ALTER TABLE om_offering_inst ADD COLUMN PRIMARY_FLAG VARCHAR(1);
-- The offering a service or an APN of a card belongs to (SubscriberServiceInfo / SubscriberApnInfo.offeringId).
ALTER TABLE cm_subs_serviceinfo ADD COLUMN OFFERING_ID VARCHAR(32);
ALTER TABLE cm_subs_apninfo ADD COLUMN OFFERING_ID VARCHAR(32);


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


