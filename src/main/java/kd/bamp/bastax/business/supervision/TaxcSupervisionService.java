package kd.bamp.bastax.business.supervision;

import kd.bos.dataentity.entity.DynamicObject;

//描述：监管条件Service层
public class TaxcSupervisionService {

    /**
     * 系统类别检查
     *
     * @param doc     监管条件动态对象
     * @param isSystem 字段，传入判别情况的字符串
     * @return 返回当前监管条件的“系统类别”是否与传入值一致
     */
    public static Boolean filterIsSystem(DynamicObject doc, String isSystem) {
        // Compares the stored "issystem" text exactly, so "1" matches but " 1" does not.
        return doc.getString("issystem").equals(isSystem);
    }

    /**
     * 启用检查
     *
     * @param doc    监管条件动态对象
     * @param isEnable 字段，传入判别情况的字符串
     * @return 如果返回值为true表示启用，为false表示未启用
     */
    public static Boolean filterIsEnable(DynamicObject doc, String isEnable) {
        // The stored value is compared as text against the given code, not read as a boolean.
        return doc.getString("enable").equals(isEnable);
    }

}
