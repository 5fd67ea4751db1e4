/*
 * Loads tax project records of the bastax_taxproject entity through the BOS business data service.
 * Each public query builds its condition with TaxcProjectConstant and passes it to the one private
 * loader. That loader fixes the selected header fields and the fields of the two entry
 * collections, so every query returns objects with the same field set.
 */
package kd.bamp.bastax.business.taxcproject;

import java.util.List;

import kd.bamp.bastax.common.constant.TaxcProjectConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TaxcProjectDao {

    /**
     * <p>查询税务项目通过QFilter</p>
     * @param qfilter 查询条件，为空时查询全部
     * @return bos标准：DynamicObject[]
     */
    private static DynamicObject[] queryTaxcProjectByQfilter(QFilter qfilter){
        // A null filter is replaced by the constant condition 1 = 1, which every row satisfies, so
        // calling with null loads all tax projects.
        if (null == qfilter) qfilter = new QFilter("1", "=", 1);
        // The fields are one comma-separated string. Entry fields carry their entry key as a
        // prefix (for example tdzzsentryentity.swyt), and each entry key is also listed on its
        // own. Any field added to the entity must be appended here to be requested.
        return BusinessDataServiceHelper.load("bastax_taxproject", "id,"
                + "number,"
                + "name,"
                + "status,"
                + "creator,"
                + "modifier,"
                + "enable,"
                + "createtime,"
                + "modifytime,"
                + "masterid,"
                + "org,"
                + "taxorg,"
                + "baseproject,"
                + "group,"
                + "taxorgan,"
                + "projectlocation,"
                + "desc,"
                + "zsfs,"
                + "syslzsl,"
                + "syjhjsff,"
                + "swqsytfl,"
                + "cbfq,"
                + "tdzzsentryentity,"
                + "sdsentryentity,"
                + "tdzzsentryentity.seq,"
                + "tdzzsentryentity.swyt,"
                + "tdzzsentryentity.yzl,"
                + "tdzzsentryentity.yxqq,"
                + "tdzzsentryentity.yxqz,"
                + "sdsentryentity.seq,"
                + "sdsentryentity.yjmll,"
                + "sdsentryentity.sdsyxqq,"
                + "sdsentryentity.sdsyxqz", new QFilter[] {qfilter});
    }
    /**
     * <p>通过业务组织ID与税务组织ID查询税务项目</p> <br>
     * <p>业务组织：org ==</p>
     * <p>税务组织：taxorg ==</p>
     * @param orgId 业务组织ID
     * @param taxOrgId 税务组织ID
     * @return 税务项目对象组
     */
    public static DynamicObject[] queryTaxcProjectByOrgIdAndTaxOrgId(Long orgId, Long taxOrgId){
        // The org and tax-org conditions are joined with AND, and no status check happens here;
        // TaxcProjectBusiness applies the status filter afterwards.
        return queryTaxcProjectByQfilter(TaxcProjectConstant.orgQFilter(orgId).and(TaxcProjectConstant.taxOrgQFilter(taxOrgId)));
    }

    /**
     * <p>通过税务组织ID与税务项目编码查询税务项目</p>
     * @param taxOrgIds 税务组织ID
     * @param numbers 税务项目编码
     * @return 税务项目对象组
     */
    public static DynamicObject[] queryTaxcProjectByTaxOrgIdsAndNumbers(List<Long> taxOrgIds, List<String> numbers){
        // The tax-org list condition and the number list condition are combined with AND.
        return queryTaxcProjectByQfilter(TaxcProjectConstant.taxOrgQFilter(taxOrgIds).and(TaxcProjectConstant.number(numbers)));
    }


    /**
     * Loads by id with no status filtering; TaxcProjectBusiness.queryTaxProjectByIds returns this
     * result as is.
     */
    public static DynamicObject[] queryTaxProjectByIds(List<Long> ids){
        return queryTaxcProjectByQfilter(TaxcProjectConstant.idsQFilter(ids));
    }
}
