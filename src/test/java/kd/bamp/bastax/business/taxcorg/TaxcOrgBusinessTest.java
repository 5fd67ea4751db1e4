/*
 * Tests the tax org business queries over five seeded tax orgs, each built by taxOrg() with a
 * single entry. A tax org counts as enabled only when its org is in view "40" and its entry status
 * is "1". The taxpayer, virtual and taxation-system arguments narrow the result further, and a
 * null system argument matches any system. Most results are accounting org ids in seeded order.
 * Some queries skip the enabled check; their assertions show which ones. The last test checks that
 * evicting the entry cache removes entries by entry id.
 */
package kd.bamp.bastax.business.taxcorg;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.datamanager.DataEntityCacheManager;

public class TaxcOrgBusinessTest {

    /**
     * Taxation-system rows; only their ids are read.
     */
    private final DynamicObject sys1 = row("id", 1L);

    private final DynamicObject sys2 = row("id", 2L);

    /**
     * Tax org N belongs to org N00 and has entry N1. 1: enabled taxpayer of system 1; 2: enabled
     * taxpayer of system 2, virtual; 3: as 1, but its org is outside view "40"; 4: disabled
     * taxpayer of system 1; 5: enabled non-taxpayer of system 1.
     */
    @Before
    public void putTaxOrgs() {
        // Org 300 is left out of view "40", which disables tax org 3 despite its enabled entry.
        HostRows.reset(100L, 200L, 400L, 500L);
        taxOrg(1, "0", "1", sys1, true);
        taxOrg(2, "1", "1", sys2, true);
        taxOrg(3, "0", "1", sys1, true);
        taxOrg(4, "0", "0", sys1, true);
        taxOrg(5, "0", "1", sys1, false);
    }

    /**
     * Builds tax org id under org id*100, numbered "O" plus that org id, with one entry of id
     * id*10+1 whose codes are "USC" and "TP" plus id; for id 3 this gives org 300, "O300", entry
     * 31, "USC3" and "TP3".
     */
    private void taxOrg(long id, String isvirtual, String status, DynamicObject sys, boolean taxpayer) {
        DynamicObject entry = row("id", id * 10 + 1, "entry_status", status, "entry_taxationsys", sys,
                "entry_istaxpayer", taxpayer, "entry_unifiedsocialcode", "USC" + id, "entry_taxpayer", "TP" + id);
        put("bastax_taxorg", "id", id, "org", row("id", id * 100, "number", "O" + id * 100), "isvirtual", isvirtual,
                "entryentity", new DynamicObjectCollection(entry));
    }

    @Test
    public void tellsWhetherAnOrgHasAnEnabledTaxOrgAndIsTaxpayer() {
        // Org 100 has system 1 enabled; org 200 has only system 2, so asking for system 1 fails.
        assertTrue(TaxcOrgBusiness.isTaxcOrgExistByOrgId(100L, 1L));
        assertFalse(TaxcOrgBusiness.isTaxcOrgExistByOrgId(200L, 1L));
        // Org 300 is outside the view and org 400's entry is disabled, so neither counts even when
        // any system is allowed.
        assertFalse(TaxcOrgBusiness.isTaxcOrgExistByOrgId(300L, null));
        assertFalse(TaxcOrgBusiness.isTaxcOrgExistByOrgId(400L, null));
        // Lookup by org number accepts a non-taxpayer such as org 500.
        assertTrue(TaxcOrgBusiness.isTaxcOrgExistByOrgNum("O500", 1L));
        assertTrue(TaxcOrgBusiness.isTaxcOrgExistByOrgIdAndIsTaxpayer(100L, null));
        // The taxpayer variant rejects org 500, whose entry is not a taxpayer.
        assertFalse(TaxcOrgBusiness.isTaxcOrgExistByOrgIdAndIsTaxpayer(500L, null));
    }

