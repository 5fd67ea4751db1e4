/*
 * Tests the tax area queries over five seeded areas that differ in country, group state, start
 * date and enable flag. The list queries are expected to keep only enabled areas that have begun
 * and whose group is enabled, while loading by ids applies none of these checks. The clash checks
 * treat a missing end date as open-ended, count touching bounds as overlap and report a clash as
 * true.
 */
package kd.bamp.bastax.business.taxarea;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.day;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcAreaBusinessTest {

    /**
     * Country and group rows carry only what the queries read: an id, plus the group's enable
     * flag.
     */
    private final DynamicObject country1 = row("id", 1L);

    private final DynamicObject country2 = row("id", 2L);

    private final DynamicObject group = row("id", 1L, "enable", "1");

    private DynamicObject area1;

    private DynamicObject area4;

    /** 1: effective, open-ended; 2: its group disabled; 3: not begun; 4: of country 2; 5: disabled. */
    @Before
    public void putAreas() {
        HostRows.reset();
        area1 = put("bastax_taxarea", "id", 1L, "country", country1, "group", group, "enable", "1", "startdate", day("2020-01-01"));
        put("bastax_taxarea", "id", 2L, "country", country1, "group", row("id", 2L, "enable", "0"), "enable", "1",
                "startdate", day("2020-01-01"));
        // Starts in 2999, so it has not begun on the current date.
        put("bastax_taxarea", "id", 3L, "country", country1, "group", group, "enable", "1", "startdate", day("2999-01-01"));
        area4 = put("bastax_taxarea", "id", 4L, "country", country2, "group", group, "enable", "1",
                "startdate", day("2020-01-01"), "enddate", day("2999-12-31"));
        // Disabled and open-ended from 2000; the clash test expects it to be ignored.
        put("bastax_taxarea", "id", 5L, "country", country2, "group", group, "enable", "0", "startdate", day("2000-01-01"));
    }

    @Test
    public void listsEnabledEffectiveAreas() {
        // Country 1 keeps only area 1: area 2's group is disabled and area 3 has not begun.
        assertEquals(asList(1L), ids(TaxcAreaBusiness.loadTaxcAreaByCountryId(1L)));
        // Across all countries area 4 joins, since its 2999 end date has not passed.
        assertEquals(asList(1L, 4L), ids(TaxcAreaBusiness.loadTaxcAreaAvailable()));
    }

    @Test
    public void loadsAreasByIdsWithoutChecks() {
        // Loading by ids returns areas that the list queries leave out.
        assertEquals(asList(2L, 3L, 5L), ids(TaxcAreaBusiness.loadTaxcAreaByIds(asList(2L, 3L, 5L))));
    }

    @Test
    public void findsAClashWithStoredAreas() {
        // Two open-ended periods clash.
        assertTrue(TaxcAreaBusiness.checkGroupFieldUnique(row("id", 9L, "country", country1, "group", group,
                "startdate", day("2030-01-01"))));
        // Area 4 itself and the disabled area 5 are left out.
        assertFalse(TaxcAreaBusiness.checkGroupFieldUnique(area4));
        // A period starting on area 4's last day, 2999-12-31, clashes with it.
        assertTrue(TaxcAreaBusiness.checkGroupFieldUnique(row("id", 9L, "country", country2, "group", group,
                "startdate", day("2999-12-31"), "enddate", day("3000-01-31"))));
    }

    @Test
    public void findsAClashWithOneOtherArea() {
        // Areas of different countries do not clash here.
        assertFalse(TaxcAreaBusiness.checkGroupFieldUnique(area1, area4));
        // Ending on 2020-01-01, area 4's first day, counts as an overlap.
        assertTrue(TaxcAreaBusiness.checkGroupFieldUnique(area4, row("country", country2, "group", group,
                "startdate", day("2010-01-01"), "enddate", day("2020-01-01"))));
        // Ending one day earlier does not.
        assertFalse(TaxcAreaBusiness.checkGroupFieldUnique(area4, row("country", country2, "group", group,
                "startdate", day("2010-01-01"), "enddate", day("2019-12-31"))));
    }
}
