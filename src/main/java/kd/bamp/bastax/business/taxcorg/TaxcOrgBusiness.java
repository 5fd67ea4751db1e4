/*
 * Looks up single-tax-type organisation records by accounting-org id, org number, taxpayer
 * identification code, taxpayer or record id. Every method loads records through TaxcOrgDao, which
 * turns the keys into an "in" filter, adds a tax-type condition on the entry rows when
 * taxationsysId is not null, and loads the entity. Most methods then pass the result through
 * TaxcOrgService, applying filterOrgViewEnbale first and a status or taxpayer filter second. The
 * surviving records are then reduced by DyoToDtoUtils to ids or codes, or a single record is
 * picked from them. The class holds no state, and all its methods are static.
 */
package kd.bamp.bastax.business.taxcorg;

import java.util.Collections;
import java.util.List;

import kd.bamp.bastax.common.util.DyoToDtoUtils;
import kd.bos.dataentity.entity.DynamicObject;

/**
 * @description  单税种组织业务类
 */
public class TaxcOrgBusiness {
	/**
	 * 检查某个核算组织是否存在单税种组织
	 *
	 * @param orgid 核算组织
	 *
	 * @return 是否存在
	 */
	public static Boolean isTaxcOrgExistByOrgId(Long orgid,Long taxationsysId) {
		// The single id is wrapped in a one-element list so it can reuse the DAO's "in" filter. A
		// null taxationsysId adds no tax-type condition, so records of any tax type are checked.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(Collections.singletonList(orgid),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The status filter runs on what the view filter kept, so a record must pass both to count
		// as existing.
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return TaxcOrgService.isExsitOrg(dyos);
	}


	/**
	 * 检查某个核算组织是否存在单税种组织且是纳税人
	 *
	 * @param orgid 核算组织
	 *
	 * @return 是否存在
	 */
	public static Boolean isTaxcOrgExistByOrgIdAndIsTaxpayer(Long orgid,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(Collections.singletonList(orgid),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// This differs from isTaxcOrgExistByOrgId only here: the taxpayer-aware filter replaces
		// the plain status filter.
		dyos = TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId);
		return TaxcOrgService.isExsitOrg(dyos);
	}


	/**
	 * 通过核算组织编号 获取核算组织id
	 * 
	 * @param orgNum 核算组织编号
	 * @return 核算组织id
	 */
	public static Long queryTaxcOrgIdByOrgNum(String orgNum,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgNums(Collections.singletonList(orgNum),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		// queryTaxcOrg reduces the filtered array to one record, and dyoToLong reads its "org.id".
		// If several records share the number, the choice between them is left to queryTaxcOrg.
		DynamicObject result = TaxcOrgService.queryTaxcOrg(dyos);
		return DyoToDtoUtils.dyoToLong(result, "org.id");
	}


	/**
	 * 通过核算组织 获取是纳税人的单税种组织
	 *
	 * @param orgId orgId
	 * @return 一条单税种组织
	 */
	public static DynamicObject queryTaxcOrgByOrgIdIsTaxpayer(Long orgId,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(Collections.singletonList(orgId),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The filtered array is checked for both null and empty before indexing, so an org with no
		// taxpayer record yields null rather than an exception.
		DynamicObject[] taxpayerObjs =  TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId);
		if (taxpayerObjs != null && taxpayerObjs.length > 0) {
			// With several matches the first one wins, in whatever order the load and the filters
			// returned them. No sort is applied here.
			return taxpayerObjs[0];
		}
		return null;
	}

	/**
	 * 通过核算组织 ，单税种 获取单税种组织
	 *
	 * @param orgId orgId
	 * @return 一条单税种组织
	 */
	public static DynamicObject queryTaxcOrgByOrgId(Long orgId,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(Collections.singletonList(orgId),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// This step does not require the taxpayer flag. That check is the only difference from
		// queryTaxcOrgByOrgIdIsTaxpayer.
		DynamicObject[] enabledObjs =  TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		if (enabledObjs != null && enabledObjs.length > 0) {
			return enabledObjs[0];
		}
		return null;
	}


	/**
	 * 获取全部的单税种组织纳税人识别号 可查询多税种
	 *
	 * @param taxationsysId 税种，为空查全部
	 * @return 纳税人识别号
	 */
	public static List<String> queryAllTaxcUnifiedsocialcode(Long taxationsysId) {
		// A null QFilter makes the DAO substitute "1 = 1", so every record is loaded. If
		// taxationsysId is also null, no tax-type condition is added either.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgByQfilter(null,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return DyoToDtoUtils.dyoToStr(dyos,
				"entryentity.entry_unifiedsocialcode");
	}

	/**
	 * 通过核算组织Id 获取单税种组织纳税人识别号
	 *
	 * @param orgIds orgIds
	 * @return 纳税人识别号
	 */
	public static List<String> queryTaxcUnifiedsocialcodeByOrgId(List<Long> orgIds,Long taxationsysId) {
		// An empty orgIds list becomes an "in" filter with no values. What that returns is decided
		// by the ORM layer.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return DyoToDtoUtils.dyoToStr(dyos,
				"entryentity.entry_unifiedsocialcode");
	}

