/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * PropertyQuery's native call for the string values of one property of the objects that match.
 */
package io.objectbox.standin;

import io.objectbox.query.PropertyQuery;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PropertyQuery.class, isInAndroidSdk = false)
public class ShadowPropertyQuery {

    @Implementation
    protected String[] nativeFindStrings(long handle, long cursorHandle, int propertyId, boolean distinct,
                                         boolean distinctNoCase, boolean enableNull, String nullValue) {
        return ObjectBoxStandIn.findStrings(handle, cursorHandle, propertyId, distinct, distinctNoCase,
                enableNull, nullValue);
    }
}
