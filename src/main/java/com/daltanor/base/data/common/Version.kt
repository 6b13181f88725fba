/*
 * Wraps a dotted numeric version string that is validated on construction, and orders versions
 * part by part as integers. The shorter version is padded with zeros, so "1.2" equals "1.2.0", and
 * equals reuses this ordering.
 */
package com.daltanor.base.data.common

import javax.inject.Inject

/**
 * 버전 정보 값 클래스
 * - 버전 정보를 간편하게 다룰 수 있도록 구현
 * - "." 으로 구분된 각 자리를 숫자로 비교한다.
 */
class Version @Inject constructor(private val version: String?) : Comparable<Version> {

    init {
        if (version == null) throw IllegalArgumentException("Version can not be null")
        // Accepts digits joined by single dots, e.g. "10.0.3"; an empty string, leading, trailing
        // or doubled dots, letters and signs are all rejected.
        if (false == version.matches(Regex("[0-9]+(\\.[0-9]+)*"))) throw IllegalArgumentException("Invalid version format")
    }

    override fun compareTo(other: Version): Int {
        val thisVStr: List<String>? = this.version?.split(".")
        val otherVStr: List<String>? = other.version?.split(".")

        if ( thisVStr.isNullOrEmpty() || otherVStr.isNullOrEmpty() ) return 0

        val maxLength: Int = Math.max(thisVStr.size, otherVStr.size)

        for (i in 0 until (maxLength)) {
            // Missing parts count as 0, and parts compare numerically, so "1.10" is greater than
            // "1.9" because 10 > 9. toInt throws NumberFormatException for a part larger than
            // Int.MAX_VALUE, which the regex still allows.
            val thisPart: Int = if (i < thisVStr.size) thisVStr[i].toInt() else 0
            val otherPart: Int = if (i < otherVStr.size) otherVStr[i].toInt() else 0
            if (thisPart < otherPart) {
                return -1
            } else if (thisPart > otherPart) {
                return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other) return false
        if (javaClass != other.javaClass) return false
        return compareTo(other as Version) == 0
    }

    override fun hashCode(): Int =
        version.orEmpty().split(".").map { it.trimStart('0') }.dropLastWhile { it.isEmpty() }.hashCode()
}
