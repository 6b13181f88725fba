/*
 * Whether the device has a usable network connection.
 */
package com.daltanor.common.model

enum class NetworkState {
    CONNECTED,
    DISCONNECTED
}
