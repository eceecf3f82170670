package com.talrera.compose.im;

import com.talrera.compose.util.LogUtil;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;

/**
 * XML of the IM stanzas (simple-xml annotated beans).
 */
public class IMUtils {
    private static final Serializer SERIALIZER = new Persister();

    /**
     * One line of XML for obj, or "" when it can't be written.
     */
    public static String toXml(Object obj) {
        if (obj == null) return "";
        try {
            StringWriter writer = new StringWriter();
            SERIALIZER.write(obj, writer);
            return writer.toString().replace("\r", "").replace("\n", "");
        } catch (Exception e) {
            LogUtil.d("IMUtils.toXml: " + e);
            return "";
        }
    }

    /**
     * The bean of type cls read from xml (unknown elements are skipped), or null.
     */
    public static <T> T parseXml(String xml, Class<T> cls) {
        if (xml == null || xml.isEmpty()) return null;
        try {
            return SERIALIZER.read(cls, xml, false);
        } catch (Exception e) {
            LogUtil.d("IMUtils.parseXml " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }
}
