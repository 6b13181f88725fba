/*
 * Device search of the app: a normal scan, a scan for one device in its firmware-update mode, and
 * the devices found by the last scan.
 */
package domain

interface Scanner<T> {
    fun startScan()
    fun startScanDfu(address: String)
    fun stopScan()
    suspend fun scanResults(): List<T>
}
