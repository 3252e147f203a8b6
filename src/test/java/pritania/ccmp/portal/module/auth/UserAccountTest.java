/*
 * Tests account management against the running portal: adding, listing, updating, password reset,
 * cancelling, unlocking and batch cancel. It also covers changing one's own password with
 * RSA-encrypted fields, creating one EC admin per customer, and the company profile with its logo.
 * Assertions read the database directly and the JSON-lines files under target/stubs. Each test
 * makes a new operId or custId from System.nanoTime, so reruns do not hit the duplicate checks.
 */
package pritania.ccmp.portal.module.auth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class UserAccountTest extends PortalTest {

    /**
     * Used to check a plaintext password against the stored OPER_PWD value the way the portal's
     * encoder compares it.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * Encrypts the texts with one new public key the portal hands out, as the page does.
     */
    private String[] encrypt(String... texts) throws Exception {
        // Every call fetches a new public key; calling updateUserPwd without having fetched one
        // first is answered with 5004.
        JsonNode key = get("/auth/user/getPublicKey").get("rows").get(0);
        // Modulus and exponent arrive as hex strings, which BigInteger parses with radix 16.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(key.get("modulus").asText(), 16), new BigInteger(key.get("exponent").asText(), 16)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        String[] hex = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // BigInteger(1, ...) reads the ciphertext as an unsigned number, and toString(16)
            // turns it into the hex the endpoints take.
            hex[i] = new BigInteger(1, cipher.doFinal(texts[i].getBytes(StandardCharsets.UTF_8))).toString(16);
        }
        return hex;
    }

    /**
     * The password here goes in plain, unlike the reset and change calls, which take RSA hex.
     */
    private Map<String, Object> newUser(String operId) {
        return Map.of("operId", operId, "operPwd", "Clerk@123", "operName", "Clerk " + operId,
                "phone", "13900000001", "email", operId + "@example.com",
                "role", Map.of("roleId", "101002", "roleType", "1"), "userProfile", Map.of());
    }

    /**
     * Values the tests expect: 03 after cancel, 04 when locked, 01 after unlock.
     */
    private String status(String operId) {
        return common.queryForObject("SELECT STATUS FROM sys_user WHERE OPER_ID = ?", String.class, operId);
    }

    @Test
    void addUserNotifiesAndIsListedThenManaged() throws Exception {
        // nanoTime 123456789012 gives 123456789012 % 100000000 = 56789012, so the id is
        // "c56789012".
        String operId = "c" + System.nanoTime() % 100000000;
        loginAdmin();
        assertEquals("2001", post("/auth/user/addUser", Map.of("params", newUser(operId))).get("code").asText());
        // Adding the same operId again is refused with 5005.
        assertEquals("5005", post("/auth/user/addUser", Map.of("params", newUser(operId))).get("code").asText());
        String outbox = Files.readString(Paths.get("target/stubs/outbox.jsonl"));
        // The match includes the space after the colon, so it depends on how the stub writes its
        // JSON.
        assertTrue(outbox.contains("\"sendTo\": \"" + operId + "@example.com\""), "the welcome mail went out");
        // The new account's parent is the logged-in admin who created it.
        assertEquals("admin", common.queryForObject("SELECT PARENT_ID FROM sys_user WHERE OPER_ID = ?", String.class, operId));

        // Searching by the new id with an empty role filter must find exactly that one account.
        JsonNode found = post("/auth/user/conditionQueryUserList", Map.of("params", Map.of("condition", operId, "role", Map.of()),
                "page", Map.of("index", 1, "size", 10)));
        assertEquals(1, found.get("total").asInt());
        assertEquals(operId, found.get("rows").get(0).get("operId").asText());
        // validUserIdUniq answers false for an id already in use.
        assertTrue(get("/auth/user/validUserIdUniq?operId=" + operId).get("rows").get(0).asBoolean() == false);

        assertEquals("2001", post("/auth/user/updateUser", Map.of("params", Map.of("operId", operId, "operName", "Renamed",
                "phone", "13900000009", "email", "r@example.com"))).get("code").asText());
        assertEquals("Renamed", get("/auth/user/getUserByOperId?operId=" + operId).get("rows").get(0).get("operName").asText());

        // The new password is sent RSA-encrypted under a key fetched in this same session.
        assertEquals("2001", post("/auth/user/resetUserPwd", Map.of("params", Map.of("operId", operId,
                "operPwd", encrypt("Reset@456")[0]))).get("code").asText());
        assertTrue(passwordEncoder.matches("Reset@456",
                common.queryForObject("SELECT OPER_PWD FROM sys_user WHERE OPER_ID = ?", String.class, operId)));

        // Cancelling sets 03, and unlockUser refuses a cancelled account with 5005, so the test
        // forces 04 to show that unlock moves a locked account back to 01.
        assertEquals("2001", post("/auth/user/cancelUser", Map.of("params", Map.of("operId", operId))).get("code").asText());
        assertEquals("03", status(operId));
        assertEquals("5005", post("/auth/user/unlockUser", Map.of("params", Map.of("operId", operId))).get("code").asText());
        common.update("UPDATE sys_user SET STATUS = '04' WHERE OPER_ID = ?", operId);
        assertEquals("2001", post("/auth/user/unlockUser", Map.of("params", Map.of("operId", operId))).get("code").asText());
        assertEquals("01", status(operId));

        // An empty list is refused as a whole with 4013; otherwise each id gets its own code in
        // rows.
        assertEquals("4013", post("/auth/user/batchCancelUser", Map.of("params", List.of())).get("code").asText());
        JsonNode batch = post("/auth/user/batchCancelUser", Map.of("params", List.of(operId, "admin")));
        // The account is already cancelled, yet it still gets code 0 and stays at 03.
        assertEquals("0", batch.get("rows").get(0).get("code").asText());
        assertEquals("1", batch.get("rows").get(1).get("code").asText(), "the EC admin is not cancelled");
        assertEquals("03", status(operId));
    }

    /**
     * Logs in as a new clerk, so the password change applies to the caller's own account.
     */
    @Test
    void ownPasswordChangeNeedsTheOldPassword() throws Exception {
        String operId = "p" + System.nanoTime() % 100000000;
        loginAdmin();
        post("/auth/user/addUser", Map.of("params", newUser(operId)));
        login(operId, "Clerk@123");
        assertEquals("5004", post("/auth/user/updateUserPwd", Map.of("params", Map.of("operPwd", "x", "newOperPwd", "y")))
                .get("code").asText(), "no key in the session");
        // Both texts go in one call, so old and new password are encrypted under the same key.
        String[] wrong = encrypt("Wrong@000", "Next@789");
        assertEquals("5002", post("/auth/user/updateUserPwd", Map.of("params",
                Map.of("operPwd", wrong[0], "newOperPwd", wrong[1]))).get("code").asText());
        String[] right = encrypt("Clerk@123", "Next@789");
        assertEquals("2001", post("/auth/user/updateUserPwd", Map.of("params",
                Map.of("operPwd", right[0], "newOperPwd", right[1]))).get("code").asText());
        // Logging in with the new password proves the change was saved.
        assertEquals("2001", login(operId, "Next@789").get("code").asText());
        assertEquals("2001", get("/auth/user/agreementProtocol").get("code").asText());
        // Once the protocol call answers 2001, the AGREEMENT column holds "0".
        assertEquals("0", common.queryForObject("SELECT AGREEMENT FROM sys_user WHERE OPER_ID = ?", String.class, operId));
    }

    /**
     * Runs without logging in: JUnit gives each test a new instance, so the cookie starts null.
     */
    @Test
    void ecAdminIsCreatedOncePerCustomer() throws Exception {
        // custId is 20000000 plus nanoTime % 1000000, e.g. 20123456, so it stays eight digits for
        // non-negative times.
        String custId = String.valueOf(20000000 + System.nanoTime() % 1000000);
        Map<String, Object> admin = Map.of("params", Map.of("beId", "100", "custId", custId, "phone", "13900000003",
                "email", "ec@example.com", "operName", "EC", "userProfile", Map.of()));
        assertEquals("2001", post("/auth/user/addECAdminUser", admin).get("code").asText());
        // The created operId starts with BE followed by the beId, so the count matches BE100%.
        assertEquals(1, common.queryForObject("SELECT COUNT(*) FROM sys_user WHERE CUST_ID = ? AND OPER_ID LIKE 'BE100%'",
                Integer.class, custId));
        // A second call for the same customer is refused with 5005.
        assertEquals("5005", post("/auth/user/addECAdminUser", admin).get("code").asText());
    }

    @Test
    void companyProfileAndLogo() throws Exception {
        loginAdmin();
        // Expects the admin's organisation code from the seeded data.
        assertEquals("EC10000001", post("/auth/user/getUserProfile", Map.of()).get("rows").get(0).get("oragCode").asText());
        byte[] png = Files.readAllBytes(Paths.get("src/test/resources/logo.png"));
        // A PNG logo goes as a multipart part together with the address and homepage fields.
        MvcResult updated = send(MockMvcRequestBuilders.multipart("/auth/user/updateUserProfile")
                .file(new MockMultipartFile("oragLogo", "logo.png", "image/png", png))
                .param("address", "Beijing").param("homePageUrl", "http://example.com"));
        assertEquals("2001", json(updated).get("code").asText());
        // The stub's call log shows the customer change was passed on to CRM_changeGrpCustInfo.
        assertTrue(Files.readString(Paths.get("target/stubs/ctboss.jsonl")).contains("CRM_changeGrpCustInfo"));
        // getLogo must hand back exactly the uploaded bytes.
        assertArrayEquals(png, send(MockMvcRequestBuilders.get("/auth/user/getLogo")).getResponse().getContentAsByteArray());

        // Snapshot of the whole call log, so that any call the refused upload appended would show
        // up in the comparison.
        String calls = Files.readString(Paths.get("target/stubs/ctboss.jsonl"));
        MvcResult text = send(MockMvcRequestBuilders.multipart("/auth/user/updateUserProfile")
                .file(new MockMultipartFile("oragLogo", "logo.txt", "text/plain", png)));
        // Bytes that are valid PNG, sent with a .txt name and text/plain type, are refused with
        // 5002.
        assertEquals("5002", json(text).get("code").asText());
        // a refused logo leaves the customer's information unchanged
        assertEquals(calls, Files.readString(Paths.get("target/stubs/ctboss.jsonl")));
    }
}
