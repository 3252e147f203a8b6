
-- ---- cm, bill, profession ----


-- ---- offering ----


-- ---- communication, securcontrol ----


-- ---- autorule ----


-- ---- stat, lpwa, ota, infopanel, invoice ----


-- ---- orderpayment, diag ----


-- ---- lifecycle, service ----


