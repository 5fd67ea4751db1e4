/*
 * Selects tax organization records by the rows of their "entryentity" collection and by whether
 * their org is in an org view, and evicts those rows from the entity cache. Each array filter
 * walks the input, keeps a record when the matching per-record predicate is true, and returns a
 * new array in input order. Each per-record predicate streams the entry rows, matches on
 * entry_status or entry_istaxpayer, and may restrict the match to one taxation system id or
 * exclude it. A predicate succeeds as soon as any one row matches. The enable-aware filter fetches
 * the org ids of view number "40" once per call and passes that list to every record check.
 */
package kd.bamp.bastax.business.taxcorg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.datamanager.DataEntityCacheManager;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

import org.apache.commons.lang3.ObjectUtils;

public class TaxcOrgService {

    /**
     * Used only by removeTaxOrgEntryCache, which logs its failures here instead of throwing them.
     */
    private static Log logger = LogFactory.getLog(TaxcOrgService.class);

    public static Boolean isExsitOrg(DynamicObject[] dyos) {
        // Null and zero-length arrays both count as "no org"; any non-empty array counts as
        // present, even if its elements are null.
        return dyos != null && dyos.length > 0;
    }

    public static DynamicObject queryTaxcOrg(DynamicObject[] docs) {
        // Takes the first element when several are present, and returns null for an empty array;
        // docs itself must be non-null because its length is read directly.
        return docs.length > 0 ? docs[0] : null;
    }

