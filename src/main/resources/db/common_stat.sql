
-- ---- cm, bill, profession ----


-- ---- offering ----


-- ---- communication, securcontrol ----


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----

-- shared table stat_subs_usage_day (owner i6cm)
-- Daily usage of a card (StatSubsUsage); read by the operations-platform API (SubsUsageMapper).
CREATE TABLE stat_subs_usage_day (
    CUST_ID       DECIMAL(32,0) NULL,
    CUST_CODE     VARCHAR(32)   NULL,
    GROUP_ID      DECIMAL(32,0) NULL,
    SUBS_ID       DECIMAL(32,0) NOT NULL,
    MSISDN        VARCHAR(32)   NULL,
    APNID         VARCHAR(64)   NULL,
    STAT_DATE     VARCHAR(8)    NOT NULL,
    TYPE_CODE     VARCHAR(16)   NULL,
    SUB_TYPE_CODE VARCHAR(16)   NULL,
    DATE_TYPE     VARCHAR(2)    NULL,
    USAGE_BALANCE DECIMAL(20,2) NULL,
    ACCM_BALANCE  DECIMAL(20,2) NULL,
    VOICE_BALANCE DECIMAL(20,2) NULL,
    SMS_BALANCE   DECIMAL(20,2) NULL,
    FLOW_BALANCE  DECIMAL(20,2) NULL,
    APN1_BALANCE  DECIMAL(20,2) NULL,
    APN2_BALANCE  DECIMAL(20,2) NULL,
    CREATE_TIME   DATETIME      NULL,
    KEY IDX_STAT_SUBS_USAGE_DAY (SUBS_ID, STAT_DATE)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;


