/*
 * Tests TaxcProjectBusiness's bastax_taxproject queries over three projects, which are set up
 * afresh before each test. The expected ids show that the org and tax-org queries return only
 * status-C rows, while the id query returns rows in any status.
 */
package kd.bamp.bastax.business.taxcproject;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;

public class TaxcProjectBusinessTest {

    /** Projects 1 (C) and 2 (A) of org 100 and tax org 10; project 3 (C) of org 200 and tax org 20. */
    @Before
    public void putProjects() {
        HostRows.reset();
        // Projects 1 and 2 share these referenced rows, which carry only an id, and QFilter
        // compares a referenced row by that id.
        DynamicObject org = row("id", 100L);
        DynamicObject taxOrg = row("id", 10L);
        put("bastax_taxproject", "id", 1L, "number", "P01", "status", "C", "org", org, "taxorg", taxOrg);
        put("bastax_taxproject", "id", 2L, "number", "P02", "status", "A", "org", org, "taxorg", taxOrg);
        put("bastax_taxproject", "id", 3L, "number", "P03", "status", "C", "org", row("id", 200L), "taxorg", row("id", 20L));
    }

    @Test
    public void listsAuditedProjectsOfAnOrgAndATaxOrg() {
        assertEquals(asList(1L), ids(TaxcProjectBusiness.queryTaxcProjectByOrgIdAndTaxOrgId(100L, 10L)));
        // Tax org 20 belongs only to project 3 under org 200, so this pair matches nothing and the
        // result is an empty list.
        assertEquals(asList(), ids(TaxcProjectBusiness.queryTaxcProjectByOrgIdAndTaxOrgId(100L, 20L)));
    }

    @Test
    public void listsAuditedProjectsByTaxOrgsAndNumbers() {
        // All three numbers sit under tax org 10 or 20, but P02 has status A, which leaves 1 and
        // 3.
        assertEquals(asList(1L, 3L), ids(TaxcProjectBusiness.queryTaxcProjectByTaxOrgIdsAndNumbers(asList(10L, 20L),
                asList("P01", "P02", "P03"))));
        // P01 sits under tax org 10, so only P03 passes both lists.
        assertEquals(asList(3L), ids(TaxcProjectBusiness.queryTaxcProjectByTaxOrgIdsAndNumbers(asList(20L), asList("P01", "P03"))));
    }

    @Test
    public void loadsProjectsByIdsInAnyStatus() {
        assertEquals(asList(2L, 3L), ids(TaxcProjectBusiness.queryTaxProjectByIds(asList(2L, 3L))));
    }
}
