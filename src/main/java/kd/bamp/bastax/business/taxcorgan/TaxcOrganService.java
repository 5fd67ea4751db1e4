/*
 * Filters tax authority arrays in memory: keeps top-level records (parent.id 0), or records whose
 * dotted longnumber starts with a given number.
 */
package kd.bamp.bastax.business.taxcorgan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;

public class TaxcOrganService {


    public static DynamicObject[] filterOneLevelOffice(DynamicObject[] docs) {
        List<DynamicObject> list = new ArrayList<>();
        // docs must be non-null; there is no null guard here.
        for (DynamicObject doc : docs) {
            if (filterOneLevelOffice(doc)) {
                list.add(doc);
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    public static Boolean filterOneLevelOffice(DynamicObject doc) {
        // Null records are dropped, and top level means a parent id of exactly 0.
        return  doc !=null && doc.getLong("parent.id") == 0;
    }

    public static DynamicObject[] filterTaxcOfficeByNumber(DynamicObject[] docs,String number) {
        // The first segment is compared whole. For number "11", the longnumbers "11" and "11.03"
        // match but "110.01" does not.
        List<DynamicObject> objs  =  Arrays.stream(docs).filter(o -> number.equals(o.getString("longnumber").split("\\.")[0])).collect(Collectors.toList());
        return objs.toArray(new DynamicObject[0]);
    }
}
