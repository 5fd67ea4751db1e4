/*
 * Applies in-memory tests to hscode records: whether the issystem flag equals a given string, and
 * whether a record's start-to-end range covers a date at day granularity. filterEffective applies
 * the date test to an array and keeps the matching records.
 */
package kd.bamp.bastax.business.hscode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bamp.bastax.common.util.DateUtils;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcHscodeService {

    public static Boolean filterIsSystem(DynamicObject doc, String isSystem) {
        // Throws if the record's issystem value is null; a null isSystem argument simply gives
        // false.
        return doc.getString("issystem").equals(isSystem);
    }

    public static boolean isEffective(DynamicObject doc, Date effectiveDate) {
        Date startDate = DateUtils.trunc(doc.getDate("startdate"),
                "yyyy-MM-dd");
        Date endDate = DateUtils.trunc(doc.getDate("enddate"), "yyyy-MM-dd");
        // effectiveDate is truncated to its day as well, so both bounds count for the whole day.
        effectiveDate = DateUtils.trunc(effectiveDate, "yyyy-MM-dd");
        // The test is inclusive at both ends. For example, with a range from day 1 to day 31, an
        // effectiveDate on day 31 at 15:00 truncates to day 31 and matches endDate. If neither
        // bound matches, the strict after/before test needs both bounds non-null.
        if (effectiveDate != null) {
            return (startDate != null
                    && effectiveDate.getTime() == startDate.getTime())
                    || (endDate != null
                            && effectiveDate.getTime() == endDate.getTime())
                    || (effectiveDate.after(startDate)
                            && effectiveDate.before(endDate));
        } else {
            return Boolean.FALSE;
        }
    }

    public static DynamicObject[] filterEffective(DynamicObject[] docs,
            Date effectiveDate) {
        List<DynamicObject> list = new ArrayList<DynamicObject>();
        for (DynamicObject doc : docs) {
            if (isEffective(doc, effectiveDate)) {
                list.add(doc);
            }
        }
        // Keeps the input order of the matching records and returns an empty array when none
        // match.
        return list.toArray(new DynamicObject[0]);
    }
}
