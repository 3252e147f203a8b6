/*
 * Tests login through the portal's endpoints: the captcha-and-credentials check that hands out a
 * token, token login, plain form login, partner login and validate, and logout. It also covers the
 * refusals for a wrong captcha, a wrong password and an account idle too long. Every test works on
 * the admin account through the session cookie the base class keeps, and restoreAdmin resets that
 * account afterwards.
 */
package pritania.ccmp.portal.module.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class LoginTest extends PortalTest {

    @AfterEach
    void restoreAdmin() {
        // Runs after each test, failed ones included, because one test backdates the admin's last
        // login and so gets it locked to 04; without this reset, later admin logins would be
        // refused.
        common.update("UPDATE sys_user SET STATUS = '01', LAST_LOGIN_TIME = NOW() WHERE OPER_ID = 'admin'");
    }

    /**
     * A HashMap is used because password and captcha may be null, and Map.of throws
     * NullPointerException on null values.
     */
    private Map<String, Object> ssoParams(String password, String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", APPID);
        params.put("appsecret", APPSECRET);
        params.put("username", "admin");
        params.put("password", password);
        params.put("captcha", captcha);
        return params;
    }

    /**
     * Fetching the image first puts a fresh captcha word in the session; the right case sends that
     * word upper-cased, and the wrong case appends an x.
     */
    private JsonNode loginInter(String password, boolean rightCaptcha) throws Exception {
        MvcResult image = send(MockMvcRequestBuilders.get("/user/sys/captcha.jpg"));
        assertEquals("image/png", image.getResponse().getContentType());
        // captchaWord reads the session id from the cookie the image request set, so it must come
        // after that send.
        String word = captchaWord();
        return post("/user/loginInter",
                Map.of("params", ssoParams(password, rightCaptcha ? word.toUpperCase() : word + "x")));
    }

    /**
     * A correct check answers 2001 with a token in rows[0]; posting that token as the login param
     * opens the session, and once logged out, getUser answers 3005.
     */
    @Test
    void captchaThenTokenLogsInAndLogsOut() throws Exception {
        JsonNode check = loginInter("Admin@123", true);
        assertEquals("2001", check.get("code").asText());
        String token = check.get("rows").get(0).get("token").asText();

        MvcResult loggedIn = send(MockMvcRequestBuilders.post("/user/sys/login").param("token", token));
        assertEquals("2001", json(loggedIn).get("code").asText());
        assertTrue(loggedIn.getResponse().getHeader("Set-Cookie").contains("SameSite=Strict"), "a request another site starts has no session");

        JsonNode user = post("/auth/user/getUser", Map.of());
        assertEquals("admin", user.get("rows").get(0).get("operId").asText());

        assertEquals("2001", get("/user/sys/logout").get("code").asText());
        assertEquals("3005", post("/auth/user/getUser", Map.of()).get("code").asText());
    }

    @Test
    void wrongCaptchaWrongPasswordAndLockedAccountAreRefused() throws Exception {
        // A wrong captcha is refused with 4001. A wrong password is refused with 5002 on both the
        // captcha path and plain form login.
        assertEquals("4001", loginInter("Admin@123", false).get("code").asText());
        assertEquals("5002", loginInter("wrong-password", true).get("code").asText());
        assertEquals("5002", login("admin", "wrong-password").get("code").asText());

        // not logged in for longer than ccmp.user.un-login-days: locked at this login
        common.update("UPDATE sys_user SET LAST_LOGIN_TIME = NOW() - INTERVAL 200 DAY WHERE OPER_ID = 'admin'");
        assertEquals("4017", loginInter("Admin@123", true).get("code").asText());
        // The lock is written to the table, not only reported, which is why restoreAdmin must set
        // STATUS back to 01.
        assertEquals("04", common.queryForObject("SELECT STATUS FROM sys_user WHERE OPER_ID = 'admin'", String.class));
    }

    /**
     * Partner path: /user/login takes no captcha and returns a token, and /user/validate, given
     * only the app credentials and username, returns the account under the lower-case key operid.
     */
    @Test
    void partnerLoginValidateAndFormLogin() throws Exception {
        JsonNode check = post("/user/login", Map.of("params", ssoParams("Admin@123", null)));
        assertTrue(check.get("rows").get(0).get("token").asText().length() > 20);
        // get returns null only when the field is absent; a JSON null would give a NullNode and
        // fail this check.
        assertEquals(null, check.get("total"), "the login view shows no total");

        JsonNode validate = post("/user/validate", Map.of("params", ssoParams(null, null)));
        assertEquals("admin", validate.get("rows").get(0).get("operid").asText());

        assertEquals("2001", loginAdmin().get("code").asText());
        assertEquals("admin", post("/auth/user/getUser", Map.of()).get("rows").get(0).get("operId").asText());
        // This logout uses /user/logout, where the first test uses /user/sys/logout; both end the
        // session.
        assertEquals("2001", get("/user/logout").get("code").asText());
        assertEquals("3005", post("/auth/user/getUser", Map.of()).get("code").asText());
    }
}
