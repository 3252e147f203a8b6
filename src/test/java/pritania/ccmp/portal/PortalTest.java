package pritania.ccmp.portal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.session.Session;
import org.springframework.session.SessionRepository;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Runs requests through the program's whole filter chain (security, Redis sessions) against the
 * local MariaDB and Redis that stubs/services.sh starts, keeping the session cookie like a browser.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class PortalTest {

    protected static final String APPID = "APP_ID_PLACEHOLDER";
    protected static final String APPSECRET = "APP_SECRET_PLACEHOLDER";
    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected SessionRepository<? extends Session> sessions;

    @Autowired
    protected JdbcTemplate common;

    protected JdbcTemplate crm;

    protected JdbcTemplate stat;

    protected Cookie cookie;

    protected long newestTaskId;

    @Autowired
    void templates(@Qualifier("crmDataSource") DataSource crmSource, @Qualifier("commonStatDataSource") DataSource statSource) {
        crm = new JdbcTemplate(crmSource);
        stat = new JdbcTemplate(statSource);
    }

    @BeforeEach
    void noteNewestTask() {
        newestTaskId = common.queryForObject("SELECT COALESCE(MAX(ID), 0) FROM task", Long.class);
    }

    protected MvcResult send(MockHttpServletRequestBuilder request) throws Exception {
        if (null != cookie) {
            request.cookie(cookie);
        }
        MvcResult result = mvc.perform(request).andReturn();
        Cookie next = result.getResponse().getCookie("SESSION");
        if (null != next) {
            cookie = next.getMaxAge() == 0 ? null : next;
        }
        return result;
    }

    protected JsonNode post(String url, Object body) throws Exception {
        return json(send(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(body))));
    }

    protected JsonNode get(String url) throws Exception {
        return json(send(MockMvcRequestBuilders.get(url)));
    }

    /**
     * The task launched last, once it has ended. The pool writes a launched task's row on its own
     * thread, so only a task newer than the one this method (or the test's start) saw counts.
     */
    protected JsonNode finishedTask() throws Exception {
        JsonNode task = null;
        for (int i = 0; i < 100; i++) {
            task = post("/task/list", Map.of("index", 1, "size", 1, "sort", "id", "order", "DESC")).get("rows").get(0);
            if (null != task && task.get("id").asLong() > newestTaskId && !"STARTED".equals(task.get("status").asText())) {
                newestTaskId = task.get("id").asLong();
                break;
            }
            Thread.sleep(200);
        }
        return task;
    }

    protected static JsonNode json(MvcResult result) throws Exception {
        return JSON.readTree(result.getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The word the last captcha image carries, read from the Redis session.
     */
    protected String captchaWord() {
        String id = new String(Base64.getDecoder().decode(cookie.getValue()), StandardCharsets.UTF_8);
        return sessions.findById(id).getAttribute("captcha");
    }

    /**
     * Form login with user id and password, as the SSO partner's second step does.
     */
    protected JsonNode login(String operId, String password) throws Exception {
        cookie = null;
        return json(send(MockMvcRequestBuilders.post("/user/sys/login")
                .param("username", operId).param("password", password)));
    }

    protected JsonNode loginAdmin() throws Exception {
        return login("admin", "Admin@123");
    }
}
