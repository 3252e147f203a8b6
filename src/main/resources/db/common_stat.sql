
-- ---- cm, bill, profession ----
-- cm (owner i6cm). Per-card usage (StatSubsUsage), one row per card, day or month, type and sub
-- type. STAT_DATE is yyyyMMdd (day) or yyyyMM (month); TYPE_CODE 0 SMS, 1 voice, 2 net voice,
-- 3 flow, 4..6 pool flow; SUB_TYPE_CODE APN1, APN2, APN1_FLOW, ...; amounts in seconds, items or
-- bytes. USAGE_BALANCE is the usage of the period, ACCM_BALANCE the accumulated usage.
CREATE TABLE stat_subs_usage_day (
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


-- ---- offering ----


-- ---- communication, securcontrol ----


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


