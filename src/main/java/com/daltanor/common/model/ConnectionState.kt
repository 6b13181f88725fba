/*
 * Link state of a Bluetooth device, as reported by the ACL and GATT connection listeners.
 */
package com.daltanor.common.model

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    CONNECTING
}
