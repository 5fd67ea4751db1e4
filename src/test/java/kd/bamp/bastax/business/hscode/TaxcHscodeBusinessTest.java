/*
 * Tests the HS code business queries against three seeded rows: lookups by id, number and ids, the
 * system flag, filtering to rows effective on a date, and the period-overlap checks of
 * checkGroupFieldUnique. Each test starts from a reset, so rows written by one test do not reach
 * another. The assertions read checkGroupFieldUnique as returning true when a clash exists, with
 * period bounds counted inclusively.
 */
package kd.bamp.bastax.business.hscode;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.day;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcHscodeBusinessTest {

    /**
     * Kept so that tests can pass a stored row itself to the clash checks.
     */
    private DynamicObject hscode1;

    private DynamicObject hscode2;

    /** 1: system 0101 of 2020; 2: 0101 of 2021; 3: 0202 of 2020 to 2030. */
    @Before
    public void putHscodes() {
        HostRows.reset();
        hscode1 = put("bastax_hscode", "id", 1L, "number", "0101", "issystem", "1", "enable", "1",
                "startdate", day("2020-01-01"), "enddate", day("2020-12-31"));
        hscode2 = put("bastax_hscode", "id", 2L, "number", "0101", "issystem", "0", "enable", "1",
                "startdate", day("2021-01-01"), "enddate", day("2021-12-31"));
        put("bastax_hscode", "id", 3L, "number", "0202", "issystem", "0", "enable", "1",
                "startdate", day("2020-01-01"), "enddate", day("2030-12-31"));
    }

    /**
     * Queries both numbers at once, so each expected list shows which of rows 1 to 3 cover the
     * date, in stored order.
     */
    private static List<Object> effectiveIds(Date date) {
        return ids(TaxcHscodeBusiness.queryTaxcHscodeByNumbers(asList("0101", "0202"), date));
    }

    @Test
    public void tellsWhetherAnHscodeIsASystemRecord() {
        assertTrue(TaxcHscodeBusiness.queryTaxcHscodeIsSystemById(1L));
        assertFalse(TaxcHscodeBusiness.queryTaxcHscodeIsSystemById(2L));
        // An id with no row yields false rather than an error.
        assertFalse(TaxcHscodeBusiness.queryTaxcHscodeIsSystemById(9L));
    }

    @Test
    public void looksUpHscodesByNumbersAndIds() {
        assertEquals(3L, TaxcHscodeBusiness.queryTaxcHscodeByNumber("0202").getPkValue());
        // A number with no row gives null.
        assertNull(TaxcHscodeBusiness.queryTaxcHscodeByNumber("0303"));
        // Without a date argument, both 0101 rows come back.
        assertEquals(2, TaxcHscodeBusiness.queryTaxcHscodeByNumbers(asList("0101")).length);
        DynamicObject[] byIds = TaxcHscodeBusiness.queryTaxcHscodeByIds(asList(3L));
        assertEquals(1, byIds.length);
        assertEquals("0202", byIds[0].getString("number"));
    }

    @Test
    public void keepsHscodesEffectiveOnADate() {
        // On 2021-06-01 only row 2 of 0101 and the long-running row 3 are effective.
        assertEquals(asList(2L, 3L), effectiveIds(day("2021-06-01")));
        // Both bounds count.
        assertEquals(asList(1L, 3L), effectiveIds(day("2020-12-31")));
        assertEquals(asList(2L, 3L), effectiveIds(day("2021-01-01")));
        // The last day counts all day long, not only at midnight.
        assertEquals(asList(1L, 3L), effectiveIds(new Date(day("2020-12-31").getTime() + 10 * 3600 * 1000L)));
        // Row 3 ends on 2030-12-31, so after that no row is effective.
        assertEquals(asList(), effectiveIds(day("2031-01-01")));
        // A null date matches nothing.
        assertEquals(asList(), effectiveIds(null));
    }

    @Test
    public void findsAClashWithStoredHscodes() {
        // A new row 9 of 0101 from 2020-12-31 to 2021-01-05 overlaps both stored 0101 periods; id
        // 9 keeps it apart from every stored row.
        assertTrue(TaxcHscodeBusiness.checkGroupFieldUnique(row("id", 9L, "number", "0101",
                "startdate", day("2020-12-31"), "enddate", day("2021-01-05"))));
        // A period that touches a stored one clashes.
        assertTrue(TaxcHscodeBusiness.checkGroupFieldUnique(row("id", 9L, "number", "0101",
                "startdate", day("2019-01-01"), "enddate", day("2020-01-01"))));
        // Ending on 2019-12-31 stops one day before row 1 begins, so there is no clash.
        assertFalse(TaxcHscodeBusiness.checkGroupFieldUnique(row("id", 9L, "number", "0101",
                "startdate", day("2019-01-01"), "enddate", day("2019-12-31"))));
        // The stored row itself is left out.
        assertFalse(TaxcHscodeBusiness.checkGroupFieldUnique(hscode2));
    }

    @Test
    public void findsAClashWithOneOtherHscode() {
        // The two-argument form compares just the two rows; the 2020 and 2021 periods of the same
        // number do not overlap.
        assertFalse(TaxcHscodeBusiness.checkGroupFieldUnique(hscode1, hscode2));
        // Sharing the single day 2021-12-31 with row 2 is a clash.
        assertTrue(TaxcHscodeBusiness.checkGroupFieldUnique(hscode2, row("number", "0101",
                "startdate", day("2021-12-31"), "enddate", day("2022-12-31"))));
        // An overlapping period of a different number is no clash.
        assertFalse(TaxcHscodeBusiness.checkGroupFieldUnique(hscode2, row("number", "0202",
                "startdate", day("2021-06-01"), "enddate", day("2021-07-01"))));
    }

    @Test
    public void findsAClashWithNonSystemHscodesOnly() {
        // The three-argument form: June 2021 overlaps row 2, a non-system row, so it clashes; June
        // 2020 overlaps only row 1, a system row, so no clash is reported.
        assertTrue(TaxcHscodeBusiness.checkGroupFieldUnique("0101", day("2021-06-01"), day("2021-06-30")));
        assertFalse(TaxcHscodeBusiness.checkGroupFieldUnique("0101", day("2020-06-01"), day("2020-06-30")));
    }
}
