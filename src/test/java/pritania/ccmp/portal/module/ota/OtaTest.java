/*
 * Checks the eSIM queries of OtaController against one card split across two databases. The card's
 * CRM record sits in crm and its OTA record, log and operator in stat. Before each test, any
 * earlier rows for the card are deleted and then inserted fresh, so reruns start from the same
 * data. The detail query shows that the CRM operator name wins when both records exist and the OTA
 * value is kept otherwise. The remaining calls are only checked for their answer code or HTTP
 * status.
 */
package pritania.ccmp.portal.module.ota;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * eSIM cards of the logged-in customer (OtaController).
 */
class OtaTest extends PortalTest {

    /**
     * Fixed msisdn used by every row here.
     */
    private static final String ESIM = "14910300001";

    @BeforeEach
    void esims() {
        crm.update("DELETE FROM ota_esim_card WHERE MSISDN = ?", ESIM);
        stat.update("DELETE FROM ota_esim WHERE MSISDN = ?", ESIM);
        stat.update("DELETE FROM ota_esim_log WHERE MSISDN = ?", ESIM);
        stat.update("DELETE FROM ota_operator WHERE OPERATOR_ID = 'T103'");
        // The CRM side names the operator "CRM-OP". The OTA side below names "OTA-OP-103", which
        // also matches the operator row.
        crm.update("INSERT INTO ota_esim_card (MSISDN, ICCID, EUICC_ID, OPERATOR_NAME, AUDIT_DATE, CUST_ID) "
                + "VALUES (?, '898600910300001', 'EU910300001', 'CRM-OP', '2026-03-04 05:06:07', '10000001')", ESIM);
        stat.update("INSERT INTO ota_esim (MSISDN, ICCID, IMSI, EUICC_ID, OPERATOR_NAME, CUST_ID) "
                + "VALUES (?, '898600910300001', '460009103000001', 'EU910300001', 'OTA-OP-103', '10000001')", ESIM);
        stat.update("INSERT INTO ota_esim_log (MSISDN, ICCID, OPERATOR_NAME, OPERATION, RESULT, CUST_ID) "
                + "VALUES (?, '898600910300001', 'OTA-OP-103', 0, '0', '10000001')", ESIM);
        stat.update("INSERT INTO ota_operator (OPERATOR_ID, OPERATOR_NAME) VALUES ('T103', 'OTA-OP-103')");
    }

    @Test
    void operatorsCardsDetailAndLog() throws Exception {
        loginAdmin();
        // The operator list is read from ota_operator.
        assertTrue(post("/ota/OtaOperatorNameQuery", Map.of()).get("rows").toString().contains("OTA-OP-103"));

        // Querying by msisdn finds the one card, and its operator name comes from the OTA record.
        JsonNode crmSide = post("/ota/OtaESimQuery", Map.of("params", Map.of("msisdn", ESIM),
                "page", Map.of("index", 1, "size", 10, "total", -1)));
        assertEquals(1, crmSide.get("total").asInt());
        assertEquals("OTA-OP-103", crmSide.get("rows").get(0).get("operatorName").asText());
        // The card is also found by the OTA operator name.
        JsonNode otaSide = post("/ota/OtaESimQuery", Map.of("params", Map.of("operatorName", "OTA-OP-103"),
                "page", Map.of("index", 1, "size", 10, "total", -1)));
        assertEquals(ESIM, otaSide.get("rows").get(0).get("msisdn").asText());

        // Detail merges both sides: IMSI from the OTA record, operator name from the CRM record.
        JsonNode detail = post("/ota/OtaESimDetialQuery", Map.of("params", Map.of("msisdn", ESIM))).get("rows").get(0);
        assertEquals("460009103000001", detail.get("imsi").asText());
        assertEquals("CRM-OP", detail.get("operatorName").asText());
        // an unknown card ends in the generic error
        assertEquals("系统异常，请稍后重试", post("/ota/OtaESimDetialQuery", Map.of("params", Map.of("msisdn", "14910399999")))
                .get("msg").asText());
        // a card with no CRM record keeps its OTA values
        crm.update("DELETE FROM ota_esim_card WHERE MSISDN = ?", ESIM);
        // After the CRM record is gone, the operator name reverts to the OTA value.
        assertEquals("OTA-OP-103", post("/ota/OtaESimDetialQuery", Map.of("params", Map.of("msisdn", ESIM)))
                .get("rows").get(0).get("operatorName").asText());

        // The card's log rows are nested under "logs". The seeded entry has operation 0.
        JsonNode log = post("/ota/OtaESimLogQuery", Map.of("params", Map.of("msisdn", ESIM))).get("rows").get(0);
        assertEquals(0, log.get("logs").get(0).get("operation").asInt());

        // Operation and upload with empty params are still answered 2001.
        assertEquals("2001", post("/ota/OtaESimOperation", Map.of("params", Map.of())).get("code").asText());
        assertEquals("2001", post("/ota/OtaUploadESim", Map.of("params", Map.of())).get("code").asText());
        // DownloadJudge with empty params, and OtaImportEuiccid with no body at all, both answer
        // HTTP 200.
        assertEquals(200, send(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post("/ota/DownloadJudge")
                .contentType("application/json").content("{\"params\":{}}")).getResponse().getStatus());
        assertEquals(200, send(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post("/ota/OtaImportEuiccid"))
                .getResponse().getStatus());
    }
}
