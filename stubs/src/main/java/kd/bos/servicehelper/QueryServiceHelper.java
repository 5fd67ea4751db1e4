// Stand-in for the host platform's class of the same name: asks the in-memory rows of the
// BusinessDataServiceHelper stand-in.
package kd.bos.servicehelper;

import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static boolean exists(String entityName, QFilter[] filters) {
        return !BusinessDataServiceHelper.query(entityName, filters).isEmpty();
    }
}
