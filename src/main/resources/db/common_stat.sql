
-- ---- cm, bill, profession ----


-- ---- offering ----


-- ---- communication, securcontrol ----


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


