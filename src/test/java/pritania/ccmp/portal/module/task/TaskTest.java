/*
 * Exercises the background task endpoints in three flows. The first launches the exportOperLog
 * task, waits for it, downloads its file and deletes it. The second checks that unknown task names
 * and sort columns are refused. The third follows an uploaded file from upload through listing and
 * status reports to deletion, with every call made as the logged-in admin.
 */
package pritania.ccmp.portal.module.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class TaskTest extends PortalTest {

    @Test
    void launchedExportRunsToAFileThatIsDownloadedAndDeleted() throws Exception {
        loginAdmin();
        // Creates an operation log row, so the export task has something to read; readCount > 0
        // below depends on it.
        post("/auth/user/getUserProfile", Map.of());
        // taskParameters.entity carries the customer id and a list holding the operator admin.
        assertEquals("2001", post("/task/launch", Map.of("params", Map.of("taskName", "exportOperLog",
                "taskParameters", Map.of("entity", Map.of("custId", "10000001", "list", List.of("admin")))))).get("code").asText());
        // The assertions below read the finished task's status, readCount and id from this node.
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText());
        assertTrue(task.get("readCount").asInt() > 0);

        MvcResult file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()));
        assertEquals('P', file.getResponse().getContentAsByteArray()[0], "an xlsx (zip) file");

        // Deleting removes the task row, so a second delete of the same id answers 5004.
        assertEquals("2001", get("/task/delete?taskId=" + task.get("id").asText()).get("code").asText());
        assertEquals(0, common.queryForObject("SELECT COUNT(*) FROM task WHERE ID = ?", Integer.class, task.get("id").asLong()));
        assertEquals("5004", get("/task/delete?taskId=" + task.get("id").asText()).get("code").asText());
    }

    @Test
    void unknownTaskNamesAndSortsAreRefused() throws Exception {
        loginAdmin();
        assertEquals("5004", post("/task/launch", Map.of("params", Map.of("taskName", "noSuchTask",
                "taskParameters", Map.of()))).get("code").asText());
        // A sort column outside what the list accepts, here OPER_PWD, is refused with 5004 rather
        // than used.
        assertEquals("5004", post("/task/list", Map.of("index", 1, "size", 5, "total", 5, "sort", "OPER_PWD", "order", "ASC"))
                .get("code").asText());
        // The type list is fetched raw and only has to mention exportOperLog somewhere in its
        // text.
        JsonNode types = json(send(MockMvcRequestBuilders.get("/task/type/list")));
        assertTrue(types.toString().contains("\"exportOperLog\""));
    }

    @Test
    void uploadedFileIsListedProcessedAndDeleted() throws Exception {
        loginAdmin();
        // Three bytes that form no workbook are still accepted and recorded as UPLOADED.
        MvcResult uploaded = send(MockMvcRequestBuilders.multipart("/task/file/upload")
                .file(new MockMultipartFile("file", "cards.xlsx", "application/octet-stream", new byte[]{1, 2, 3}))
                .param("bizCode", "simCardInfo").param("tag", "t").param("templateId", "1"));
        long id = json(uploaded).get("rows").get(0).get("id").asLong();

        // Sorting by id descending puts the file just uploaded in the first row.
        JsonNode listed = post("/task/file/list", Map.of("params", Map.of("bizCode", "simCardInfo"),
                "page", Map.of("index", 1, "size", 5, "sort", "id", "order", "DESC")));
        assertEquals(id, listed.get("rows").get(0).get("id").asLong());
        assertEquals("UPLOADED", get("/task/file/get?id=" + id).get("rows").get(0).get("status").asText());

        assertEquals("2001", get("/task/file/process/completed?id=" + id + "&totalCount=3&failedCount=0").get("code").asText());
        // After the completed report, a failed report on the same id is refused with 5004.
        assertEquals("5004", get("/task/file/process/failed?id=" + id
                + "&totalCount=3&failedCount=3&errorPath=/tmp&errorFileName=e.csv").get("code").asText());
        assertEquals("2001", get("/task/file/delete?id=" + id).get("code").asText());
        // Once the file is deleted, a get on its id answers 5004 instead of a row.
        assertEquals("5004", get("/task/file/get?id=" + id).get("code").asText());
    }
}
