/*
 * Loads supervision-condition records from the entity and field list named in SupervisionConstant,
 * and offers a by-id lookup that returns one record or null.
 */
package kd.bamp.bastax.business.supervision;

import kd.bamp.bastax.common.constant.SupervisionConstant;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

//描述：监管条件dao层
public class TaxcSupervisionDao {

    /**
     * 按过滤条件加载监管条件
     * @return 返回监管条件动态对象集合
     */
    private static DynamicObject[] queryTaxcSupervisionByQfilter(QFilter qfilter) {
        if (null == qfilter) {
            //创建一个匹配全部数据的过滤器
            qfilter = new QFilter("1", "=", 1);
        }

        //根据监管条件过滤器查询监管条件
        return BusinessDataServiceHelper.load(
                //标识
                SupervisionConstant.ENTITYNAME,
                //监管条件字段
                SupervisionConstant.QueryFiled,
                // 过滤器队列
                new QFilter[]{qfilter}
        );
    }

    /**
     * 通过id获取监管条件动态对象
     *
     * @param id 监管条件id
     * @return 返回监管条件id对应的监管条件字段
     */
    public static DynamicObject queryTaxcSupervisionById(Long id) {
        // When the id filter matches several rows, only the first is returned; when it matches
        // none, null is returned, and the business layer reads null as not system.
        DynamicObject[] dos = queryTaxcSupervisionByQfilter(SupervisionConstant.idQFilter(id));
        if (dos.length > 0) {
            return dos[0];
        }
        return null;
    }
}
