/*
 * Names the supervision entity and its loaded fields, which include the issystem and enable flags,
 * and builds an equality filter on id.
 */
package kd.bamp.bastax.common.constant;

import kd.bos.orm.query.QFilter;

/**
 * 监管条件常量
 */
public class SupervisionConstant {

    public static final String ENTITYNAME = "bastax_supervision";

    public static final String QueryFiled = "id,number,name,issystem,enable";

    public static QFilter idQFilter(Long id) {
        return new QFilter("id", "=", id);
    }
}
