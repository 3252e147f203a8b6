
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


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


