/*
 * Replacement for the BLE GATT coroutine library's error (the library is not served): a GATT
 * request or connection attempt that ended with a status other than GATT_SUCCESS.
 */
package com.beepiz.bluetooth.gattcoroutines

class OperationFailedException(val statusCode: Int) : Exception("GATT operation failed with status $statusCode")
