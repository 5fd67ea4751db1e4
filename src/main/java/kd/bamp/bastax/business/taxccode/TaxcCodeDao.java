/*
 * Loads records of the bastax_taxcode entity. Each query starts from the enabled filter given by
 * buildQfilter and adds an id or number condition only when the argument is present. Every loader
 * requests the same fixed field list, including both entry collections and their subfields, so
 * callers get rates and result rows along with the header. Single lookups use loadSingle and list
 * lookups use load.
 */
package kd.bamp.bastax.business.taxccode;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;

public class TaxcCodeDao {

    public static DynamicObject loadSingleById(Long id) {
        QFilter qFilter = buildQfilter();
        // With a null id, no id condition is added, so loadSingle runs with only the enabled
        // filter rather than an id.
        if (id != null) {
            qFilter = qFilter.and("id", "=", id);
        }
        // The field string must name every property callers read. entryentity and entryentity1 are
        // listed with subfields such as seq, taxrate and the value fields so those entries come
        // back loaded with the code.
        return BusinessDataServiceHelper.loadSingle("bastax_taxcode",
                "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,sourcedata,bitindex,srcindex,taxcodetype,country,taxcodeproperty,taxtype,containstax,startdate,enddate,entryentity,offsetlogo,taxationsys,taxareagroup,offsettax,deductible,impactcost,entryentity1,entryentity.seq,entryentity.taxrate,entryentity1.seq,entryentity1.result,entryentity1.valuetype,entryentity1.valuesource,entryentity1.decimalprecision,entryentity1.valuedecimal,entryentity1.valuenumber,entryentity1.valueid",
                new QFilter[]{qFilter});
    }

    public static DynamicObject[] loadByIds(List<Long> ids) {
        QFilter qFilter = buildQfilter();
        // A null or empty list adds no id condition, so the result is every enabled tax code
        // rather than none.
        if (CollectionUtils.isNotEmpty(ids)) {
            qFilter = qFilter.and("id", "in", ids);
        }
        return BusinessDataServiceHelper.load("bastax_taxcode",
                "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,sourcedata,bitindex,srcindex,taxcodetype,country,taxcodeproperty,taxtype,containstax,startdate,enddate,entryentity,offsetlogo,taxationsys,taxareagroup,offsettax,deductible,impactcost,entryentity1,entryentity.seq,entryentity.taxrate,entryentity1.seq,entryentity1.result,entryentity1.valuetype,entryentity1.valuesource,entryentity1.decimalprecision,entryentity1.valuedecimal,entryentity1.valuenumber,entryentity1.valueid",
                new QFilter[]{qFilter});
    }


    public static DynamicObject[] loadByNumbers(List<String> numbers) {
        QFilter qFilter = buildQfilter();
        // Same rule as loadByIds: a null or empty number list loads all enabled codes.
        if (CollectionUtils.isNotEmpty(numbers)) {
            qFilter = qFilter.and("number", "in", numbers);
        }
        return BusinessDataServiceHelper.load("bastax_taxcode",
                "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,sourcedata,bitindex,srcindex,taxcodetype,country,taxcodeproperty,taxtype,containstax,startdate,enddate,entryentity,offsetlogo,taxationsys,taxareagroup,offsettax,deductible,impactcost,entryentity1,entryentity.seq,entryentity.taxrate,entryentity1.seq,entryentity1.result,entryentity1.valuetype,entryentity1.valuesource,entryentity1.decimalprecision,entryentity1.valuedecimal,entryentity1.valuenumber,entryentity1.valueid",
                new QFilter[]{qFilter});
    }

    public static DynamicObject loadSingleByNumber(String number) {
        QFilter qFilter = buildQfilter();
        // A null or empty number leaves only the enabled filter, as in loadSingleById.
        if (StringUtils.isNotEmpty(number)) {
            qFilter = qFilter.and("number", "=", number);
        }
        return BusinessDataServiceHelper.loadSingle("bastax_taxcode",
                "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,sourcedata,bitindex,srcindex,taxcodetype,country,taxcodeproperty,taxtype,containstax,startdate,enddate,entryentity,offsetlogo,taxationsys,taxareagroup,offsettax,deductible,impactcost,entryentity1,entryentity.seq,entryentity.taxrate,entryentity1.seq,entryentity1.result,entryentity1.valuetype,entryentity1.valuesource,entryentity1.decimalprecision,entryentity1.valuedecimal,entryentity1.valuenumber,entryentity1.valueid",
                new QFilter[]{qFilter});
    }

    /**
     * Shared base condition, enable equal to the string "1". Each loader adds its own condition to
     * a new instance obtained here.
     */
    private static QFilter buildQfilter() {
        return new QFilter("enable", "=", "1");
    }
}
