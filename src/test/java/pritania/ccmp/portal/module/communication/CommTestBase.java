/*
 * Base for the communication tests. Before each test it deletes and reinserts its own rows, then
 * logs in: cards, APNs, services, offering instances, two groups with members, a flow limit, and
 * monthly and daily usage. After each test it deletes those rows again. Its ids lie in ranges
 * apart from those of CmTestBase. Helpers let subclasses wait for a background task in the common
 * database and read its spreadsheet, or a download link, as a POI sheet. Another helper reads back
 * the newest request the gateway logged for an interface code.
 */
package pritania.ccmp.portal.module.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Logs in as the seeded administrator (customer 10000001) with rows of its own, inserted anew before
 * each test: card 1 (active, APNs CMMTM open and ZJAPN stopped, voice and SMS services, main
 * offering 11000001), card 2 (stopped) and card 3 of customer 10000002; flow pool 1 (GENERAL_POOL,
 * members cards 1 and 2, a flow limit for card 1) and flow share 2 (GENERAL_SHARE, member card 1);
 * usage of this month and of yesterday.
 */
abstract class CommTestBase extends PortalTest {

    /**
     * SUBS1 to FOREIGN are consecutive ids, which the BETWEEN deletes rely on to catch all three
     * cards.
     */
    static final long SUBS1 = 9200000001L, SUBS2 = 9200000002L, FOREIGN = 9200000003L, POOL = 8200000001L, SHARE = 8200000002L;
    static final String MSISDN1 = "14900000001", MSISDN2 = "14900000002", FOREIGN_MSISDN = "14900000003";

    /**
     * Removes the rows, so that other tests see the customer's own cards and groups only.
     */
    @AfterEach
    void clean() {
        // Child tables are cleared first and cm_subscriber last.
        for (String table : new String[]{"cm_subs_apninfo", "cm_subs_serviceinfo", "cm_subscriber"}) {
            crm.update("DELETE FROM " + table + " WHERE SUBS_ID BETWEEN ? AND ?", SUBS1, FOREIGN);
        }
        crm.update("DELETE FROM cm_group WHERE GROUP_ID IN (?, ?)", POOL, SHARE);
        crm.update("DELETE FROM cm_group_member WHERE GROUP_ID IN (?, ?)", POOL, SHARE);
        // Offering instance ids are fixed literals: 8200000101 and 8200000102 for the pool and the
        // share, and 9200000101 for card 1.
        crm.update("DELETE FROM om_product_inst_attr WHERE OFFERING_INST_ID IN (8200000101, 8200000102, 9200000101)");
        crm.update("DELETE FROM om_offering_inst WHERE OFFERING_INST_ID IN (8200000101, 8200000102, 9200000101)");
        crm.update("DELETE FROM cm_member_flow_limit WHERE GROUP_ID = ?", POOL);
        crm.update("DELETE FROM cm_subs_result WHERE MSISDN IN (?, ?)", MSISDN1, MSISDN2);
        // Usage rows live in the stat database and are reached through the stat template, not crm.
        for (String table : new String[]{"stat_subs_usage_month", "stat_subs_usage_day"}) {
            stat.update("DELETE FROM " + table + " WHERE SUBS_ID BETWEEN ? AND ?", SUBS1, FOREIGN);
        }
    }

