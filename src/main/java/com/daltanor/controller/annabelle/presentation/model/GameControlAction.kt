/*
 * Mutable data holder pairing an integer id with an actions string, defaulting to zero and empty.
 */
package com.daltanor.controller.annabelle.presentation.model

data class GameControlAction(var id: Int = 0, var actions: String = "")
