/*
 * Loads records of the "bastax_building" entity with a caller-chosen field list. The list queries
 * sort by number ascending, and the single-record query uses loadSingle.
 */
package kd.bamp.bastax.business.roombase;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;

public class BuildingDao {
	
	/**
	 * 按楼栋ID数组查询楼栋
	 * 
	 * @param ids
	 *            楼栋ID数组
	 * @param selectProperties
	 *            查询字段
	 * @return
	 */
	public static DynamicObject[] loadBuildByIds(List<Long> ids, String selectProperties) {
		QFilter filter = new QFilter("1", "=", 1);
		// With null or empty ids, the always-true "1" = 1 filter stays in place, so every building
		// is loaded.
		if (CollectionUtils.isNotEmpty(ids)) {
			filter = new QFilter("id", "in", ids);
		}

		return BusinessDataServiceHelper.load("bastax_building", selectProperties,
				new QFilter[] { filter }, "number asc");
	}
	
	/**
	 * 按楼栋ID查询楼栋
	 * 
	 * @param id
	 *            楼栋ID
	 * @param selectProperties
	 *            查询字段
	 * @return
	 */
	public static DynamicObject loadBuildById(Long id, String selectProperties) {
		QFilter filter = new QFilter("id", "=", id);

		// Loads one building by id without any ordering.
		return BusinessDataServiceHelper.loadSingle("bastax_building", selectProperties,
				new QFilter[] { filter });
	}
	
	/**
	 * 按结算单元ID查询楼栋
	 * 
	 * @param stageId
	 *            结算单元ID
	 * @param selectProperties
	 *            查询字段
	 * @return
	 */
	public static DynamicObject[] loadBuildByStageId(Long stageId, String selectProperties) {
		QFilter filter = new QFilter("stage", "=", stageId);

		return BusinessDataServiceHelper.load("bastax_building", selectProperties,
				new QFilter[] { filter }, "number asc");
	}
}
