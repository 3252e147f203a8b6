/*
 * Copies an object's field values into a map by reflection, walking from its class up through its
 * superclasses. A second method drops null values and turns the rest into strings.
 */
package pritania.ccmp.portal.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转Map，按字段名取值（含父类字段，忽略静态字段）
 */
public final class BeanToMap {

    private BeanToMap() {
    }

    public static Map<String, Object> transBeanToMap(Object obj) {
        return transObjToMap(obj);
    }

    public static Map<String, Object> transObjToMap(Object obj) {
        Map<String, Object> map = new HashMap<>();
        // The walk stops before Object; a null obj fails here with a NullPointerException.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclass fields are visited first, so a superclass field with the same name is
                // skipped and the subclass value wins.
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                // Needed to read private fields; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                try {
                    map.put(field.getName(), field.get(obj));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /**
     * 去掉空值，其余值转为字符串
     */
    public static Map<String, String> transObjToMapByCuttingOffNullValue(Object obj) {
        Map<String, String> map = new HashMap<>();
        transObjToMap(obj).forEach((k, v) -> {
            if (null != v) {
                // Values become String.valueOf, e.g. an Integer 5 gives "5" and a Date gives its
                // toString form.
                map.put(k, String.valueOf(v));
            }
        });
        return map;
    }
}
