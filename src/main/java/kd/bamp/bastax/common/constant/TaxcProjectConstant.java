/*
 * Builds QFilter conditions for tax project queries on org, taxorg, number and id. The
 * single-value methods compare with "=" and the list methods use "in", and every call returns a
 * new filter. No entity name or select list is kept here.
 */
package kd.bamp.bastax.common.constant;

import java.util.List;

import kd.bos.orm.query.QFilter;

/**
 * 税务项目常量
 */
public class TaxcProjectConstant {

    public static QFilter orgQFilter(Long orgId) {
        return new QFilter("org", "=", orgId);
    }

    public static QFilter taxOrgQFilter(Long taxOrgId) {
        return new QFilter("taxorg", "=", taxOrgId);
    }

    public static QFilter taxOrgQFilter(List<Long> taxOrgIds) {
        return new QFilter("taxorg", "in", taxOrgIds);
    }

    public static QFilter number(List<String> numbers) {
        return new QFilter("number", "in", numbers);
    }

    public static QFilter idsQFilter(List<Long> ids) {
        return new QFilter("id", "in", ids);
    }
}
