/*
 * Loads hscode records from HscodeConstant.ENTITYNAME with the HscodeConstant.QueryFiled field
 * list. Each public lookup builds its filter through a HscodeConstant helper and sends it through
 * the one private loader.
 */
package kd.bamp.bastax.business.hscode;

import java.util.List;

import kd.bamp.bastax.common.constant.HscodeConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxcHscodeDao {

    private static DynamicObject[] queryTaxcHscodeByQfilter(QFilter qfilter) {
        // A null filter is replaced by the always-true "1" = 1 condition, so every record is
        // loaded.
        if (null == qfilter) {
            qfilter = new QFilter("1", "=", 1);
        }
        return BusinessDataServiceHelper.load(HscodeConstant.ENTITYNAME,
                HscodeConstant.QueryFiled, new QFilter[] { qfilter });
    }

    public static DynamicObject queryTaxcHscodeById(Long id) {
        DynamicObject[] dos = queryTaxcHscodeByQfilter(HscodeConstant.idQFilter(id));

        // Returns the first loaded record or null when nothing matches; if several match, the one
        // returned depends on the load order.
        if (dos.length > 0) {
            return dos[0];
        }
        return null;
    }

    public static DynamicObject queryTaxcHscodeByNumber(String number) {
        DynamicObject[] dos = queryTaxcHscodeByQfilter(
                HscodeConstant.numberQFilter(number));
        if (dos.length > 0) {
            return dos[0];
        }
        return null;
    }

    public static DynamicObject[] queryTaxcHscodeByNumbers(
            List<String> numbers) {
        return queryTaxcHscodeByQfilter(
                HscodeConstant.numberQFilter(numbers));
    }

    public static DynamicObject[] queryTaxcHscodeByIds(List<Long> ids) {
        return queryTaxcHscodeByQfilter(
                HscodeConstant.idsQFilter(ids));
    }
}
