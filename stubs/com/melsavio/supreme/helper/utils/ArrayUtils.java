/*
 * Plain stand-in for the engine's array helper.
 */
package com.melsavio.supreme.helper.utils;

public class ArrayUtils {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
