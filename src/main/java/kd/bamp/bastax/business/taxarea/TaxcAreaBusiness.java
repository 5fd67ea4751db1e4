/*
 * Holds the tax-area business rules. Loads by country and the load of every record are screened by
 * TaxcAreaService down to enabled, currently effective areas, while the id-list load returns rows
 * unscreened. A duplicate check looks for another enabled area with the same country and group
 * whose date range overlaps.
 */
package kd.bamp.bastax.business.taxarea;

import java.util.List;
import java.util.Objects;

import kd.bamp.bastax.common.constant.TaxcAreaConstant;
import kd.bamp.bastax.common.util.DateUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

import org.apache.commons.lang3.StringUtils;

public class TaxcAreaBusiness {

    public static DynamicObject[] loadTaxcAreaByCountryId(Long countryId) {
        DynamicObject[] docs = TaxcAreaDao.loadTaxcAreaFromDbByCountryId(countryId);
        return TaxcAreaService.isEnableAndEffective(docs);
    }

    public static DynamicObject[] loadTaxcAreaByIds(List<Long> ids) {
        return TaxcAreaDao.loadTaxcAreaFromDbByIds(ids);
    }

    /**
     * Returns true as soon as one other enabled area (a different id from obj) has the same
     * country and group and an overlapping date range. The query already narrows country and
     * group, and each candidate is then rechecked with the two-object overload.
     */
    public static boolean checkGroupFieldUnique(DynamicObject obj) {
        QFilter filter = new QFilter("country.id", "=", obj.getLong("country.id"))
                .and("group.id", "=", obj.getLong("group.id"))
                .and("enable", "=", "1");
        filter.and(TaxcAreaConstant.ID, "!=", obj.getLong(TaxcAreaConstant.ID));
        DynamicObject[] objs = TaxcAreaDao.queryTaxcAreaByQfilter(filter);
        boolean isRepeat = false;
        if (objs != null && objs.length > 0) {
            for (DynamicObject o : objs) {
                if (checkGroupFieldUnique(obj, o)) {
                    isRepeat = true;
                    return isRepeat;
                }
            }
        }
        return isRepeat;

    }


    public static boolean checkGroupFieldUnique(DynamicObject obj, DynamicObject targetObj) {
        boolean isDuplicateCountry = StringUtils.equals(obj.getString("country.id"), targetObj.getString("country.id"));
        boolean isDuplicateGroup = StringUtils.equals(obj.getString("group.id"), targetObj.getString("group.id"));
        boolean isOverlapTime = validationRepDate(obj,targetObj);
        return isDuplicateCountry && isDuplicateGroup && isOverlapTime;
    }

    /**
     * Two ranges with no end date always count as overlapping. Otherwise they overlap when obj's
     * start is effective within the target's range, or the target's start is effective within
     * obj's range, as DateUtils.isEffectiveDate judges it.
     */
    private static boolean validationRepDate(DynamicObject obj, DynamicObject targetObj) {
        boolean isEffective = false;
        if (Objects.isNull(obj.getDate("enddate")) && Objects.isNull(targetObj.getDate("enddate"))) {
            isEffective = true;
        } else if (DateUtils.isEffectiveDate(obj.getDate("startdate"), targetObj.getDate("startdate"), targetObj.getDate("enddate"))
                || DateUtils.isEffectiveDate(targetObj.getDate("startdate"), obj.getDate("startdate"), obj.getDate("enddate"))) {
            isEffective = true;
        }
        return isEffective;
    }

    /**
     * Loads every tax area through the match-all filter, then keeps only the enabled, effective
     * ones.
     */
    public static  DynamicObject[] loadTaxcAreaAvailable(){
        DynamicObject[] docs = TaxcAreaDao.queryTaxcAreaByQfilter(null);
        return TaxcAreaService.isEnableAndEffective(docs);
    }
}
