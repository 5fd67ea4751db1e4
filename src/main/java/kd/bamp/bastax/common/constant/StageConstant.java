/*
 * Names the stage entity, its id field and the fields loaded for each stage.
 */
package kd.bamp.bastax.common.constant;

/**
 * 结算单元常量
 */
public class StageConstant {

    public static final String ENTITYNAME = "bastax_stage";

    public static final String ID = "id";

    public static final String QueryFiled = "id,number,name,taxorg";
}
