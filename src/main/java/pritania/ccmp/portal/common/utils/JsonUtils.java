/*
 * Wraps one shared Jackson ObjectMapper. It converts objects to compact or indented JSON, and
 * reads JSON back into maps, typed objects and typed lists.
 */
package pritania.ccmp.portal.common.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Jackson JSON工具类
 */
public final class JsonUtils {

    /**
     * Unknown JSON properties are ignored instead of failing, so extra fields in input do not
     * break decoding; the mapper is created once and reused by every method here.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtils() {
    }

    public static String obj2json(Object obj) throws JsonProcessingException {
        return MAPPER.writeValueAsString(obj);
    }

    public static String obj2prettyjson(Object obj) throws JsonProcessingException {
        return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(obj);
    }

    public static Map<String, Object> json2map(String json) throws IOException {
        // The map type is built through the type factory so values bind as Object; json2mapString
        // asks for String values instead, so nested objects or arrays there cannot bind.
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructMapType(Map.class, String.class, Object.class));
    }

    public static Map<String, String> json2mapString(String json) throws IOException {
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructMapType(Map.class, String.class, String.class));
    }

    public static <T> T json2pojo(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }

    public static <T> List<T> json2list(String json, Class<T> clazz) throws IOException {
        // Builds List<clazz> as the target type so elements become clazz instances rather than
        // maps.
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    /**
     * Converts in memory without producing a JSON string; unknown keys are ignored by the mapper
     * setting above.
     */
    public static <T> T map2pojo(Map map, Class<T> clazz) {
        return MAPPER.convertValue(map, clazz);
    }
}