    /**
     * Keeps records that have a row with entry_status "1", and with a non-null taxationsysId that
     * row must also belong to that system; null input gives an empty array.
     */
    public static DynamicObject[] filterBillStatusAndStatus(DynamicObject[] docs, Long taxationsysId) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject doc : docs) {
                if (filterBillStatusAndStatus(doc, taxationsysId)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * How enabled and disabled differ is decided in the four-argument predicate; this method only
     * gathers what it accepts.
     */
    public static DynamicObject[] filterBillStatusAndStatus(DynamicObject[] docs, Boolean isEnable, Long taxationsysId) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            // Fetched once and shared by every record check, and not fetched at all for empty
            // input.
            List<Long> orgIds = OrgUnitServiceHelper.getAllOrgByViewNumber("40", false);
            for (DynamicObject doc : docs) {
                if (filterBillStatusAndStatus(orgIds, doc, isEnable, taxationsysId)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * isVirtual must be non-null whenever docs holds a non-null record, since the predicate calls
     * equals on it.
     */
    public static DynamicObject[] filterIsVirtual(DynamicObject[] docs, Boolean isVirtual) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject doc : docs) {
                if (filterIsVirtual(doc, isVirtual)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * The status check and the taxpayer check run separately, so one entry row may satisfy the
     * first and a different row the second.
     */
    public static DynamicObject[] filterBillStatusAndStatusAndIsTaxPayer(DynamicObject[] docs, Long taxationsysId) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject doc : docs) {
                if (filterBillStatusAndStatus(doc, taxationsysId) && isTaxpayer(doc, taxationsysId)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * Keeps records with any row flagged as taxpayer, limited to the given system when
     * taxationsysId is non-null.
     */
    public static DynamicObject[] filterIsTaxPayer(DynamicObject[] docs, Long taxationsysId) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject doc : docs) {
                if (isTaxpayer(doc, taxationsysId)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * With isIncludeTaxationsys false, a record with enabled taxpayer rows for systems 5 and 7
     * passes for taxationsysId 5 because of the row for 7.
     */
    public static DynamicObject[] filterBillStatusAndStatusAndIsTaxPayer(DynamicObject[] docs, Long taxationsysId, boolean isIncludeTaxationsys) {
        List<DynamicObject> list = new ArrayList<>();
        if (docs != null && docs.length > 0) {
            for (DynamicObject doc : docs) {
                if (filterBillStatusAndStatus(doc, taxationsysId, isIncludeTaxationsys) && isTaxpayer(doc, taxationsysId, isIncludeTaxationsys)) {
                    list.add(doc);
                }
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /**
     * Returns true at the first taxpayer row, and for a non-null taxationsysId that row must also
     * carry the same system id. The comparison unboxes taxationsysId to a long, so ids compare by
     * value. A null record, or a record with no matching row, gives false.
     */
    private static boolean isTaxpayer(DynamicObject dyo, Long taxationsysId) {
        //纳税人状态是否为“是”
        if (null != dyo) {
            DynamicObjectCollection entryentity = dyo.getDynamicObjectCollection("entryentity");
            Optional<DynamicObject> entryObj;
            if (taxationsysId != null) {
                //传入了税制，就判断该税制是否为纳税人
                entryObj = entryentity.stream().filter(o -> o.getBoolean("entry_istaxpayer") &&
                        o.getLong("entry_taxationsys.id") == taxationsysId).findFirst();
            }
            else {
                //传入的税制为空，就判断是否有纳税人
                entryObj = entryentity.stream().filter(o -> o.getBoolean("entry_istaxpayer")).findFirst();
            }
            return entryObj.isPresent();
        }
        return false;
    }

    /**
     * Works like the two-argument form, except that isIncludeTaxationsys false inverts the system
     * test, so only rows of other systems count; the flag is ignored when taxationsysId is null.
     */
    private static boolean isTaxpayer(DynamicObject dyo, Long taxationsysId, boolean isIncludeTaxationsys) {
        //纳税人状态是否为“是”
        if (null != dyo) {
            DynamicObjectCollection entryentity = dyo.getDynamicObjectCollection("entryentity");
            Optional<DynamicObject> entryObj;
            if (taxationsysId != null) {
                //传入了税制，就判断该税制是否为纳税人
                if (isIncludeTaxationsys) {
                    //指定税制
                    entryObj = entryentity.stream().filter(o -> o.getBoolean("entry_istaxpayer") &&
                            o.getLong("entry_taxationsys.id") == taxationsysId).findFirst();
                }
                else {
                    //排除指定的税制
                    entryObj = entryentity.stream().filter(o -> o.getBoolean("entry_istaxpayer") &&
                            o.getLong("entry_taxationsys.id") != taxationsysId).findFirst();
                }

            }
            else {
                //传入的税制为空，就判断是否有纳税人
                entryObj = entryentity.stream().filter(o -> o.getBoolean("entry_istaxpayer")).findFirst();
            }
            return entryObj.isPresent();
        }
        return false;
    }

    /**
     * Unlike isTaxpayer, skips null rows and reads entry_status as a string, accepting only the
     * exact value "1".
     */
    public static Boolean filterBillStatusAndStatus(DynamicObject doc, Long taxationsysId) {
        //分录状态为“启用”的记录
        if (null != doc) {
            DynamicObjectCollection entryentity = doc.getDynamicObjectCollection("entryentity");
            Optional<DynamicObject> entryObj;
            if (taxationsysId != null) {
                entryObj = entryentity.stream()
                        .filter(o -> o != null && "1".equals(o.getString("entry_status")) &&
                                o.getLong("entry_taxationsys.id") == taxationsysId)
                        .findFirst();
            }
            else {
                entryObj = entryentity.stream()
                        .filter(o -> o != null && "1".equals(o.getString("entry_status")))
                        .findFirst();
            }
            return entryObj.isPresent();
        }
        return Boolean.FALSE;
    }

    public static Boolean filterBillStatusAndStatus(List<Long> orgIds, DynamicObject doc, Boolean isEnable, Long taxationsysId) {
        //分录状态与isEnable一致的记录
        if (null != doc) {
            DynamicObjectCollection entryentity = doc.getDynamicObjectCollection("entryentity");
            Optional<DynamicObject> entryObj;
            if (taxationsysId != null) {
                // Here entry_status is read with getBoolean and compared to isEnable, which must
                // be non-null because equals is called on it and it is unboxed below.
                entryObj = entryentity.stream()
                        .filter(o -> o != null && isEnable.equals(o.getBoolean("entry_status")) &&
                                o.getLong("entry_taxationsys.id") == taxationsysId)
                        .findFirst();
            }
            else {
                entryObj = entryentity.stream()
                        .filter(o -> o != null && isEnable.equals(o.getBoolean("entry_status")))
                        .findFirst();
            }
            // A record can pass both the true and the false filter. Example: an org in the view
            // with one row matching true and one matching false passes true (in view and a row
            // matches), and also passes false (a row matches false).
            if (isEnable) {
                //启用状态，要求组织在视图中且纳税状态是启用
                return filterOrgViewEnbale(orgIds, doc) && entryObj.isPresent();
            }
            else {
                //停用状态，组织不在视图中或存在停用的分录
                return !filterOrgViewEnbale(orgIds, doc) || entryObj.isPresent();
            }

        }
        return Boolean.FALSE;
    }

    public static Boolean filterIsVirtual(DynamicObject doc, Boolean isVirtual) {
        //是否虚拟
        if (null != doc) {
            // A null isVirtual throws here instead of matching anything.
            return isVirtual.equals(doc.getBoolean("isvirtual"));
        }
        return Boolean.FALSE;
    }

    /**
     * With isIncludeTaxationsys false, any enabled row of another system is enough, so a record
     * whose only enabled row belongs to taxationsysId fails.
     */
    public static Boolean filterBillStatusAndStatus(DynamicObject doc, Long taxationsysId, boolean isIncludeTaxationsys) {
        //分录状态为“启用”的记录
        if (null != doc) {
            DynamicObjectCollection entryentity = doc.getDynamicObjectCollection("entryentity");
            Optional<DynamicObject> entryObj;
            if (taxationsysId != null) {
                if (isIncludeTaxationsys) {
                    //指定税制
                    entryObj = entryentity.stream()
                            .filter(o -> o != null && "1".equals(o.getString("entry_status")) &&
                                    o.getLong("entry_taxationsys.id") == taxationsysId)
                            .findFirst();
                }
                else {
                    //排除指定税制
                    entryObj = entryentity.stream()
                            .filter(o -> o != null && "1".equals(o.getString("entry_status")) &&
                                    o.getLong("entry_taxationsys.id") != taxationsysId)
                            .findFirst();
                }
            }
            else {
                entryObj = entryentity.stream()
                        .filter(o -> o != null && "1".equals(o.getString("entry_status")))
                        .findFirst();
            }
            return entryObj.isPresent();
        }
        return Boolean.FALSE;
    }

    public static DynamicObject[] filterOrgViewEnbale(DynamicObject[] docs) {
        if (null != docs && docs.length > 0) {
            List<Long> orgIds = OrgUnitServiceHelper.getAllOrgByViewNumber("40", false);
            // List.contains compares the boxed org id by equals, so ids match by value.
            List<DynamicObject> collect = Arrays.stream(docs).filter(o -> orgIds.contains(o.getLong("org.id"))).collect(Collectors.toList());
            return collect.toArray(new DynamicObject[0]);
        }
        // Null or empty input returns null here, not an empty array as the other array filters do.
        return null;
    }

    public static boolean filterOrgViewEnbale(List<Long> orgIds, DynamicObject doc) {
        if (null != doc) {
            // orgIds must be non-null whenever doc is non-null.
            return orgIds.contains(doc.getLong("org.id"));
        }
        return false;
    }

    /**
     * 清除分录缓存
     *
     * @param taxOrgs 税务组织数组
     */
    public static void removeTaxOrgEntryCache(DynamicObject[] taxOrgs) {
        // Any exception while collecting keys or evicting is logged and swallowed, so callers
        // never see a cache-clearing failure.
        try {
            if (taxOrgs == null || taxOrgs.length == 0) {
                return;
            }
            List<Object> pkIds = new ArrayList<>(10);
            for (DynamicObject row : taxOrgs) {
                // Records whose data has no entry property are skipped.
                if (row.containsProperty("entryentity")) {
                    DynamicObjectCollection entryCol = row.getDynamicObjectCollection("entryentity");
                    for (DynamicObject entry : entryCol) {
                        // Rows whose primary key ObjectUtils.isNotEmpty rejects, such as null, are
                        // not collected.
                        if (ObjectUtils.isNotEmpty(entry.getPkValue())) {
                            pkIds.add(entry.getPkValue());
                        }
                    }
                }
            }
            // Metadata and the cache manager are built only if at least one key was found, and the
            // keys of all records are evicted in one call for the bastax_taxorg_entry type.
            if (pkIds.size() > 0) {
                MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType("bastax_taxorg_entry");
                DataEntityCacheManager cacheManager = new DataEntityCacheManager(dataEntityType);
                cacheManager.removeByPrimaryKey(pkIds.toArray(new Object[pkIds.size()]));
            }
        } catch (Exception e) {
            logger.error("removeTaxOrgEntryCache error", e);
        }
    }
}
