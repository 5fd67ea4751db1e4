/*
 * Resolves tax authority records through TaxcOrganDao and TaxcOrganService, using the dotted
 * longnumber, whose first segment names the top-level authority. A lookup by id or name loads one
 * record. The code then either reloads the top-level record by that first segment, or loads every
 * record and keeps those whose first segment equals the found record's number.
 */
package kd.bamp.bastax.business.taxcorgan;

import kd.bamp.bastax.common.constant.TaxcOrganConstant;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcOrganBusiness {

    public static DynamicObject[] queryFirstLevelTaxcOrganIds() {
        // Loads every authority with the base fields, then keeps those whose parent.id is 0.
        return TaxcOrganService.filterOneLevelOffice(TaxcOrganDao.queryTaxcOrganFromDB(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS));
    }

    /**
     * 通过税务机关的id，获取该税务机关的一级税务机关对象
     * 通过号码原理，先分割出一级编号，再查询出一级税务机关对象
     */
    public static DynamicObject getOneLevelTaxcOrganIdById(Long taxcOrganId) {
        DynamicObject obj = TaxcOrganDao.queryOneTaxcOrganFromDBById(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS, taxcOrganId);
        if (obj != null) {
            String longnumber = obj.getString(TaxcOrganConstant.LONGNUMBER);
            // For longnumber "11.03.02" the number "11" is queried; a longnumber without a dot is
            // used whole.
            return TaxcOrganDao.queryOneTaxcOrganFromDBByNumber(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS, longnumber.split("\\.")[0]);
        }
        return null;
    }

    /**
     * 通过税务机关的id，获取该税务机关的所有子级税务机关
     * 通过号码原理，先获取所有的税务机关，在过滤出掩码中的第一位等于self的掩码
     */
    public static DynamicObject[] getChildTaxcOrganIdsById(Long taxcOrganId) {
        DynamicObject obj = TaxcOrganDao.queryOneTaxcOrganFromDBById(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS, taxcOrganId);
        if (obj != null) {
            String number = obj.getString(TaxcOrganConstant.NUMBER);
            DynamicObject[] objs = TaxcOrganDao.queryTaxcOrganFromDB(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS);
            // Every record whose first longnumber segment equals this record's number is returned;
            // for a top-level record that includes the record itself. An unknown id gives null.
            return TaxcOrganService.filterTaxcOfficeByNumber(objs, number);
        }
        return null;
    }

    /**
     * 通过税务机关的name，获取该税务机关的所有子级税务机关
     * 通过号码原理，先获取所有的税务机关，在过滤出掩码中的第一位等于self的掩码
     */
    public static DynamicObject[] getChildTaxcOrganIdsByName(String name) {
        DynamicObject obj = TaxcOrganDao.queryOneTaxcOrganFromDBByName(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS, name);
        if (obj != null) {
            String number = obj.getString(TaxcOrganConstant.NUMBER);
            DynamicObject[] objs = TaxcOrganDao.queryTaxcOrganFromDB(TaxcOrganConstant.TAXC_BASE_QUERY_FIELDS);
            // Works the same as the id lookup, but the starting record is found by name.
            return TaxcOrganService.filterTaxcOfficeByNumber(objs, number);
        }
        return null;
    }
}
