package kd.bamp.bastax.business;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * Does the host's part for the tests and the example: puts rows into the stand-in in stubs/.
 */
public class HostRows {

    /** Forgets every row, lets the user see all orgs, and sets the tax org view "40". */
    public static void reset(Long... taxOrgViewOrgIds) {
        BusinessDataServiceHelper.clearRows();
        PermissionServiceHelper.setAllPermOrgs(new HasPermOrgResult(true, null));
        OrgUnitServiceHelper.setOrgsOfView("40", Arrays.asList(taxOrgViewOrgIds));
    }

    /** A row of names and values, given in turn. */
    public static DynamicObject row(Object... namesAndValues) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    /** Stores a row of names and values as a row of the entity and returns it. */
    public static DynamicObject put(String entityName, Object... namesAndValues) {
        DynamicObject row = row(namesAndValues);
        BusinessDataServiceHelper.putRows(entityName, row);
        return row;
    }

    /** The ids of rows, in their order. */
    public static List<Object> ids(DynamicObject... rows) {
        List<Object> ids = new ArrayList<>();
        for (DynamicObject row : rows) {
            ids.add(row.getPkValue());
        }
        return ids;
    }

    /** Midnight of a day given as yyyy-MM-dd. */
    public static Date day(String text) {
        return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
