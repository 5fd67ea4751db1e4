/*
 * Loads records of the "bastax_room" entity with a caller-chosen field list. It filters by id
 * list, single id, stage or building, and the array queries sort by number ascending.
 */
package kd.bamp.bastax.business.roombase;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;

public class RoomDao {
	
	/**
	 * 按房间ID数组查询房间
	 * 
	 * @param ids
	 * @param selectProperties
	 * @return
	 */
	public static DynamicObject[] loadRoomByIds(List<Long> ids, String selectProperties) {
		QFilter filter = new QFilter("1", "=", 1);
		// With null or empty ids, the always-true "1" = 1 filter stays in place, so every room is
		// loaded.
		if (CollectionUtils.isNotEmpty(ids)) {
			filter = new QFilter("id", "in", ids);
		}

		return BusinessDataServiceHelper.load("bastax_room", selectProperties,
				new QFilter[] { filter }, "number asc");
	}
	
	/**
	 * 按房间ID查询房间
	 * 
	 * @param id
	 * @param selectProperties
	 * @return
	 */
	public static DynamicObject loadRoomById(Long id, String selectProperties) {
		QFilter filter = new QFilter("id", "=", id);
		// Loads one room by id without any ordering.
		return BusinessDataServiceHelper.loadSingle("bastax_room", selectProperties,
				new QFilter[] { filter });
	}
	
	/**
	 * 按业务单元ID查询房间
	 * 
	 * @param stageId
	 * @param selectProperties
	 * @return
	 */
	public static DynamicObject[] loadRoomByStageId(Long stageId, String selectProperties) {
		// Matches rooms whose stage reference equals stageId.
		QFilter filter = new QFilter("stage", "=", stageId);

		return BusinessDataServiceHelper.load("bastax_room", selectProperties,
				new QFilter[] { filter }, "number asc");
	}

	/**
	 * 按楼栋ID查询房间
	 * 
	 * @param buildingId 楼栋ID
	 * @param selectProperties
	 * @return
	 */
	public static DynamicObject[] loadRoomByBuildingId(Long buildingId, String selectProperties) {
		// Matches rooms whose building reference equals buildingId.
		QFilter filter = new QFilter("building", "=", buildingId);

		return BusinessDataServiceHelper.load("bastax_room", selectProperties,
				new QFilter[] { filter }, "number asc");
	}
}
