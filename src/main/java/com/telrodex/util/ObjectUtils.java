/*
 * Compares objects where either may be null, and boxes primitive arrays into wrapper arrays.
 */
package com.telrodex.util;

/**
 * Object工具
 */
public class ObjectUtils {
    public static boolean isEquals(Object actual, Object expected) {
        // Two nulls are equal and null versus non-null is not; otherwise actual.equals decides.
        return actual == expected || (actual == null ? expected == null : actual.equals(expected));
    }

    public static Long[] transformLongArray(long[] source) {
        // An empty source gives an empty array; a null source throws NullPointerException here.
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }
}
