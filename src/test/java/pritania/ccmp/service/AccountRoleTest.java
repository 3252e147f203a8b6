/*
 * Tests the operator and role commands under /user, sent without a session, against fixture rows
 * in the common database. Before every test, rows() clears and reinserts one customer and one
 * operator with status 02, deleting child rows before their parents. Each test posts through call,
 * which wraps params in the ccmpSeq and requestTime envelope with a first page of ten, then checks
 * the reply code and the rows written. The password reset rebuilds the sealed password as AES over
 * operId, new password and requestTime, encoded in Base64.
 */
package pritania.ccmp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * The operators/roles API of the operations platform (/user, no session).
 */
class AccountRoleTest extends PortalTest {

    /**
     * Operator id inserted by rows() and then edited, unlocked and given a new password by the
     * second test.
     */
    private static final String OPER = "i12oper";
    /**
     * CUST is the internal customer id and CODE the customer code that requests pass as custId;
     * the add test checks that CODE maps back to CUST.
     */
    private static final String CUST = "12000004";
    private static final String CODE = "EC12000004";

    /**
     * Key used below to encrypt operPwd for resetUserPwd; with a different key the reset would not
     * yield the expected password.
     */
    @Value("${ccmp.aes.key}")
    private String aesKey;

    /**
     * Used to check the stored hash against the plain password, since OPER_PWD is not kept as
     * sent.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;

    @BeforeEach
    void rows() {
        // Role links go first because they are found through sys_user rows that the next statement
        // deletes.
        common.update("DELETE FROM sys_user_role WHERE OPER_ID IN (SELECT OPER_ID FROM sys_user WHERE CUST_ID = ?)", CUST);
        common.update("DELETE FROM sys_user WHERE CUST_ID = ? OR OPER_ID = ?", CUST, OPER);
        common.update("DELETE FROM sys_cust_auth WHERE CUST_ID = ?", CUST);
        common.update("DELETE FROM cm_customer WHERE CUST_ID = ?", CUST);
        // The customer sits in BE 200, while the operator OPER belongs to customer 10000001 in BE
        // 100 and starts with status 02 and the name Old Name.
        common.update("INSERT INTO cm_customer (CUST_ID, CUST_CODE, CUST_NAME, BE_ID, REGION_ID) VALUES (?, ?, 'i12 customer', '200', '2001')", CUST, CODE);
        common.update("INSERT INTO sys_user (OPER_ID, OPER_NAME, STATUS, CUST_ID, BE_ID, CREATE_DATE) VALUES (?, 'Old Name', '02', '10000001', '100', NOW())", OPER);
    }

    private JsonNode call(String command, Object params) throws Exception {
        // ccmpSeq is the command name plus a fixed suffix, and requestTime is the same string the
        // reset test appends when it seals the password.
        Map<String, Object> body = new HashMap<>(Map.of("ccmpSeq", command + "_20261217000000000001",
                "requestTime", "20261217000000", "params", params));
        // Copying into a HashMap makes the body mutable, so the page entry can be added.
        body.put("page", Map.of("index", 1, "size", 10));
        return post("/user/" + command, body);
    }

    private static String code(JsonNode reply) {
        return reply.get("code").asText();
    }

    @Test
    void rolesUsersAndAuthoritiesAreListed() throws Exception {
        JsonNode roles = call("queryRoles", Map.of("beId", "100", "custId", "EC10000001", "roleType", "0"));
        assertEquals("admin", roles.get("rows").get(0).get("operId").asText());
        assertEquals("M01", roles.get("rows").get(0).get("authList").get(0).get("authId").asText());

        JsonNode users = call("getUserList", Map.of("beId", "100", "custId", "EC10000001", "operId", "admin"));
        assertEquals(1, users.get("total").asInt());
        assertEquals("101001", users.get("rows").get(0).get("roles").get(0).get("roleId").asText());

        JsonNode ecAuth = call("getEcAuthList", Map.of("beId", "100", "custId", "EC10000001"));
        assertEquals("M0101", ecAuth.get("rows").get(0).get("authList").get(0).get("authId").asText());
        JsonNode all = call("getAllAuthList", Map.of("beId", "100"));
        assertEquals("M0103", all.get("rows").get(0).get("authList").get(2).get("authId").asText());

        // An empty roleType, an empty beId and a missing beId each answer 5003.
        assertEquals("5003", code(call("queryRoles", Map.of("beId", "100", "custId", "EC10000001", "roleType", ""))));
        assertEquals("5003", code(call("getUserList", Map.of("beId", ""))));
        assertEquals("5003", code(call("getAllAuthList", Map.of())));
        // Posting genOperId directly, with a queryRoles ccmpSeq and no requestTime, answers 3001,
        // unlike the envelope that call builds.
        assertEquals("3001", code(post("/user/genOperId", Map.of("ccmpSeq", "queryRoles_1", "params", Map.of("custId", CODE)))));
    }

    @Test
    void operatorIsUpdatedUnlockedAndGivenANewPassword() throws Exception {
        // Besides the name, the update writes the region to sys_user_region and the address to
        // sys_user_profile.
        Map<String, Object> update = Map.of("beId", "100", "custId", "EC10000001", "operId", OPER, "regionId", "1001",
                "operName", "New Name", "userProfile", Map.of("address", "Road 12", "remark", "i12"));
        assertEquals("2001", code(call("updateUser", update)));
        assertEquals("New Name", common.queryForObject("SELECT OPER_NAME FROM sys_user WHERE OPER_ID = ?", String.class, OPER));
        assertEquals("1001", common.queryForObject("SELECT REGION_ID FROM sys_user_region WHERE OPER_ID = ?", String.class, OPER));
        assertEquals("Road 12", common.queryForObject("SELECT ADDRESS FROM sys_user_profile WHERE OPER_ID = ?", String.class, OPER));
        // The ctboss stub log must contain the new name as firstName.
        assertTrue(Files.readString(Paths.get("target/stubs/ctboss.jsonl")).contains("\"firstName\": \"New Name\""));

        assertEquals("2001", code(call("unlockUser", Map.of("operId", OPER))));
        // Unlocking moves the status from 02 to 01.
        assertEquals("01", common.queryForObject("SELECT STATUS FROM sys_user WHERE OPER_ID = ?", String.class, OPER));

        // ECB with PKCS5 padding over the raw UTF-8 key bytes; AES needs those bytes to be 16, 24
        // or 32 long.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        // The plain text is operId + new password + requestTime, the same requestTime that call
        // puts in every envelope.
        String sealed = Base64.getEncoder().encodeToString(
                cipher.doFinal((OPER + "Fresh@2026" + "20261217000000").getBytes(StandardCharsets.UTF_8)));
        assertEquals("2001", code(call("resetUserPwd", Map.of("operId", OPER, "operPwd", sealed))));
        // OPER_PWD holds an encoder hash, so the check goes through matches rather than string
        // equality.
        assertTrue(passwordEncoder.matches("Fresh@2026",
                common.queryForObject("SELECT OPER_PWD FROM sys_user WHERE OPER_ID = ?", String.class, OPER)));

        // An empty operId is refused with 5003, and so is a reset that carries no operPwd.
        assertEquals("5003", code(call("updateUser", Map.of("beId", "100", "custId", "EC10000001", "operId", ""))));
        assertEquals("5003", code(call("resetUserPwd", Map.of("operId", OPER))));
    }

    @Test
    void customerGetsItsAdministratorAnOperIdAndAuthorities() throws Exception {
        // custId here is the customer code, while the account is stored under the internal
        // CUST_ID, as checked below.
        Map<String, Object> admin = Map.of("beId", "200", "custId", CODE, "operId", "i12ecadmin", "operPwd", "Ec@12345",
                "operName", "EC Admin", "phone", "13900001204", "email", "i12@example.com");
        // a profile that cannot be stored leaves no half-added account behind
        assertEquals("5004", code(call("addUser", new HashMap<>(admin) {{ put("userProfile", Map.of("officePhone", "0".repeat(40))); }})));
        // A count of zero shows the user insert was undone along with the failed profile.
        assertEquals(0, common.queryForObject("SELECT COUNT(*) FROM sys_user WHERE OPER_ID = 'i12ecadmin'", Integer.class));
        assertEquals("2001", code(call("addUser", admin)));
        // A newly added customer administrator gets role 101001.
        assertEquals("101001", common.queryForObject("SELECT ROLE_ID FROM sys_user_role WHERE OPER_ID = 'i12ecadmin'", String.class));
        assertEquals(CUST, common.queryForObject("SELECT CUST_ID FROM sys_user WHERE OPER_ID = 'i12ecadmin'", String.class));
        // A second administrator for the same customer under another operId is refused with 5005.
        assertEquals("5005", code(call("addUser", new HashMap<>(admin) {{ put("operId", "i12ecadmin2"); }})));

        // The generated id must be BE200 followed by seven digits, e.g. BE2001234567.
        assertTrue(call("genOperId", Map.of("custId", CODE)).get("rows").get(0).asText().matches("BE200\\d{7}"));

        assertEquals("2001", code(call("updateEcAuthList", Map.of("custIdList", List.of(CODE), "authIdList", List.of("M0103")))));
        // The stored AUTH_ID is 1004, not the M0103 that was sent, and it is the only auth row for
        // the customer.
        assertEquals(List.of("1004"), common.queryForList("SELECT AUTH_ID FROM sys_cust_auth WHERE CUST_ID = ?", String.class, CUST));
    }
}
