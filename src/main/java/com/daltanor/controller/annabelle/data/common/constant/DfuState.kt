/*
 * The four states of a firmware update, listed in the order they are reached.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class DfuState {
    NO_UPDATE,
    READY,
    IN_PROGRESS,
    DONE
}
