/*
 * Wraps BusinessDataServiceHelper loads of the TaxcOrganConstant.ENTITYNAME entity. Each lookup
 * builds one QFilter, by id, name, number or a list of numbers. Queries that return several
 * records use load, and single-record queries use loadSingle. A null filter is replaced by an
 * always-true filter, so an unfiltered call loads every record.
 */
package kd.bamp.bastax.business.taxcorgan;

import java.util.List;

import kd.bamp.bastax.common.constant.TaxcOrganConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxcOrganDao {

    /**
     * 根据入参，查询税务机关
     */
    private static DynamicObject[] queryTaxcOrganByQfilter(String selectFields, QFilter qfilter) {
        if (null == qfilter) {
            // The 1 = 1 filter matches every row, which lets queryTaxcOrganFromDB read all records
            // through this same path.
            qfilter = new QFilter("1", "=", 1);
        }
        return BusinessDataServiceHelper.load(TaxcOrganConstant.ENTITYNAME,
                selectFields, new QFilter[]{qfilter});
    }

    private static DynamicObject queryOneTaxcOrganByQfilter(String selectFields, QFilter qfilter) {
        if (null == qfilter) {
            // Applies the same null-filter fallback as the array query.
            qfilter = new QFilter("1", "=", 1);
        }
        return BusinessDataServiceHelper.loadSingle(TaxcOrganConstant.ENTITYNAME,
                selectFields, new QFilter[]{qfilter});
    }

    /**
     * 根据入参，查询全部税务机关
     */
    public static DynamicObject[] queryTaxcOrganFromDB(String selectFiled) {
        // Passes a null filter, which the helper turns into a filter that matches every row.
        return queryTaxcOrganByQfilter(selectFiled, null);
    }

    /**
     * 根据入参，通过内码， 查询出该税务机关对象
     */
    public static DynamicObject queryOneTaxcOrganFromDBById(String selectFiled, Long pkId) {
        QFilter idQfilter = new QFilter(TaxcOrganConstant.ID, "=", pkId);
        return queryOneTaxcOrganByQfilter(selectFiled, idQfilter);
    }

    /**
     * 根据入参， 通过名称，查询出该税务机关对象
     */
    public static DynamicObject queryOneTaxcOrganFromDBByName(String selectFiled, String name) {
        QFilter nameQfilter = new QFilter(TaxcOrganConstant.NAME, "=", name);
        return queryOneTaxcOrganByQfilter(selectFiled, nameQfilter);
    }

    /**
     * 根据入参，通过税务机关编码查询出唯一的税务机关
     */
    public static DynamicObject queryOneTaxcOrganFromDBByNumber(String selectFiled, String number) {
        QFilter qfilter =  new QFilter(TaxcOrganConstant.NUMBER, "=", number);
        return queryOneTaxcOrganByQfilter(selectFiled, qfilter);
    }

    /**
     * 根据入参，通过税务机关编码查询出全部的税务机关
     */
    public static DynamicObject[] queryTaxcOrganFromDBByNumber(String selectFiled,List<String> numbers) {
        // The "in" operator fetches the records for all listed numbers in one query.
        QFilter qfilter =  new QFilter(TaxcOrganConstant.NUMBER, "in", numbers);
        return queryTaxcOrganByQfilter(selectFiled, qfilter);
    }

}
