/*
 * Checks that queryTaxcSupervisionIsSystemById is true only for a row that is both a system row
 * and enabled. A disabled system row, a non-system row and a missing id each give false, so both
 * flags are needed.
 */
package kd.bamp.bastax.business.supervision;

import static kd.bamp.bastax.business.HostRows.put;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kd.bamp.bastax.business.HostRows;

public class TaxcSupervisionBusinessTest {

    @Test
    public void tellsWhetherAConditionIsAnEnabledSystemRecord() {
        HostRows.reset();
        put("bastax_supervision", "id", 1L, "issystem", "1", "enable", "1");
        put("bastax_supervision", "id", 2L, "issystem", "1", "enable", "0");
        put("bastax_supervision", "id", 3L, "issystem", "0", "enable", "1");

        assertTrue(TaxcSupervisionBusiness.queryTaxcSupervisionIsSystemById(1L));
        assertFalse(TaxcSupervisionBusiness.queryTaxcSupervisionIsSystemById(2L));
        assertFalse(TaxcSupervisionBusiness.queryTaxcSupervisionIsSystemById(3L));
        // Id 9 has no row.
        assertFalse(TaxcSupervisionBusiness.queryTaxcSupervisionIsSystemById(9L));
    }
}
