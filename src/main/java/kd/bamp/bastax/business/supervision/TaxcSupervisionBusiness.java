/*
 * Reports whether a supervision condition is both a system record and enabled, by loading it by id
 * and testing both of its string fields against "1".
 */
package kd.bamp.bastax.business.supervision;

import kd.bos.dataentity.entity.DynamicObject;

public class  TaxcSupervisionBusiness {

    /**
     * 通过id判定监管条件是否为已启用的系统类数据
     *
     * @param id 监管id
     * @return 是系统类数据且已启用返回true，否则返回false
     */
    public static boolean queryTaxcSupervisionIsSystemById(long id) {
        DynamicObject doc = TaxcSupervisionDao.queryTaxcSupervisionById(id);
        if (doc != null) {
            return TaxcSupervisionService.filterIsSystem(doc, "1")
                    && TaxcSupervisionService.filterIsEnable(doc, "1");
        } else {
            // A missing record counts as neither system nor enabled.
            return Boolean.FALSE;
        }
    }
}
