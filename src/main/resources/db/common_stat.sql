
-- ---- cm, bill, profession ----
-- cm. Per-card usage (StatSubsUsage), one row per card, day or month, type and sub
-- type. STAT_DATE is yyyyMMdd (day) or yyyyMM (month); TYPE_CODE 0 SMS, 1 voice, 2 net voice,
-- 3 flow, 4..6 pool flow; SUB_TYPE_CODE APN1, APN2, APN1_FLOW, ...; amounts in seconds, items or
-- bytes. USAGE_BALANCE is the usage of the period, ACCM_BALANCE the accumulated usage. The per-card
-- SMS / voice / data / APN1 / APN2 amounts (StatSubsUsage's smsBalance...) are sums of USAGE_BALANCE
-- over TYPE_CODE 0 / 1 / 3 and SUB_TYPE_CODE APN1... / APN2..., so no column of their own.
CREATE TABLE stat_subs_usage_day (
    ID             BIGINT NOT NULL AUTO_INCREMENT,
    CUST_ID        DECIMAL(20,0),
    CUST_CODE      VARCHAR(32),
    GROUP_ID       VARCHAR(32),
    SUBS_ID        DECIMAL(20,0),
    MSISDN         VARCHAR(32),
    APNID          VARCHAR(64),
    STAT_DATE      VARCHAR(8),
    TYPE_CODE      VARCHAR(16),
    SUB_TYPE_CODE  VARCHAR(16),
    USAGE_BALANCE  DECIMAL(24,2),
    ACCM_BALANCE   DECIMAL(24,2),
    CREATE_TIME    DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_STAT_SUBS_USAGE_DAY (SUBS_ID, STAT_DATE),
    KEY IDX_STAT_SUBS_USAGE_DAY_GROUP (GROUP_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE stat_subs_usage_month (
    ID             BIGINT NOT NULL AUTO_INCREMENT,
    CUST_ID        DECIMAL(20,0),
    CUST_CODE      VARCHAR(32),
    GROUP_ID       VARCHAR(32),
    SUBS_ID        DECIMAL(20,0),
    MSISDN         VARCHAR(32),
    APNID          VARCHAR(64),
    STAT_DATE      VARCHAR(8),
    TYPE_CODE      VARCHAR(16),
    SUB_TYPE_CODE  VARCHAR(16),
    USAGE_BALANCE  DECIMAL(24,2),
    ACCM_BALANCE   DECIMAL(24,2),
    CREATE_TIME    DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_STAT_SUBS_USAGE_MONTH (SUBS_ID, STAT_DATE),
    KEY IDX_STAT_SUBS_USAGE_MONTH_GROUP (GROUP_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- bill: monthly bills from the billing side (BillManagerMapper). bill_summary is one bill of an
-- account for one cycle (yyyyMM); bill_item its expense items, CHARGE_LEVEL 1-3 saying which of
-- SUBJECT1..3 / CODE1..3 carries MONEY; bill_sim_item the expense items of one card's bill.
CREATE TABLE bill_summary (
    BILL_ID       VARCHAR(64)   NOT NULL,
    ACCT_CODE     VARCHAR(64)   NOT NULL,
    BILL_CYCLE_ID VARCHAR(6)    NOT NULL,
    BILL_AMT      DECIMAL(16,2),
    PRIMARY KEY (BILL_ID),
    KEY IDX_BILL_SUMMARY_ACCT (ACCT_CODE, BILL_CYCLE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE bill_item (
    ID            BIGINT        NOT NULL AUTO_INCREMENT,
    BILL_ID       VARCHAR(64)   NOT NULL,
    CHARGE_LEVEL  INT           NOT NULL,
    CODE1         VARCHAR(32),
    SUBJECT1      VARCHAR(128),
    CODE2         VARCHAR(32),
    SUBJECT2      VARCHAR(128),
    CODE3         VARCHAR(32),
    SUBJECT3      VARCHAR(128),
    MONEY         DECIMAL(16,2),
    PRIMARY KEY (ID),
    KEY IDX_BILL_ITEM_BILL (BILL_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE bill_sim_item (
    ID            BIGINT        NOT NULL AUTO_INCREMENT,
    SUBS_ID       BIGINT        NOT NULL,
    BILL_CYCLE_ID VARCHAR(6)    NOT NULL,
    CHARGE_LEVEL  INT           NOT NULL,
    CODE1         VARCHAR(32),
    SUBJECT1      VARCHAR(128),
    CODE2         VARCHAR(32),
    SUBJECT2      VARCHAR(128),
    CODE3         VARCHAR(32),
    SUBJECT3      VARCHAR(128),
    MONEY         DECIMAL(16,2),
    PRIMARY KEY (ID),
    KEY IDX_BILL_SIM_ITEM_SUBS (SUBS_ID, BILL_CYCLE_ID)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- offering ----


-- ---- communication, securcontrol ----

-- Machine/card separation statistics (securcontrol), delivered by the analysis side; ECID is the
-- customer code (cm_customer.CUST_CODE). Per card and week (WEEK yyyyMMdd, a day of that week) ...
CREATE TABLE stat_separate_week_user (
    ID                          BIGINT       NOT NULL AUTO_INCREMENT,
    NUMB                        BIGINT,
    MSISDN                      VARCHAR(32),
    ECID                        VARCHAR(32)  NOT NULL,
    EC_NAME                     VARCHAR(200),
    WHITELIST_FEATURE           VARCHAR(100),
    PROV_COMP                   VARCHAR(100),
    USER_STATE                  VARCHAR(32),
    INDUSTRY_ACCU_UP_FLOW       DOUBLE,
    INDUSTRY_ACCU_DOWN_FLOW     DOUBLE,
    NON_INDUSTRY_ACCU_UP_FLOW   DOUBLE,
    NON_INDUSTRY_ACCU_DOWN_FLOW DOUBLE,
    FLOWFREEUNIT_RATIO          DOUBLE,
    CURRENT_PACKAGE             VARCHAR(200),
    TERM_CLASS_TRANS_TIME       BIGINT,
    IMEI_TRANS_TIME             BIGINT,
    INDUSTRY_ACCU_NUMB          BIGINT,
    NON_INDUSTRY_ACCU_NUMB      BIGINT,
    RISK_GRADE                  BIGINT,
    CITY_INFO                   VARCHAR(100),
    BUSI_OPENING                VARCHAR(100),
    USE_REGION                  VARCHAR(100),
    APN                         VARCHAR(100),
    LAST_CHANGE_PRE_IMEI        VARCHAR(32),
    LAST_CHANGE_POST_IMEI       VARCHAR(32),
    CARD_TYPE                   VARCHAR(32),
    INSERT_TIME                 VARCHAR(32),
    FILE_NAME                   VARCHAR(200),
    WEEK                        VARCHAR(8)   NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_STAT_SEPARATE_WEEK_USER (ECID, WEEK)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ... per card and month (MONTH yyyyMM) ...
CREATE TABLE stat_separate_month_user (
    ID                          BIGINT       NOT NULL AUTO_INCREMENT,
    NUMB                        BIGINT,
    MSISDN                      VARCHAR(32),
    ECID                        VARCHAR(32)  NOT NULL,
    EC_NAME                     VARCHAR(200),
    WHITELIST_FEATURE           VARCHAR(100),
    PROV_COMP                   VARCHAR(100),
    USER_STATE                  VARCHAR(32),
    INDUSTRY_ACCU_UP_FLOW       DOUBLE,
    INDUSTRY_ACCU_DOWN_FLOW     DOUBLE,
    NON_INDUSTRY_ACCU_UP_FLOW   DOUBLE,
    NON_INDUSTRY_ACCU_DOWN_FLOW DOUBLE,
    FLOWFREEUNIT_RATIO          DOUBLE,
    CURRENT_PACKAGE             VARCHAR(200),
    TERM_CLASS_TRANS_TIME       BIGINT,
    IMEI_TRANS_TIME             BIGINT,
    INDUSTRY_ACCU_NUMB          BIGINT,
    NON_INDUSTRY_ACCU_NUMB      BIGINT,
    RISK_GRADE                  BIGINT,
    CITY_INFO                   VARCHAR(100),
    BUSI_OPENING                VARCHAR(100),
    USE_REGION                  VARCHAR(100),
    APN                         VARCHAR(100),
    LAST_CHANGE_PRE_IMEI        VARCHAR(32),
    LAST_CHANGE_POST_IMEI       VARCHAR(32),
    CARD_TYPE                   VARCHAR(32),
    INSERT_TIME                 VARCHAR(32),
    FILE_NAME                   VARCHAR(200),
    MONTH                       VARCHAR(6)   NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_STAT_SEPARATE_MONTH_USER (ECID, MONTH)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- ... and per customer and month.
CREATE TABLE stat_separate_month (
    ID                    BIGINT       NOT NULL AUTO_INCREMENT,
    ECID                  VARCHAR(32)  NOT NULL,
    NUMB                  BIGINT,
    EC_NAME               VARCHAR(200),
    GROUP_USER_NUMB       BIGINT,
    GROUP_USER_SEPAR_RATE DOUBLE,
    RISKLV0_RATE          BIGINT,
    RISKLV1_RATE          BIGINT,
    RISKLV2_RATE          BIGINT,
    RISKLV3_RATE          BIGINT,
    PROV_COMP             VARCHAR(100),
    CITY                  VARCHAR(100),
    INSERT_TIME           VARCHAR(32),
    MONTH                 VARCHAR(6)   NOT NULL,
    FILE_NAME             VARCHAR(200),
    PRIMARY KEY (ID),
    KEY IDX_STAT_SEPARATE_MONTH (ECID, MONTH)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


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
-- machine/card separation statistics (diag), per customer (ECID) and month (yyyyMM) or week
CREATE TABLE stat_machine_card_month (
    ECID           VARCHAR(32)  NOT NULL,
    MONTH_DATE     VARCHAR(8)   NOT NULL,
    MSISDN         VARCHAR(32)  NOT NULL,
    TERMINAL_NUM   VARCHAR(64),
    IMEI_NUM       VARCHAR(32),
    RSIK_LEVEL     VARCHAR(8),
    REGION         VARCHAR(64),
    KEY IDX_STAT_MACHINE_CARD_MONTH (ECID, MONTH_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE stat_machine_card_week (
    ECID           VARCHAR(32)  NOT NULL,
    WEEK_DATE      VARCHAR(8)   NOT NULL,
    MSISDN         VARCHAR(32)  NOT NULL,
    TERMINAL_NUM   VARCHAR(64),
    IMEI_NUM       VARCHAR(32),
    RSIK_LEVEL     VARCHAR(8),
    REGION         VARCHAR(64),
    KEY IDX_STAT_MACHINE_CARD_WEEK (ECID, WEEK_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


-- ---- lifecycle, service ----


