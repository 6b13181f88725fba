/*
 * Plain stand-in for the engine's lists of packages that get special treatment; the stand-in keeps
 * no such lists.
 */
package com.melsavio.supreme.client.env;

public class SpecialComponentList {
    public static boolean useOwnLibPackage(String packageName) {
        return false;
    }

    public static boolean isFullscreenBlackList(String packageName) {
        return false;
    }
}
