/*
 * Plain stand-in for the engine's package names: the host's own package and the add-on's, both set
 * when CoreManager starts.
 */
package com.melsavio.supreme.client.stub;

public class StubManifest {
    public static String PACKAGE_NAME;
    public static String EXT_PACKAGE_NAME;
}