    @Test
    public void getsTheTaxOrgOfAccountingOrgs() {
        assertEquals(1L, TaxcOrgBusiness.queryTaxcOrgByOrgId(100L, null).getPkValue());
        // Without a taxpayer condition, org 500's tax org is found.
        assertEquals(5L, TaxcOrgBusiness.queryTaxcOrgByOrgId(500L, 1L).getPkValue());
        // The IsTaxpayer variant gives null for the non-taxpayer org 500.
        assertNull(TaxcOrgBusiness.queryTaxcOrgByOrgIdIsTaxpayer(500L, null));
        assertEquals(2L, TaxcOrgBusiness.queryTaxcOrgByOrgIdIsTaxpayer(200L, 2L).getPkValue());
        // Org 500 drops out of the list because it is not a taxpayer.
        assertEquals(asList(1L, 2L), ids(TaxcOrgBusiness.queryTaxcOrgByOrgIdAndIsTaxpayer(asList(100L, 200L, 500L), null)));
        assertEquals(asList(2L), ids(TaxcOrgBusiness.queryTaxcOrgByOrgIdsAndIsTaxpayer(asList(200L, 400L), null)));
        // With the third argument false, the disabled tax orgs 3 and 4 drop out; with true they
        // are kept.
        assertEquals(asList(1L), ids(TaxcOrgBusiness.queryTaxcOrgByOrgId(asList(100L, 300L, 400L), null, false)));
        assertEquals(asList(1L, 3L, 4L), ids(TaxcOrgBusiness.queryTaxcOrgByOrgId(asList(100L, 300L, 400L), null, true)));
    }

    @Test
    public void listsAccountingOrgIdsOfTaxOrgs() {
        // All enabled tax orgs, taxpayer or not, give orgs 100, 200 and 500.
        assertEquals(asList(100L, 200L, 500L), TaxcOrgBusiness.queryAllTaxcOrgId(null));
        // System 1 drops org 200, whose only entry is of system 2.
        assertEquals(asList(100L, 500L), TaxcOrgBusiness.queryAllTaxcOrgId(1L));
        // Of the orgs asked for, only 200 is enabled.
        assertEquals(asList(200L), TaxcOrgBusiness.queryTaxcOrgIdByOrgId(asList(200L, 300L, 400L), null));
        // Listing taxpayers leaves out org 500.
        assertEquals(asList(100L, 200L), TaxcOrgBusiness.queryTaxcOrgIdByIsTaxpayer(null));
        // Org 400 comes back although its entry is disabled; only the non-taxpayer org 500 is
        // dropped.
        assertEquals(asList(100L, 400L), TaxcOrgBusiness.queryTaxcOrgIdsByOrgIdsAndIsTaxpayer(asList(100L, 400L, 500L), null));
        // USC3 belongs to the tax org outside the view, so only org 500 is found.
        assertEquals(asList(500L), TaxcOrgBusiness.queryTaxcOrgIdByUnifiedsocialcode(asList("USC3", "USC5"), null));
    }

    @Test
    public void includesOrLeavesOutATaxationSystem() {
        // With true the system is required, with false it is excluded: system 1 keeps org 100, and
        // excluding it keeps org 200.
        assertEquals(asList(100L), TaxcOrgBusiness.queryTaxcOrgIdByIsTaxpayer(1L, true));
        assertEquals(asList(200L), TaxcOrgBusiness.queryTaxcOrgIdByIsTaxpayer(1L, false));
        // A null system with false excludes nothing.
        assertEquals(asList(100L, 200L), TaxcOrgBusiness.queryTaxcOrgIdByIsTaxpayer(null, false));
        // An org with entries of systems 1 and 2 has system 1, so leaving system 1 out drops it.
        put("bastax_taxorg", "id", 6L, "org", row("id", 400L), "isvirtual", "0", "entryentity", new DynamicObjectCollection(
                row("id", 61L, "entry_status", "1", "entry_taxationsys", sys1, "entry_istaxpayer", true),
                row("id", 62L, "entry_status", "1", "entry_taxationsys", sys2, "entry_istaxpayer", true)));
        assertEquals(asList(200L), TaxcOrgBusiness.queryTaxcOrgIdByIsTaxpayer(1L, false));
    }

    @Test
    public void findsTheAccountingOrgOfAnOrgNumberOrATaxpayer() {
        // Org number O200 maps to its accounting org id.
        assertEquals(Long.valueOf(200L), TaxcOrgBusiness.queryTaxcOrgIdByOrgNum("O200", null));
        // O400 gives null, since its entry is disabled.
        assertNull(TaxcOrgBusiness.queryTaxcOrgIdByOrgNum("O400", null));
        // TP1 with system 1 resolves to org 100.
        assertEquals(Long.valueOf(100L), TaxcOrgBusiness.queryTaxcOrgIdByTaxpayer("TP1", 1L));
        // TP5 belongs to a non-taxpayer entry, so the result is null.
        assertNull(TaxcOrgBusiness.queryTaxcOrgIdByTaxpayer("TP5", null));
    }

