/*
 * Screens tax-area records, keeping those that are enabled, whose group is enabled, whose start
 * date has passed, and whose end date, if set, has not.
 */
package kd.bamp.bastax.business.taxarea;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

//描述：税区Service层
public class TaxcAreaService {
    // 判定是否启用且有效
    public static DynamicObject[] isEnableAndEffective(DynamicObject[] docs) {
        List<DynamicObject> list = new LinkedList<DynamicObject>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject dyo : docs) {
                if (isEnable(dyo) && isEffective(dyo)) {
                    list.add(dyo);
                }
            }
        }
        // Null or empty input yields an empty array, never null.
        return list.toArray(new DynamicObject[0]);
    }

    // 判定是否启用
    private static boolean isEnable(DynamicObject dyo) {
        return dyo.getBoolean("enable") && dyo.getBoolean("group.enable");
    }

    // 判定是否有效
    private static boolean isEffective(DynamicObject dyo) {
        Date now = new Date();
        // Both bounds are inclusive, and a null end date means the area never expires.
        return now.compareTo(dyo.getDate("startdate")) >= 0 && (dyo.getDate("enddate") == null || now.compareTo(dyo.getDate("enddate")) <= 0);
    }
}
