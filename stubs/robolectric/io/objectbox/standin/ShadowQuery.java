/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * Query's native calls: find, findFirst, count and remove over the in-memory data of the
 * transaction that the box's cursor works in.
 */
package io.objectbox.standin;

import io.objectbox.query.Query;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Query.class, isInAndroidSdk = false)
public class ShadowQuery {

    @Implementation
    protected void nativeDestroy(long handle) {
        ObjectBoxStandIn.release(handle);
    }

    @Implementation
    protected Object nativeFindFirst(long handle, long cursorHandle) {
        List<Object> found = ObjectBoxStandIn.find(handle, cursorHandle, 0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    @Implementation
    protected List<Object> nativeFind(long handle, long cursorHandle, long offset, long limit) {
        return ObjectBoxStandIn.find(handle, cursorHandle, offset, limit);
    }

    @Implementation
    protected long nativeCount(long handle, long cursorHandle) {
        return ObjectBoxStandIn.countMatches(handle, cursorHandle);
    }

    @Implementation
    protected long nativeRemove(long handle, long cursorHandle) {
        return ObjectBoxStandIn.remove(handle, cursorHandle);
    }
}
