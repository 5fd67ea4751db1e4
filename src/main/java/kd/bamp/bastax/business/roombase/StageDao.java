/*
 * Loads stage records of StageConstant.ENTITYNAME. The id-list query adds a tax organisation
 * restriction from the user's permitted organisations. The tax-org query takes a caller-built
 * filter, and the single-id query filters on id alone. The array queries sort by number ascending.
 */
package kd.bamp.bastax.business.roombase;

import java.util.List;

import kd.bamp.bastax.common.constant.StageConstant;
import kd.bamp.bastax.common.util.PermissionUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;

public class StageDao {
	
	/**
	 * 按结算单元ID数组查询结算单元
	 * 
	 * @param ids
	 *            结算单元ID数组
	 * @param selectProperties
	 *            查询字段集合
	 * @return
	 */
	public static DynamicObject[] loadStageByIds(List<Long> ids, String selectProperties) {
		// With null or empty ids, the always-true "1" = 1 filter stays in place, so every stage is
		// a candidate before the permission check.
		QFilter filter = new QFilter("1", "=", 1);
		if (CollectionUtils.isNotEmpty(ids)) {
			filter = new QFilter(StageConstant.ID, "in", ids);
		}

		// 使用权限过滤
	    HasPermOrgResult hasPermOrgResult = PermissionUtils.getAllPermOrgs(
	            "basedata", "bastax_room", "47150e89000000ac");
	    // When the user lacks permission on all organisations, only stages whose taxorg is in the
	    // permitted list are kept.
	    if (!hasPermOrgResult.hasAllOrgPerm()) {
	        List<Long> list = hasPermOrgResult.getHasPermOrgs();
	        filter.and(new QFilter("taxorg", "in", list));
	    }
	    
		return BusinessDataServiceHelper.load(StageConstant.ENTITYNAME, selectProperties,
				new QFilter[] { filter }, "number asc");
	}
	
	/**
	 * 按税组织ID查询结算单元
	 * 
	 * @param taxOrgFilter
	 * @param selectProperties
	 * @return
	 */
	public static DynamicObject[] loadBuildByTaxOrgIds(QFilter taxOrgFilter, String selectProperties) {
		QFilter filter = new QFilter("1", "=", 1);

		// When taxOrgFilter is null, the second slot stays null, leaving the always-true filter in
		// the first slot as the only condition.
		QFilter[] qFilter = new QFilter[2];
		qFilter[0] = filter;
		if (taxOrgFilter != null) {
			qFilter[1] = taxOrgFilter;
		}

		return BusinessDataServiceHelper.load(StageConstant.ENTITYNAME, selectProperties, qFilter,
				"number asc");
	}
	
	/**
	 * 按结算单元ID查询结算单元
	 * 
	 * @param id
	 *            结算单元ID
	 * @param selectProperties
	 *            查询字段集合
	 * @return
	 */
	public static DynamicObject loadStageById(Long id, String selectProperties) {
		// Unlike loadStageByIds, this adds no permission restriction.
		QFilter filter = new QFilter(StageConstant.ID, "=", id);
		return BusinessDataServiceHelper.loadSingle(StageConstant.ENTITYNAME, selectProperties,
				new QFilter[] { filter });
	}
}
