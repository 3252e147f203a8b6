
-- ---- cm, bill, profession ----


-- ---- offering ----


-- ---- communication, securcontrol ----


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----
-- ota: OTA operators (OtaMapper.queryOperator)
CREATE TABLE ota_operator (
    OPERATOR_ID   VARCHAR(32)  NOT NULL,
    OPERATOR_NAME VARCHAR(128) NOT NULL,
    PRIMARY KEY (OPERATOR_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ota: eSIM profiles on the OTA side, with the operator each card is written for
CREATE TABLE ota_esim (
    MSISDN        VARCHAR(32)  NOT NULL,
    ICCID         VARCHAR(32),
    IMSI          VARCHAR(32),
    EUICC_ID      VARCHAR(64),
    OPERATOR_NAME VARCHAR(128),
    AUDIT_DATE    DATETIME,
    CUST_ID       VARCHAR(32)  NOT NULL,
    PRIMARY KEY (MSISDN),
    KEY IDX_OTA_ESIM_CUST (CUST_ID, OPERATOR_NAME)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ota: card-writing operations (OtaMapper.queryESimLog); OPERATION 0 download and activate, 1 download only
CREATE TABLE ota_esim_log (
    ID            BIGINT       NOT NULL AUTO_INCREMENT,
    MSISDN        VARCHAR(32)  NOT NULL,
    ICCID         VARCHAR(32),
    OPERATOR_NAME VARCHAR(128),
    OPERATION     INT,
    OPERATE_TIME  DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    RESULT        VARCHAR(16),
    RESULT_DESC   VARCHAR(256),
    CUST_ID       VARCHAR(32)  NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_OTA_ESIM_LOG_MSISDN (MSISDN, CUST_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table stat_subs_usage_day (owner i6cm): per-card usage of one day (StatSubsUsage),
-- STAT_DATE yyyyMMdd
CREATE TABLE stat_subs_usage_day (
    CUST_ID       DECIMAL(20,0),
    CUST_CODE     VARCHAR(32),
    GROUP_ID      DECIMAL(20,0),
    SUBS_ID       DECIMAL(20,0) NOT NULL,
    MSISDN        VARCHAR(32),
    APNID         VARCHAR(64),
    STAT_DATE     VARCHAR(8)    NOT NULL,
    TYPE_CODE     VARCHAR(16),
    SUB_TYPE_CODE VARCHAR(16),
    DATE_TYPE     VARCHAR(4),
    USAGE_BALANCE DECIMAL(20,2),
    ACCM_BALANCE  DECIMAL(20,2),
    VOICE_BALANCE DECIMAL(20,2),
    SMS_BALANCE   DECIMAL(20,2),
    FLOW_BALANCE  DECIMAL(20,2),
    APN1_BALANCE  DECIMAL(20,2),
    APN2_BALANCE  DECIMAL(20,2),
    CREATE_TIME   DATETIME      DEFAULT CURRENT_TIMESTAMP,
    KEY IDX_STAT_SUBS_USAGE_DAY_CUST (CUST_CODE, STAT_DATE),
    KEY IDX_STAT_SUBS_USAGE_DAY_SUBS (SUBS_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- shared table stat_subs_usage_month (owner i6cm): per-card usage of one month, STAT_DATE yyyyMM
CREATE TABLE stat_subs_usage_month (
    CUST_ID       DECIMAL(20,0),
    CUST_CODE     VARCHAR(32),
    GROUP_ID      DECIMAL(20,0),
    SUBS_ID       DECIMAL(20,0) NOT NULL,
    MSISDN        VARCHAR(32),
    APNID         VARCHAR(64),
    STAT_DATE     VARCHAR(8)    NOT NULL,
    TYPE_CODE     VARCHAR(16),
    SUB_TYPE_CODE VARCHAR(16),
    DATE_TYPE     VARCHAR(4),
    USAGE_BALANCE DECIMAL(20,2),
    ACCM_BALANCE  DECIMAL(20,2),
    VOICE_BALANCE DECIMAL(20,2),
    SMS_BALANCE   DECIMAL(20,2),
    FLOW_BALANCE  DECIMAL(20,2),
    APN1_BALANCE  DECIMAL(20,2),
    APN2_BALANCE  DECIMAL(20,2),
    CREATE_TIME   DATETIME      DEFAULT CURRENT_TIMESTAMP,
    KEY IDX_STAT_SUBS_USAGE_MONTH_CUST (CUST_CODE, STAT_DATE),
    KEY IDX_STAT_SUBS_USAGE_MONTH_SUBS (SUBS_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- stat: package totals and remainders of each card (StatMapper.findSubsInitBalance)
CREATE TABLE stat_subs_init_balance (
    SUBS_ID              DECIMAL(20,0) NOT NULL,
    CUST_CODE            VARCHAR(32),
    SMS_INIT_BALANCE     BIGINT,
    SMS_CURRENT_BALANCE  BIGINT,
    FLOW_INIT_BALANCE    BIGINT,
    FLOW_CURRENT_BALANCE BIGINT,
    PRIMARY KEY (SUBS_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- stat: the customer's five cards with the highest (TYPE_CODE <type>T) or lowest (<type>B)
-- balance of a day (StatMapper.getCustCardTop5)
CREATE TABLE stat_cust_card_top5 (
    CUST_CODE VARCHAR(32)   NOT NULL,
    TYPE_CODE VARCHAR(16)   NOT NULL,
    STAT_DATE VARCHAR(8)    NOT NULL,
    SUBS_ID   DECIMAL(20,0) NOT NULL,
    BALANCE   BIGINT,
    KEY IDX_STAT_CUST_CARD_TOP5 (CUST_CODE, TYPE_CODE, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- stat: monthly bill amount of each pay account (StatMapper.findStatBill*), STAT_DATE yyyyMM
CREATE TABLE stat_bill_month (
    BILL_ID   VARCHAR(32)  NOT NULL,
    CUST_CODE VARCHAR(32),
    ACCT_CODE VARCHAR(32)  NOT NULL,
    STAT_DATE VARCHAR(6)   NOT NULL,
    BILL_AMT  INT,
    PRIMARY KEY (BILL_ID),
    KEY IDX_STAT_BILL_MONTH_ACCT (ACCT_CODE, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- stat: usage of a group per day (StatGroup{,Flow,Share}UsageDayMapper); GROUP_TYPE 1 group,
-- 2 flow pool, 3 share pool; STAT_DATE yyyyMMdd
CREATE TABLE stat_group_usage_day (
    GROUP_ID      VARCHAR(32)   NOT NULL,
    GROUP_TYPE    INT           NOT NULL,
    STAT_DATE     VARCHAR(8)    NOT NULL,
    USAGE_BALANCE DECIMAL(20,2) NOT NULL DEFAULT 0,
    PRIMARY KEY (GROUP_ID, GROUP_TYPE, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- stat: usage of a group per month (StatGroup{,Flow,Share}UsageMonthMapper), STAT_DATE yyyyMM
CREATE TABLE stat_group_usage_month (
    GROUP_ID     VARCHAR(32) NOT NULL,
    GROUP_TYPE   INT         NOT NULL,
    STAT_DATE    VARCHAR(6)  NOT NULL,
    ACCM_BALANCE BIGINT      NOT NULL DEFAULT 0,
    PRIMARY KEY (GROUP_ID, GROUP_TYPE, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