    @BeforeEach
    void rows() throws Exception {
        // Calling clean first removes rows that an aborted earlier run may have left, so the
        // inserts below do not hit duplicate keys.
        clean();
        String card = "INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, STATUS, OPEN_TIME, IMSI, ICCID, NET_TYPE, REMARK)"
                + " VALUES (?, ?, '100', ?, ?, '2026-01-05', ?, ?, '2', ?)";
        crm.update(card, SUBS1, MSISDN1, "10000001", "2", "460050000000001", "8986100000000000001", "r1");
        // Card 2 has status 4 and gets no APNs or services.
        crm.update(card, SUBS2, MSISDN2, "10000001", "4", "460050000000002", "8986100000000000002", null);
        crm.update(card, FOREIGN, FOREIGN_MSISDN, "10000002", "2", "460050000000003", "8986100000000000003", null);
        crm.update("INSERT INTO cm_subs_apninfo (SUBS_ID, MSISDN, APN_ID, STATUS, OFFERING_ID) VALUES (?, ?, 'CMMTM', 1, '11000001'),"
                + " (?, ?, 'ZJAPN', 0, '11000001')", SUBS1, MSISDN1, SUBS1, MSISDN1);
        // Card 1 has services 01 and 03 at status 1 and service 08 at status 0.
        crm.update("INSERT INTO cm_subs_serviceinfo (SUBS_ID, MSISDN, CUST_ID, STATUS, SERVICE_TYPE, OFFERING_ID) VALUES"
                + " (?, ?, 10000001, '1', '01', '11000001'), (?, ?, 10000001, '0', '08', '11000001'), (?, ?, 10000001, '1', '03', '11000001')",
                SUBS1, MSISDN1, SUBS1, MSISDN1, SUBS1, MSISDN1);
        // The card's instance is tied to the card through SUBS_ID, and the group instances through
        // GROUP_ID.
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, OFFERING_NAME, SUBS_ID, GROUP_ID, CUST_ID, BE_ID, STATUS,"
                + " PRIMARY_FLAG) VALUES (9200000101, 11000001, 'card main', ?, NULL, 10000001, '100', '2', 'Y'),"
                + " (8200000101, 21000001, 'pool main', NULL, ?, 10000001, '100', '2', 'Y'),"
                + " (8200000102, 21000002, 'share main', NULL, ?, 10000001, '100', '2', 'Y')", SUBS1, POOL, SHARE);
        // The pool's instance gets 1 under 3500000049 and 2 under 3500000042. The share's instance
        // gets 3 under 3500000049.
        crm.update("INSERT INTO om_product_inst_attr (OFFERING_INST_ID, PROP_ID, PROP_VALUE) VALUES (8200000101, '3500000049', '1'),"
                + " (8200000101, '3500000042', '2'), (8200000102, '3500000049', '3')");
        crm.update("INSERT INTO cm_group (GROUP_ID, CUST_ID, BE_ID, GROUP_CNAME, STATUS) VALUES (?, '10000001', '100', 'pool one', '2'),"
                + " (?, '10000001', '100', 'share one', '2')", POOL, SHARE);
        crm.update("INSERT INTO cm_group_member (GROUP_ID, MEMBER_SUBS_ID, MSISDN, CUST_ID, BE_ID, STATUS) VALUES"
                + " (?, ?, ?, '10000001', '100', '2'), (?, ?, ?, '10000001', '100', '2'), (?, ?, ?, '10000001', '100', '2')",
                POOL, SUBS1, MSISDN1, POOL, SUBS2, MSISDN2, SHARE, SUBS1, MSISDN1);
        // Card 1's flow limit in the pool is 1024.
        crm.update("INSERT INTO cm_member_flow_limit (RSC_RELATION_KEY, MSISDN, GROUP_ID, CUST_ID, FLOW_TYPE, LIMIT_VAL)"
                + " VALUES ('I8C-1', ?, ?, '10000001', '1', '1024')", MSISDN1, POOL);
        // The first %s takes the table and the second takes the date expression, which %2$s
        // repeats in the later rows. The date expression's own % signs arrive as an argument, so
        // String.format does not parse them. Each insert adds a card row of type 0, an APN2 row of
        // type 3, and one APN2_FLOW row of type 5 per pool member.
        String usage = "INSERT INTO %s (GROUP_ID, SUBS_ID, MSISDN, STAT_DATE, TYPE_CODE, SUB_TYPE_CODE, USAGE_BALANCE, ACCM_BALANCE)"
                + " VALUES (NULL, ?, ?, %s, '0', NULL, ?, ?), (NULL, ?, ?, %2$s, '3', 'APN2', ?, ?),"
                + " (?, ?, ?, %2$s, '5', 'APN2_FLOW', ?, ?), (?, ?, ?, %2$s, '5', 'APN2_FLOW', ?, ?)";
        // This month: type 0 is 5, APN2 is 2 MB, and pool usage is 3000 for card 1 and 1000 for
        // card 2.
        stat.update(String.format(usage, "stat_subs_usage_month", "DATE_FORMAT(CURDATE(), '%Y%m')"), SUBS1, MSISDN1, 5, 5,
                SUBS1, MSISDN1, 2097152, 2097152, POOL, SUBS1, MSISDN1, 3000, 3000, POOL, SUBS2, MSISDN2, 1000, 1000);
        // Yesterday: type 0 is 2, APN2 is 1 MB, and pool usage is 2 MB for card 1 plus 1 MB for
        // card 2, 3 MB in all.
        stat.update(String.format(usage, "stat_subs_usage_day", "DATE_FORMAT(CURDATE() - INTERVAL 1 DAY, '%Y%m%d')"), SUBS1, MSISDN1, 2, 2,
                SUBS1, MSISDN1, 1048576, 1048576, POOL, SUBS1, MSISDN1, 2097152, 2097152, POOL, SUBS2, MSISDN2, 1048576, 1048576);
        loginAdmin();
    }

    protected long lastTaskId() {
        // COALESCE gives 0 when the table holds no task, so a first task with id 1 is still found
        // after it.
        return common.queryForObject("SELECT COALESCE(MAX(ID), 0) FROM task", Long.class);
    }

    /**
     * Waits for the first task after the given id to end and checks it COMPLETED.
     */
    protected Map<String, Object> completedTask(long after) throws Exception {
        Map<String, Object> task = Map.of();
        // Polls up to 100 times with 200 ms sleeps, about 20 s in all.
        for (int i = 0; i < 100; i++) {
            // Takes the oldest task after the given id. When there is no row yet it stands in
            // STARTED so the loop keeps waiting.
            task = common.queryForList("SELECT ID, STATUS, EXIT_DESCRIPTION FROM task WHERE ID > ? ORDER BY ID", after)
                    .stream().findFirst().orElse(Map.of("STATUS", "STARTED"));
            // Any status other than STARTED ends the wait, including a failed one, which the
            // assertion below then reports with its exit description.
            if (!"STARTED".equals(task.get("STATUS"))) {
                break;
            }
            Thread.sleep(200);
        }
        // After a timeout the status is still STARTED, so this assertion fails.
        assertEquals("COMPLETED", task.get("STATUS"), String.valueOf(task.get("EXIT_DESCRIPTION")));
        return task;
    }

    /**
     * The first sheet of the file of the first task after the given id, once COMPLETED.
     */
    protected Sheet taskFile(long after) throws Exception {
        // Waits for completion before asking /task/file for the task's content.
        byte[] file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", completedTask(after).get("ID").toString()))
                .getResponse().getContentAsByteArray();
        // The bytes are parsed as XLSX, and only the first sheet is returned.
        return new XSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
    }

    /**
     * The first sheet of a file the portal made for download (a "/file/download/..." link).
     */
    protected Sheet download(String link) throws Exception {
        // The link is requested as given, with no parameters added.
        byte[] file = send(MockMvcRequestBuilders.get(link)).getResponse().getContentAsByteArray();
        return new XSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
    }

    /**
     * The request data of the last call the CRM/CBS gateway stand-in logged for the interface code.
     */
    protected JsonNode lastGatewayCall(String code) throws Exception {
        // Reads the whole JSON-lines log, and a missing file throws.
        List<String> lines = Files.readAllLines(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8);
        // Walks backwards so the newest call for the code wins.
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonNode call = JSON.readTree(lines.get(i));
            if (code.equals(call.get("interface").asText())) {
                return call.get("request").get("data");
            }
        }
        // Returns null when no call for the code was logged.
        return null;
    }
}
