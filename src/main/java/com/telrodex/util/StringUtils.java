/*
 * Checks strings for null or blank and cuts them to a maximum length.
 */
package com.telrodex.util;

/**
 * 字符串工具
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        // A string of only whitespace also counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static String limitLength(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        // The result can be up to length + 3 characters: "abcdef" with 4 gives "abcd...".
        return str.substring(0, length) + "...";
    }
}
