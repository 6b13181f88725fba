/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * Cursor's native calls. The generated cursors' collect calls hand over property ids and values,
 * the reads build objects from them.
 */
package io.objectbox.standin;

import io.objectbox.Cursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Cursor.class, isInAndroidSdk = false)
public class ShadowCursor {

    @Implementation
    protected void nativeDestroy(long cursor) {
        ObjectBoxStandIn.release(cursor);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        return ObjectBoxStandIn.deleteEntity(cursor, key);
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        ObjectBoxStandIn.deleteAll(cursor);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        return ObjectBoxStandIn.getEntity(cursor, key);
    }

    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
        return ObjectBoxStandIn.firstEntity(cursor);
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
        return ObjectBoxStandIn.nextEntity(cursor);
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCountOrZero) {
        return ObjectBoxStandIn.count(cursor, maxCountOrZero);
    }

    @Implementation
    protected int nativePropertyId(long cursor, String propertyValue) {
        return ObjectBoxStandIn.propertyId(cursor, propertyValue);
    }

    @Implementation
    protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
        ObjectBoxStandIn.setBoxStore(cursor, boxStore);
    }

    @Implementation
    protected long nativeGetCursorFor(long cursor, int entityId) {
        return ObjectBoxStandIn.cursorFor(cursor, entityId);
    }

    @Implementation
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return ObjectBoxStandIn.collect(cursor, keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3,
                idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return ObjectBoxStandIn.collect(cursor, keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    @Implementation
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return ObjectBoxStandIn.collect(cursor, keyIfComplete, flags,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
    }
}
