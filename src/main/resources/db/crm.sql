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


-- ---- communication, securcontrol ----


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

-- shared table cm_subscriber (owner i6cm)
CREATE TABLE cm_subscriber (
    SUBS_ID   DECIMAL(20)  NOT NULL,
    MSISDN    VARCHAR(32)  NOT NULL,
    ICCID     VARCHAR(32),
    IMSI      VARCHAR(32),
    CUST_ID   VARCHAR(32),
    BE_ID     VARCHAR(16),
    OFFER_ID  DECIMAL(20),
    STATUS    VARCHAR(8),
    REMARK    VARCHAR(512),
    OPEN_TIME DATETIME,
    PRIMARY KEY (SUBS_ID),
    KEY IDX_CM_SUBSCRIBER_MSISDN (MSISDN),
    KEY IDX_CM_SUBSCRIBER_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_group (owner i6cm)
CREATE TABLE cm_group (
    GROUP_ID    VARCHAR(32)  NOT NULL,
    CUST_ID     VARCHAR(32),
    BE_ID       VARCHAR(16),
    GROUP_CNAME VARCHAR(256),
    GROUP_TYPE  VARCHAR(8),
    STATUS      VARCHAR(8),
    PRIMARY KEY (GROUP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_group_member (owner i6cm)
CREATE TABLE cm_group_member (
    GROUP_ID       VARCHAR(32)  NOT NULL,
    MEMBER_SUBS_ID DECIMAL(20)  NOT NULL,
    MSISDN         VARCHAR(32),
    CUST_ID        VARCHAR(32),
    PRIMARY KEY (GROUP_ID, MEMBER_SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_subs_serviceinfo (owner i6cm)
CREATE TABLE cm_subs_serviceinfo (
    SUBS_ID      DECIMAL(20)  NOT NULL,
    MSISDN       VARCHAR(32),
    CUST_ID      DECIMAL(20),
    STATUS       VARCHAR(8),
    SERVICE_TYPE VARCHAR(8)   NOT NULL,
    MODIFY_DATE  DATETIME,
    PRIMARY KEY (SUBS_ID, SERVICE_TYPE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table om_offering_inst (owner i6cm): offerings ordered by a card (SUBS_ID) or a group
-- (GROUP_ID). OFFERING_TYPE '01' card offering, '03' flow-pool (group) offering; STATUS '2' active.
CREATE TABLE om_offering_inst (
    OFFERING_INST_ID VARCHAR(32)  NOT NULL,
    OFFERING_ID      VARCHAR(32)  NOT NULL,
    OFFERING_CODE    VARCHAR(64),
    OFFERING_NAME    VARCHAR(256),
    OFFERING_TYPE    VARCHAR(8),
    SUBS_ID          DECIMAL(20),
    GROUP_ID         VARCHAR(32),
    CUST_ID          VARCHAR(32),
    BE_ID            VARCHAR(16),
    STATUS           VARCHAR(8),
    EFF_DATE         DATETIME,
    EXP_DATE         DATETIME,
    PRIMARY KEY (OFFERING_INST_ID),
    KEY IDX_OM_OFFERING_INST_SUBS (SUBS_ID),
    KEY IDX_OM_OFFERING_INST_GROUP (GROUP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


