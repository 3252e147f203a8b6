/*
 * Request wrapper that copies the original parameters into its own map when constructed.
 * addParameter adds or replaces entries in that map, and every parameter getter answers from it.
 */
package pritania.ccmp.portal.module.auth.support;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * 可追加请求参数的Request包装
 */
public class ParameterRequestWrapper extends HttpServletRequestWrapper {

    private final Map<String, String[]> params;

    public ParameterRequestWrapper(HttpServletRequest request) {
        super(request);
        // The map is copied, so added parameters never reach the wrapped request's map, while the
        // String[] values are shared with it.
        this.params = new HashMap<>(request.getParameterMap());
    }

    public void addParameter(String name, String value) {
        // Replaces any existing values for name with one value. A null value makes getParameter
        // return null even though the name is present.
        params.put(name, new String[]{value});
    }

    @Override
    public String getParameter(String name) {
        String[] values = params.get(name);
        return null == values || values.length == 0 ? null : values[0];
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        // A read-only view over the live map, so later addParameter calls show through it.
        return Collections.unmodifiableMap(params);
    }

    @Override
    public Enumeration<String> getParameterNames() {
        return Collections.enumeration(params.keySet());
    }

    @Override
    public String[] getParameterValues(String name) {
        // Returns the stored array itself rather than a copy.
        return params.get(name);
    }
}
