/*
 * Reads one field from each of several DynamicObjects into a list, and goes into an entry
 * collection when the first segment of the path names one. The single-object overload returns null
 * for a null object. Both list readers pass through collect, which takes the value reader as a
 * function, so Long and String reads share the same path handling.
 */
package kd.bamp.bastax.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * 动态对象取值工具类
 */
public class DyoToDtoUtils {

    public static Long dyoToLong(DynamicObject dyo, String path) {
        return dyo == null ? null : dyo.getLong(path);
    }

    public static List<Long> dyoToLong(DynamicObject[] dyos, String path) {
        return collect(dyos, path, DynamicObject::getLong);
    }

    public static List<String> dyoToStr(DynamicObject[] dyos, String path) {
        return collect(dyos, path, DynamicObject::getString);
    }

    /**
     * 按路径取值，路径首段为分录时取每条分录的值
     */
    private static <T> List<T> collect(DynamicObject[] dyos, String path, BiFunction<DynamicObject, String, T> reader) {
        List<T> values = new ArrayList<>();
        // A null array gives an empty list, not null.
        if (dyos == null) {
            return values;
        }
        int dot = path.indexOf('.');
        for (DynamicObject dyo : dyos) {
            // Only the segment before the first dot is tried as an entry collection. For
            // "entryentity.entry_taxpayer", each entry is read with "entry_taxpayer", one value
            // per entry. A path without a dot, or one whose head is not a collection, is read
            // whole from the row itself.
            Object head = dot < 0 ? null : dyo.get(path.substring(0, dot));
            if (head instanceof DynamicObjectCollection) {
                for (DynamicObject entry : (DynamicObjectCollection) head) {
                    values.add(reader.apply(entry, path.substring(dot + 1)));
                }
            } else {
                values.add(reader.apply(dyo, path));
            }
        }
        return values;
    }
}
