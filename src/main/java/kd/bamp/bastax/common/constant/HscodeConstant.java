/*
 * Holds the HS code entity name, its select-field list and QFilter builders for finding HS code
 * rows by id or number. Each builder returns a new filter with one condition on one field: the
 * single-value overloads compare with "=", and the list overloads use "in".
 */
package kd.bamp.bastax.common.constant;

import java.util.List;

import kd.bos.orm.query.QFilter;

/**
 * HS编码常量
 */
public class HscodeConstant {

    public static final String ENTITYNAME = "bastax_hscode";

    public static final String ID = "id";

    public static final String QueryFiled = "id,number,name,issystem,enable,startdate,enddate";

    public static QFilter idQFilter(Long id) {
        return new QFilter(ID, "=", id);
    }

    public static QFilter idsQFilter(List<Long> ids) {
        return new QFilter(ID, "in", ids);
    }

    public static QFilter numberQFilter(String number) {
        return new QFilter("number", "=", number);
    }

    public static QFilter numberQFilter(List<String> numbers) {
        return new QFilter("number", "in", numbers);
    }
}
