/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * QueryBuilder's native calls for the conditions the app builds (equal and notEqual on numbers and
 * booleans, equal on strings, and(), order).
 */
package io.objectbox.standin;

import io.objectbox.query.QueryBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = QueryBuilder.class, isInAndroidSdk = false)
public class ShadowQueryBuilder {

    @Implementation
    protected long nativeCreate(long storeHandle, String entityName) {
        return ObjectBoxStandIn.createBuilder(storeHandle, entityName);
    }

    @Implementation
    protected void nativeDestroy(long handle) {
        ObjectBoxStandIn.release(handle);
    }

    @Implementation
    protected long nativeBuild(long handle) {
        return ObjectBoxStandIn.build(handle);
    }

    @Implementation
    protected void nativeOrder(long handle, int propertyId, int flags) {
        ObjectBoxStandIn.order(handle, propertyId, flags);
    }

    @Implementation
    protected long nativeCombine(long handle, long condition1, long condition2, boolean combineUsingOr) {
        return ObjectBoxStandIn.combine(handle, condition1, condition2, combineUsingOr);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, long value) {
        return ObjectBoxStandIn.condition(handle, values ->
                values.get(propertyId) instanceof Number && ((Number) values.get(propertyId)).longValue() == value);
    }

    @Implementation
    protected long nativeNotEqual(long handle, int propertyId, long value) {
        return ObjectBoxStandIn.condition(handle, values ->
                values.get(propertyId) instanceof Number && ((Number) values.get(propertyId)).longValue() != value);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return ObjectBoxStandIn.condition(handle, values -> values.get(propertyId) instanceof String
                && (caseSensitive ? value.equals(values.get(propertyId)) : value.equalsIgnoreCase((String) values.get(propertyId))));
    }
}
