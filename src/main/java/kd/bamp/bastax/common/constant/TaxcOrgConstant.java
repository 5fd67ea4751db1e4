/*
 * Names the tax org entity and its select list, which reaches into the entryentity rows for
 * status, taxation system, taxpayer flag and codes.
 */
package kd.bamp.bastax.common.constant;

/**
 * 单税种组织常量
 */
public class TaxcOrgConstant {

    public static final String ENTITYNAME = "bastax_taxorg";

    public static final String ID = "id";

    public static final String QueryFiled = "id,number,name,org,isvirtual,entryentity,entryentity.entry_status,entryentity.entry_taxationsys,entryentity.entry_istaxpayer,entryentity.entry_unifiedsocialcode,entryentity.entry_taxpayer";
}
