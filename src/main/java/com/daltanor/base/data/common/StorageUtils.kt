/*
 * Reads total and free space of the data partition and the primary external storage through
 * StatFs, and logs the results via Timber. Each size is a block count times the block size in
 * bytes. That size is passed to formatSize, which picks the largest 1024-based unit not above the
 * value and returns the raw bytes, scaled value and unit label as a Triple. decimalFormat renders
 * the scaled value with at most two decimals for the logs. Every member lives in the companion, so
 * the injectable instance holds no state.
 */
package com.daltanor.base.data.common

import android.os.Environment
import android.os.StatFs
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class StorageUtils @Inject constructor() {
    companion object {

        // external 스토리지가 제거 가능한지
        fun isExternalStorageRemovable(): Boolean {
            val result = Environment.isExternalStorageRemovable()
            Timber.i("[isExternalStorageRemovable] External Storage - is removable: $result")
            // True only when the storage is removable and also mounted writable; the second check
            // logs its own result as well.
            return result && hasExternalStorageAndWritable()
        }

        // external 스토리지가 있고 쓰기가능한지
        fun hasExternalStorageAndWritable(): Boolean {
            // Only MEDIA_MOUNTED counts, so MEDIA_MOUNTED_READ_ONLY and every other state give
            // false.
            val result = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            Timber.i("[hasExternalStorageAndWritable] External Storage - has storage: $result")
            return result
        }

        // internal 스토리지의 남은 공간
        fun getInternalStorageFreeSpace(): Triple<Long, Double, String> {
            // Measures the partition holding the data directory, e.g. 1,000,000 available
            // blocks × 4096 bytes = 4,096,000,000 bytes, logged as 3.81 GB.
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            val size = stat.availableBlocksLong * stat.blockSizeLong
            val result = formatSize(size)
            Timber.i("[getInternalStorageFreeSize] External Storage - free size: $size Bytes (${decimalFormat(result.second)} ${result.third}))")
            return result
        }

        // internal 스토리지의 전체 공간
        fun getInternalStorageSize(): Triple<Long, Double, String> {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            // blockCountLong counts every block of the partition, used or not.
            val size = stat.blockCountLong * stat.blockSizeLong
            val result = formatSize(size)
            Timber.i("[getInternalStorageSize] External Storage - size: $size Bytes (${decimalFormat(result.second)} ${result.third})")
            return result
        }

        // external 스토리지의 남은 공간
        fun getExternalStorageFreeSpace(): Triple<Long, Double, String> {
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val size = stat.availableBlocksLong * stat.blockSizeLong
            val result = formatSize(size)
            Timber.i("[getExternalStorageFreeSize] External Storage - free Size: $size Bytes (${decimalFormat(result.second)} ${result.third})")
            return result
        }

        // external 스토리지의 전체 공간
        fun getExternalStorageSize(): Long {
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val size = stat.blockCountLong * stat.blockSizeLong
            val result = formatSize(size)
            Timber.i("[getExternalStorageSize] External Storage - size: $size Bytes (${decimalFormat(result.second)} ${result.third})")
            return size
        }

        // external 스토리지 정보
        fun getExternalStorageInfo() {
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val blockSize = stat.blockSizeLong
            // available counts blocks this app may use, while free also includes reserved blocks,
            // so free is never below available.
            val total = stat.blockCountLong * blockSize
            val available = stat.availableBlocksLong * blockSize
            val free = stat.freeBlocksLong * blockSize

            // Each formatSize Triple is logged through its toString, e.g. (1536, 1.5, KB).
            Timber.i("[getExternalStorageInfo] External Storage - total: $total (${formatSize(total)}) | available: $available (${formatSize(available)}) | free: $free (${formatSize(free)})")
        }


        /**
         * Binary multiples, each 1024 times the previous; EB_BYTES is 2^60 and still fits in a
         * Long.
         */
        const val KB_BYTES = 1024L
        const val MB_BYTES = KB_BYTES * 1024
        const val GB_BYTES = MB_BYTES * 1024
        const val TB_BYTES = GB_BYTES * 1024
        const val PB_BYTES = TB_BYTES * 1024
        const val EB_BYTES = PB_BYTES * 1024

        // Double 포맷으로 표시
        fun decimalFormat(size: Double): String {
            // The pattern rounds to at most two decimals and drops trailing zeros, e.g. 3.8147
            // gives "3.81" and 2.0 gives "2".
            val df = DecimalFormat("#.##")
            return df.format(size)
        }

        /**
         * Each branch covers a half-open range [unit, next unit), e.g. 1536 is at least 1024 and
         * below 1048576, giving (1536, 1.5, "KB"). Negative sizes land in the first branch as
         * Bytes.
         */
        private fun formatSize(size: Long): Triple<Long, Double, String> {
            val formatSize: Double
            val flag: String
            when {
                KB_BYTES > size -> {
                    formatSize = size.toDouble()
                    flag = "Bytes"
                }
                KB_BYTES <= size && MB_BYTES > size -> {
                    formatSize = size.toDouble() / KB_BYTES
                    flag = "KB"
                }
                MB_BYTES <= size && GB_BYTES > size -> {
                    formatSize = size.toDouble() / MB_BYTES
                    flag = "MB"
                }
                GB_BYTES <= size && TB_BYTES > size -> {
                    formatSize = size.toDouble() / GB_BYTES
                    flag = "GB"
                }
                TB_BYTES <= size && PB_BYTES > size -> {
                    formatSize = (size.toDouble()) / TB_BYTES
                    flag = "TB"
                }
                PB_BYTES <= size && EB_BYTES > size -> {
                    formatSize = (size.toDouble()) / PB_BYTES
                    flag = "PB"
                }
                EB_BYTES <= size -> {
                    formatSize = (size.toDouble()) / EB_BYTES
                    flag = "EB"
                }
                else -> {
                    formatSize = 0.0
                    flag = "??"
                }
            }
            return Triple(size, formatSize, flag)
        }
    }
}
