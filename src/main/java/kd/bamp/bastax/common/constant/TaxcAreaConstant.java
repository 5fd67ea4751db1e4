/*
 * Names the tax area entity and the fields loaded for it, including country, group and validity
 * dates.
 */
package kd.bamp.bastax.common.constant;

/**
 * 税区常量
 */
public class TaxcAreaConstant {

    public static final String ENTITYNAME = "bastax_taxarea";

    public static final String ID = "id";

    public static final String QueryFiled = "id,number,name,country,group,enable,startdate,enddate";
}
