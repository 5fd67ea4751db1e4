/*
 * Filters loaded tax project objects by their status string and keeps those whose status exactly
 * equals the given code. The array overload calls the single-object overload for each element.
 */
package kd.bamp.bastax.business.taxcproject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class TaxcProjectService {


    /**
     * <p>list过滤出单据状态符合给定值的税务项目信息，满足才存入新数据中 <br>
     * <p>比较的是单据状态status</p>
     * @param taxcProjects 税务项目集合
     * @param billStatus 单据状态
     * @return DynamicObject[]用于BOS服务端使用
     */
    public static DynamicObject[] filterBillStatus(DynamicObject[] taxcProjects,
        String billStatus) {

        List<DynamicObject> list = new ArrayList<>();
        for (DynamicObject db : taxcProjects) {
            // Null and non-matching elements are dropped and order is kept. For example, statuses
            // [A, C, null, C] with "C" give the two C projects in their original order.
            if (TaxcProjectService.filterBillStatus(db, billStatus)) {
                list.add(db);
            }
        }
        return list.toArray(new DynamicObject[0]);
    }


    /**
     * <p>比较税务项目信息对象的单据状态status是否与给定单据状态一致</p>
     * @param taxcProject 税务项目信息对象
     * @param billStatus 单据状态
     * @return 比较结果，对象为空时为false
     */
    public static Boolean filterBillStatus(DynamicObject taxcProject, String billStatus) {
        if (null != taxcProject) {
            return taxcProject.getString("status").equals(billStatus);
        }
        // A null object counts as no match, so nulls never reach the result.
        return Boolean.FALSE;
    }


}
