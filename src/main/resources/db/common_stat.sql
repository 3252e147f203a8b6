
-- ---- cm, bill, profession ----
-- cm (owner i6cm). Per-card usage (StatSubsUsage), one row per card, day or month, type and sub
-- type. STAT_DATE is yyyyMMdd (day) or yyyyMM (month); TYPE_CODE 0 SMS, 1 voice, 2 net voice,
-- 3 flow, 4..6 pool flow; SUB_TYPE_CODE APN1, APN2, APN1_FLOW, ...; amounts in seconds, items or
-- bytes. USAGE_BALANCE is the usage of the period, ACCM_BALANCE the accumulated usage.
CREATE TABLE stat_subs_usage_day (
    ID             BIGINT NOT NULL AUTO_INCREMENT,
    CUST_ID        DECIMAL(20,0),
    CUST_CODE      VARCHAR(32),
    GROUP_ID       DECIMAL(20,0),
    SUBS_ID        DECIMAL(20,0),
    MSISDN         VARCHAR(32),
    APNID          VARCHAR(64),
    STAT_DATE      VARCHAR(8),
    TYPE_CODE      VARCHAR(16),
    SUB_TYPE_CODE  VARCHAR(16),
    USAGE_BALANCE  DECIMAL(24,2),
    ACCM_BALANCE   DECIMAL(24,2),
    CREATE_TIME    DATETIME DEFAULT CURRENT_TIMESTAMP,
    DATE_TYPE      VARCHAR(2) NULL,
    VOICE_BALANCE  DECIMAL(20,2) NULL,
    SMS_BALANCE    DECIMAL(20,2) NULL,
    FLOW_BALANCE   DECIMAL(20,2) NULL,
    APN1_BALANCE   DECIMAL(20,2) NULL,
    APN2_BALANCE   DECIMAL(20,2) NULL,
    PRIMARY KEY (ID),
    KEY IDX_STAT_SUBS_USAGE_DAY (SUBS_ID, STAT_DATE),
    KEY IDX_STAT_SUBS_USAGE_DAY_GROUP (GROUP_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE stat_subs_usage_month (
    ID            BIGINT        NOT NULL AUTO_INCREMENT,
    CUST_ID       DECIMAL(20,0),
    CUST_CODE     VARCHAR(32),
    GROUP_ID      DECIMAL(20,0),
    SUBS_ID       DECIMAL(20,0) NOT NULL,
    MSISDN        VARCHAR(32),
    APNID         VARCHAR(64),
    STAT_DATE     VARCHAR(8)    NOT NULL,
    TYPE_CODE     VARCHAR(8)    NOT NULL,
    SUB_TYPE_CODE VARCHAR(16),
    USAGE_BALANCE DECIMAL(24,2),
    ACCM_BALANCE  DECIMAL(24,2),
    CREATE_TIME   DATETIME      DEFAULT CURRENT_TIMESTAMP,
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



