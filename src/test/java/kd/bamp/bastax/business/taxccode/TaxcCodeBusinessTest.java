/*
 * Tests that the tax code lookups return enabled codes only: a disabled code gives null from a
 * single lookup and is dropped from a list lookup. It also shows that a null or empty argument
 * adds no condition of its own, so the first enabled row, or every enabled row, comes back.
 */
package kd.bamp.bastax.business.taxccode;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcCodeBusinessTest {

    @Test
    public void looksUpEnabledTaxCodesOnly() {
        HostRows.reset();
        put("bastax_taxcode", "id", 1L, "number", "T1", "enable", "1");
        put("bastax_taxcode", "id", 2L, "number", "T2", "enable", "0");
        put("bastax_taxcode", "id", 3L, "number", "T3", "enable", "1");

        assertEquals("T1", TaxcCodeBusiness.loadSingleTaxcCodeById(1L).getString("number"));
        assertNull(TaxcCodeBusiness.loadSingleTaxcCodeById(2L));
        assertEquals("T3", TaxcCodeBusiness.loadSingleTaxcCodeByNumber("T3").getString("number"));
        assertNull(TaxcCodeBusiness.loadSingleTaxcCodeByNumber("T2"));
        // A null or empty argument adds no condition but the enable one.
        assertEquals(1L, TaxcCodeBusiness.loadSingleTaxcCodeByNumber("").getPkValue());
        // A null id list returns both enabled codes, 1 and 3.
        assertEquals(2, TaxcCodeBusiness.loadTaxcCodeByIds(null).length);
        DynamicObject[] byIds = TaxcCodeBusiness.loadTaxcCodeByIds(asList(1L, 2L));
        assertEquals(1, byIds.length);
        assertEquals(1L, byIds[0].getPkValue());
        DynamicObject[] byNumbers = TaxcCodeBusiness.loadTaxcCodeByNumbers(asList("T2", "T3"));
        assertEquals(1, byNumbers.length);
        assertEquals(3L, byNumbers[0].getPkValue());
    }
}
