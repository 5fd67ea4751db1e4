// Stand-in for the host platform's class of the same name: an in-memory cache of rows per entity.
package kd.bos.orm.datamanager;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;

public class DataEntityCacheManager {

    private static final Map<String, Map<Object, DynamicObject>> CACHE = new HashMap<>();

    private final Map<Object, DynamicObject> rows;

    public DataEntityCacheManager(MainEntityType entityType) {
        this.rows = CACHE.computeIfAbsent(entityType.getName(), name -> new HashMap<>());
    }

    /** Stand-in only: caches a row under its primary key. */
    public void put(Object primaryKey, DynamicObject row) {
        rows.put(primaryKey, row);
    }

    /** Stand-in only: the cached row of a primary key, or null. */
    public DynamicObject get(Object primaryKey) {
        return rows.get(primaryKey);
    }

    public void removeByPrimaryKey(Object[] primaryKeys) {
        for (Object primaryKey : primaryKeys) {
            rows.remove(primaryKey);
        }
    }
}
