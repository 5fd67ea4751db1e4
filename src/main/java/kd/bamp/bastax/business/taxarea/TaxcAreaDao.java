/*
 * Builds tax-area filters by country or by id list and runs them against the entity and field list
 * from TaxcAreaConstant. It returns unscreened rows for the business layer to filter.
 */
package kd.bamp.bastax.business.taxarea;

import java.util.List;

import kd.bamp.bastax.common.constant.TaxcAreaConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxcAreaDao {
    public static DynamicObject[] loadTaxcAreaFromDbByCountryId(Long countryId) {
        //创建过滤器
        QFilter countryQFilter = new QFilter("country", "=", countryId); // 使用country
        return queryTaxcAreaByQfilter(countryQFilter);
    }

    public static DynamicObject[] loadTaxcAreaFromDbByIds(List<Long> ids) {
        //创建过滤器
        QFilter idsQFilter = new QFilter(TaxcAreaConstant.ID, "in", ids);
        return queryTaxcAreaByQfilter(idsQFilter);
    }

    public static DynamicObject[] queryTaxcAreaByQfilter(QFilter qfilter) {
        // A null filter is replaced by the always-true condition "1 = 1", so callers pass null to
        // load every tax area.
        if (null == qfilter) {
            qfilter = new QFilter("1", "=", 1);
        }
        return BusinessDataServiceHelper.load(TaxcAreaConstant.ENTITYNAME,
                TaxcAreaConstant.QueryFiled,
                new QFilter[]{qfilter});
    }
}
