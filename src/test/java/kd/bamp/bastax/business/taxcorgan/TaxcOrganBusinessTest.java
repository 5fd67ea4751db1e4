/*
 * Tests TaxcOrganBusiness's lookups over a four-organ tree of bastax_taxorgan rows, in which each
 * organ's longnumber joins the numbers from its first-level organ down, separated by dots. JUnit
 * runs putOrgans before every test, so each test sees the same rows.
 */
package kd.bamp.bastax.business.taxcorgan;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcOrganBusinessTest {

    /** Organ 1 (11) over 2 (11.1101) over 4 (11.1101.110101); organ 3 (12) on its own. */
    @Before
    public void putOrgans() {
        HostRows.reset();
        DynamicObject organ1 = put("bastax_taxorgan", "id", 1L, "number", "11", "name", "一局", "longnumber", "11");
        DynamicObject organ2 = put("bastax_taxorgan", "id", 2L, "number", "1101", "name", "二局", "longnumber", "11.1101",
                "parent", organ1);
        put("bastax_taxorgan", "id", 3L, "number", "12", "name", "三局", "longnumber", "12");
        // Organ 2 is passed as the parent of organ 4, giving the three-level chain 1, 2, 4.
        put("bastax_taxorgan", "id", 4L, "number", "110101", "name", "四局", "longnumber", "11.1101.110101",
                "parent", organ2);
    }

    @Test
    public void listsFirstLevelOrgans() {
        assertEquals(asList(1L, 3L), ids(TaxcOrganBusiness.queryFirstLevelTaxcOrganIds()));
    }

    @Test
    public void findsTheFirstLevelOrganAboveAnOrgan() {
        // Organ 4's chain climbs to organ 1, organ 3 is first level and maps to itself, and id 9
        // matches no row, so the result is null.
        assertEquals(1L, TaxcOrganBusiness.getOneLevelTaxcOrganIdById(4L).getPkValue());
        assertEquals(3L, TaxcOrganBusiness.getOneLevelTaxcOrganIdById(3L).getPkValue());
        assertNull(TaxcOrganBusiness.getOneLevelTaxcOrganIdById(9L));
    }

    @Test
    public void listsTheOrgansUnderAFirstLevelNumber() {
        // The list for organ 1 holds the organ itself as well as 2 and 4, and a name that matches
        // no organ gives null rather than an empty list.
        assertEquals(asList(1L, 2L, 4L), ids(TaxcOrganBusiness.getChildTaxcOrganIdsById(1L)));
        assertEquals(asList(3L), ids(TaxcOrganBusiness.getChildTaxcOrganIdsByName("三局")));
        assertNull(TaxcOrganBusiness.getChildTaxcOrganIdsByName("五局"));
    }
}
