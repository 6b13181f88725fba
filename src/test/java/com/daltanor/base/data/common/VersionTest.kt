/*
 * Firmware versions order part by part as numbers, as the firmware-update check compares the
 * controller's version with the bundled one.
 */
package com.daltanor.base.data.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    @Test
    fun partsCompareAsNumbersAndMissingPartsCountAsZero() {
        assertTrue(Version("1.10.0") > Version("1.9.5"))
        assertTrue(Version("2.0") < Version("2.0.1"))
        assertEquals(Version("1.2"), Version("1.2.0"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsAMalformedVersion() {
        Version("1..2")
    }
}
