// Stand-in for the host platform's class of the same name: rows held in memory per entity name,
// not the host's database.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    /** Stand-in only: stores rows of an entity, after those it holds already. */
    public static void putRows(String entityName, DynamicObject... rows) {
        ROWS.computeIfAbsent(entityName, name -> new ArrayList<>()).addAll(Arrays.asList(rows));
    }

    /** Stand-in only: forgets every stored row. */
    public static void clearRows() {
        ROWS.clear();
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObject[] rows = load(entityName, selectProperties, filters);
        return rows.length > 0 ? rows[0] : null;
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return load(entityName, selectProperties, filters, null);
    }

    /**
     * The rows that pass every non-null filter, sorted ascending by the property of orderBy ("number asc"), each holding only
     * the selected properties (the first part of each dotted name) and its id.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters,
            String orderBy) {
        List<DynamicObject> rows = query(entityName, filters);
        if (orderBy != null) {
            String property = orderBy.trim().split("\\s+")[0];
            rows.sort(Comparator.comparing(row -> row.getString(property),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder())));
        }
        Set<String> properties = new LinkedHashSet<>();
        properties.add("id");
        for (String field : selectProperties.split(",")) {
            properties.add(field.trim().split("\\.")[0]);
        }
        DynamicObject[] result = new DynamicObject[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = rows.get(i).select(properties);
        }
        return result;
    }

    static List<DynamicObject> query(String entityName, QFilter[] filters) {
        List<DynamicObject> rows = new ArrayList<>();
        for (DynamicObject row : ROWS.getOrDefault(entityName, new ArrayList<>())) {
            boolean passes = true;
            for (QFilter filter : filters) {
                passes = passes && (filter == null || filter.test(row));
            }
            if (passes) {
                rows.add(row);
            }
        }
        return rows;
    }
}
