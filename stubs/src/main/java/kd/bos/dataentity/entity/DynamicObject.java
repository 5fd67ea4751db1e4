// Stand-in for the host platform's class of the same name: an in-memory row, not the host's ORM.
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of named values. Dotted paths read through referenced rows. A row that a load returned
 * holds only the properties that the load selected, and reading another one fails.
 */
public class DynamicObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    private final boolean loaded;

    /** Stand-in only: a new stored row, holding whatever is set on it. */
    public DynamicObject() {
        this(false);
    }

    private DynamicObject(boolean loaded) {
        this.loaded = loaded;
    }

    /** Stand-in only: sets a value; returns this row so that rows can be built in one line. */
    public DynamicObject set(String property, Object value) {
        values.put(property, value);
        return this;
    }

    /** Stand-in only: a copy of this row holding the given properties alone, as a load returns it. */
    public DynamicObject select(Iterable<String> properties) {
        DynamicObject row = new DynamicObject(true);
        for (String property : properties) {
            row.values.put(property, values.get(property));
        }
        return row;
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        String property = dot < 0 ? path : path.substring(0, dot);
        if (loaded && !values.containsKey(property)) {
            throw new IllegalStateException("property " + property + " was not loaded");
        }
        Object value = values.get(property);
        if (dot < 0 || value == null) {
            return value;
        }
        return ((DynamicObject) value).get(path.substring(dot + 1));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public long getLong(String path) {
        Object value = get(path);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return Boolean.TRUE.equals(value) || "1".equals(value);
    }

    public Date getDate(String path) {
        return (Date) get(path);
    }

    public DynamicObject getDynamicObject(String path) {
        return (DynamicObject) get(path);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String path) {
        Object value = get(path);
        return value == null ? new DynamicObjectCollection() : (DynamicObjectCollection) value;
    }

    public Object getPkValue() {
        return values.get("id");
    }

    public boolean containsProperty(String property) {
        return values.containsKey(property);
    }
}
