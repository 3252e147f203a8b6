/*
 * Makes a deep copy of an object by serialising it to a byte array with Java object streams and
 * reading it straight back. Because of this round trip, nested serialisable objects are copied too
 * instead of shared.
 */
package pritania.ccmp.portal.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectUtils {
    private static final Logger log = LoggerFactory.getLogger(ObjectUtils.class);

    public ObjectUtils() {
    }

    /**
     * Returns null for a null argument, and also when writing or reading fails, for instance when
     * part of the object graph is not Serializable. A null result alone therefore does not tell
     * which case happened.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T t) {
        Object o = null;

        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();ObjectOutputStream oos = new ObjectOutputStream(baos)) {

            if (t != null) {
                oos.writeObject(t);
                // Flushing pushes any buffered data into the byte array before toByteArray reads
                // it.
                oos.flush();
                // 写入完成后再从序列化结果中读取
                try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream((baos.toByteArray())))) {
                    o = ois.readObject();
                }
            }

        } catch (IOException e) {
            log.error("deep clone error");
        } catch (ClassNotFoundException e) {
            log.error("class Not Found");
        }

        return (T) o;
    }
}
