/*
 * Answers lookups and duplicate checks for hscode records. Reads go through TaxcHscodeDao, and
 * TaxcHscodeService then tests the issystem flag or keeps only records effective on a given day.
 * The three checkGroupFieldUnique overloads each report whether a number clashes with another
 * record over an overlapping date range. The first checks stored enabled records other than the
 * one passed in. The second compares two in-memory objects. The third checks stored enabled
 * records whose issystem is "0".
 */
package kd.bamp.bastax.business.hscode;

import java.util.Date;
import java.util.List;

import kd.bamp.bastax.common.constant.HscodeConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

import org.apache.commons.lang3.StringUtils;

public class TaxcHscodeBusiness {

    /**
     * Returns true only when a record with this id is found and its issystem string equals "1"; a
     * missing record gives false.
     */
    public static boolean queryTaxcHscodeIsSystemById(long id) {
        DynamicObject doc = TaxcHscodeDao.queryTaxcHscodeById(id);
        if (doc != null) {
            return TaxcHscodeService.filterIsSystem(doc, "1");
        } else {
            return Boolean.FALSE;
        }
    }

    public static DynamicObject queryTaxcHscodeByNumber(String number) {
        return TaxcHscodeDao.queryTaxcHscodeByNumber(number);
    }

    public static DynamicObject[] queryTaxcHscodeByNumbers(List<String> numbers) {
        return TaxcHscodeDao.queryTaxcHscodeByNumbers(numbers);
    }

    /**
     * Loads every record for the numbers, then keeps those whose start-to-end day range contains
     * effectiveDate; a null effectiveDate yields an empty array.
     */
    public static DynamicObject[] queryTaxcHscodeByNumbers(List<String> numbers,
            Date effectiveDate) {
        DynamicObject[] docs = TaxcHscodeDao.queryTaxcHscodeByNumbers(numbers);
        return TaxcHscodeService.filterEffective(docs, effectiveDate);
    }

    public static DynamicObject[] queryTaxcHscodeByIds(List<Long> ids) {
        return TaxcHscodeDao.queryTaxcHscodeByIds(ids);
    }

    /**
     * 判断系统内唯一性
     *
     * @param obj
     * @return
     */
    public static boolean checkGroupFieldUnique(DynamicObject obj) {
        // number 且时间段能重合的enable状态为“可用”的数据为同一类
        QFilter filter = new QFilter("number", "=", obj.getString("number"))
                .and("enable", "=", "1");
        // 时间段 1 obj.startdate <= startdate <= obj.enddate
        QFilter startQfilter = new QFilter("startdate", ">=",
                obj.getDate("startdate"))
                        .and("startdate", "<=", obj.getDate("enddate"));
        // 时间段 2 enddate >= obj.startdate 且 startdate <= obj.enddate
        QFilter endQfilter = new QFilter("enddate", ">=",
                obj.getDate("startdate"))
                        .and("startdate", "<=", obj.getDate("enddate"));
        // Either branch matches a stored range that overlaps obj's range. For example, stored days
        // 1–10 against obj days 5–20 fails the first branch but passes the second, because 10 >= 5
        // and 1 <= 20.
        filter.and(startQfilter.or(endQfilter));
        // Leaves out the record with obj's own id, so a record that is already saved is not
        // reported as clashing with itself.
        filter.and(HscodeConstant.ID, "!=", obj.getLong(HscodeConstant.ID));
        // True means another enabled record with the same number overlaps in time, so a true
        // result signals a conflict.
        return QueryServiceHelper.exists(HscodeConstant.ENTITYNAME,
                new QFilter[] { filter });
    }

    /**
     * 只比较两条数据，不校验系统内数据 - 校验有无编码+时间段重复冲突
     *
     * @param obj - hscode数据
     * @param targetObj - 与obj比较的数据
     * @return true：编码相同且时间段重合,false:否
     */
    public static boolean checkGroupFieldUnique(DynamicObject obj,
            DynamicObject targetObj) {
        // StringUtils.equals treats two null numbers as equal and a single null as different.
        boolean isDuplicateNumber = StringUtils.equals(obj.getString("number"),
                targetObj.getString("number"));
        // Despite its name, this flag is true when the ranges are disjoint. For example, obj days
        // 5–9 against target days 1–4 is disjoint because obj starts after the target ends. Ranges
        // that only touch, such as obj starting on the target's end instant, still count as
        // overlapping because after and before are strict. All four dates must be non-null.
        boolean isOverlapTime = obj.getDate("startdate")
                .after(targetObj.getDate("enddate"))
                || obj.getDate("enddate")
                        .before(targetObj.getDate("startdate"));
        return isDuplicateNumber && !isOverlapTime;
    }

    /**
     * 校验编码+时间段是否与已有的非系统数据重复
     *
     * @return 是否重复
     */
    public static boolean checkGroupFieldUnique(String number,
            Date startDate, Date endDate) {

        // number 且时间段能重合的enable状态为“可用”的数据为同一类
        QFilter filter = new QFilter("number", "=", number)
                .and("enable", "=", "1")
                .and("issystem", "=", "0");
        // 时间段 1 startDate <= startdate <= endDate
        QFilter startQfilter = new QFilter("startdate", ">=", startDate)
                .and("startdate", "<=", endDate);
        // 时间段 2 enddate >= startDate 且 startdate <= endDate
        QFilter endQfilter = new QFilter("enddate", ">=", startDate)
                .and("startdate", "<=", endDate);
        // Uses the same overlap test as the single-object overload, but adds no id exclusion and
        // only matches records whose issystem is "0".
        filter.and(startQfilter.or(endQfilter));
        return QueryServiceHelper.exists(HscodeConstant.ENTITYNAME,
                new QFilter[] { filter });
    }
}
