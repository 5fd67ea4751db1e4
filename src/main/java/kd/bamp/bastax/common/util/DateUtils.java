/*
 * Date helpers: trunc drops every part of a date that a pattern does not keep, by formatting the
 * date and parsing it back. isEffectiveDate tests a date against a period that includes both ends
 * and may have no end.
 */
package kd.bamp.bastax.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 按格式截断日期，如"yyyy-MM-dd"截断到当天零点
     *
     * @param date 日期，为空时返回空
     * @param pattern 保留的格式
     * @return 截断后的日期
     */
    public static Date trunc(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // Formatting then parsing keeps only the pattern's fields, in the default time zone;
            // with "yyyy-MM-dd", 10:00 on a day becomes midnight of that day.
            return format.parse(format.format(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(pattern, e);
        }
    }

    /**
     * 日期是否在开始与结束日期之间，含两端，结束日期为空时不结束
     */
    public static boolean isEffectiveDate(Date date, Date startDate, Date endDate) {
        // date and startDate must be non-null or this throws; a null endDate leaves the period
        // open.
        return !date.before(startDate) && (endDate == null || !date.after(endDate));
    }
}
