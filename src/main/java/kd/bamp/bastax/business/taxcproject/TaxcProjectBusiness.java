package kd.bamp.bastax.business.taxcproject;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class TaxcProjectBusiness {

    /**
     * <p>通过业务组织ID与税务组织ID查询有效状态下的税务项目</p> <br>
     * <p>业务组织：org</p>
     * <p>税务组织：taxorg</p>
     * <p>状态：status = C</p>
     * @param orgId 业务组织ID
     * @param taxOrgId 税务组织ID
     * @return 税务项目对象组
     */
    public static DynamicObject[] queryTaxcProjectByOrgIdAndTaxOrgId(Long orgId,
        Long taxOrgId) {
        // The DAO returns projects in every status, so only status C is kept afterwards, in
        // memory.
        DynamicObject[] docs = TaxcProjectDao.queryTaxcProjectByOrgIdAndTaxOrgId(orgId, taxOrgId);
        return TaxcProjectService.filterBillStatus(docs,"C");
    }

    /**
     * <p>通过税务组织ID与税务项目编码查询有效状态下的税务项目</p> <br>
     * <p>状态：status = C</p>
     * @param taxOrgIds 税务组织ID
     * @param numbers 税务项目编码
     * @return 税务项目对象组
     */
    public static DynamicObject[] queryTaxcProjectByTaxOrgIdsAndNumbers(List<Long> taxOrgIds, List<String> numbers){
        DynamicObject[] docs = TaxcProjectDao.queryTaxcProjectByTaxOrgIdsAndNumbers(taxOrgIds, numbers);
        return TaxcProjectService.filterBillStatus(docs,"C");
    }

    /**
     * <p>通过ID集合查询税务项目信息</p>
     * @param ids 税务项目ID集合
     * @return 税务项目对象组
     */
    public static DynamicObject[] queryTaxProjectByIds(List<Long> ids){
        // Unlike the other queries, this one has no status filter, so projects in any status are
        // returned.
        return TaxcProjectDao.queryTaxProjectByIds(ids);
    }
}
