/*
 * Rewrites controller response bodies just before they are serialized. When the body is a Result
 * with rows, each row is walked recursively, and classes marked @Dictionary become maps whose
 * @DictionaryField values are replaced by SysDictionary entries from DictionaryUtil. handleObject
 * sends lists to handlerList, maps to handlerMap and annotated beans to its own field loop. Those
 * helpers call back into handleObject, so nested structures of any depth are converted. Bodies
 * that are not a Result, and Results with empty rows, pass through untouched.
 */
package pritania.ccmp.portal.common.interceptor;

import pritania.ccmp.portal.common.Dictionary;
import pritania.ccmp.portal.common.DictionaryField;
import pritania.ccmp.portal.common.DictionaryGroupNames;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.SysDictionary;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

@ControllerAdvice
public class DictionaryAdvice implements ResponseBodyAdvice<Object> {

    private static final Logger log = LoggerFactory.getLogger(DictionaryAdvice.class);


    /**
     * Returning true applies the advice to every handler; the Result check in beforeBodyWrite
     * decides what is actually changed.
     */
    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType, Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request, ServerHttpResponse response) {
        if (!(body instanceof Result)) {
            log.info("return body is not standard result");
            return body;
        }
        Result result = (Result) body;
        List rows = result.getRows();
        if (CollectionUtils.isEmpty(rows)) {
            log.info("no data need to handler");
            return body;
        }
        List<Object> list = new ArrayList<>();
        // A row whose reflection fails is logged and dropped, so the rebuilt list can be shorter
        // than the original: three rows with one failure leave two.
        for (Object o : rows) {
            try {
                Object resMap = handleObject(o);
                list.add(resMap);
            } catch (IllegalArgumentException e) {
                log.error("handle the object failed !", e);
            } catch (IllegalAccessException e) {
                log.error("handle the object failed !", e);
            }
        }
        // The same Result instance is returned, with its rows swapped for the converted ones.
        result.setRows(list);
        return result;
    }

    /**
     * A null or empty list becomes null rather than an empty list; otherwise each element is
     * converted through handleObject, keeping its order.
     */
    private List handlerList(List list) throws IllegalArgumentException, IllegalAccessException {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List resList = new ArrayList<>();
        for (Object o : list) {
            Object map = handleObject(o);
            resList.add(map);
        }
        return resList;
    }

    /**
     * Converts values in place and returns the same map; null values are skipped, and a null or
     * empty map yields null.
     */
    private Map handlerMap(Map map) throws IllegalArgumentException, IllegalAccessException {
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }
        Set<Object> keySet;
        try {
            keySet = map.keySet();
        } catch (Exception e) {
            log.error("just handle string key when handle map");
            return null;
        }
        if (CollectionUtils.isEmpty(keySet)) {
            return null;
        }
        for (Object key : keySet) {
            Object o = map.get(key);
            if (null == o) {
                continue;
            }
            Object resMap = handleObject(o);
            map.put(key, resMap);
        }
        return map;
    }


    private Object handleObject(Object obj) throws IllegalArgumentException, IllegalAccessException {

        if (obj instanceof List) {
            return handlerList((List) obj);
        } else if (obj instanceof Map) {
            return handlerMap((Map) obj);
        }

        Dictionary annotation = obj.getClass().getAnnotation(Dictionary.class);
        if (null == annotation) {
            return obj;
        }
        // getDeclaredFields covers only fields declared on this class, so inherited fields are not
        // visited.
        Field[] fields = obj.getClass().getDeclaredFields();
        if (null == fields || fields.length == 0) {
            return obj;
        }
        Map beanMap = BeanToMap.transBeanToMap(obj);
        for (Field field : fields) {
            // Lets field.get read private fields.
            field.setAccessible(true);
            // The type match is exact: a field declared as ArrayList or HashMap is not treated as
            // a collection here and falls through to the annotation checks.
            if (List.class.equals(field.getType())) {
                List resList = handlerList((List) field.get(obj));
                beanMap.put(field.getName(), resList);
                continue;
            } else if (Map.class.equals(field.getType())) {
                Map resMap = handlerMap((Map) field.get(obj));
                beanMap.put(field.getName(), resMap);
                continue;
            } else {
                // A nested @Dictionary field must not be a primitive or boxed type. If it is
                // declared as Object, its value is converted recursively; other declared types
                // continue to the DictionaryField lookup.
                Dictionary objFieldAnnotation = field.getAnnotation(Dictionary.class);
                if (!ObjectUtils.isEmpty(objFieldAnnotation)) {
                    assertBaseType(field);
                    assertEmptyClass(field);
                    if (Object.class.equals(field.getType())) {
                        Object value = field.get(obj);
                        Object map = null == value ? null : handleObject(value);
                        beanMap.put(field.getName(), map);
                        continue;
                    }
                }
            }
            DictionaryField fieldAnnotation = field.getAnnotation(DictionaryField.class);
            if (null == fieldAnnotation) {
                continue;
            }
            if (null == fieldAnnotation.groupName()) {
                continue;
            }
            DictionaryGroupNames groupName = fieldAnnotation.groupName();
            // Only String, int and Integer codes are supported; a field of any other type throws
            // ServiceException.
            if (!isStringOrInt(field)) {
                throw new ServiceException("not support class in filed : {}" + field.getType());
            }
            String code = "";
            try {
                Object fieldValue = field.get(obj);
                if (null == fieldValue) {
                    continue;
                }
                // The code is the value's string form, so int 3, Integer 3 and "3" all look up the
                // same dictionary entry.
                code = fieldValue.toString();
            } catch (IllegalAccessException e) {
                log.error("error get filed value");
                continue;
            }

            // When no entry matches, beanMap is left unchanged for this field.
            SysDictionary value = DictionaryUtil.getValue(code, groupName.code);
            if (null != value) {
                beanMap.put(field.getName(), value);
            }

        }
        return beanMap;

    }

    private void assertEmptyClass(Field field) {
        Field[] declaredFields = field.getClass().getDeclaredFields();
        if (null != declaredFields && 0 != declaredFields.length) {
            return;
        }
        throw new ServiceException("Dictionary only be used on class with properties");
    }

    private boolean isStringOrInt(Field field) {
        return String.class.equals(field.getType()) || int.class.equals(field.getType()) ||
                Integer.class.equals(field.getType());
    }

    /**
     * Refuses boxed and primitive numeric, char and boolean types with a ServiceException, as a
     * Dictionary field must hold an object.
     */
    private void assertBaseType(Field field) {
        Class className = field.getType();
        boolean isBase = className.equals(java.lang.Integer.class) ||
                className.equals(java.lang.Byte.class) ||
                className.equals(java.lang.Long.class) ||
                className.equals(java.lang.Double.class) ||
                className.equals(java.lang.Float.class) ||
                className.equals(java.lang.Character.class) ||
                className.equals(java.lang.Short.class) ||
                className.equals(java.lang.Boolean.class) ||
                className.equals(int.class) ||
                className.equals(byte.class) ||
                className.equals(long.class) ||
                className.equals(double.class) ||
                className.equals(float.class) ||
                className.equals(char.class) ||
                className.equals(short.class) ||
                className.equals(boolean.class);
        if (!isBase) {
            return;
        }
        throw new ServiceException("Dictionary only be used on class");
    }

}
