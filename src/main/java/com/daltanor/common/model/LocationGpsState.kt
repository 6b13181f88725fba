/*
 * Whether the system location (GPS) provider is switched on.
 */
package com.daltanor.common.model

enum class LocationGpsState {
    ENABLED,
    DISABLED
}
