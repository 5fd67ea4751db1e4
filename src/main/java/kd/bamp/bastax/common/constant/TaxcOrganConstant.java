/*
 * Names the tax authority entity and its id, number, name and longnumber keys, and gives a base
 * select list that also loads parent.
 */
package kd.bamp.bastax.common.constant;

/**
 * 税务机关常量
 */
public class TaxcOrganConstant {

    public static final String ENTITYNAME = "bastax_taxorgan";

    public static final String ID = "id";

    public static final String NUMBER = "number";

    public static final String NAME = "name";

    public static final String LONGNUMBER = "longnumber";

    public static final String TAXC_BASE_QUERY_FIELDS = "id,number,name,longnumber,parent";
}
