/*
 * Drives the operation log end to end for the logged-in admin. A profile request must appear in
 * the paged log query. An export must produce a downloadable xlsx whose file_info row is marked
 * DELETE once it is fetched. The by-name download must serve a recorded export but not another
 * file placed in the same folder.
 */
package pritania.ccmp.portal.module.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class OperLogTest extends PortalTest {

    @Test
    void requestsAreLoggedListedAndExported() throws Exception {
        loginAdmin();
        // Made so that a log entry exists for the query below to find.
        post("/auth/user/getUserProfile", Map.of());
        // params filters on the operation content, and page asks for the first five rows, with the
        // index starting at 1.
        JsonNode logs = post("/auth/operlog/queryOperLogByPage", Map.of("params", Map.of("operContent", "企业资料"),
                "page", Map.of("index", 1, "size", 5)));
        assertTrue(logs.get("total").asInt() > 0);
        assertEquals("企业信息/企业资料", logs.get("rows").get(0).get("operFunction").asText());
        assertEquals("admin", logs.get("rows").get(0).get("operId").asText());

        String url = post("/auth/operlog/exportOperLog", Map.of("params", Map.of())).get("rows").get(0).asText();
        MvcResult file = send(MockMvcRequestBuilders.get(url));
        assertEquals(200, file.getResponse().getStatus());
        // xlsx files are zip archives, whose bytes start with 'P', so one byte is enough to tell
        // the export from an error body.
        assertEquals('P', file.getResponse().getContentAsByteArray()[0], "an xlsx (zip) file");
        // The FILE_ID is taken as everything after the first '=' in the returned download URL.
        String fileId = url.substring(url.indexOf('=') + 1);
        // Fetching the export flags its file_info record with status DELETE.
        assertEquals("DELETE", common.queryForObject("SELECT STATUS FROM file_info WHERE FILE_ID = ?", String.class, fileId));

        // by name, an export saved for the user's customer is served, and no other file of its folder
        String again = post("/auth/operlog/exportOperLog", Map.of("params", Map.of())).get("rows").get(0).asText();
        // A fresh export supplies a record that has not been fetched yet: FILE_PATH is its folder
        // on disk and FILE_NAME the name the download takes.
        Map<String, Object> saved = common.queryForMap("SELECT FILE_PATH, FILE_NAME FROM file_info WHERE FILE_ID = ?",
                again.substring(again.indexOf('=') + 1));
        Path other = Files.writeString(Path.of((String) saved.get("FILE_PATH"), "other.txt"), "not an export");
        // A file that sits in the export folder but has no export record yields an empty body, not
        // its contents.
        assertEquals(0, send(MockMvcRequestBuilders.get("/auth/operlog/getOperLogFile").param("fileName", "other.txt"))
                .getResponse().getContentAsByteArray().length);
        // deleteIfExists returning true also shows that the request left the stray file on disk.
        assertTrue(Files.deleteIfExists(other), "left in place");
        assertEquals('P', send(MockMvcRequestBuilders.get("/auth/operlog/getOperLogFile").param("fileName", (String) saved.get("FILE_NAME")))
                .getResponse().getContentAsByteArray()[0]);
    }
}
