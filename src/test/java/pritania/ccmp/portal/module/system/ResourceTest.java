/*
 * Checks, without a login, that /resource/get names a tmp path for its first method that exists as
 * a directory, and that /test/queryList returns menu rows starting with M01.
 */
package pritania.ccmp.portal.module.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class ResourceTest extends PortalTest {

    @Test
    void resourceTreeNamesTheFoldersItCreated() throws Exception {
        JsonNode tree = get("/resource/get");
        // The path is read from modules[0].methods[0].path.tmp in the reply.
        String tmp = tree.get("modules").get(0).get("methods").get(0).get("path").get("tmp").asText();
        assertEquals(true, Files.isDirectory(Paths.get(tmp)));
        assertEquals("M01", get("/test/queryList").get(0).get("menuId").asText());
    }
}
