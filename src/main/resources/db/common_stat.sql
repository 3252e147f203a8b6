
-- ---- cm, bill, profession ----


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


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


