/*
 * Ids for the two places a profile can come from.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class ProfileType(val id: Int) {
    ON_BOARD(0),
    CLOUD(1)
}
