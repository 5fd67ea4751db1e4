/*
 * Tests the stage, building and room business queries over two seeded stages, three buildings and
 * two rooms. tree() flattens each tree result into a string such as "stage_1[building_12,
 * building_11]", so a single assertion checks node ids, nesting and child order at once. Node ids
 * join a kind prefix to a row id. The expected strings list buildings and rooms by number rather
 * than by insertion order, and the permission test shows which lookups honour the permitted orgs.
 */
package kd.bamp.bastax.business.roombase;

import static java.util.Arrays.asList;
import static kd.bamp.bastax.business.HostRows.ids;
import static kd.bamp.bastax.business.HostRows.put;
import static kd.bamp.bastax.business.HostRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bamp.bastax.business.HostRows;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class RoombaseTest {

    /** Stage 1 (tax org 10) holds buildings 11 (B02) and 12 (B01), rooms 21 and 22 in 12; stage 2 (tax org 20) building 13. */
    @Before
    public void putStages() {
        HostRows.reset();
        // Each stage's tax org is a row holding only an id, which the taxorg filters compare
        // against.
        DynamicObject stage1 = put("bastax_stage", "id", 1L, "number", "S01", "name", "一期", "taxorg", row("id", 10L));
        DynamicObject stage2 = put("bastax_stage", "id", 2L, "number", "S02", "name", "二期", "taxorg", row("id", 20L));
        put("bastax_building", "id", 11L, "number", "B02", "name", "2栋", "stage", stage1);
        DynamicObject building12 = put("bastax_building", "id", 12L, "number", "B01", "name", "1栋", "stage", stage1);
        put("bastax_building", "id", 13L, "number", "B03", "name", "3栋", "stage", stage2);
        // Room 22 is stored before room 21, yet the expected trees and lists put 21 first.
        put("bastax_room", "id", 22L, "number", "R02", "name", "102", "building", building12, "stage", stage1);
        put("bastax_room", "id", 21L, "number", "R01", "name", "101", "building", building12, "stage", stage1);
    }

    /**
     * Renders a node as its id followed by its children's renderings in brackets; a node with a
     * null or empty child list renders as its bare id.
     */
    private static String tree(TreeNode node) {
        String text = node.getId();
        if (node.getChildren() != null && !node.getChildren().isEmpty()) {
            List<String> children = new ArrayList<>();
            for (TreeNode child : node.getChildren()) {
                children.add(tree(child));
            }
            text += children;
        }
        return text;
    }

    @Test
    public void buildsTheStageTree() {
        // A null filter takes all stages, under a root whose id is -1.
        TreeNode root = StageBusiness.queryStageTree(null);
        assertEquals("全部", root.getText());
        assertEquals("-1[stage_1[building_12, building_11], stage_2[building_13]]", tree(root));
        // A filter on tax org 20 leaves out stage 1 and its buildings.
        assertEquals("-1[stage_2[building_13]]", tree(StageBusiness.queryStageTree(new QFilter("taxorg", "=", 20L))));
    }

    @Test
    public void buildsTheBuildingTreeOfAStage() {
        // Rooted at a stage, the root's text is the stage's name.
        TreeNode root = BuildingBusiness.queryBuildTree(1L);
        assertEquals("一期", root.getText());
        assertEquals("stage_1[building_12, building_11]", tree(root));
    }

    @Test
    public void buildsTheRoomTreeOfAStage() {
        // Rooms hang under their building; building 11 has no rooms and stays a leaf.
        assertEquals("stage_1[building_12[room_21, room_22], building_11]", tree(RoomBusiness.queryRoomTree(1L)));
    }

    @Test
    public void resolvesTreeNodeIds() {
        assertEquals(1L, StageBusiness.queryStageByNodeId("stage_1").getPkValue());
        // A building or room node id resolves to the stage it belongs to.
        assertEquals(2L, StageBusiness.queryStageByNodeId("building_13").getPkValue());
        assertEquals(1L, StageBusiness.queryStageByNodeId("room_21").getPkValue());
        assertEquals("2栋", BuildingBusiness.queryBulidByNodeId("building_11").getString("name"));
        // The root id, an empty string, a missing row and an unknown prefix all give null.
        assertNull(StageBusiness.queryStageByNodeId("-1"));
        assertNull(StageBusiness.queryStageByNodeId(""));
        assertNull(StageBusiness.queryStageByNodeId("building_99"));
        assertNull(StageBusiness.queryStageByNodeId("floor_1"));
        assertNull(BuildingBusiness.queryBulidByNodeId(null));
        // A stage node id is not accepted by the building lookup, which gives null.
        assertNull(BuildingBusiness.queryBulidByNodeId("stage_1"));
    }

    @Test
    public void loadsStagesWithinPermittedOrgs() {
        // With full permission, a null id list returns every stage.
        assertEquals(asList(1L, 2L), ids(StageBusiness.queryStageByIds(null)));
        // Limits the user to org 20; a stage outside the permitted orgs drops out even when its id
        // is asked for.
        PermissionServiceHelper.setAllPermOrgs(new HasPermOrgResult(false, asList(20L)));
        assertEquals(asList(2L), ids(StageBusiness.queryStageByIds(asList(1L, 2L))));
        // queryStageById still finds stage 1, of tax org 10, after the user is limited to org 20.
        assertEquals("S01", StageBusiness.queryStageById(1L).getString("number"));
        // Returns stages: tax org 10 gives stage 1 here, although org 20 is the only permitted
        // org.
        assertEquals(asList(1L), ids(StageBusiness.queryBuildByTaxOrgIds(new QFilter("taxorg", "in", asList(10L)))));
    }

    @Test
    public void loadsBuildingsAndRooms() {
        // Ids asked for as 13, 11 come back as 11, 13.
        assertEquals(asList(11L, 13L), ids(BuildingBusiness.queryBuildByIds(asList(13L, 11L))));
        assertEquals(asList(12L, 11L), ids(BuildingBusiness.queryBuildByStageId(1L)));
        assertEquals("B03", BuildingBusiness.queryBuildById(13L).getString("number"));
        assertEquals(asList(22L), ids(RoomBusiness.queryRoomByIds(asList(22L))));
        assertEquals(asList(21L, 22L), ids(RoomBusiness.queryRoomByStageId(1L)));
        assertEquals(asList(21L, 22L), ids(RoomBusiness.queryRoomByBuildingId(12L)));
        // A building without rooms gives an empty array.
        assertEquals(asList(), ids(RoomBusiness.queryRoomByBuildingId(11L)));
        assertEquals("101", RoomBusiness.queryRoomById(21L).getString("name"));
    }
}
