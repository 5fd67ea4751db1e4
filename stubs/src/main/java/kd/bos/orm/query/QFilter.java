// Stand-in for the host platform's class of the same name: a condition tested on in-memory rows,
// not the host's SQL filter.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * property compare value, with the filters joined onto it by and / or, read from left to right as
 * one bracketed condition. A path through an entry collection holds when some entry holds; a
 * referenced row compares by its id; a compare with null holds for nothing.
 */
public class QFilter {

    private final String property;

    private final String compare;

    private final Object value;

    private final List<QFilter> joined = new ArrayList<>();

    private final List<Boolean> joinedByAnd = new ArrayList<>();

    public QFilter(String property, String compare, Object value) {
        this.property = property;
        this.compare = compare;
        this.value = value;
    }

    public QFilter and(String property, String compare, Object value) {
        return and(new QFilter(property, compare, value));
    }

    public QFilter and(QFilter filter) {
        joined.add(filter);
        joinedByAnd.add(Boolean.TRUE);
        return this;
    }

    public QFilter or(QFilter filter) {
        joined.add(filter);
        joinedByAnd.add(Boolean.FALSE);
        return this;
    }

    /** Stand-in only: whether the row passes this filter with all that is joined onto it. */
    public boolean test(DynamicObject row) {
        boolean result = "1".equals(property) || holdsForSomeValue(row, property);
        for (int i = 0; i < joined.size(); i++) {
            result = joinedByAnd.get(i) ? result && joined.get(i).test(row) : result || joined.get(i).test(row);
        }
        return result;
    }

    private boolean holdsForSomeValue(Object current, String path) {
        if (current instanceof Collection) {
            for (Object entry : (Collection<?>) current) {
                if (holdsForSomeValue(entry, path)) {
                    return true;
                }
            }
            return false;
        }
        if (path == null) {
            return holds(current instanceof DynamicObject ? ((DynamicObject) current).getPkValue() : current);
        }
        if (current == null) {
            return false;
        }
        int dot = path.indexOf('.');
        Object next = ((DynamicObject) current).get(dot < 0 ? path : path.substring(0, dot));
        return holdsForSomeValue(next, dot < 0 ? null : path.substring(dot + 1));
    }

    private boolean holds(Object actual) {
        if (actual == null || value == null) {
            return false;
        }
        switch (compare) {
            case "=":
                return compare(actual, value) == 0;
            case "!=":
                return compare(actual, value) != 0;
            case ">=":
                return compare(actual, value) >= 0;
            case "<=":
                return compare(actual, value) <= 0;
            case "in":
            case "not in":
                for (Object candidate : (Collection<?>) value) {
                    if (candidate != null && compare(actual, candidate) == 0) {
                        return "in".equals(compare);
                    }
                }
                return "not in".equals(compare);
            default:
                throw new IllegalArgumentException("compare " + compare + " is not supported");
        }
    }

    private static int compare(Object actual, Object expected) {
        if (actual instanceof Number && expected instanceof Number) {
            return new BigDecimal(actual.toString()).compareTo(new BigDecimal(expected.toString()));
        }
        if (actual instanceof Date && expected instanceof Date) {
            return ((Date) actual).compareTo((Date) expected);
        }
        return actual.toString().compareTo(expected.toString());
    }
}
