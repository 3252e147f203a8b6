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


-- ---- offering ----
-- Customer life-cycle status read by the offering status check (OperStatusValidateMapper):
-- "9" = no longer valid.
ALTER TABLE cm_customer ADD COLUMN IF NOT EXISTS STATUS VARCHAR(8) NULL;

-- shared table cm_subscriber (owner i6cm)
CREATE TABLE cm_subscriber (
    SUBS_ID       DECIMAL(20)  NOT NULL,
    MSISDN        VARCHAR(32)  NOT NULL,
    BE_ID         VARCHAR(16)  NULL,
    CUST_ID       VARCHAR(32)  NULL,
    ACCT_ID       DECIMAL(20)  NULL,
    SUBS_NAME     VARCHAR(200) NULL,
    OFFER_INST_ID DECIMAL(20)  NULL,
    OFFER_ID      DECIMAL(20)  NULL,
    OFFER_NAME    VARCHAR(200) NULL,
    STATUS        VARCHAR(8)   NULL,
    EFF_DATE      DATETIME     NULL,
    EXP_DATE      DATETIME     NULL,
    ACTIVE_DATE   DATETIME     NULL,
    OPEN_TIME     DATETIME     NULL,
    IMSI          VARCHAR(32)  NULL,
    ICCID         VARCHAR(32)  NULL,
    NET_TYPE      VARCHAR(8)   NULL,
    REMARK        VARCHAR(500) NULL,
    CREATE_TIME   DATETIME     NULL,
    MODIFY_TIME   DATETIME     NULL,
    PRIMARY KEY (SUBS_ID),
    KEY IDX_CM_SUBSCRIBER_MSISDN (MSISDN),
    KEY IDX_CM_SUBSCRIBER_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_account (owner i6cm)
CREATE TABLE cm_account (
    ACCT_ID      DECIMAL(20)  NOT NULL,
    ACCT_CODE    VARCHAR(64)  NULL,
    ACCT_NAME    VARCHAR(200) NULL,
    BE_ID        VARCHAR(16)  NULL,
    CUST_ID      DECIMAL(20)  NULL,
    PAYMENT_TYPE SMALLINT     NULL,
    STATUS       SMALLINT     NULL,
    CREATE_TIME  DATETIME     NULL,
    PRIMARY KEY (ACCT_ID),
    KEY IDX_CM_ACCOUNT_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_group (owner i6cm); ACCT_ID is the group's pay account
CREATE TABLE cm_group (
    GROUP_ID    DECIMAL(20)  NOT NULL,
    CUST_ID     VARCHAR(32)  NULL,
    BE_ID       VARCHAR(16)  NULL,
    GROUP_CNAME VARCHAR(200) NULL,
    GROUP_TYPE  VARCHAR(8)   NULL,
    ACCT_ID     DECIMAL(20)  NULL,
    STATUS      VARCHAR(8)   NULL,
    CREATE_TIME DATETIME     NULL,
    PRIMARY KEY (GROUP_ID),
    KEY IDX_CM_GROUP_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_group_member (owner i6cm)
CREATE TABLE cm_group_member (
    GROUP_ID       DECIMAL(20) NOT NULL,
    MEMBER_SUBS_ID DECIMAL(20) NOT NULL,
    MSISDN         VARCHAR(32) NULL,
    CUST_ID        VARCHAR(32) NULL,
    BE_ID          VARCHAR(16) NULL,
    STATUS         VARCHAR(8)  NULL,
    EFF_DATE       DATETIME    NULL,
    EXP_DATE       DATETIME    NULL,
    PRIMARY KEY (GROUP_ID, MEMBER_SUBS_ID),
    KEY IDX_CM_GROUP_MEMBER_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_member_flow_limit (owner i6cm); FLOW_TYPE 1 default, 2 common, 3 directed
-- limit; OVER_STEP holds the action rule of the quota.
CREATE TABLE cm_member_flow_limit (
    RSC_RELATION_KEY VARCHAR(32) NOT NULL,
    MSISDN           VARCHAR(32) NULL,
    GROUP_ID         DECIMAL(20) NULL,
    CUST_ID          VARCHAR(32) NULL,
    CUST_ID_INDEX    INT         NULL,
    OVER_STEP        VARCHAR(16) NULL,
    LIMIT_CYCLE      VARCHAR(8)  NULL,
    STATUS           VARCHAR(8)  NULL,
    FLOW_TYPE        VARCHAR(8)  NULL,
    LIMIT_VAL        VARCHAR(16) NULL,
    EFF_DATE         DATETIME    NULL,
    EXP_DATE         DATETIME    NULL,
    EFF_MODE         VARCHAR(8)  NULL,
    EXP_MODE         VARCHAR(8)  NULL,
    CREATE_TIME      DATETIME    NULL,
    MODIFY_TIME      DATETIME    NULL,
    PRIMARY KEY (RSC_RELATION_KEY),
    KEY IDX_CM_MEMBER_FLOW_LIMIT_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table om_offering_inst (owner i6cm): tariff instances of a group (OWNER_ENTITY_TYPE G)
-- or a card (S; GROUP_ID set for the member tariff a card holds in a group).
CREATE TABLE om_offering_inst (
    OFFERING_INST_ID  DECIMAL(20)  NOT NULL,
    OWNER_ENTITY_TYPE VARCHAR(2)   NOT NULL,
    OWNER_ENTITY_ID   DECIMAL(20)  NOT NULL,
    GROUP_ID          DECIMAL(20)  NULL,
    OFFERING_ID       DECIMAL(20)  NOT NULL,
    OFFERING_CODE     VARCHAR(64)  NULL,
    OFFERING_NAME     VARCHAR(200) NULL,
    PRIMARY_FLAG      VARCHAR(2)   NULL,
    STATUS            VARCHAR(8)   NULL,
    EFF_DATE          DATETIME     NULL,
    EXP_DATE          DATETIME     NULL,
    CUST_ID           VARCHAR(32)  NULL,
    BE_ID             VARCHAR(16)  NULL,
    PRIMARY KEY (OFFERING_INST_ID),
    KEY IDX_OM_OFFERING_INST_OWNER (OWNER_ENTITY_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Keys of the member quota relations (QuotaSettingMapper.getRscRelationKey).
CREATE SEQUENCE seq_rsc_relation_key START WITH 1 INCREMENT BY 1;


-- ---- communication, securcontrol ----


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


