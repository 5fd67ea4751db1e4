/*
 * Builds a two-level tree of one stage and its buildings, and loads building records by node id,
 * by id, by stage or by an id list. Node ids join a type prefix such as "stage" or "building" to
 * the record id with "_", and queryBulidByNodeId splits them apart again. All building queries go
 * through BuildingDao with the same field list.
 */
package kd.bamp.bastax.business.roombase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bamp.bastax.common.util.StringUtil;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;

public class BuildingBusiness {
	
	/**
	 * 获取建筑列表树对象
	 * 
	 * @param stageId
	 * @return
	 */
	public static TreeNode queryBuildTree(Long stageId) {
		// The stage must exist; a null result would fail when the root id is built.
		DynamicObject stage = StageBusiness.queryStageById(stageId);

		TreeNode root = new TreeNode();
		root.setId("stage_" + stage.getString("id"));
		root.setText(stage.getString("name"));
		root.setChildren(new ArrayList<TreeNode>());

		// 查询所有楼宇
		DynamicObject[] buildColl = queryBuildByStageId(stageId);
		// All buildings here share stageId, so the map holds at most one group. Each list keeps
		// the number-ascending order of the load.
		Map<Long, List<DynamicObject>> buildMap = Stream.of(buildColl)
				.collect(Collectors.groupingBy(v -> v.getLong("stage.id")));

		// 循环添加子节点
		for (Map.Entry<Long, List<DynamicObject>> entry : buildMap.entrySet()) {

			// 将楼宇记录放入其对应的下的楼栋节点
			List<DynamicObject> buildList = entry.getValue();
			if (buildList != null && buildList.size() > 0) {
				for (DynamicObject build : buildList) {
					TreeNode buildNode = new TreeNode();
					buildNode.setId("building_" + build.getString("id"));
					buildNode.setText(build.getString("name"));
					buildNode.setData(build);
					// Each building node points back to the root id "stage_<id>".
					buildNode.setParentid(root.getId());

					root.getChildren().add(buildNode);
				}
			}
		}
		
		return root;
	}
	
	 /**
     * 通过节点获取楼栋信息
     * @param nodeId
     * @return DynamicObject
     */
    public static DynamicObject queryBulidByNodeId(String nodeId) {

        // A null or empty id, or "-1", returns null; "-1" is the id StageBusiness gives its "全部"
        // root.
        if (!StringUtil.isNotEmpty(nodeId) || "-1".equals(nodeId)) {
            return null;
        }
        // 后台返回的树节点id均附带了前缀：type_id。
        // 所以需要用_进行拆分，然后取后面用来查询实际的数据
        String[] params = nodeId.split("_");
        String flag = params[0];
        String billId = params[1];

        // The prefix match ignores case, and any prefix other than building, such as stage or
        // room, returns null.
        if ("building".equalsIgnoreCase(flag)) {
            return queryBuildById(Long.valueOf(billId));
        }

        return null;
    }

	/**
	 * 查询楼栋
	 * 
	 * @param ids 楼栋ID
	 * @return
	 */
	public static DynamicObject[] queryBuildByIds(List<Long> ids) {
		// A null or empty ids list loads every building, because BuildingDao falls back to an
		// always-true filter.
		return BuildingDao.loadBuildByIds(ids,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,stage,taxproject,taxorg");
	}

	/**
	 * 查询楼栋
	 * 
	 * @param stageId 业务单元id
	 * @return
	 */
	public static DynamicObject[] queryBuildByStageId(Long stageId) {
		return BuildingDao.loadBuildByStageId(stageId,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,stage,taxproject,taxorg");
	}

	/**
	 * 查询楼栋
	 * 
	 * @param id 楼栋ID
	 * @return
	 */
	public static DynamicObject queryBuildById(Long id) {
		return BuildingDao.loadBuildById(id,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,stage,taxproject,taxorg");
	}
}
