/*
 * Reads XML text into a JAXB-bound object of a class the caller chooses.
 */
package pritania.ccmp.portal.module.orderpayment.util;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * XML报文转对象
 */
public class JAXBUtil {

    private JAXBUtil() {
    }

    /**
     * 按clazz解析报文（不检查根元素名）；报文无法解析时抛出IllegalArgumentException
     */
    public static Object xmlToBean(Class<?> clazz, String xml) {
        try {
            // Builds a new JAXBContext on each call. Naming clazz lets different messages that
            // share the GPay root be read. A null xml fails in StringReader with a
            // NullPointerException.
            return JAXBContext.newInstance(clazz).createUnmarshaller()
                    .unmarshal(new StreamSource(new StringReader(xml)), clazz).getValue();
        } catch (JAXBException e) {
            throw new IllegalArgumentException("xml can not be read as " + clazz.getSimpleName(), e);
        }
    }
}
