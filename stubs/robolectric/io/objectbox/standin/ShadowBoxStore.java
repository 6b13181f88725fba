/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * BoxStore's native calls, answered by the in-memory ObjectBoxStandIn. Opening a store reads the
 * model and the directory from the bytes BoxStoreBuilder hands over.
 */
package io.objectbox.standin;

import io.objectbox.BoxStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BoxStore.class, isInAndroidSdk = false)
public class ShadowBoxStore {

    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        return ObjectBoxStandIn.createStore(options, model);
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        return ObjectBoxStandIn.registerEntityClass(store, entityName, entityClass);
    }

    @Implementation
    protected static void nativeDelete(long store) {
        ObjectBoxStandIn.deleteStore(store);
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return ObjectBoxStandIn.beginTx(store, false);
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return ObjectBoxStandIn.beginTx(store, true);
    }
}
