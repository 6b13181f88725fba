/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * objectbox-java's loader would look for the JNI library when first used; with the stand-in in
 * place there is nothing to load.
 */
package io.objectbox.standin;

import io.objectbox.internal.NativeLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeLibraryLoader.class, isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
