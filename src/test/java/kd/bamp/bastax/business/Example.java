/*
 * Seeds tax orgs, HS codes, a stage, a building and two rooms through HostRows, then calls three
 * business queries and prints what they return. Both tax orgs hold one entry of the same taxation
 * system, so only the entry status tells them apart. The room tree is printed by a recursive walk
 * that indents each level by four more spaces.
 */
package kd.bamp.bastax.business;

import static kd.bamp.bastax.business.HostRows.day;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;

import java.util.Arrays;

import kd.bamp.bastax.business.hscode.TaxcHscodeBusiness;
import kd.bamp.bastax.business.roombase.RoomBusiness;
import kd.bamp.bastax.business.taxcorg.TaxcOrgBusiness;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.tree.TreeNode;

/**
 * Does the host's part (rows in the stand-in of stubs/), then calls the library as a plug-in would.
 */
public class Example {

    public static void main(String[] args) {
        // Puts orgs 100 and 200 into view "40", so that neither org is dropped for being outside
        // the view.
        HostRows.reset(100L, 200L);
        DynamicObject vat = row("id", 1L, "name", "增值税");
        // Org 100's entry has status "1" and org 200's has "0"; the printed label calls the latter
        // disabled.
        put("bastax_taxorg", "id", 1L, "org", row("id", 100L, "number", "O100"), "entryentity",
                new DynamicObjectCollection(row("id", 11L, "entry_status", "1", "entry_taxationsys", vat)));
        put("bastax_taxorg", "id", 2L, "org", row("id", 200L, "number", "O200"), "entryentity",
                new DynamicObjectCollection(row("id", 21L, "entry_status", "0", "entry_taxationsys", vat)));
        // Two rows share number 0101 with back-to-back yearly periods, so a given date picks at
        // most one of them.
        put("bastax_hscode", "id", 1L, "number", "0101", "startdate", day("2020-01-01"), "enddate", day("2020-12-31"));
        put("bastax_hscode", "id", 2L, "number", "0101", "startdate", day("2021-01-01"), "enddate", day("2021-12-31"));
        DynamicObject stage = put("bastax_stage", "id", 1L, "number", "S01", "name", "一期");
        DynamicObject building = put("bastax_building", "id", 11L, "number", "B01", "name", "1栋", "stage", stage);
        put("bastax_room", "id", 21L, "number", "R01", "name", "101", "building", building, "stage", stage);
        put("bastax_room", "id", 22L, "number", "R02", "name", "102", "building", building, "stage", stage);

        // The label expects org 200 to be missing, since its only entry has status "0".
        System.out.println("tax org ids (org 200's entry is disabled): " + TaxcOrgBusiness.queryAllTaxcOrgId(null));
        // The query takes a list of numbers and a date; 2021-06-01 lies within the second period
        // only, so id 2 is the one row that fits.
        for (DynamicObject hscode : TaxcHscodeBusiness.queryTaxcHscodeByNumbers(Arrays.asList("0101"), day("2021-06-01"))) {
            System.out.println("HS code 0101 effective on 2021-06-01: id " + hscode.getPkValue());
        }
        System.out.println("room tree of stage 1:");
        print(RoomBusiness.queryRoomTree(1L), "    ");
    }

    /**
     * Prints a node, then each child one level deeper; a null child list ends the recursion.
     */
    private static void print(TreeNode node, String indent) {
        System.out.println(indent + node.getId() + " " + node.getText());
        if (node.getChildren() != null) {
            for (TreeNode child : node.getChildren()) {
                print(child, "    " + indent);
            }
        }
    }
}
