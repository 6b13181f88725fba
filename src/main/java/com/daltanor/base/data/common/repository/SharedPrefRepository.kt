/*
 * Marker contract for preference storage; it declares no members of its own.
 */
package com.daltanor.base.data.common.repository

interface SharedPrefRepository {
}
