/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * Transaction's native calls. A write transaction commits its copy of the data or drops it; a
 * read transaction is recycled and renewed by Box's per-thread reader.
 */
package io.objectbox.standin;

import io.objectbox.Transaction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Transaction.class, isInAndroidSdk = false)
public class ShadowTransaction {

    @Implementation
    protected void nativeDestroy(long transaction) {
        ObjectBoxStandIn.release(transaction);
    }

    @Implementation
    protected int[] nativeCommit(long transaction) {
        return ObjectBoxStandIn.commit(transaction);
    }

    @Implementation
    protected void nativeAbort(long transaction) {
        ObjectBoxStandIn.abort(transaction);
    }

    @Implementation
    protected void nativeRecycle(long transaction) {
        ObjectBoxStandIn.recycle(transaction);
    }

    @Implementation
    protected void nativeRenew(long transaction) {
        ObjectBoxStandIn.renew(transaction);
    }

    @Implementation
    protected long nativeCreateCursor(long transaction, String entityName, Class<?> entityClass) {
        return ObjectBoxStandIn.createCursor(transaction, entityName);
    }

    @Implementation
    protected boolean nativeIsActive(long transaction) {
        return ObjectBoxStandIn.tx(transaction).active;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long transaction) {
        return ObjectBoxStandIn.tx(transaction).owner == Thread.currentThread();
    }

    @Implementation
    protected boolean nativeIsRecycled(long transaction) {
        return ObjectBoxStandIn.tx(transaction).recycled;
    }

    @Implementation
    protected boolean nativeIsReadOnly(long transaction) {
        return ObjectBoxStandIn.tx(transaction).readOnly;
    }
}