    @Test
    public void selectsAccountingOrgsByStateAndVirtualFlag() {
        // Enabled orgs, with any virtual flag and any system.
        assertEquals(asList(100L, 200L, 500L), TaxcOrgBusiness.queryTaxOrgIdsByStatusAndIsvirtual(true, null, null));
        // Disabled: the org is outside view "40", or it has a disabled entry.
        assertEquals(asList(300L, 400L), TaxcOrgBusiness.queryTaxOrgIdsByStatusAndIsvirtual(false, null, null));
        // Virtual true keeps only org 200, whose isvirtual is "1".
        assertEquals(asList(200L), TaxcOrgBusiness.queryTaxOrgIdsByStatusAndIsvirtual(true, true, null));
        // Non-virtual with system 1 gives orgs 100 and 500.
        assertEquals(asList(100L, 500L), TaxcOrgBusiness.queryTaxOrgIdsByStatusAndIsvirtual(true, false, 1L));
        // A null state and virtual flag return every org, in seeded order.
        assertEquals(asList(100L, 200L, 300L, 400L, 500L), TaxcOrgBusiness.queryTaxOrgIdsByStatusAndIsvirtual(null, null, null));
    }

    @Test
    public void listsUnifiedSocialCodes() {
        // Only enabled tax orgs count: the disabled 4 and the out-of-view 3 are missing, but the
        // non-taxpayer 5 is included.
        assertEquals(asList("USC1", "USC2", "USC5"), TaxcOrgBusiness.queryAllTaxcUnifiedsocialcode(null));
        // Org 400's code is left out because its entry is disabled.
        assertEquals(asList("USC2"), TaxcOrgBusiness.queryTaxcUnifiedsocialcodeByOrgId(asList(200L, 400L), null));
    }

    @Test
    public void loadsTaxOrgs() {
        // USC4 belongs to the disabled tax org 4, so only tax org 5 is loaded.
        assertEquals(asList(5L), ids(TaxcOrgBusiness.queryTaxcOrgByUnifiedsocialcode(asList("USC4", "USC5"), null)));
        // O300 is outside the view, so only tax org 1 is loaded.
        assertEquals(asList(1L), ids(TaxcOrgBusiness.queryTaxcOrgByOrgNum(asList("O100", "O300"), null)));
        // System 1 leaves out tax org 2.
        assertEquals(asList(1L, 5L), ids(TaxcOrgBusiness.queryAllTaxcOrg(1L)));
        // The two-argument form drops the disabled tax org 4 even with a null system, while the
        // one-argument form keeps it.
        assertEquals(asList(1L), ids(TaxcOrgBusiness.queryTaxcOrgByIds(asList(1L, 4L), null)));
        assertEquals(asList(1L, 4L), ids(TaxcOrgBusiness.queryTaxcOrgByIds(asList(1L, 4L))));
        assertEquals(2L, TaxcOrgBusiness.queryTaxcOrgByTaxpayer("TP2", null).getPkValue());
        // TP4 belongs to a disabled entry, so the result is null.
        assertNull(TaxcOrgBusiness.queryTaxcOrgByTaxpayer("TP4", null));
    }

    @Test
    public void evictsTheCachedEntriesOfTaxOrgs() {
        // A cache over the entry type keyed by entry id; entries 11 and 21 belong to tax orgs 1
        // and 2.
        DataEntityCacheManager cache = new DataEntityCacheManager(EntityMetadataCache.getDataEntityType("bastax_taxorg_entry"));
        cache.put(11L, row("id", 11L));
        cache.put(21L, row("id", 21L));
        // Evicting for tax org 1 removes its entry 11 and leaves entry 21 of tax org 2.
        TaxcOrgService.removeTaxOrgEntryCache(TaxcOrgBusiness.queryTaxcOrgByIds(asList(1L)));
        assertNull(cache.get(11L));
        assertEquals(21L, cache.get(21L).getPkValue());
    }
}
