/*
 * Launch modes for a game, each paired with a fixed integer optionId.
 */
package com.daltanor.controller.data.common

enum class LaunchOption(val optionId: Int) {
    DEFAULT(0),
    OVERLAY(1),
    CUSTOM(2)
}
