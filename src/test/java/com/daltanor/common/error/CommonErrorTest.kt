/*
 * A result's error is recognised by comparing it with a fresh error of the expected kind.
 */
package com.daltanor.common.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CommonErrorTest {
    @Test
    fun errorsOfTheSameKindAreEqual() {
        assertEquals(CommonError.ConnectDeviceFailed(), CommonError.ConnectDeviceFailed())
        assertNotEquals(CommonError.NoAppPairedDevices(), CommonError.ConnectDeviceFailed())
        assertNotEquals(CommonError.GenericError("a"), CommonError.GenericError("b"))
    }
}
