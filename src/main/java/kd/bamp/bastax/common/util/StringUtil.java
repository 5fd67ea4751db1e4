/*
 * True when a string is non-null and non-empty; blanks count as content.
 */
package kd.bamp.bastax.common.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