	/**
	 * 通过核算组织Id 获取是纳税人的单税种组织对象
	 *
	 * @param orgIds orgIds
	 * @return 单税种组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByOrgIdAndIsTaxpayer(List<Long> orgIds,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The filtered array is returned as is and may be null or empty. The same pipeline appears
		// in queryTaxcOrgByOrgIdsAndIsTaxpayer.
		return TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId);
	}
	/**
	 * 通过核算组织Id 获取单税种组织的核算组织Id
	 *
	 * @param orgIds orgIds
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxcOrgIdByOrgId(List<Long> orgIds,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}


	/**
	 * 通过核算组织Id 获取单税种组织对象
	 *
	 * @param orgIds orgIds
	 * @param isIncludeDisable true 不过滤状态，包含禁用的单税种组织
	 * @return 单税种组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByOrgId(List<Long> orgIds,Long taxationsysId,boolean isIncludeDisable) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		// With isIncludeDisable true, both filterOrgViewEnbale and the status filter are skipped,
		// so the raw load result is returned.
		if (isIncludeDisable) {
			return dyos;
		} else {
			dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
			return TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		}
	}


	/**
	 * 获取是纳税人的单税种组织的核算组织id
	 *
	 * @param taxationsysId taxationsysId 为空查全部
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxcOrgIdByIsTaxpayer(Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgByQfilter(null,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The whole table is loaded and filtered for taxpayers in memory. Cost grows with the
		// number of records rather than with any key list.
		dyos = TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId);
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}

	/**
	 * 按启用状态和是否虚拟获取单税种组织的核算组织id，条件为空时不过滤
	 *
	 * @param isEnable 是否启用
	 * @param isVirtual 是否虚拟
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxOrgIdsByStatusAndIsvirtual(Boolean isEnable,Boolean isVirtual,Long taxationsysId) {
		// This method never calls filterOrgViewEnbale. It starts from every record of the tax
		// type, and each non-null flag narrows the result in turn.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgByQfilter(null,taxationsysId);
		if (isEnable != null) {
			// isEnable is passed to the status filter overload, so false selects records in the
			// other state rather than skipping the filter. A null isEnable skips the step
			// altogether.
			dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,isEnable, taxationsysId);
		}
		if (isVirtual != null) {
			dyos = TaxcOrgService.filterIsVirtual(dyos, isVirtual);
		}
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}

	/**
	 * 获取是纳税人的单税种组织的核算组织id
	 *
	 * @param taxationsysId taxationsysId 为空查全部
	 * @param isIncludeTaxationsys True 包含这个税费种  false 不包含这个税费种
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxcOrgIdByIsTaxpayer(Long taxationsysId,boolean isIncludeTaxationsys) {
		// With isIncludeTaxationsys false and a non-null taxationsysId, the DAO first loads the
		// ids of records that have an entry of that tax type and then queries the ones "not in"
		// that list. Example: records A (entry of type X) and B (entry of type Y), with X passed
		// and false, give includes = [A], so only B is loaded.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgByQfilter(null, taxationsysId, isIncludeTaxationsys);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The same flag goes to the service filter so it can apply the include or exclude choice
		// that the DAO query used.
		dyos = TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos, taxationsysId, isIncludeTaxationsys);
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}


	/**
	 * 通过核算组织Id 获取是纳税人 单税种组织对象
	 *
	 * @param orgIds orgIds
	 * @return 单税种组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByOrgIdsAndIsTaxpayer(List<Long> orgIds,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		return TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId);
	}

	/**
	 * 通过核算组织Id 获取是纳税人的单税种组织的核算组织Id
	 *
	 * @param orgIds orgIds
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxcOrgIdsByOrgIdsAndIsTaxpayer(List<Long> orgIds,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgIds(orgIds,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// Here filterIsTaxPayer is used instead of filterBillStatusAndStatusAndIsTaxPayer, so no
		// bill-status or status step runs before the ids are read.
		dyos = TaxcOrgService.filterIsTaxPayer(dyos, taxationsysId);
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}

	/**
	 * 通过纳税人识别号 单税种 获取单税种组织的核算组织id
	 * 
	 * @param unifiedsocialcodes 纳税人识别号
	 * @return 核算组织id
	 */
	public static List<Long> queryTaxcOrgIdByUnifiedsocialcode(List<String> unifiedsocialcodes,Long taxationsysId) {
		// The DAO filters on the entry-level field "entryentity.entry_unifiedsocialcode" rather
		// than on a header field.
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByUnifiedsocialcodes(unifiedsocialcodes,taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return DyoToDtoUtils.dyoToLong(dyos, "org.id");
	}

	/**
	 * 通过纳税人识别号 单税种 获取单税种核算组织对象
	 *
	 * @param unifiedsocialcodes 纳税人识别号
	 * @return 单税种核算组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByUnifiedsocialcode(List<String> unifiedsocialcodes,Long taxationsysId) {
		DynamicObject[] docs = TaxcOrgDao.queryTaxcOrgFromDbByUnifiedsocialcodes(unifiedsocialcodes,taxationsysId);
		docs = TaxcOrgService.filterOrgViewEnbale(docs);
		// The same load-and-filter pipeline as queryTaxcOrgIdByUnifiedsocialcode, but the records
		// are returned instead of their "org.id" values.
		return TaxcOrgService.filterBillStatusAndStatus(docs,taxationsysId);
	}


	/**
	 * 获取所有单税种组织的核算组织id
	 *
	 * @return 单税种核算组织id集合
	 */
	public static List<Long> queryAllTaxcOrgId(Long taxationsysId) {
		DynamicObject[] docs = TaxcOrgDao.queryTaxcOrgByQfilter(null,taxationsysId);
		docs = TaxcOrgService.filterOrgViewEnbale(docs);
		// Both filters run on every record of the tax type, or on all records when taxationsysId
		// is null.
		docs = TaxcOrgService.filterBillStatusAndStatus(docs,taxationsysId);
		return DyoToDtoUtils.dyoToLong(docs, "org.id");

	}

	/**
	 * 获取所有单税种核算组织信息
	 *
	 * @return 所有单税种核算组织信息
	 */
	public static DynamicObject[] queryAllTaxcOrg(Long taxationsysId) {
		DynamicObject[] docs = TaxcOrgDao.queryTaxcOrgByQfilter(null,taxationsysId);
		docs = TaxcOrgService.filterOrgViewEnbale(docs);
		return TaxcOrgService.filterBillStatusAndStatus(docs,taxationsysId);
	}


	/**
	 * 通过核算组织编号 获取单税种核算组织对象
	 * 
	 * @param orgNums 核算组织编号
	 * @return 单税种核算组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByOrgNum(List<String> orgNums,Long taxationsysId) {
		DynamicObject[] docs = TaxcOrgDao.queryTaxcOrgFromDbByOrgNums(orgNums,taxationsysId);
		docs = TaxcOrgService.filterOrgViewEnbale(docs);
		// Several numbers can be passed at once. The result is the filtered array, with no
		// ordering guarantee.
		return TaxcOrgService.filterBillStatusAndStatus(docs,taxationsysId);
	}


	/**
	 * 检查某个核算组织编码是否存在单税种
	 *
	 * @param orgNum 核算组织编码
	 *
	 * @return 是否存在
	 */
	public static Boolean isTaxcOrgExistByOrgNum(String orgNum,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByOrgNums(Collections.singletonList(orgNum),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The same check as isTaxcOrgExistByOrgId, keyed on "org.number" instead of "org.id".
		dyos = TaxcOrgService.filterBillStatusAndStatus(dyos,taxationsysId);
		return TaxcOrgService.isExsitOrg(dyos);
	}

	/**
	 * 通过纳税人 获取是纳税人的单税种组织的核算组织Id
	 *
	 * @param taxpayer 纳税人
	 * @return 核算组织id
	 */
	public static Long queryTaxcOrgIdByTaxpayer(String taxpayer,Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByTaxpayers(Collections.singletonList(taxpayer),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// The taxpayer-aware filter runs before queryTaxcOrg picks one record, so a non-taxpayer
		// match never supplies the id.
		DynamicObject result = TaxcOrgService.queryTaxcOrg(
				TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId));
		return DyoToDtoUtils.dyoToLong(result, "org.id");
	}

	/**
	 * 通过纳税人获取单税种核算组织对象
	 * @param taxpayer 纳税人
	 * @return 单税种核算组织对象
	 */
	public static DynamicObject queryTaxcOrgByTaxpayer(String taxpayer, Long taxationsysId) {
		DynamicObject[] dyos = TaxcOrgDao.queryTaxcOrgFromDbByTaxpayers(Collections.singletonList(taxpayer),taxationsysId);
		dyos = TaxcOrgService.filterOrgViewEnbale(dyos);
		// It goes through the same steps as queryTaxcOrgIdByTaxpayer but returns the picked record
		// itself rather than its org id.
		return TaxcOrgService.queryTaxcOrg(TaxcOrgService.filterBillStatusAndStatusAndIsTaxPayer(dyos,taxationsysId));
	}
	
	/**
	 * 通过id 获取单税种核算组织对象
	 * 
	 * @param ids 单税种组织id
	 * @return 单税种核算组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByIds(List<Long> ids,Long taxationsysId) {
		DynamicObject[] docs = TaxcOrgDao.queryTaxcOrgFromDbByIds(ids,taxationsysId);
		docs = TaxcOrgService.filterOrgViewEnbale(docs);
		// The ids are the records' own ids (TaxcOrgConstant.ID), not accounting-org ids.
		return TaxcOrgService.filterBillStatusAndStatus(docs,taxationsysId);
	}

	/**
	 * 通过id 获取单税种核算组织对象  不过滤单据状态
	 *
	 * @param ids 单税种组织id
	 * @return 单税种核算组织对象
	 */
	public static DynamicObject[] queryTaxcOrgByIds(List<Long> ids) {
		// A null taxationsysId means no tax-type condition is added, and neither TaxcOrgService
		// filter runs, so disabled or hidden records are returned too.
		return TaxcOrgDao.queryTaxcOrgFromDbByIds(ids,null);
	}
}
