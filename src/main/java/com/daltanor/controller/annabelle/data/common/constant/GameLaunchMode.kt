/*
 * Ids for the three ways a game can be launched.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class GameLaunchMode(val modeId: Int) {
    DEFAULT(1),
    OVERLAY(2),
    CUSTOM(3)
}
