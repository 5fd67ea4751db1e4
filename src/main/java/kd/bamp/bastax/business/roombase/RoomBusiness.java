/*
 * Builds a three-level tree for one stage: the stage, its buildings and each building's rooms. It
 * loads all the stage's buildings and all its rooms separately, groups the rooms by building id,
 * and attaches each group under the matching building node. The room queries go through RoomDao
 * with one shared field list.
 */
package kd.bamp.bastax.business.roombase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;

public class RoomBusiness {
	
	/**
	 * 获取房间树对象
	 * 
	 * @param stageId
	 * @return
	 */
	public static TreeNode queryRoomTree(Long stageId) {
		// The stage must exist; a null result would fail when the root id is built.
		DynamicObject stage = StageBusiness.queryStageById(stageId);

		TreeNode root = new TreeNode();
		root.setId("stage_" + stage.getString("id"));
		root.setText(stage.getString("name"));
		root.setChildren(new ArrayList<TreeNode>());

		// 查询所有楼宇
		DynamicObject[] buildColl = BuildingBusiness.queryBuildByStageId(stageId);
		Map<Long, List<DynamicObject>> buildMap = Stream.of(buildColl)
				.collect(Collectors.groupingBy(v -> v.getLong("stage.id")));

		// 查询所有房间
		DynamicObject[] roomColl = queryRoomByStageId(stageId);
		// Grouping the rooms by building lets each building node fetch its rooms with one map
		// lookup instead of a query per building.
		Map<Long, List<DynamicObject>> roomMap = Stream.of(roomColl)
				.collect(Collectors.groupingBy(v -> v.getLong("building.id")));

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
					buildNode.setParentid(root.getId());
					// Every building node gets an empty child list, so a building with no rooms
					// still has a non-null children list.
					buildNode.setChildren(new ArrayList<TreeNode>());

					root.getChildren().add(buildNode);

					// 将房间放入其对应的楼栋节点的下一层
					List<DynamicObject> roomList = roomMap.get(build.getLong("id"));
					if (roomList != null && roomList.size() > 0) {
						for (DynamicObject room : roomList) {
							TreeNode roomNode = new TreeNode();
							roomNode.setId("room_" + room.getString("id"));
							roomNode.setText(room.getString("name"));
							roomNode.setData(room);
							roomNode.setParentid(buildNode.getId());

							buildNode.getChildren().add(roomNode);
						}
					}
				}
			}
		}

		return root;
	}
	
	/**
	 * 查询房间
	 * 
	 * @param ids
	 * @return
	 */
	public static DynamicObject[] queryRoomByIds(List<Long> ids) {
		// A null or empty ids list loads every room, because RoomDao falls back to an always-true
		// filter.
		return RoomDao.loadRoomByIds(ids,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,roomno,producttype,area,building,stage,taxproject,taxorg");
	}

	/**
	 * 查询房间
	 * 
	 * @param stageId
	 * @return
	 */
	public static DynamicObject[] queryRoomByStageId(Long stageId) {
		return RoomDao.loadRoomByStageId(stageId,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,roomno,producttype,area,building,stage,taxproject,taxorg");
	}

	/**
	 * 查询房间
	 * 
	 * @param buildingId
	 * @return
	 */
	public static DynamicObject[] queryRoomByBuildingId(Long buildingId) {
		return RoomDao.loadRoomByBuildingId(buildingId,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,roomno,producttype,area,building,stage,taxproject,taxorg");
	}

	/**
	 * 查询房间
	 * 
	 * @param id
	 * @return
	 */
	public static DynamicObject queryRoomById(Long id) {
		return RoomDao.loadRoomById(id,
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,roomno,producttype,area,building,stage,taxproject,taxorg");
	}
}
