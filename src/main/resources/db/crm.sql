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


-- ---- orderpayment, diag ----
-- shared table cm_subscriber (owner i6cm)
CREATE TABLE cm_subscriber (
    SUBS_ID        DECIMAL(20)  NOT NULL,
    MSISDN         VARCHAR(32)  NOT NULL,
    BE_ID          VARCHAR(16),
    CUST_ID        VARCHAR(32),
    ACCT_ID        DECIMAL(20),
    SUBS_NAME      VARCHAR(128),
    OFFER_NAME     VARCHAR(128),
    STATUS         VARCHAR(8),
    STATUS_TIME    DATETIME,
    STATUS_DETAIL  SMALLINT,
    ACTIVE_DATE    DATETIME,
    OPEN_TIME      DATETIME,
    IMSI           VARCHAR(32),
    ICCID          VARCHAR(32),
    PRIMARY KEY (SUBS_ID),
    KEY IDX_CM_SUBSCRIBER_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_subs_apninfo (owner i6cm)
CREATE TABLE cm_subs_apninfo (
    SUBS_ID        DECIMAL(20),
    MSISDN         VARCHAR(32)  NOT NULL,
    APN_NAME       VARCHAR(64)  NOT NULL,
    STATUS         VARCHAR(8),
    KEY IDX_CM_SUBS_APNINFO_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table cm_subs_serviceinfo (owner i6cm); SERVICE_TYPE DATA or SMS
CREATE TABLE cm_subs_serviceinfo (
    SUBS_ID        DECIMAL(20),
    MSISDN         VARCHAR(32)  NOT NULL,
    CUST_ID        DECIMAL(20),
    STATUS         VARCHAR(8),
    SERVICE_TYPE   VARCHAR(16)  NOT NULL,
    MODIFY_DATE    DATETIME,
    KEY IDX_CM_SUBS_SERVICEINFO_MSISDN (MSISDN)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- shared table cm_account (owner i6cm): the customer's pay accounts
CREATE TABLE cm_account (
    ACCT_ID        DECIMAL(20)  NOT NULL,
    ACCT_CODE      VARCHAR(64)  NOT NULL,
    BE_ID          VARCHAR(16),
    CUST_ID        DECIMAL(20),
    ACCT_NAME      VARCHAR(256),
    ACCT_TYPE      INT,
    STATUS         SMALLINT,
    CREATE_TIME    DATETIME,
    PRIMARY KEY (ACCT_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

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

-- ---- lifecycle, service ----


