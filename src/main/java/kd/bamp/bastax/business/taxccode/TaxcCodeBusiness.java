/*
 * Passes tax-code lookups by single id, id list, number list or single number straight to
 * TaxcCodeDao without further processing, so every result is limited to enabled codes.
 */
package kd.bamp.bastax.business.taxccode;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class TaxcCodeBusiness {
    public static DynamicObject loadSingleTaxcCodeById(Long id) {
        return TaxcCodeDao.loadSingleById(id);
    }

    public static DynamicObject[] loadTaxcCodeByIds(List<Long> ids) {
        return TaxcCodeDao.loadByIds(ids);
    }

    public static DynamicObject[] loadTaxcCodeByNumbers(List<String> numbers) {
        return TaxcCodeDao.loadByNumbers(numbers);
    }

    public static DynamicObject loadSingleTaxcCodeByNumber(String number) {
        return TaxcCodeDao.loadSingleByNumber(number);
    }
}
