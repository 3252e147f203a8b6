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


-- ---- stat, lpwa, ota, infopanel, invoice ----
-- shared table cm_subscriber (owner i6cm): the cards (CmSubscriber)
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
    STATUS             VARCHAR(4),
    STATUS_TIME        DATETIME,
    STATUS_DETAIL      SMALLINT,
    CREATE_SEQ_ID      VARCHAR(64),
    LAST_MOD_SEQ_ID    VARCHAR(64),
    OPEN_TIME          DATETIME,
    CREATE_TIME        DATETIME,
    MODIFY_TIME        DATETIME,
    IMSI               VARCHAR(32),
    ICCID              VARCHAR(32),
    NET_TYPE           VARCHAR(4),
    RES_TYPE           VARCHAR(4),
    CARD_PHYSICAL_TYPE VARCHAR(4),
    REMARK             VARCHAR(512),
    CUST_TYPE          VARCHAR(4),
    PAYMENT_TYPE       VARCHAR(4),
    OFFERING_CODE      VARCHAR(64),
    IMEI               VARCHAR(32),
    PRIMARY KEY (SUBS_ID),
    KEY IDX_CM_SUBSCRIBER_MSISDN (MSISDN),
    KEY IDX_CM_SUBSCRIBER_CUST (CUST_ID, STATUS)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_subs_apninfo (owner i6cm): APNs of a card
CREATE TABLE cm_subs_apninfo (
    SUBS_ID  DECIMAL(20,0) NOT NULL,
    MSISDN   VARCHAR(32),
    APN_ID   VARCHAR(64)   NOT NULL,
    APN_TYPE VARCHAR(4),
    CUST_ID  VARCHAR(32),
    PRIMARY KEY (SUBS_ID, APN_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table om_offering_inst (owner i6cm): offerings ordered by a card (SUBS_ID) or a group
-- (GROUP_ID); STATUS 2 in use
CREATE TABLE om_offering_inst (
    OFFERING_INST_ID DECIMAL(20,0) NOT NULL,
    OFFERING_ID      VARCHAR(32)   NOT NULL,
    SUBS_ID          DECIMAL(20,0),
    GROUP_ID         VARCHAR(32),
    CUST_ID          VARCHAR(32),
    STATUS           VARCHAR(4),
    EFF_DATE         DATETIME,
    EXP_DATE         DATETIME,
    PRIMARY KEY (OFFERING_INST_ID),
    KEY IDX_OM_OFFERING_INST_SUBS (SUBS_ID),
    KEY IDX_OM_OFFERING_INST_GROUP (GROUP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table om_product_inst_attr (owner i6cm): product attributes of an offering instance;
-- the NB-IoT product 2200000014 keeps its power-saving mode and TAU under PROP_ID LOWPOWERMODE
-- and RAUTAUTIMER (codes of the dictionary groups of the same names)
CREATE TABLE om_product_inst_attr (
    OFFERING_INST_ID DECIMAL(20,0) NOT NULL,
    PRODUCT_ID       VARCHAR(32)   NOT NULL,
    PROP_ID          VARCHAR(32)   NOT NULL,
    PROP_VALUE       VARCHAR(256),
    STATUS           VARCHAR(4),
    PRIMARY KEY (OFFERING_INST_ID, PRODUCT_ID, PROP_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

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

-- shared table cm_account (owner i6cm): pay accounts (CmAccount)
CREATE TABLE cm_account (
    ACCT_ID      DECIMAL(20,0) NOT NULL,
    ACCT_CODE    VARCHAR(32)   NOT NULL,
    BE_ID        VARCHAR(16),
    CUST_ID      DECIMAL(20,0) NOT NULL,
    ACCT_NAME    VARCHAR(200),
    ACCT_TYPE    INT,
    ACCT_CLASS   INT,
    PAYMENT_TYPE SMALLINT,
    P_ACCT_ID    DECIMAL(20,0),
    STATUS       SMALLINT,
    STATUS_TIME  DATETIME,
    CREATE_TIME  DATETIME,
    MODIFY_TIME  DATETIME,
    REMARK       VARCHAR(512),
    PRIMARY KEY (ACCT_ID),
    KEY IDX_CM_ACCOUNT_CUST (CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_group (owner i6cm): the customer's groups
CREATE TABLE cm_group (
    GROUP_ID    VARCHAR(32)  NOT NULL,
    CUST_ID     VARCHAR(32)  NOT NULL,
    BE_ID       VARCHAR(16),
    GROUP_CNAME VARCHAR(200),
    GROUP_TYPE  VARCHAR(4),
    PRIMARY KEY (GROUP_ID),
    KEY IDX_CM_GROUP_CUST (CUST_ID)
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


-- ---- lifecycle, service ----


