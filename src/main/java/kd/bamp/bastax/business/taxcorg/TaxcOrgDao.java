package kd.bamp.bastax.business.taxcorg;

import java.util.List;

import kd.bamp.bastax.common.constant.TaxcOrgConstant;
import kd.bamp.bastax.common.util.DyoToDtoUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * @description  单税种组织DAO类
 */
public class TaxcOrgDao {

	/**
	 * 通过核算组织id列表  获取单税种组织列表
	 * 
	 * @param orgIds 核算组织id列表
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgFromDbByOrgIds(List<Long> orgIds,Long taxationsysId) {
		QFilter orgIdQFilter = new QFilter("org.id", "in", orgIds);
		return queryTaxcOrgByQfilter(orgIdQFilter,taxationsysId);
	}

	/**
	 * 通过核算组织编号列表  获取核算组织列表
	 * 
	 * @param orgNums 核算组织编号列表
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgFromDbByOrgNums(List<String> orgNums,Long taxationsysId) {
		QFilter orgNumQFilter = new QFilter("org.number", "in", orgNums);
		return queryTaxcOrgByQfilter(orgNumQFilter,taxationsysId);
	}

	/**
	 * 通过纳税人识别号列表  获取单税种核算组织列表
	 * 
	 * @param unifiedsocialcodes 纳税人识别号列表
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgFromDbByUnifiedsocialcodes(List<String> unifiedsocialcodes,Long taxationsysId) {
		QFilter unifiedsocialcodeQFilter = new QFilter("entryentity.entry_unifiedsocialcode", "in", unifiedsocialcodes);
		return queryTaxcOrgByQfilter(unifiedsocialcodeQFilter,taxationsysId);
	}

	/**
	 * 通过纳税人列表  获取单税种核算组织列表
	 *
	 * @param taxpayers 纳税人列表
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgFromDbByTaxpayers(List<String> taxpayers,Long taxationsysId) {
		QFilter taxpayersQFilter = new QFilter("entryentity.entry_taxpayer", "in", taxpayers);
		return queryTaxcOrgByQfilter(taxpayersQFilter,taxationsysId);
	}

	/**
	 * 通过id列表  获取核算组织列表
	 * 
	 * @param ids id列表
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgFromDbByIds(List<Long> ids,Long taxationsysId) {
		// Matches the record's own id, not org.id as the other lookups do.
		QFilter idQFilter = new QFilter(TaxcOrgConstant.ID, "in", ids);
		return queryTaxcOrgByQfilter(idQFilter,taxationsysId);
	}

	/**
	 * 根据QFilter获取单税种核算组织列表
	 * 
	 * @param qfilter 查询条件，为空时查全部
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgByQfilter(QFilter qfilter,Long taxationsysId) {
		if (null == qfilter) {
			// Placeholder condition that matches every row. A null filter therefore means load
			// all, and the tax-type condition below can still be joined with and.
			qfilter = new QFilter("1", "=", 1);
		}
		if (taxationsysId != null) {
			// Added only when a tax type is given. A null taxationsysId leaves the caller's filter
			// as it is.
			qfilter = qfilter.and(new QFilter("entryentity.entry_taxationsys","=",taxationsysId));
		}
		// Only the fields named in QueryFiled are loaded. Paths read later, such as org.id and the
		// entry codes, need to be in that list.
		return BusinessDataServiceHelper.load(TaxcOrgConstant.ENTITYNAME,
				TaxcOrgConstant.QueryFiled, new QFilter[] {qfilter});
	}

	/**
	 * 根据QFilter获取单税种核算组织列表
	 *
	 * @param qfilter 查询条件，为空时查全部
	 * @param isIncludeTaxationsys true 包含这个税费种 false 不包含这个税费种
	 * @return 核算组织列表
	 */
	public static DynamicObject[] queryTaxcOrgByQfilter(QFilter qfilter,Long taxationsysId,boolean isIncludeTaxationsys) {
		if (null == qfilter) {
			qfilter = new QFilter("1", "=", 1);
		}
		if (taxationsysId != null) {
			if (isIncludeTaxationsys) {
				qfilter = qfilter.and(new QFilter("entryentity.entry_taxationsys", "=", taxationsysId));
			} else {
				// With false the orgs that have an entry of this tax type are left out; orgs without
				// entries stay. When taxationsysId is null it is skipped entirely, whatever the flag says.
				DynamicObject[] includes = BusinessDataServiceHelper.load(TaxcOrgConstant.ENTITYNAME, TaxcOrgConstant.ID,
						new QFilter[] {new QFilter("entryentity.entry_taxationsys", "=", taxationsysId)});
				qfilter = qfilter.and(new QFilter(TaxcOrgConstant.ID, "not in", DyoToDtoUtils.dyoToLong(includes, TaxcOrgConstant.ID)));
			}
		}
		return BusinessDataServiceHelper.load(TaxcOrgConstant.ENTITYNAME,
				TaxcOrgConstant.QueryFiled, new QFilter[] {qfilter});
	}
	
}
